/*
 * Shows a one-column list of salary positions built from fixed values. onCreateView inflates the
 * layout, creates an empty list and gives it to the adapter, and sets up a single-column grid with
 * a zero-spacing decoration. It then calls prepareAlbums, which adds the positions and notifies
 * the adapter. A general grid spacing decoration and a dp-to-pixel helper are included.
 */
package com.alranix.citizenchat.fragments;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CompanySalariesPositionAdapter;
import com.alranix.citizenchat.models.CompanySalariesPositionModel;

import java.util.ArrayList;
import java.util.List;

public class CompanySalariesFragment extends Fragment {
    private RecyclerView recyclerView;
    private CompanySalariesPositionAdapter adapter;
    private List<CompanySalariesPositionModel> posList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_salaries_fragment,container,false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_positions);

        // A new list is made on each view creation, so running prepareAlbums again does not add
        // the entries twice.
        posList = new ArrayList<>();
        adapter = new CompanySalariesPositionAdapter(getActivity(), posList);


        // With a span count of 1, the grid lays the items out as a plain vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // dpToPx(0) is 0 at any density, so every offset this decoration computes here is 0.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        prepareAlbums();
        return  view;
    }

    /**
     * Fills the list with fixed salary positions
     */
    private void prepareAlbums() {
        CompanySalariesPositionModel p = new CompanySalariesPositionModel("UI Developer", "Exp: 2 to 3yrs", "$400 p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("UI Developer", "Exp: 2 to 3yrs", "$700 p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("Junior Engineer", "Exp: 2 to 3yrs", "$300k p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("Paid Intern", "Nil", "$10k p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("Ux Developer", "Exp: 2 to 3yrs", "$400k p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("UI Developer", "Exp: 2 to 3yrs", "$400k p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("UI Developer", "Exp: 2 to 3yrs", "$400k p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("Ux Developer", "Exp: 7 to 9yrs", "$1400k p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("UI Developer", "Exp: 2 to 3yrs", "$400 p.a");
        posList.add(p);

        p = new CompanySalariesPositionModel("Paid Intern", "Nil", "$10k p.a");
        posList.add(p);

        // The rows are added after the adapter is created, so this notify is what makes the
        // adapter show them.
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns; each item's column is its adapter position modulo this value.
         */
        private int spanCount;
        /**
         * Gap size in pixels.
         */
        private int spacing;
        /**
         * When true, spacing is also applied on the outer left, right and top edges, not only
         * between items.
         */
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The position is the item's place in the adapter, used both for its column and to
            // tell whether it sits in the first row.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division splits the spacing among columns. For 2 columns and spacing 10,
                // column 0 gets left 10 and right 5, and column 1 gets left 5 and right 10, so
                // each gap and edge totals 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every later row is separated by the bottom
                // spacing of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, for 2 columns and spacing 10, column 0 gets left 0 and right 5,
                // and column 1 gets left 5 and right 0, leaving only a 10-pixel gap in the middle.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Top spacing starts from the second row, so the first row touches the top edge.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies by the screen density and Math.round rounds to the nearest
        // pixel, for example 8 dp at density 2.0 gives 16 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
