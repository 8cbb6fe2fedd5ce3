/*
 * Shows company gallery entries as rows with a name label taken from each entry. Clicking any row
 * shows a short "Item Clicked" toast and starts CompanyPromoDetailsActivity with a bare intent.
 * The activity therefore receives nothing that identifies the tapped entry.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CompanyPromoDetailsActivity;
import com.alranix.citizenchat.models.CompanyAboutGallery;

import java.util.List;

public class CompanyAboutGalleryAdapter extends RecyclerView.Adapter<CompanyAboutGalleryAdapter.MyViewHolder> {

    private List<CompanyAboutGallery> imageModelArrayList;
    private LayoutInflater inflater;
    Context context;
    ImageClickListener imageClickListener;

    /**
     * The list is held by reference; its size is read directly by getItemCount.
     */
    public CompanyAboutGalleryAdapter(List<CompanyAboutGallery> imageModelArrayList,
                                      Context ctx, ImageClickListener imageClickListener) {
        this.imageModelArrayList=imageModelArrayList;
        this.context=ctx;
        this.imageClickListener=imageClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_item_tab_gallery_item,parent,false);

        MyViewHolder holder = new MyViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CompanyAboutGallery image = imageModelArrayList.get(position);
        holder.time.setText(imageModelArrayList.get(position).getName());


        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The context comes from the clicked view rather than the adapter's field; the
                // intent carries no extras.
                Context context = v.getContext();
                Toast.makeText(context, "Item Clicked",Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(v.getContext(),CompanyPromoDetailsActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv;
        TextView time;

        public MyViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);
            // Both views are looked up by id here with findViewById.
            iv = (ImageView)v.findViewById(R.id.iv1);
            time=(TextView)v.findViewById(R.id.text11);
        }
    }


    /**
     * Declares a tap callback with the position and image URL, and a long-press callback with the
     * position.
     */
    public interface ImageClickListener {
        void oncompanyworkGalleryImageClicked(int position, String image_url);

        void onWorkGalleryItemLongClicked(int position);
    }
}
