/*
 * Shows ten hard-coded salary rows in a single-column RecyclerView. onCreate applies the saved
 * language and dark-mode setting before inflating the layout, sets up the toolbar, then attaches
 * the adapter with albumList, a one-column grid and a spacing decoration. prepareAlbums runs last:
 * it fills albumList after the list has been handed to the adapter and then calls
 * notifyDataSetChanged. The nested decoration spreads a spacing value evenly across grid columns;
 * here the spacing is zero.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CompanySalariesInDetailAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CompanySalariesInDetailModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanySalariesInDetailActivity  extends AppCompatActivity {
    private PrefManager prefManager;
    private RecyclerView recyclerView;
    private CompanySalariesInDetailAdapter adapter;
    private List<CompanySalariesInDetailModel> albumList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Language and night mode are set before setContentView so the inflated layout and its
        // strings use the chosen locale and theme.
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Any stored status other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.company_salaries_in_detail);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.gallery_name));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(R.drawable.ic_left_left_white_24dp);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_otherCompanies);
        albumList = new ArrayList<>();
        adapter = new CompanySalariesInDetailAdapter(this, albumList);
        // A span count of 1 makes the grid one vertical column; the same value goes to the
        // decoration so its column maths matches the layout.
        int spanCount = 1;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // dpToPx(0) gives 0 px, so the decoration adds no gaps; change the dp value here to space
        // the rows.
        int spacing = dpToPx(0);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        prepareAlbums();
    }

    /**
     * Replaces the locale on this activity's resources with the saved language code and also makes
     * it the process-wide default through Locale.setDefault, so later getString calls resolve in
     * that language.
     */
    public void applyLanguage() {
        String language = prefManager.getSelectedLanguage();
        Locale locale = new Locale(language);
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Adds ten fixed rows that repeat a few entries, and notifies the adapter once at the end
     * rather than after each add.
     */
    private void prepareAlbums() {
        CompanySalariesInDetailModel album =new CompanySalariesInDetailModel("UI Developer","6 to 7yrs"
                ,"$200k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("Junior Engineer","2 to 7yrs"
                ,"$900k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("Paid Intern","11 to 14yrs"
                ,"$1200k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("HR Manager","6 to 7yrs"
                ,"$200k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("Junior Engineer","2 to 7yrs"
                ,"$900k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("Paid Intern","11 to 14yrs"
                ,"$1200k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("HR Manager","6 to 7yrs"
                ,"$200k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("Junior Engineer","2 to 7yrs"
                ,"$900k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("Paid Intern","11 to 14yrs"
                ,"$1200k p.a");
        albumList.add(album);
        album =new CompanySalariesInDetailModel("HR Manager","6 to 7yrs"
                ,"$200k p.a");
        albumList.add(album);
        adapter.notifyDataSetChanged();
    }

    /**
     * Scales dp by the display density and rounds to the nearest pixel; for example 8 dp at
     * density 2.0 gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Back moves the whole task to the background instead of finishing this activity, while the
     * toolbar home item below does finish it.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offsets that make every gap between neighbouring columns equal the spacing; with includeEdge
     * the outer edges also get the spacing, without it they get none.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Column is the position within its row; with spanCount 3, position 4 is column 1.
            int column = position % spanCount; // item column
            if (includeEdge) {
                // Example with spanCount 3 and spacing 12: column 0 gets right 4 and column 1 gets
                // left 12 - 12/3 = 8, so the gap between them is 4 + 8 = 12. Integer division can
                // make gaps differ by a pixel when spacing is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets top spacing while every row gets bottom spacing, so rows
                // are separated by exactly one spacing and the top and bottom edges get one
                // spacing each.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 has left 0 and the last column has right spacing -
                // spanCount*spacing/spanCount = 0; rows after the first take top spacing, so only
                // inner gaps appear.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
