/*
 * Shows the items of one order in a RecyclerView, with one row per JSONObject in a JSONArray.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder copies the name, type,
 * quantity, row subtotal and id into that row and loads the product image with Glide. For
 * configurable, bundle and downloadable products it also builds one small block per option under
 * the row. Tapping the name or the whole row opens Ced_NewProductView, using the id read back from
 * the bound id TextView. The Context must be a Ced_NavigationActivity, because fonts are set
 * through casts to it.
 */
package com.alranix.citizenchat.ui.orderssection.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.MagenativeOrderplacedListBinding;
import com.alranix.citizenchat.ui.productsection.activity.Ced_NewProductView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ced_OrderViewAdapter extends RecyclerView.Adapter<Ced_OrderViewAdapter.OrderViewHolder> {
    //Variable declaration

    private final Context act;
    /**
     * Each element needs the keys product_name, product_type, product_qty, rowsubtotal, product_id
     * and product_image. For the three option-bearing types it also needs an option array of
     * objects with option_title and option_value.
     */
    private final JSONArray data;

    public Ced_OrderViewAdapter(Context c, JSONArray dataObject) {
        act = c;
        data = dataObject;
        // getItemId returns the position, so an item keeps its id only while the array is not
        // reordered or edited in place.
        setHasStableIds(true);
    }


    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MagenativeOrderplacedListBinding listBinding;
        listBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.magenative_orderplaced_list, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(listBinding);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        try {
            // A missing key makes getJSONObject or getString throw JSONException, which skips the
            // rest of this block. Views not reached keep whatever an earlier binding of this
            // holder set.
            JSONObject data_plcae = data.getJSONObject(position);
            holder.listBinding.MageNativeProdName.setText(data_plcae.getString("product_name"));
            holder.listBinding.MageNativeProdType.setText(data_plcae.getString("product_type"));
            holder.listBinding.MageNativeProdQuantity.setText(data_plcae.getString("product_qty"));

            String rs = data_plcae.getString("rowsubtotal");

            holder.listBinding.MageNativeProdRowSubtotal.setText(rs);
            // The id is stored in a TextView so that both click listeners can read it back as the
            // product_id extra.
            holder.listBinding.MageNativeProdId.setText(data_plcae.getString("product_id"));


            // get() hands Glide the raw JSON value. The placeholder shows while loading and on
            // error, and override decodes the image at 120 by 120 pixels.
            Glide.with(act).load(data_plcae.get("product_image")).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).override(120, 120).into(holder.listBinding.MageNativeProdImg);

            // The type is matched against the text just set from product_type, exactly and
            // case-sensitively, so "Configurable" would take the else branch.
            if (holder.listBinding.MageNativeProdType.getText().toString().equals("configurable") || holder.listBinding.MageNativeProdType.getText().toString().equals("bundle") || holder.listBinding.MageNativeProdType.getText().toString().equals("downloadable")) {
                holder.listBinding.MageNativeConfioption.setVisibility(View.VISIBLE);
                JSONArray options_array = data_plcae.getJSONArray("option");
                // Recycled holders still hold option views from the row they showed before, so the
                // container is cleared first; without this, options from several items would stack
                // up.
                holder.listBinding.MageNativeConfioption.removeAllViewsInLayout();
                for (int optionIndex = 0; optionIndex < options_array.length(); optionIndex++) {
                    String title = options_array.getJSONObject(optionIndex).getString("option_title");
                    String option = options_array.getJSONObject(optionIndex).getString("option_value");

                    // Each option becomes a vertical block, with the bold title at index 0 and,
                    // when it differs, the value at index 1.
                    final LinearLayout MageNativeLinearLayouts = new LinearLayout(act);
                    MageNativeLinearLayouts.setOrientation(LinearLayout.VERTICAL);

                    TextView MageNativeoptionTitle = new TextView(act);
                    MageNativeoptionTitle.setTextSize(12);
                    ((Ced_NavigationActivity) act).set_bold_font_for_text(MageNativeoptionTitle);
                    MageNativeoptionTitle.setTextColor(act.getResources().getColor(R.color.color_black));
                    MageNativeoptionTitle.setText(title);
                    MageNativeoptionTitle.setPadding(0, 0, 12, 0);
                    MageNativeLinearLayouts.addView(MageNativeoptionTitle, 0);


                    // If the title and value match ignoring case, only the title is shown; for
                    // example, title "Red" with value "red" gives one line and no bottom padding,
                    // while title "Color" with value "Red" gives two lines with 8 pixels of bottom
                    // padding.
                    if (!title.equalsIgnoreCase(option)) {

                        TextView MageNativeoptionValue = new TextView(act);
                        MageNativeoptionValue.setText(option);
                        MageNativeoptionValue.setTextSize(12);
                        ((Ced_NavigationActivity) act).set_regular_font_for_text(MageNativeoptionValue);
                        MageNativeoptionValue.setTextColor(act.getResources().getColor(R.color.color_black));
                        MageNativeLinearLayouts.addView(MageNativeoptionValue, 1);
                        MageNativeLinearLayouts.setPadding(0, 0, 0, 8);
                    }

                    holder.listBinding.MageNativeConfioption.addView(MageNativeLinearLayouts);
                }
            } else {
                // Other product types empty and hide the container, so a row recycled from a
                // configurable item shows no leftover options.
                holder.listBinding.MageNativeConfioption.removeAllViews();
                holder.listBinding.MageNativeConfioption.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener reads the id at click time from the TextView instead of capturing the
        // position, so it opens whatever item the holder shows when tapped.
        holder.listBinding.MageNativeProdName.setOnClickListener(p1 -> {
            Intent in = new Intent(act, Ced_NewProductView.class);
            in.putExtra("product_id", holder.listBinding.MageNativeProdId.getText().toString());

            act.startActivity(in);
        });
        ((Ced_NavigationActivity) act).set_regular_font_for_text(holder.listBinding.MageNativeProdName);
        ((Ced_NavigationActivity) act).set_regular_font_for_text(holder.listBinding.MageNativeProdQuantity);
        ((Ced_NavigationActivity) act).set_regular_font_for_text(holder.listBinding.MageNativeProdRowSubtotal);
        ((Ced_NavigationActivity) act).set_regular_font_for_text(holder.listBinding.MageNativeQtyText);
        ((Ced_NavigationActivity) act).set_regular_font_for_text(holder.listBinding.MageNativeQtyText);
        // The whole row opens the same product screen as the name does.
        holder.listBinding.mainlayout.setOnClickListener(p1 -> {
            Intent in = new Intent(act, Ced_NewProductView.class);
            in.putExtra("product_id", holder.listBinding.MageNativeProdId.getText().toString());
            act.startActivity(in);
        });
    }

    @Override
    public int getItemCount() {

        return data.length();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public MagenativeOrderplacedListBinding listBinding;


        public OrderViewHolder(MagenativeOrderplacedListBinding listBinding1) {
            super(listBinding1.getRoot());
            listBinding = listBinding1;
        }
    }
}
