/*
 * Shows banners from a JSONArray, one image per row, loading each row's banner_image URL with
 * Glide and using the same placeholder while loading and on error. When the host context is
 * MageNative_HomePageNewTheme, each bound image view is passed with the row's link_to and
 * product_id to that activity's BannerIntent. With any other context, binding only loads the
 * image.
 */
package com.alranix.citizenchat.ui.newhomesection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.BannerSigleImageViewBinding;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerSliderAdapter extends RecyclerView.Adapter<BannerSliderAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is read on every bind and every count, and a null array shows zero rows.
     */
    private final JSONArray dataArray;

    public BannerSliderAdapter(Context context, JSONArray dataArray) {
        this.context = context;
        this.dataArray = dataArray;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        BannerSigleImageViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.banner_sigle_image_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A missing key or a non-object entry throws JSONException, which ends the rest of this
        // row's binding and is only printed. For example, a row without link_to still gets its
        // image but no BannerIntent call.
        try {
            JSONObject jsonObject = dataArray.getJSONObject(position);
            Glide.with(context)
                    .load(jsonObject.getString("banner_image"))
                    .dontTransform()
                    .placeholder(R.drawable.bannerplaceholder)
                    .error(R.drawable.bannerplaceholder)
                    .dontTransform()
                    .dontAnimate()
                    .into(holder.binding.image1);
            String productId = jsonObject.getString("product_id");
            String linkto = jsonObject.getString("link_to");
            if (context instanceof MageNative_HomePageNewTheme){
                ((MageNative_HomePageNewTheme) context).BannerIntent(holder.binding.image1,linkto,productId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return dataArray != null ? dataArray.length() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public BannerSigleImageViewBinding binding;

        public ViewHolder(BannerSigleImageViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
