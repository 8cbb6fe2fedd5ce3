/*
 * Renders a user's skills as RecyclerView rows, each with a coloured name and endorsement count,
 * an optional description, images and an expandable section. onBindViewHolder picks one image
 * layout per skill: up to three fixed slots when there is no photo list, or a horizontal nested
 * gallery for three or more photos. Taps on fixed slots go out through SkillClickListener. Taps in
 * the nested gallery come back here, because this adapter registers as the gallery's
 * ImageClickListener, and loadPhoto opens them in a full-screen dialog. A dark-mode preference
 * from PrefManager sets the text colours.
 */
package com.alranix.citizenchat.adapters;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.MyViewHolder> implements WorkgalleryAdapter.ImageClickListener {

    /**
     * The list is held by reference and this adapter never modifies it. RecyclerView only sees
     * changes made by its owner after a notify call.
     */
    private List<SkillName> listofskills;
    Context context;
    /**
     * Fetched once in the main constructor and read on every bind to test whether dark mode is
     * "on".
     */
    PrefManager prefManager;

    SkillClickListener skillClickListener;

    /**
     * Called by the nested WorkgalleryAdapter, which onBindViewHolder creates with this adapter as
     * its listener. The position is ignored and the URL opens in the full-screen viewer.
     */
    @Override
    public void workGalleryImageClicked(int position, String imageurl) {
        loadPhoto(imageurl);
    }


    /**
     * Long presses in the nested gallery arrive here and do nothing.
     */
    @Override
    public void onWorkGalleryItemLongClicked(int position) {

    }
    /**
     * expandLayout's expanded state lives only in these views and is never reset on bind. A
     * recycled holder therefore keeps whatever state the previous row left.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.et_skill_desc)
        public EditText skilldescription;

        @BindView(R.id.tv_skillname)
        public TextView textView_skillname;



        @BindView(R.id.skill_gallery)
        ConstraintLayout skill_gallery;

        @BindView(R.id.tv_emptyskill)
        TextView tv_emptyskill;

        @BindView(R.id.recycler_view_gallery)
        RecyclerView RecyclerviewWorkGallery;

        @BindView(R.id.firstimg)
        ConstraintLayout firstimg;

        @BindView(R.id.secondimg)
        ConstraintLayout secondimg;

        @BindView(R.id.thridimg)
        ConstraintLayout thridimg;




        @BindView(R.id.tv_fashion_num)
        public TextView endorsement;

        @BindView(R.id.skill_img_one)
        public ImageView skillimageone;

        @BindView(R.id.skill_img_two)
        public ImageView skillimagetwo;


        @BindView(R.id.skill_img_three)
        public ImageView skillimagethree;

        @BindView(R.id.button_more)
        public Button moreButton;

        @BindView(R.id.expand_skill)
        public ConstraintLayout expandLayout;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    public SkillsAdapter(Context context, Collection<String> collection) {
    }

    /**
     * Main constructor. The listener receives taps on the three fixed skill images.
     */
    public SkillsAdapter(List<SkillName> listofskills, Context context, SkillClickListener skillClickListener) {
        this.listofskills = listofskills;
        this.context = context;
        this.skillClickListener=skillClickListener;
        this.prefManager=PrefManager.getInstance();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skills_list, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final SkillName Skillsobject = listofskills.get(position);

        //if there is no photo list, show the single skill images instead
        if (Skillsobject.getPiclist() ==null ) {

            // The empty-skill text is shown first, and each image that is present hides it again,
            // so it stays only when all three images are null. For example, with only the second
            // image set, the first and third slots are gone, the second loads through Glide and
            // the text is hidden.
            holder.tv_emptyskill.setVisibility(View.VISIBLE);
            holder.RecyclerviewWorkGallery.setVisibility(View.GONE);
            holder.skill_gallery.setVisibility(View.VISIBLE);


            if(Skillsobject.getSkillimageone()==null){

                holder.skillimageone.setVisibility(View.GONE);
                holder.firstimg.setVisibility(View.GONE);
            }else{
                holder.skillimageone.setVisibility(View.VISIBLE);
                holder.firstimg.setVisibility(View.VISIBLE);

                // Glide shows the grey placeholder while loading and fits the image inside the
                // slot without cropping.
                GlideApp.with(context).load(Skillsobject.getSkillimageone()).centerInside().
                        placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey)).
                        into(holder.skillimageone);
                holder.tv_emptyskill.setVisibility(View.GONE);
                }

            if(Skillsobject.getSkillimagetwo()==null){

                holder.skillimagetwo.setVisibility(View.GONE);
                holder.secondimg.setVisibility(View.GONE);
            }else{
                holder.skillimagetwo.setVisibility(View.VISIBLE);
                holder.secondimg.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(Skillsobject.getSkillimagetwo()).centerInside().
                        placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey)).
                        into(holder.skillimagetwo);
                holder.tv_emptyskill.setVisibility(View.GONE);
            }

            if(Skillsobject.getSkillimagethree()==null){

                holder.skillimagethree.setVisibility(View.GONE);
                holder.thridimg.setVisibility(View.GONE);
            }else{
                holder.skillimagethree.setVisibility(View.VISIBLE);
                holder.thridimg.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(Skillsobject.getSkillimagethree()).centerInside().
                        placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey)).
                        into(holder.skillimagethree);
                holder.tv_emptyskill.setVisibility(View.GONE);
            }



            //when there are 3 or more photos for particular Id
        } else if (Skillsobject.getPiclist().size() >= 3) {

            // A photo list of three or more entries replaces the fixed slots with a horizontal
            // gallery. A non-null list with one or two entries matches neither branch, so these
            // views keep the visibility they already had.
            holder.skill_gallery.setVisibility(View.GONE);
            holder.RecyclerviewWorkGallery.setVisibility(View.VISIBLE);
            holder.tv_emptyskill.setVisibility(View.GONE);

            ArrayList<Workgallery> workgalleryList = new ArrayList<>();
            workgalleryList.clear();
            // Each photo URL string is wrapped in its own Workgallery object, the element type
            // WorkgalleryAdapter is given.
            for(int j=0;j<Skillsobject.getPiclist().size();j++){
                Workgallery workgallery = new Workgallery();
                workgallery.setUser_Galaryphotolist(Skillsobject.getPiclist().get(j));
                workgalleryList.add(workgallery);
            }
            // A fresh adapter and layout manager are attached on every bind, replacing whatever
            // the recycled row's nested list held. Passing this routes gallery taps back to
            // workGalleryImageClicked.
            WorkgalleryAdapter mWorkgalleryAdapter = new WorkgalleryAdapter(workgalleryList, context, this);

            holder.RecyclerviewWorkGallery.setHasFixedSize(true);
            LinearLayoutManager layoutManager= new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
            holder.RecyclerviewWorkGallery.setLayoutManager(layoutManager);
            holder.RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
            holder.RecyclerviewWorkGallery.setAdapter(mWorkgalleryAdapter);
        }





        // The heading is built from spans: the skill name in white or black depending on dark
        // mode, then, when the count is not "0", two spaces and the count in colorBluereward. For
        // example, name "Cooking" with count "12" reads "Cooking  12".
        SpannableStringBuilder cs = new SpannableStringBuilder();
        String heading = Skillsobject.getSkillname();
        SpannableString headingUnderlined = new SpannableString(heading);
      if(prefManager.getDarkModeStatus().equals("on")){
          headingUnderlined.setSpan(new
                  ForegroundColorSpan(context.getResources().getColor(R.color.colorWhite)),0, headingUnderlined.length(), 0);
      }else{
          headingUnderlined.setSpan(new
                  ForegroundColorSpan(context.getResources().getColor(R.color.colorBlack)),0, headingUnderlined.length(), 0);
      }

        cs.append(headingUnderlined);

        // The count is compared as a string, so only the exact text "0" suppresses it. The same
        // raw string is also written to the endorsement view below.
        if (!Skillsobject.getNoofendorsement().equals("0")) {
            String bodyStr = "  " + Skillsobject.getNoofendorsement();
            SpannableString bodyNormal = new SpannableString(bodyStr);
            bodyNormal.setSpan(new
                    ForegroundColorSpan(context.getResources().getColor(R.color.colorBluereward)),0, bodyStr.length(), 0);
            cs.append(bodyNormal);
        }

        holder.textView_skillname.setText(cs, TextView.BufferType.SPANNABLE);
        // A null description hides the field, but an empty string still shows it.
        if(Skillsobject.getSkill_Description()!=null){
            holder.skilldescription.setVisibility(View.VISIBLE);
        holder.skilldescription.setText(Skillsobject.getSkill_Description());
        }else{
            holder.skilldescription.setVisibility(View.GONE);
        }


        holder.endorsement.setText(Skillsobject.getNoofendorsement());

        // These calls set the base text colours; the description is grey in both modes. The spans
        // above already colour every character of the heading, and a ForegroundColorSpan overrides
        // the view's text colour there.
        if(prefManager.getDarkModeStatus().equals("on")){
            holder.textView_skillname.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.skilldescription.setTextColor(context.getResources().getColor(R.color.colorGrey));
            holder.textView_skillname.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else{
            holder.textView_skillname.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.skilldescription.setTextColor(context.getResources().getColor(R.color.colorGrey));
            holder.textView_skillname.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }





        // Fixed-slot taps hand the image URL to the owner through SkillClickListener instead of
        // opening loadPhoto as gallery taps do.
        holder.skillimageone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skillClickListener.onSkillImageClickPopup(Skillsobject.getSkillimageone());

            }
        });

        holder.skillimagetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skillClickListener.onSkillImageClickPopup(Skillsobject.getSkillimagetwo());

            }
        });

        holder.skillimagethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skillClickListener.onSkillImageClickPopup(Skillsobject.getSkillimagethree());

            }
        });

        // Toggles the expandable section and swaps the button label between the more and less
        // strings. The section's current visibility is the only state used.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.expandLayout.getVisibility() == View.GONE) {

                    holder.expandLayout.setVisibility(View.VISIBLE);
                    holder.moreButton.setText(R.string.less);
                }else{
                    holder.expandLayout.setVisibility(View.GONE);
                    holder.moreButton.setText(R.string.more);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return listofskills.size();
    }

    /**
     * Shows imageurl in a dialog with a full-screen, no-title theme. Glide loads the image into
     * the dialog's TouchImageView behind a placeholder. The dialog closes from its close button,
     * or from the back key because it is cancelable.
     */
    private void loadPhoto(String imageurl) {
        // custom dialog
        final Dialog nagDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        // The content view has to be set before the findViewById calls below, or both lookups
        // return null.
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton close_btn = (ImageButton)nagDialog.findViewById(R.id.close_btn);
        TouchImageView fullimage = (TouchImageView) nagDialog.findViewById(R.id.fullimage);

        GlideApp.with(context).
                load(imageurl).
                placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty)).
                into(fullimage);

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * onSkillImageClickPopup receives taps on the three fixed image slots.
     */
    public interface SkillClickListener {
        void skillClicked(int position);
        void onSkillImageClickPopup(String imageurl);
    }
}
