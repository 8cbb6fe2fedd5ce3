/*
 * Shows community search results as cards in a RecyclerView. Each row gets a background color
 * cycling through six pastels, the name, the member count, and a description collapsed to three
 * lines with a tappable See More/See Less toggle. It also shows a join button whose label and
 * style follow the item's joined and report flags, the community icon, and up to five
 * common-friend avatars. onBindViewHolder fills the row and then calls MyViewHolder.bind, which
 * wires taps to the CommunityclickInterface given at construction. Description collapsing runs
 * after layout, in a one-shot listener that needs the measured line breaks.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.CommunityGuidlineDialog;
import com.alranix.citizenchat.alerts.CommunityUserRemovedDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.MySpannable;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.community.CommunityListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterSerchCommunityExplore extends RecyclerView.Adapter<AdapterSerchCommunityExplore.MyViewHolder> {
    /**
     * Assigned on every bind rather than at construction; the chat-page listener set up in bind
     * reads it, so it stays null until the first row has been bound.
     */
    PrefManager prefManager;
    private List<CommunityListModel> list = new ArrayList<>();
    private boolean isaction = false;
    /**
     * Indexed by position % 6 in onBindViewHolder, so the modulus must match the array length of
     * six.
     */
    public String[] community_colors = {"#f8f1d5", "#d8f2f1", "#fbdee2", "#fad4af", "#e1f8e8", "#c2d6f1"};
    private CommunityclickInterface communityclickInterface;
    private Context mcontext;


    /**
     * Keeps the given list itself, not a copy, so changes the caller makes show up here once the
     * adapter is notified, and clearAdapter empties the caller's list too.
     */
    public AdapterSerchCommunityExplore(List<CommunityListModel> list, CommunityclickInterface communityclickInterface, Context mcontext) {
        this.list = list;
        this.communityclickInterface = communityclickInterface;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.community_explore_row, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


        // Color cycles by position: position 7 gives 7 % 6 = 1, so that row uses #d8f2f1.
        holder.cardview.setCardBackgroundColor(Color.parseColor(community_colors[position % 6]));
        prefManager = PrefManager.getInstance();
        holder.txt_community_name.setText("" + list.get(position).getCommunityName());
        holder.txt_total_members.setText(list.get(position).getCommunityMemberCount() + " Members");
        // A null description is replaced by a fixed sample text, so the collapse step below always
        // has text to measure.
        if (list.get(position).getCommunityDesc() != null) {
            holder.tvDesc.setText("" + list.get(position).getCommunityDesc());
        } else {
            holder.tvDesc.setText("Photography is the art of capturing light with a camera, usually via a digital sensor or film to create an image." +
                    "Photography is the art of capturing light with a camera, usually via a digital sensor");
        }

        // The tag holds the full description of the bound item; reset it for recycled views
        holder.tvDesc.setTag(null);
        // Collapses to three lines with a See More link; because the tag was just reset,
        // makeTextViewResizable stores this item's text as the full version to restore on expand.
        makeTextViewResizable(holder.tvDesc, 3, "See More", true);
        // Joined takes priority over the report flag, so a community that is both joined and
        // reported shows Joined; the flags are strings compared with "true".
        if (list.get(position).getJoinedStatus().equals("true")) {
            holder.btn_join_community.setBackgroundDrawable(ContextCompat.getDrawable(mcontext, R.drawable.rounded_button_blue));
            holder.btn_join_community.setTextColor(mcontext.getResources().getColor(R.color.community_white));
            holder.btn_join_community.setText("Joined");
        } else if (list.get(position).getReportStatus().equals("true")) {

            holder.btn_join_community.setBackgroundDrawable(ContextCompat.getDrawable(mcontext, R.drawable.rounded_button_red));
            holder.btn_join_community.setTextColor(mcontext.getResources().getColor(R.color.community_white));
            holder.btn_join_community.setText("Removed");
        } else {
            holder.btn_join_community.setBackgroundDrawable(ContextCompat.getDrawable(mcontext, R.drawable.button_border_color_rounded));
            holder.btn_join_community.setTextColor(mcontext.getResources().getColor(R.color.community_colorBlue));
            holder.btn_join_community.setText("Join");
        }

        GlideApp.with(mcontext)
                .load(list.get(position).getCommunityIcon())
                .centerCrop()
                .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                .into(holder.iv_community_profile);
        // The avatar block appears only when the item has a common-friends list; a null list hides
        // it and reports no common friends.
        if (list.get(position).getCommonFriends() != null) {
            holder.frame_common_frnd.setVisibility(View.VISIBLE);
            List<String> itemsList = new ArrayList<>();
            itemsList.clear();
            List<String> myList = (List<String>) list.get(position).getCommonFriends();
            // Clear all avatar slots so a recycled row shows no images from its previous item
            GlideApp.with(mcontext).clear(holder.iv_community_1);
            GlideApp.with(mcontext).clear(holder.iv_community_2);
            GlideApp.with(mcontext).clear(holder.iv_community_3);
            GlideApp.with(mcontext).clear(holder.iv_community_4);
            GlideApp.with(mcontext).clear(holder.iv_community_5);
            // Only the first five common friends get an avatar
            for (int i = 0; i < list.get(position).getCommonFriends().size(); i++) {
                if (i == 0) {
                    GlideApp.with(mcontext)
                            .load(myList.get(i))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_1);
                }
                if (i == 1) {
                    GlideApp.with(mcontext)
                            .load(myList.get(i))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_2);
                }
                if (i == 2) {
                    GlideApp.with(mcontext)
                            .load(myList.get(i))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_3);
                }
                if (i == 3) {
                    GlideApp.with(mcontext)
                            .load(myList.get(i))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_4);
                }
                if (i == 4) {
                    GlideApp.with(mcontext)
                            .load(myList.get(i))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_5);
                }
            }


            // The count covers the whole list, not just the five avatars: seven friends show five
            // images and the text "7 common friends", while an empty list keeps the block visible
            // but says No common friends.
            int sum = list.get(position).getCommonFriends().size();
            if (sum == 0) {
                holder.txt_common_friends.setText("No common friends");
            } else {

                holder.txt_common_friends.setText(sum + " common friends");
            }
        } else {
            holder.frame_common_frnd.setVisibility(View.GONE);
            holder.txt_common_friends.setText("No common friends");
        }
        // bind runs after prefManager has been assigned above, because its chat-page listener
        // reads prefManager.
        holder.bind(position, list.get(position), communityclickInterface);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the list shared with the caller and redraws every row.
     */
    public void clearAdapter() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the current text in the tag as the full version only when the tag is empty, so
     * repeated calls during expand and collapse keep restoring the original text. Truncation waits
     * for a global layout pass because line ends are known only after the TextView has been
     * measured.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                String text;
                int lineEndIndex;
                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removing itself first makes the listener run once per call; otherwise every
                // later layout pass would cut the text and append the link again.
                obs.removeGlobalOnLayoutListener(this);
                if (maxLine == 0) {
                    lineEndIndex = tv.getLayout().getLineEnd(0);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else {
                    lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                }
                tv.setText(text);
                // LinkMovementMethod lets the clickable span added next receive taps.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                // The text passes through Html.fromHtml, so markup characters in the description
                // are interpreted, and it is set as spannable so the span stays attached.
                tv.setText(
                        addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                viewMore), TextView.BufferType.SPANNABLE);
            }
        });
    }

    /**
     * Wraps the first occurrence of spanableText in a clickable span; if the text does not contain
     * it, the text comes back unchanged as a builder. A tap restores the full text from the tag
     * and runs makeTextViewResizable again. From See More it expands with maxLine -1 and a See
     * Less link, and from See Less it collapses back to three lines with a ".. See More" link.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {
            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    if (viewMore) {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, -1, "See Less", false);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, 3, ".. See More", true);
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;
    }

    /**
     * The negative right offset makes adjacent items overlap by 2 pixels horizontally.
     */
    public class OverlapDecoration_1_5 extends RecyclerView.ItemDecoration {

        private final static int vertOverlap = -2;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, -2, 0);
        }
    }

    /**
     * Same as the decoration above, but adjacent items overlap by 10 pixels.
     */
    public class OverlapDecoration extends RecyclerView.ItemDecoration {

        private final static int vertOverlap = -10;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, -10, 0);
        }
    }

    /**
     * Looks up row views once, at creation; bind attaches click listeners each time the row is
     * bound, replacing those left from its previous item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_community_profile;
        CircleImageView iv_community_1, iv_community_2, iv_community_3, iv_community_4, iv_community_5;
        TextView txt_total_members, txt_community_name, txt_common_friends, btn_join_community, tvDesc;
        FrameLayout frame_common_frnd;
        LinearLayout linear_chat_page, linear_common_friend;
        RecyclerView recy_common_friend;
        LinearLayoutManager layoutManager;
        AdapterCommunityInner adapterCommunityInner;
        CardView cardview;

        MyViewHolder(View itemView) {
            super(itemView);

            iv_community_profile = itemView.findViewById(R.id.iv_community_profile);
            txt_total_members = itemView.findViewById(R.id.txt_member_count);
            txt_community_name = itemView.findViewById(R.id.txt_community_names);
            txt_common_friends = itemView.findViewById(R.id.txt_common_friends);
            btn_join_community = itemView.findViewById(R.id.btn_join_community);
            linear_chat_page = itemView.findViewById(R.id.linear_chat_page);
            linear_common_friend = itemView.findViewById(R.id.linear_common_friend);
            iv_community_1 = itemView.findViewById(R.id.iv_community_1);
            iv_community_2 = itemView.findViewById(R.id.iv_community_2);
            iv_community_3 = itemView.findViewById(R.id.iv_community_3);
            iv_community_4 = itemView.findViewById(R.id.iv_community_4);
            iv_community_5 = itemView.findViewById(R.id.iv_community_5);
            frame_common_frnd = itemView.findViewById(R.id.frame_common_frnd);
            tvDesc = itemView.findViewById(R.id.txt_communiy_desc);
            cardview = itemView.findViewById(R.id.cardview);
        }

        /**
         * The listeners read list.get(position) when tapped, not the item passed in, so they see
         * the flags as they are at click time for the position captured at bind.
         */
        public void bind(final int position, final CommunityListModel item, final CommunityclickInterface communityclickInterface) {
            linear_chat_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only joined communities open. When prefManager.getExplorefirsttimeStatus()
                    // returns false, a non-cancelable guideline dialog with a transparent window
                    // is shown instead of calling onNextClick.
                    if (list.get(position).getJoinedStatus().equals("true")) {
                        if (!prefManager.getExplorefirsttimeStatus()) {
                            CommunityGuidlineDialog communityGuidlineDialog = new CommunityGuidlineDialog(mcontext);
                            communityGuidlineDialog.show();
                            communityGuidlineDialog.setCancelable(false);
                            communityGuidlineDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } else {
                            communityclickInterface.onNextClick(position, list);
                        }
                    }
                }
            });


            linear_common_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Common members open only for joined communities.
                    if (list.get(position).getJoinedStatus().equals("true")) {
                        communityclickInterface.onCommonMemberClick(position, list);
                    }
                }
            });
            btn_join_community.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Join acts only when both flags are "false". Inside that branch, a button
                    // labeled Removed shows the removed-user dialog, and any other label calls
                    // onJoinClick.
                    if (list.get(position).getJoinedStatus().equals("false")&&list.get(position).getReportStatus().equals("false")) {

                        if (btn_join_community.getText().toString().equals("Removed")) {
                            CommunityUserRemovedDialog communityUserRemovedDialog = new CommunityUserRemovedDialog(mcontext);
                            communityUserRemovedDialog.show();
                            communityUserRemovedDialog.setCancelable(false);
                            communityUserRemovedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } else {
                            communityclickInterface.onJoinClick(position, list);

                        }
                    }

                }
            });
        }

    }

    /**
     * Each callback receives the tapped position together with the whole adapter list.
     */
    public interface CommunityclickInterface {

        void onCommonMemberClick(int position, List<CommunityListModel> list);

        void onJoinClick(int position, List<CommunityListModel> list);

        void onNextClick(int position, List<CommunityListModel> list);


    }
}
