/*
 * Shows the store's category tree as an expandable list. onCreate sends the store id through
 * CategoriesViewModel, and a successful response string goes to createCategories, which adds one
 * row per top-level category. Each row stores its category's JSON in a TextView, and its first
 * expand click parses that text and calls createSubCats for each child. createSubCats nests deeper
 * levels the same way, so the tree grows lazily by one level per click. Clicking a name opens
 * Ced_New_Product_Listing with the category id, and each row's open or closed state sits in a
 * one-element boolean array that its listeners capture.
 */
package com.alranix.citizenchat.ui.category_section.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.CatsBinding;
import com.alranix.citizenchat.databinding.ItemCatBinding;
import com.alranix.citizenchat.databinding.ItemSubcatBinding;
import com.alranix.citizenchat.ui.category_section.viewmodel.CategoriesViewModel;
import com.alranix.citizenchat.ui.productsection.activity.Ced_New_Product_Listing;
import com.alranix.citizenchat.utils.GlobalValues;
import com.alranix.citizenchat.utils.ViewModelFactory;

import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.json.JSONArray;
import org.json.JSONObject;

@AndroidEntryPoint
public class Ced_Categories extends Hilt_Ced_Categories {
    /**
     * Binding for the cats layout, inflated straight into content with attachToRoot true; every
     * category row is appended to its MageNativeCatsection container.
     */
    public CatsBinding categoriesBinding;
    public CategoriesViewModel categoriesViewModel;
    /**
     * Public and non-final because Ced_Categories_MembersInjector.injectViewModelFactory writes it
     * directly.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoriesViewModel= new ViewModelProvider(this).get(CategoriesViewModel.class);
        categoriesBinding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.cats, content,true);
        showToolText(getResources().getString(R.string.shop_cat));

        // The request body carries only the store id from the session.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("store_id",
                cedSessionManagement.getStoreId());
        // Assigned before the request starts, so it is already in place while categories load.
        GlobalValues.shimmerEffectID=R.layout.shimmer_category_listing;

        // Only SUCCESS and ERROR are handled, so any other status leaves the screen unchanged; on
        // success the raw response string goes straight to createCategories.
        categoriesViewModel.getCategoriesData(Ced_Categories.this,jsonObject).observe(this, apiResponse -> {
            switch (apiResponse.status) {
                case SUCCESS:
                    createCategories(apiResponse.data);
                    break;
                case ERROR:
                    Log.e("REpo", Objects.requireNonNull(apiResponse.error));
                    showMsg(getResources().getString(R.string.errorString));
                    break;
            }
        });
    }
    /**
     * Parses the category response and adds one item_cat row per top-level category, with no child
     * rows yet; nothing is built unless status is "success". Any parse error or missing key is
     * caught and printed, and rows added before the failure stay on screen.
     */
    public final void createCategories( String data){
        try {
            JSONObject categoriesObject=new JSONObject(data);
            if (categoriesObject.getString("status").equals("success")){
                JSONObject childValObj;
                JSONObject jsonObject = categoriesObject.getJSONObject("category_info");
                // With a default-category wrapper, the first name from names() is opened and its
                // "child" object becomes the top level. For example,
                // {"default-category":{"child":{"3":{...},"7":{...}}}} gives two rows. Without a
                // wrapper, category_info itself holds the top-level entries.
                if (jsonObject.has("default-category") || jsonObject.has("Default Category")) {
                    JSONArray keysArray = jsonObject.names();
                    JSONObject obj = jsonObject.getJSONObject(Objects.requireNonNull(keysArray).getString(0));
                    childValObj = obj.getJSONObject("child");
                } else {
                    childValObj = categoriesObject.getJSONObject("category_info");
                }
                JSONArray childKeysArray = childValObj.names();
                Log.i("MainCats:", ""+childKeysArray);
                // An empty childValObj makes names() return null, so requireNonNull throws, the
                // outer catch takes it, and no rows are added.
                for (int j = 0; j < Objects.requireNonNull(childKeysArray).length(); j++) {
                    ItemCatBinding item;
                    item = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_cat, null, false);
                    RelativeLayout maincatnameId=item.maincatSection;
                    TextView catId=item.catId;
                    TextView json=item.json;
                    TextView maincatName=item.catName;
                    ImageView cat=item.catIcon;
                    ImageView rotateimage=item.rotateimage;
                    LinearLayout subcategory=item.subcatsSection;
                    // A one-element array lets the lambdas below flip state that belongs to this
                    // row only, since a captured local must be effectively final.
                    final boolean[] isExpanded = {false};
                    // Walks two parents up and takes child 1 as the id TextView, so this depends
                    // on the nesting in item_cat; changing that layout breaks the cast or sends
                    // the wrong id.
                    maincatName.setOnClickListener(v -> {
                        RelativeLayout relm2 = (RelativeLayout) maincatName.getParent().getParent();
                        TextView catid = (TextView) relm2.getChildAt(1);
                        Intent intentHome = new Intent(Ced_Categories.this, Ced_New_Product_Listing.class);
                        intentHome.putExtra("ID", catid.getText().toString());
                        startActivity(intentHome);
                        overridePendingTransition(R.anim.magenative_slide_in,R.anim.magenative_slide_out);
                    });
                    // Toggles this row, building sub-rows only when the container is empty. Trace:
                    // first click (false, 0 children) parses the json TextView, adds sub-rows,
                    // expands and sets true; second click (true, rows present) collapses and sets
                    // false; third click (false, rows present) expands again without rebuilding.
                    maincatnameId.setOnClickListener(v -> {
                        if (isExpanded[0]){
                            TextView catid = (TextView) maincatnameId.getChildAt(0);
                            if (subcategory.getChildCount() > 0) {
                                Ced_NavigationActivity.collapse(subcategory);
                                isExpanded[0] =false;
                                final Animation an = AnimationUtils.loadAnimation(Ced_Categories.this, R.anim.magenative_rotatereverse);
                                // setFillAfter keeps the arrow at its final angle once the
                                // animation ends, so the arrow shows whether the row is open.
                                an.setRepeatCount(1);
                                an.setFillAfter(true);
                                rotateimage.startAnimation(an);
                            }else {
                                // This path is reached only when the row is marked open but empty.
                                // It parses the text of child 0 of the row, adds any sub-rows,
                                // then collapses and leaves the state false.
                                try {
                                    JSONObject childobjmain = new JSONObject(catid.getText().toString());
                                    if (childobjmain.has("child")) {
                                        JSONObject childjson = childobjmain.getJSONObject("child");
                                        JSONArray childvals = childjson.names();
                                        for (int k = 0; k < Objects.requireNonNull(childvals).length(); k++) {
                                            JSONObject child = childjson.getJSONObject(childvals.getString(k));
                                            Log.i("MainCats:3", ""+childvals.getString(k));
                                            Log.i("MainCats:4", ""+child);
                                            createSubCats(subcategory, child);
                                        }
                                    }
                                    Ced_NavigationActivity.collapse(subcategory);
                                    isExpanded[0] =false;
                                    final Animation an = AnimationUtils.loadAnimation(Ced_Categories.this, R.anim.magenative_rotatereverse);
                                    an.setRepeatCount(1);
                                    an.setFillAfter(true);
                                    rotateimage.startAnimation(an);

                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            try {
                                if (subcategory.getChildCount() > 0) {
                                    Ced_NavigationActivity.expand(subcategory);
                                    isExpanded[0] =true;
                                    final Animation an = AnimationUtils.loadAnimation(Ced_Categories.this, R.anim.magenative_rotate);
                                    an.setRepeatCount(1);
                                    an.setFillAfter(true);
                                    rotateimage.startAnimation(an);
                                }else {
                                    // A category without "child" adds nothing here, yet the empty
                                    // container is still expanded and the state set to true.
                                    JSONObject childobjmain = new JSONObject(json.getText().toString());
                                    if (childobjmain.has("child")) {
                                        JSONObject childjson = childobjmain.getJSONObject("child");
                                        JSONArray childvals = childjson.names();
                                        for (int k = 0; k < Objects.requireNonNull(childvals).length(); k++) {
                                            JSONObject child = childjson.getJSONObject(childvals.getString(k));
                                            Log.i("MainCats:3", ""+childvals.getString(k));
                                            Log.i("MainCats:4", ""+child);
                                            createSubCats(subcategory, child);
                                        }
                                    }
                                    Ced_NavigationActivity.expand(subcategory);
                                    isExpanded[0] =true;
                                    final Animation an = AnimationUtils.loadAnimation(Ced_Categories.this, R.anim.magenative_rotate);
                                    an.setRepeatCount(1);
                                    an.setFillAfter(true);
                                    rotateimage.startAnimation(an);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    // Listeners above read view text only at click time, so filling the views
                    // after attaching them is fine.
                    JSONObject child = childValObj.getJSONObject(childKeysArray.getString(j));
                    Log.i("MainCats:1", ""+childKeysArray.getString(j));
                    Log.i("MainCats:2", ""+child.getString("id"));

                    // The arrow shows only when the entry has a "child" key, whether or not it
                    // holds any entries.
                    if (child.has("child")){
                        rotateimage.setVisibility(View.VISIBLE);
                    }else {
                        rotateimage.setVisibility(View.GONE);
                    }
                    maincatName.setText(child.getString("name"));
                    catId.setText(child.getString("id"));
                    // The expand listener later parses this full JSON text, so it must stay a
                    // complete JSON object string.
                    json.setText(child.toString());
                    set_regular_font_for_text(maincatName);

                    // The placeholder shows while loading and on load failure. With no icon key,
                    // INVISIBLE keeps the icon's space so names stay aligned.
                    if (child.has("icon")){
                        Glide.with(Ced_Categories.this)
                                .load(child.getString("icon"))
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .into(cat);
                    }else {
                        cat.setVisibility(View.INVISIBLE);
                    }
                    categoriesBinding.MageNativeCatsection.addView(item.getRoot());
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds one item_subcat row for child to subcats and wires its own lazy expand, which calls
     * this method again for the next level. Any exception before addView is caught and leaves the
     * row out entirely.
     */
    public final void createSubCats( LinearLayout subcats, JSONObject child){
        try {
            TextView textView;
            TextView secid;
            ItemSubcatBinding itemSubcatBinding=null;
            // Inflated with no parent and attached only at the end, so a failure on any earlier
            // line adds nothing.
            itemSubcatBinding= DataBindingUtil.inflate(getLayoutInflater(),R.layout.item_subcat,null,false);
            Log.i("MainCats:5", ""+child.getString("name"));
            Log.i("MainCats:6", ""+child);
            ImageView rotateimage=itemSubcatBinding.rotateimage;
            textView=itemSubcatBinding.json2;
            // As with top-level rows, the arrow shows only when the entry has a "child" key.
            if (child.has("child")){
                rotateimage.setVisibility(View.VISIBLE);
            }else {
                rotateimage.setVisibility(View.GONE);
            }
            // This JSON text is what the row's expand listener parses later.
            textView.setText(child.toString());
            RelativeLayout mainsubSection=itemSubcatBinding.mainsubSection;
            mainsubSection.setOnClickListener(v -> {
                TextView catid = (TextView) mainsubSection.getChildAt(1);
                Intent intentHome = new Intent(Ced_Categories.this, Ced_New_Product_Listing.class);
                intentHome.putExtra("ID", catid.getText().toString());
                startActivity(intentHome);
                overridePendingTransition(R.anim.magenative_slide_in,R.anim.magenative_slide_out);
            });
            secid=itemSubcatBinding.catId;
            TextView subcatName=itemSubcatBinding.catName;
            LinearLayout subcategory=itemSubcatBinding.subcatsSection;
            subcatName.setText(child.getString("name"));
            // A child without an icon keeps its row with the icon hidden, as for top-level rows.
            if (child.has("icon")){
                Glide.with(Ced_Categories.this)
                        .load(child.getString("icon"))
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(itemSubcatBinding.subCatIcon);
            }else {
                itemSubcatBinding.subCatIcon.setVisibility(View.INVISIBLE);
            }
            set_regular_font_for_text(subcatName);
            final boolean[] isExpanded = {false};
            // Relies on item_subcat nesting: two parents up, then child 1, must be the id
            // TextView.
            subcatName.setOnClickListener(v -> {
                RelativeLayout relm2 = (RelativeLayout) subcatName.getParent().getParent();
                TextView catid1 = (TextView) relm2.getChildAt(1);
                Intent intentHome = new Intent(Ced_Categories.this, Ced_New_Product_Listing.class);
                intentHome.putExtra("ID", catid1.getText().toString());
                startActivity(intentHome);
                overridePendingTransition(R.anim.magenative_slide_in,R.anim.magenative_slide_out);
            });

            // Same toggle as top-level rows, but it parses child 0 of the row on every click,
            // before checking state. A bad parse there is caught and the click does nothing.
            mainsubSection.setOnClickListener(v -> {
                try {
                    TextView catid1 = (TextView) mainsubSection.getChildAt(0);
                    JSONObject childvalCats = new JSONObject(catid1.getText().toString());
                    if (isExpanded[0]){
                        if (subcategory.getChildCount() > 0) {
                            Ced_NavigationActivity.collapse(subcategory);
                            isExpanded[0] =false;
                            final Animation an = AnimationUtils.loadAnimation(Ced_Categories.this, R.anim.magenative_rotatereverse);
                            an.setRepeatCount(1);
                            an.setFillAfter(true);
                            rotateimage.startAnimation(an);
                        }else {
                            if (childvalCats.has("child")){
                                JSONObject childjson = childvalCats.getJSONObject("child");
                                JSONArray childvals = childjson.names();
                                for (int k = 0; k < Objects.requireNonNull(childvals).length(); k++){
                                    JSONObject catval = childjson.getJSONObject(childvals.getString(k));
                                    // Recursion: each nested child becomes a row inside this row's
                                    // own container, one level deeper.
                                    createSubCats(subcategory, catval);
                                }
                            }
                            Ced_NavigationActivity.collapse(subcategory);
                            isExpanded[0] =false;
                            final Animation an = AnimationUtils.loadAnimation(Ced_Categories.this, R.anim.magenative_rotatereverse);
                            an.setRepeatCount(1);
                            an.setFillAfter(true);
                            rotateimage.startAnimation(an);

                        }
                    }else {
                        if (subcategory.getChildCount() > 0) {
                            Ced_NavigationActivity.expand(subcategory);
                            isExpanded[0] =true;
                            final Animation an = AnimationUtils.loadAnimation(Ced_Categories.this, R.anim.magenative_rotate);
                            an.setRepeatCount(1);
                            an.setFillAfter(true);
                            rotateimage.startAnimation(an);
                        }else {
                            // A leaf that is closed and empty does nothing on row click: no rows,
                            // no animation, and the state stays false.
                            if (childvalCats.has("child")){
                                JSONObject childjson = childvalCats.getJSONObject("child");
                                JSONArray childvals = childjson.names();
                                for (int k = 0; k < Objects.requireNonNull(childvals).length(); k++){
                                    JSONObject catval = childjson.getJSONObject(childvals.getString(k));
                                    createSubCats(subcategory, catval);
                                }
                                Ced_NavigationActivity.expand(subcategory);
                                isExpanded[0] =true;
                                final Animation an = AnimationUtils.loadAnimation(Ced_Categories.this, R.anim.magenative_rotate);
                                an.setRepeatCount(1);
                                an.setFillAfter(true);
                                rotateimage.startAnimation(an);
                            }
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
            });

            // The id is set last and read only by the click listeners; the row joins the parent
            // container only after every field has been filled.
            secid.setText(child.getString("id"));
            subcats.addView(itemSubcatBinding.getRoot());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Each time the screen returns to the foreground, the options menu is rebuilt and the
        // category tab reselected before the superclass resume runs.
        invalidateOptionsMenu();
        selectCategoryTab();
        super.onResume();
    }
}
