package com.alranix.citizenchat.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;

import java.util.ArrayList;

/**
 * Shows every gallery image of a profile or company in a grid. The image URLs come in the string
 * list extra "gallarylist".
 */
public class CompanyAboutTabGalleryDetails extends AppCompatActivity {
    ArrayList<String> gallaryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_about_tab_gallery_details);
        gallaryList = getIntent().getStringArrayListExtra("gallarylist");
        if (gallaryList == null) {
            gallaryList = new ArrayList<>();
        }
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.recycler_view_gallery);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_item_tab_gallery_item, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GlideApp.with(CompanyAboutTabGalleryDetails.this)
                        .load(gallaryList.get(position))
                        .into((ImageView) holder.itemView.findViewById(R.id.iv1));
            }

            @Override
            public int getItemCount() {
                return gallaryList.size();
            }
        });
    }
}
