/*
 * Shows another user's skills as RecyclerView rows. Each row has a name coloured for the dark or
 * light theme, an endorsement count, an optional description, and either up to three sample images
 * or a horizontal gallery. onBindViewHolder reads one Skill from the caller's list. It chooses the
 * fixed image slots or a nested gallery by whether the skill's picture list is null or holds three
 * or more entries. Taps on the endorse icon and on slot images go out through the
 * OthersSkillsClickListener given to the constructor. Gallery taps come back to this adapter,
 * which opens the photo in a full-screen dialog.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.fragments.OthersProfileResumeFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Skill;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the nested gallery adapter's click callback, so every gallery built in
 * onBindViewHolder reports its taps here.
 */
public class OthersSkillsListAdapter extends RecyclerView.Adapter<OthersSkillsListAdapter.MyViewHolder> implements WorkgalleryAdapter.ImageClickListener {
    /**
     * Kept by reference, not copied, and row positions index straight into it. The caller must
     * notify the adapter after changing it.
     */
    private List<Skill> listofothersskills;
    Context context;
    OthersSkillsClickListener othersSkillsClickListener;
    private boolean skillid;

    OthersProfileResumeFragment othersProfileResumeFragment = null;

    /**
     * Fetched once in the constructor. Its dark mode flag is read again on every bind, so a theme
     * change shows on rows bound afterwards.
     */
    private PrefManager prefManager;

    private Object otherProfileUsedId;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_emptyskill)
        TextView tv_emptyskill;
        @BindView(R.id.firstimg)
        ConstraintLayout firstimg;
        @BindView(R.id.secondimg)
        ConstraintLayout secondimg;
        @BindView(R.id.thridimg)
        ConstraintLayout thridimg;
        @BindView(R.id.recycler_view_gallery)
        RecyclerView RecyclerviewWorkGallery;
        @BindView(R.id.skill_gallery)
        ConstraintLayout skill_gallery;
        @BindView(R.id.add_iconskill)
        ImageView skilladd;
        @BindView(R.id.tv_fashion_num)
        TextView endorsement;
        boolean endorsementstatus;

        @BindView(R.id.et_skill_desc)
        EditText skilldescription;
        String skillid;

        @BindView(R.id.skill_img_one)
        ImageView skillimageone;
        @BindView(R.id.skill_img_two)
        ImageView skillimagetwo;
        @BindView(R.id.skill_img_three)
        ImageView skillimagethree;
        @BindView(R.id.tv_skillname)
        TextView textView_skillname;

        @BindView(R.id.button_more)
        Button moreButton;
        @BindView(R.id.expand_skill)
        public ConstraintLayout expandLayout;

        PrefManager prefManager;
        String otherProfileUsedId;

        View view;

        /**
         * ButterKnife fills each annotated field from the row view through the generated binding
         * class. Every annotated id must exist in the row layout, or construction throws.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public OthersSkillsListAdapter(List<Skill> listofothersskills, Context context, OthersSkillsClickListener othersSkillsClickListener) {
        this.listofothersskills = listofothersskills;
        this.context = context;
        this.othersSkillsClickListener = othersSkillsClickListener;
        prefManager = PrefManager.getInstance();
    }

    @Override
    public void workGalleryImageClicked(int rowPosition, String photoUrl) {
        loadPhoto(photoUrl);
    }

    @Override
    public void onWorkGalleryItemLongClicked(int position) {

    }

    @NonNull
    @Override
    public OthersSkillsListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.others_skills_list, parent, false);
        PrefManager.getInstance();

        ButterKnife.bind(this, itemView);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OthersSkillsListAdapter.MyViewHolder holder, int position) {

        // position is valid only during this call. The click handlers below read the holder's
        // position at tap time instead.
        Skill skill = listofothersskills.get(position);

        skill.getEndorsementstatus();
        // The icon shows a check when the skill's endorsement status is true, and an add sign
        // otherwise.
        if (skill.getEndorsementstatus()==true) {
            holder.skilladd.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_circular_check_button));
        }
        else
        {
            holder.skilladd.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_circular_button));
        }

        // With no picture list, the three fixed slots are used. The empty-skill text is shown
        // first, and each slot that has an image hides it again, so the text stays visible only
        // when all three images are null. For example, if images one and three are present, slot
        // two is gone and the text is hidden.
        if (skill.getPiclist() == null) {
            holder.tv_emptyskill.setVisibility(View.VISIBLE);
            holder.RecyclerviewWorkGallery.setVisibility(View.GONE);
            holder.skill_gallery.setVisibility(View.VISIBLE);

            // A null image hides both the image and its surrounding frame, so no blank box is
            // left.
            if (skill.getSkillimageone() == null) {
                holder.skillimageone.setVisibility(View.GONE);
                holder.firstimg.setVisibility(View.GONE);

            } else {
                holder.skillimageone.setVisibility(View.VISIBLE);
                holder.firstimg.setVisibility(View.VISIBLE);
                // centerInside keeps the whole image visible inside the slot. The grey placeholder
                // shows until loading finishes.
                GlideApp.with(context)
                        .load(skill.getSkillimageone())
                        .centerInside()
                        .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                        .into(holder.skillimageone);

                holder.tv_emptyskill.setVisibility(View.GONE);
            }
            if (skill.getSkillimagetwo() == null) {
                holder.skillimagetwo.setVisibility(View.GONE);
                holder.secondimg.setVisibility(View.GONE);

            } else {
                holder.skillimagetwo.setVisibility(View.VISIBLE);
                holder.secondimg.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .load(skill.getSkillimagetwo())
                        .centerInside()
                        .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                        .into(holder.skillimagetwo);


                holder.tv_emptyskill.setVisibility(View.GONE);
            }
            if (skill.getSkillimagethree() == null) {
                holder.skillimagethree.setVisibility(View.GONE);
                holder.thridimg.setVisibility(View.GONE);

            } else {
                holder.skillimagethree.setVisibility(View.VISIBLE);
                holder.thridimg.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .load(skill.getSkillimagethree())
                        .centerInside()
                        .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                        .into(holder.skillimagethree);


                holder.tv_emptyskill.setVisibility(View.GONE);
            }

        } else if (skill.getPiclist().size() >= 3) {
            // three or more images are shown in a horizontal gallery
            holder.skill_gallery.setVisibility(View.GONE);
            holder.RecyclerviewWorkGallery.setVisibility(View.VISIBLE);
            holder.tv_emptyskill.setVisibility(View.GONE);
            // Each URL is wrapped in a Workgallery entry because the nested adapter takes those
            // objects. A list of four URLs gives four gallery items in the same order.
            ArrayList<Workgallery> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < skill.getPiclist().size(); i++) {
                Workgallery worklist = new Workgallery();
                worklist.setUser_Galaryphotolist(skill.getPiclist().get(i));
                list.add(worklist);
            }

            // A new nested adapter and layout manager are built on every bind, so a recycled row
            // shows the current skill's gallery rather than the previous one.
            WorkgalleryAdapter adapter = new WorkgalleryAdapter(list, context, this);
            holder.RecyclerviewWorkGallery.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.RecyclerviewWorkGallery.setLayoutManager(layoutManager);
            holder.RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
            holder.RecyclerviewWorkGallery.setAdapter(adapter);


        }
        // Skill name, followed by the endorsement count when it isn't zero
        SpannableStringBuilder spn = new SpannableStringBuilder();

        // The name and the count are separate spans so each gets its own colour. With name Guitar
        // and count 5, the row reads "Guitar  5", with the name in white or black and the 5 in the
        // reward blue.
        String skillStr = skill.getSkillname();
        SpannableString spanskill= new SpannableString( skillStr);
        // Dark mode counts as on only when the stored status is exactly the string "on". Any other
        // value gives the light colours.
        if (prefManager.getDarkModeStatus().equals("on")) {
            spanskill.setSpan( new ForegroundColorSpan(context.getResources().getColor(R.color.colorWhite)),0,spanskill.length(), 0 );
        }
        else{
            spanskill.setSpan( new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlack)),0,spanskill.length(), 0 );
        }
        spn.append(spanskill);

        // The count is a string compared with the literal "0", so only that exact text suppresses
        // it. Two spaces separate it from the name.
        if (!skill.getNoofendorsement().equals("0")) {
            String str = "  "+skill.getNoofendorsement();

            SpannableString span= new SpannableString( str);
            span.setSpan( new ForegroundColorSpan(context.getResources().getColor(R.color.colorBluereward)),0,str.length(), 0 );
            spn.append(span);
        }

        holder.textView_skillname.setText(spn, TextView.BufferType.SPANNABLE);

        // A null description hides the field entirely. An empty string still leaves it visible.
        if (skill.getSkill_Description() != null) {
            holder.skilldescription.setVisibility(View.VISIBLE);
            holder.skilldescription.setText(skill.getSkill_Description());
        } else {
            holder.skilldescription.setVisibility(View.GONE);

        }

        // The description is grey in both themes, and only the name's colour follows the theme.
        // The spans already set on the name take precedence over this text colour for the
        // characters they cover.
        if (prefManager.getDarkModeStatus().equals("on")) {
            holder.textView_skillname.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.skilldescription.setTextColor(context.getResources().getColor(R.color.colorGrey));
            holder.textView_skillname.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else{
            holder.textView_skillname.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.skilldescription.setTextColor(context.getResources().getColor(R.color.colorGrey));
            holder.textView_skillname.setTextColor(context.getResources().getColor(R.color.colorBlack));

        }

        // Each slot sends its own image URL to the listener, which decides how to show it. Gallery
        // taps, by contrast, are handled inside this adapter.
        holder.skillimageone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                othersSkillsClickListener.onSkillImageClickPopup(skill.getSkillimageone());
            }
        });
        holder.skillimagetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                othersSkillsClickListener.onSkillImageClickPopup(skill.getSkillimagetwo());
            }
        });
        holder.skillimagethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                othersSkillsClickListener.onSkillImageClickPopup(skill.getSkillimagethree());
            }
        });

        holder.skilladd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // getAdapterPosition is read at tap time, so the listener gets the row's current
                // index even if items moved since this bind.
                othersSkillsClickListener.othersSkillClicked(skill, holder.getAdapterPosition());
            }
        });


        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the expanded section and swaps the button label between more and less.
                // The open or closed state is kept only in the section's visibility.
                if (holder.expandLayout.getVisibility() == View.GONE) {
                    holder.expandLayout.setVisibility(View.VISIBLE);
                    holder.moreButton.setText(R.string.less);
                } else {
                    holder.expandLayout.setVisibility(View.GONE);
                    holder.moreButton.setText(R.string.more);
                }
            }
        });
    }

    /**
     * Builds a new full-screen dialog on each call. setCancelable lets the back key close it as
     * well as the close button. The placeholder shows until the image loads into the zoomable
     * view.
     */
    private void loadPhoto(String url) {
        final Dialog nag = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        nag.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nag.setCancelable(true);

        nag.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton close_btn = nag.findViewById(R.id.close_btn);

        TouchImageView mainImage = nag.findViewById(R.id.fullimage);
        GlideApp.with(context)
                .load(url)
                .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty))
                .into(mainImage);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nag.dismiss();

            }
        });
        nag.show();
    }

    @Override
    public int getItemCount() {
        // One row per skill, so an empty list shows no rows.
        return listofothersskills.size();
    }

    /**
     * Implemented by the hosting screen. Endorse icon taps send the skill and its current
     * position, and slot image taps send the image URL.
     */
    public interface OthersSkillsClickListener {
        public void othersSkillClicked(Skill skill, int adapterPosition);

        public void onSkillImageClickPopup(String url);

    }
}
