/*
 * Binds category rows from a JSONArray and draws every row in one of four shapes, chosen by the
 * shape string given at construction. Some shapes are sized from the host activity's static
 * device_width, and the grid type changes only the circular and square sizes. Tapping the visible
 * image, or the name for the small shape, opens Ced_New_Product_Listing with the row's id under
 * ID. Binding casts the context to Ced_NavigationActivity to set fonts, and the tap handlers cast
 * it to MageNative_HomePageNewTheme for the slide transition.
 */
package com.alranix.citizenchat.ui.newhomesection.adapter;

import static com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme.device_width;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.HomeCategoryListItemBinding;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme;
import com.alranix.citizenchat.ui.productsection.activity.Ced_New_Product_Listing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeCategoryListAdapter extends RecyclerView.Adapter<HomeCategoryListAdapter.HomeCategoryListViewHolder> {
    /**
     * This is compared with grid, ignoring case, and only the circular and square shapes read it.
     */
    private final String category_type;
    /**
     * The switch in onBindViewHolder matches this exactly, with case, and an unknown value hides
     * both images and leaves only the name.
     */
    private final String category_shape;
    private final Context context;
    private final JSONArray jsonArray;

    public HomeCategoryListAdapter(Context context, JSONArray jsonArray,String category_type,String cat_shape) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.category_type=category_type;
        this.category_shape=cat_shape;
    }

    @Override
    public HomeCategoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HomeCategoryListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_category_list_item, parent, false);
        return new HomeCategoryListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HomeCategoryListViewHolder holder, int position) {

        // A JSON error, a null shape or a failed context cast ends the rest of this row's binding
        // and is only printed.
        try {

            ((Ced_NavigationActivity)context).set_regular_font_for_text(holder.binding.categoryName);

            JSONObject jsonObject = jsonArray.getJSONObject(position);

            switch (category_shape) {
                case "circular":
                    if(category_type.equalsIgnoreCase("grid")) {
                        // Example: a device_width of 1080 gives a circle of 1080 / 3 - 25 = 335 px
                        // on each side. Outside grid mode the layout's own size is kept.
                        holder.binding.circularImage.getLayoutParams().width = (device_width / 3)-25;
                        holder.binding.circularImage.getLayoutParams().height = (device_width / 3)-25;
                    }

                    holder.binding.circularImage.setVisibility(View.VISIBLE);
                    holder.binding.categoryImageCard.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(jsonObject.getString("image"))
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(holder.binding.circularImage);

                    // The id is read from the array again at tap time, using the position captured
                    // when the row was bound.
                    holder.binding.circularImage.setOnClickListener(view -> {
                        Intent intent=new Intent(context, Ced_New_Product_Listing.class);
                        try {
                            intent.putExtra("ID",jsonArray.getJSONObject(position).getString("id"));
                        context.startActivity(intent);
                        ((MageNative_HomePageNewTheme) context).overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    });
                    break;
                case "square":
                    if (category_type.equalsIgnoreCase("grid")){
                        // Example: a device_width of 1080 gives a 360 px square card, with no
                        // subtraction, unlike the circular case.
                        holder.binding.categoryImageCard.getLayoutParams().width=(device_width/3);
                        holder.binding.categoryImageCard.getLayoutParams().height=(device_width/3);
                    }

                    holder.binding.circularImage.setVisibility(View.GONE);
                    holder.binding.categoryImageCard.setVisibility(View.VISIBLE);

                    Glide.with(context)
                            .load(jsonObject.getString("image"))
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(holder.binding.categoryImage);

                    holder.binding.categoryImage.setOnClickListener(view -> {
                        Intent intent=new Intent(context, Ced_New_Product_Listing.class);
                        try {
                            intent.putExtra("ID",jsonArray.getJSONObject(position).getString("id"));
                        context.startActivity(intent);
                        ((MageNative_HomePageNewTheme) context).overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    });

                    break;

                case "small-rectangular":
                    // The name's layout params are replaced with wrap-content size and a 10 px
                    // margin on each side. This shape shows text only, as a padded chip with a
                    // rounded background.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    marginLayoutParams.setMargins(10,10,10,10);
                    holder.binding.categoryName.setLayoutParams(marginLayoutParams);
                holder.binding.circularImage.setVisibility(View.GONE);
                holder.binding.categoryImageCard.setVisibility(View.GONE);
                holder.binding.categoryName.setVisibility(View.VISIBLE);
                holder.binding.categoryName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                holder.binding.categoryName.setTextColor(context.getResources().getColor(R.color.color_C9C9C9));
                holder.binding.categoryName.setPadding(20, 15, 20, 15);
                holder.binding.categoryName.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_e4e4e4_bg_white));
                    ((Ced_NavigationActivity)context).set_regular_font_for_text(holder.binding.categoryName);

                // The name itself is the tap target here because no image is shown.
                holder.binding.categoryName.setOnClickListener(view -> {
                    Intent intent=new Intent(context, Ced_New_Product_Listing.class);
                    try {
                        intent.putExtra("ID",jsonArray.getJSONObject(position).getString("id"));
                    context.startActivity(intent);
                    ((MageNative_HomePageNewTheme) context).overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
                    break;

                case "medium-rectangular":
                    // This is a fixed 2:1 card, 360 by 180 px for a device_width of 1080, whatever
                    // category_type is.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(device_width/3, device_width/6);
                    holder.binding.categoryName.setVisibility(View.GONE);
                holder.binding.categoryImageCard.setVisibility(View.VISIBLE);
//                  Round corners for image card view
                holder.binding.categoryImageCard.setRadius(20);
                holder.binding.categoryImageCard.setLayoutParams(params);

                Glide.with(context)
                        .load(jsonObject.getString("image"))
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(holder.binding.categoryImage);
                holder.binding.categoryImage.setOnClickListener(view -> {
                    Intent intent=new Intent(context, Ced_New_Product_Listing.class);
                    try {
                        intent.putExtra("ID",jsonArray.getJSONObject(position).getString("id"));
                    context.startActivity(intent);
                    ((MageNative_HomePageNewTheme) context).overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
                    break;

                // This case sets no click listener.
                default:
                    holder.binding.circularImage.setVisibility(View.GONE);
                    holder.binding.categoryImageCard.setVisibility(View.GONE);

            }
            // This runs for every shape, so the name text is set even when the medium shape hides
            // the name.
            holder.binding.categoryName.setText(jsonObject.getString("name"));
            Log.d("REpo", "onBindViewHolder: "+holder.binding.categoryImage.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    public static class HomeCategoryListViewHolder extends RecyclerView.ViewHolder {

        public HomeCategoryListItemBinding binding;

        public HomeCategoryListViewHolder(HomeCategoryListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
