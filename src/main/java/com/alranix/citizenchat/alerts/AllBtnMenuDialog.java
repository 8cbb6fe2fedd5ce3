/*
 * Presents a menu of five feed choices, highlights the one passed in, and reports the tapped
 * choice to a listener before closing. onCreate inflates and binds the layout, then paints every
 * option black and recolours the selected one. Each click handler sends a fixed label and
 * dismisses the dialog. The labels sent match the cases that setSelectedColor recognises.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class AllBtnMenuDialog extends Dialog {

    Context context;
    @BindView(R.id.all)
    TextView allTv;
    @BindView(R.id.following)
    TextView followingTv;
    @BindView(R.id.top_posts)
    TextView topPostsTv;
    @BindView(R.id.search)
    TextView searchTv;
    @BindView(R.id.preferences)
    TextView categoryTv;
    /**
     * The constructor replaces this default. Switching on a null String throws
     * NullPointerException, so the value passed must be non-null.
     */
    String selectedMenu = "All";
    IAllBtnMenuClickListener iAllBtnMenuClickListener;

    public AllBtnMenuDialog(Activity context, IAllBtnMenuClickListener iAllBtnMenuClickListener, String selectedMenu) {
        super(context);
        this.context = context;
        this.iAllBtnMenuClickListener = iAllBtnMenuClickListener;
        this.selectedMenu = selectedMenu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.all_menu_dialog);
        ButterKnife.bind(this);
        resetTvColors();
    }

    /**
     * Resets all five options to black first, then applies the highlight. The reverse order would
     * leave the highlight painted over.
     */
    public void resetTvColors(){
        allTv.setTextColor(context.getResources().getColor(R.color.black));
        followingTv.setTextColor(context.getResources().getColor(R.color.black));
        topPostsTv.setTextColor(context.getResources().getColor(R.color.black));
        searchTv.setTextColor(context.getResources().getColor(R.color.black));
        categoryTv.setTextColor(context.getResources().getColor(R.color.black));
        setSelectedColor();
    }

    public void setSelectedColor(){
        // Matching is exact and case-sensitive. An unknown value such as "top posts" falls through
        // every case and leaves all options black.
        switch (selectedMenu){
            case "All":
                allTv.setTextColor(context.getResources().getColor(R.color.colorBluereward));
                break;
            case "Following":
                followingTv.setTextColor(context.getResources().getColor(R.color.colorBluereward));
                break;
            case "Top Posts":
                topPostsTv.setTextColor(context.getResources().getColor(R.color.colorBluereward));
                break;
            case "Search":
                searchTv.setTextColor(context.getResources().getColor(R.color.colorBluereward));
                break;
            case "Categories":
                categoryTv.setTextColor(context.getResources().getColor(R.color.colorBluereward));
                break;
        }
    }

    /**
     * Each click reports a label first and then dismisses, so the listener runs while the dialog
     * is still showing.
     */
    @OnClick(R.id.all)
    public void onAllTvClicked(){
        iAllBtnMenuClickListener.AllMenuItemClicked("All");
        dismiss();
    }

    @OnClick(R.id.following)
    public void onFollowingTvClicked(){
        iAllBtnMenuClickListener.AllMenuItemClicked("Following");
        dismiss();
    }

    @OnClick(R.id.top_posts)
    public void onTopPostsTvClicked(){
        iAllBtnMenuClickListener.AllMenuItemClicked("Top Posts");
        dismiss();
    }

    @OnClick(R.id.search)
    public void onSearchTvClicked(){
        iAllBtnMenuClickListener.AllMenuItemClicked("Search");
        dismiss();
    }

    @OnClick(R.id.preferences)
    public void onPreferenceTvClicked(){
        // The preferences view reports "Categories", which is the label setSelectedColor uses to
        // highlight categoryTv.
        iAllBtnMenuClickListener.AllMenuItemClicked("Categories");
        dismiss();
    }

    /**
     * Callback the host implements to receive one of the five fixed labels: "All", "Following",
     * "Top Posts", "Search" or "Categories".
     */
    public interface IAllBtnMenuClickListener{
        void AllMenuItemClicked(String text);
    }
}
