/*
 * Shows communities as colored cards with a name, member count, description, icon, join button and
 * up to five common-friend avatars. As a ListAdapter it diffs each submitted list with
 * diffCallback. onBindViewHolder copies getCurrentList() into the list field and sets prefManager.
 * The holder's click listeners read the tapped row's position and the current list, then call back
 * to the CommunityclickInterface. A join tap also posts a join request built from the row's model
 * and PrefManager values. On success it joins the room on a new thread, shows a success dialog,
 * restyles the button and records the ID in joinedCommunityIds, which unlocks the chat-page click.
 * makeTextViewResizable and its helper collapse and expand a TextView behind a clickable tail.
 */
package com.alranix.citizenchat.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.CommunityGuidlineDialog;
import com.alranix.citizenchat.alerts.CommunitySuccessDialog;
import com.alranix.citizenchat.alerts.CommunityUserRemovedDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.MySpannable;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.CommunityMucManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterCommunityExplore extends ListAdapter<CommunityListModel, AdapterCommunityExplore.MyViewHolder> {
    /**
     * Starts empty and is replaced by getCurrentList() on every bind and every click, so reads
     * always index the list the adapter is currently showing.
     */
    private List<CommunityListModel> list = new ArrayList<>();
    private boolean isaction = false;


    /**
     * Card backgrounds cycle through these six colors by row position.
     */
    public String[] community_colors = {"#f8f1d5", "#d8f2f1", "#fbdee2", "#fad4af", "#e1f8e8", "#c2d6f1"};


    private Context mcontext;
    /**
     * Assigned in onBindViewHolder, not in the constructor, so the chat-page click and
     * JoinCommunityRequest depend on at least one bind having run first; clicks come from bound
     * rows.
     */
    PrefManager prefManager;
    private CommunityclickInterface communityclickInterface;
    // Set to 1 after a successful join request, 0 after a failed one
    int lastJoinResult = 0;
    // IDs of communities joined through this adapter
    private final Set<String> joinedCommunityIds = new HashSet<>();


    /**
     * The callback receiver gets all three click events; the context is used for Glide, dialogs,
     * toasts and resource lookups.
     */
    public AdapterCommunityExplore(final CommunityclickInterface activity, Context context) {
        super(diffCallback);

        this.mcontext = context;
        this.communityclickInterface = activity;


    }

    /**
     * Static and shared by every instance: rows count as the same item when equals holds, and as
     * unchanged when compareTo returns 0.
     */
    public static DiffUtil.ItemCallback<CommunityListModel> diffCallback = new DiffUtil.ItemCallback<CommunityListModel>() {


        @Override
        public boolean areItemsTheSame(@NonNull CommunityListModel oldItem, @NonNull CommunityListModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CommunityListModel oldItem, @NonNull CommunityListModel newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    @NonNull
    @Override
    public AdapterCommunityExplore.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_explore_row,
                parent, false);
        return new AdapterCommunityExplore.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCommunityExplore.MyViewHolder holder, int position) {
        // This refreshes the field from the current submitted list on every bind. The click
        // listeners refresh it again before reading it.
        list = getCurrentList();
        // position % 6 keeps the index inside the six colors; for example position 8 gives index
        // 2, "#fbdee2".
        holder.cardview.setCardBackgroundColor(Color.parseColor(community_colors[position % 6]));

        prefManager = PrefManager.getInstance();


        // Prefixing with "" turns a null name into the text "null" instead of throwing.
        holder.txt_community_name.setText("" + list.get(position).getCommunityName());
        holder.txt_total_members.setText(list.get(position).getCommunityMemberCount() + " Members");


        // A null description falls back to a fixed sample text rather than an empty view.
        if (list.get(position).getCommunityDesc() != null) {
            holder.tvDesc.setText("" + list.get(position).getCommunityDesc());
        } else {

            holder.tvDesc.setText("Photography is the art of capturing light with a camera, usually via a digital sensor or film to create an image." +
                    "Photography is the art of capturing light with a camera, usually via a digital sensor");
        }


        // joinedStatus and reportStatus are compared as the strings "true"/"false", so both must
        // be non-null here; joined wins over removed, and anything else shows "Join".
        if (list.get(position).getJoinedStatus().equals("true")) {

            holder.btn_join_community.setBackgroundDrawable(ContextCompat.getDrawable(mcontext, R.drawable.rounded_button_blue));
            holder.btn_join_community.setTextColor(mcontext.getResources().getColor(R.color.community_white));
            holder.btn_join_community.setText("Joined");
        } else {
            if (list.get(position).getReportStatus().equals("true")) {
                holder.btn_join_community.setBackgroundDrawable(ContextCompat.getDrawable(mcontext, R.drawable.rounded_button_red));
                holder.btn_join_community.setTextColor(mcontext.getResources().getColor(R.color.community_white));
                holder.btn_join_community.setText("Removed");
            } else {
                holder.btn_join_community.setBackgroundDrawable(ContextCompat.getDrawable(mcontext, R.drawable.button_border_color_rounded));
                holder.btn_join_community.setTextColor(mcontext.getResources().getColor(R.color.community_colorBlue));
                holder.btn_join_community.setText("Join");
            }

        }

        // The placeholder shows until the icon loads, and also when the icon is null or fails to
        // load.
        GlideApp.
                with(mcontext)
                .load(list.get(position).getCommunityIcon())
                .centerCrop()
                .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                .into(holder.iv_community_profile);

        // A null list hides the avatar frame. An empty, non-null list still shows the frame, with
        // "No common friends".
        if (list.get(position).getCommonFriends() != null) {

            holder.frame_common_frnd.setVisibility(View.VISIBLE);
            List<String> list_present = new ArrayList<>();
            list_present.clear();
            List<String> list_friends = list.get(position).getCommonFriends();
            // Only indices 0 to 4 map to an avatar slot, so entries past the fifth load nothing,
            // though the loop still walks the whole list.
            for (int j = 0; j < list.get(position).getCommonFriends().size(); j++) {
                if (j == 0)
                    GlideApp.
                            with(mcontext)
                            .load(list_friends.get(j))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_1);
                if (j == 1)
                    GlideApp.
                            with(mcontext)
                            .load(list_friends.get(j))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_2);
                if (j == 2)
                    GlideApp.
                            with(mcontext)
                            .load(list_friends.get(j))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_3);
                if (j == 3)
                    GlideApp.
                            with(mcontext)
                            .load(list_friends.get(j))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_4);
                if (j == 4)
                    GlideApp.
                            with(mcontext)
                            .load(list_friends.get(j))
                            .centerCrop()
                            .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                            .into(holder.iv_community_5);

            }
            // Recycled holders may still show avatars from another row, so slots past the list
            // size are cleared; with 2 friends, slots 3 to 5 are cleared, with 5 or more none are.
            CircleImageView[] slots = {holder.iv_community_1, holder.iv_community_2, holder.iv_community_3, holder.iv_community_4, holder.iv_community_5};
            for (int j = list_friends.size(); j < slots.length; j++) {
                GlideApp.with(mcontext).clear(slots[j]);
            }

            // The count uses the full list size, so 7 friends read "7 common friends" while five
            // avatars are shown.
            int present_list_size = list.get(position).getCommonFriends().size();
            if (present_list_size == 0) {
                holder.txt_common_friends.setText("No common friends");
            } else {
                holder.txt_common_friends.setText("" + present_list_size + " common friends");
            }
        } else {

            holder.frame_common_frnd.setVisibility(View.GONE);

            holder.txt_common_friends.setText("No common friends");

        }


        // Listeners look up the holder's current adapter position when tapped.
        holder.bind(position, list.get(position), communityclickInterface);

    }


    /**
     * This is an inner class so its listeners can reach the adapter's list, prefManager, the
     * joined community IDs and mcontext.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_community_profile, iv_community_1, iv_community_2, iv_community_3, iv_community_4, iv_community_5;
        TextView txt_community_name, txt_total_members, txt_common_friends, btn_join_community;
        LinearLayout linear_chat_page, linear_common_friend;
        FrameLayout frame_common_frnd;
        AdapterCommunityInner adapterCommunityInner;
        LinearLayoutManager layoutManager;
        RecyclerView recy_common_friend;
        TextView tvDesc;
        CardView cardview;


        /**
         * Views are looked up once per inflated row and reused across binds.
         */
        MyViewHolder(View view) {
            super(view);
            iv_community_profile = view.findViewById(R.id.iv_community_profile);
            txt_total_members = view.findViewById(R.id.txt_member_count);
            txt_community_name = view.findViewById(R.id.txt_community_names);
            txt_common_friends = view.findViewById(R.id.txt_common_friends);
            btn_join_community = view.findViewById(R.id.btn_join_community);
            linear_chat_page = view.findViewById(R.id.linear_chat_page);
            linear_common_friend = view.findViewById(R.id.linear_common_friend);
            iv_community_1 = view.findViewById(R.id.iv_community_1);
            iv_community_2 = view.findViewById(R.id.iv_community_2);
            iv_community_3 = view.findViewById(R.id.iv_community_3);
            iv_community_4 = view.findViewById(R.id.iv_community_4);
            iv_community_5 = view.findViewById(R.id.iv_community_5);
            frame_common_frnd = view.findViewById(R.id.frame_common_frnd);
            tvDesc = view.findViewById(R.id.txt_communiy_desc);
            cardview = view.findViewById(R.id.cardview);


        }

        /**
         * The model argument is captured at bind time and is what JoinCommunityRequest sends,
         * while the callbacks receive the position read when the tap happens.
         */
        public void bind(final int position, final CommunityListModel communityListModel, final CommunityclickInterface communityclickInterface) {


            linear_chat_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row was removed or its layout is pending, so the tap
                    // is ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    list = getCurrentList();
                    // A community joined through this adapter also passes this check. On the
                    // first visit the guideline dialog is shown instead of opening the community.
                    // That dialog cannot be cancelled.
                    if (list.get(position).getJoinedStatus().equals("true") || joinedCommunityIds.contains(String.valueOf(list.get(position).getCommunityID()))) {
                        boolean explorestatus = prefManager.getExplorefirsttimeStatus();
                        if (!explorestatus) {
                            CommunityGuidlineDialog dialog = new CommunityGuidlineDialog(mcontext);
                            dialog.show();
                            dialog.setCancelable(false);
                            // The dialog's window background is made transparent, so only its own
                            // layout is drawn.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } else {
                            communityclickInterface.onNextClick(position, list);
                        }
                    }


                }
            });

            linear_common_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    list = getCurrentList();
                    // Only the list's joinedStatus is checked here, so a community joined through
                    // this adapter does not open common members until the list reports it as
                    // joined.
                    if (list.get(position).getJoinedStatus().equals("true")) {
                        communityclickInterface.onCommonMemberClick(position, list);
                    }
                }
            });
            btn_join_community.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    list = getCurrentList();

                    // A join starts only when both statuses are exactly "false"; any other value
                    // makes the tap do nothing.
                    if (list.get(position).getJoinedStatus().equals("false")) {

                        if (list.get(position).getReportStatus().equals("false")) {

                            if (btn_join_community.getText().toString().equals("Removed")) {

                                CommunityUserRemovedDialog dialog = new CommunityUserRemovedDialog(mcontext);
                                dialog.show();
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            } else {
                                // The callback fires before the request is sent, so it runs
                                // whether or not the join later succeeds.
                                communityclickInterface.onJoinClick(position, list);

                                JoinCommunityRequest(btn_join_community, communityListModel, position);


                            }

                        }


                    }


                }
            });
        }

    }


    /**
     * Each method receives the position read at tap time and the adapter's current list, so
     * position indexes that list directly.
     */
    public interface CommunityclickInterface {

        void onJoinClick(int position, List<CommunityListModel> list);

        void onNextClick(int position, List<CommunityListModel> list);

        void onCommonMemberClick(int position, List<CommunityListModel> list);

    }

    //Method for join the communitites
    private void JoinCommunityRequest(final TextView btn_join_communi, final CommunityListModel communityListModell, final int adapterPosition) {
        // Exceptions thrown while the request is built or queued are only printed; the user sees
        // no message for them.
        try {

            // A null wallpaper list is sent as an empty JSON array.
            JsonArray wallPaperList = new JsonArray();

            if (communityListModell.getWallPapers() != null) {
                for (int i = 0; i <= communityListModell.getWallPapers().size() - 1; i++) {
                    wallPaperList.add(communityListModell.getWallPapers().get(i));
                }
            }


            // User fields come from PrefManager; the "" + prefix below sends any null as the text
            // "null".
            String user_id = prefManager.getUserid();
            String occupation_name = prefManager.getOccupationName();
            String city_name = prefManager.getSelectedCityName();
            String profile_thum = prefManager.getProfileThumbnail();
            String profile_pri_photo = prefManager.getUser_profile_pic();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("communityID", "" + communityListModell.getCommunityID());
            jsonObject.addProperty("communityName", "" + communityListModell.getCommunityName());
            jsonObject.addProperty("communityDesc", "" + communityListModell.getCommunityDesc());
            jsonObject.addProperty("communityIcon", "" + communityListModell.getCommunityIcon());

            jsonObject.addProperty("communityIconThumbnail", "" + communityListModell.getCommunityIconThumbnail());
            jsonObject.add("wallPapers", wallPaperList);

            jsonObject.addProperty("userID", "" + user_id);
            jsonObject.addProperty("communityStatus", "" + communityListModell.communityStatus);
            jsonObject.addProperty("user_occupationname", "" + occupation_name);
            jsonObject.addProperty("cityname", "" + city_name);
            jsonObject.addProperty("profileThumbnail", "" + profile_thum);
            jsonObject.addProperty("user_profilephoto_Url", "" + profile_pri_photo);


            // A new service instance is created for each join request.
            RetrofitAPICall mapiCall = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
            Log.wtf("Sending_data", "" + jsonObject.toString());
            Call<CommunitySsucces> joinCall = mapiCall.Join_community(jsonObject);
            // The dialog stays up until the response or failure callback dismisses it; every path
            // through both callbacks dismisses it.
            final ProgressDialog progressDoalog = new ProgressDialog(mcontext);


            progressDoalog.setMessage("Loading...");
            progressDoalog.show();
            // enqueue runs the call asynchronously, and Retrofit on Android delivers these
            // callbacks on the main thread, so views and toasts can be touched here.
            joinCall.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    // The error branch takes a null body or a non-200 code. Only a 200 with a
                    // body goes to the branch that reads the body.
                    if (response.body() == null || response.code() != 200) {


                        progressDoalog.dismiss();

                        // The toast includes the HTTP code, for example "500,Getting Server
                        // Error...".
                        lastJoinResult = 0;
                        Toast.makeText(mcontext, response.code() + ",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();

                    } else {

                        progressDoalog.dismiss();

                        CommunitySsucces communitySsucces = response.body();

                        // Success needs both status "OK" and the success flag; a 200 response that
                        // fails either check is handled as an error.
                        if (communitySsucces.getStatus().equals("OK") && communitySsucces.isSuccess()) {

                            // Each join starts a new thread off the main thread; a null icon is
                            // sent as an empty string.
                            if (communityListModell.communityIcon != null) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(communityListModell.getCommunityID(), communityListModell.getCommunityName(), communityListModell.getCommunityIcon());

                                    }
                                }).start();
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(communityListModell.getCommunityID(), communityListModell.getCommunityName(), "");

                                    }
                                }).start();
                            }


                            CommunitySuccessDialog communitySuccessDialog = new CommunitySuccessDialog(mcontext, communityListModell.getCommunityMemberCount(), communityListModell.getCommunityName(), communityListModell.getCommunityIcon());

                            communitySuccessDialog.show();
                            communitySuccessDialog.setCancelable(false);
                            communitySuccessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            // Only this button view and joinedCommunityIds change; the model's
                            // joinedStatus is left as it is.
                            btn_join_communi.setBackgroundDrawable(ContextCompat.getDrawable(mcontext, R.drawable.rounded_button_blue));
                            btn_join_communi.setTextColor(mcontext.getResources().getColor(R.color.community_white));
                            btn_join_communi.setText("Joined");

                            // Recording the community unlocks its chat-page click.
                            joinedCommunityIds.add(String.valueOf(communityListModell.getCommunityID()));
                            lastJoinResult = 1;

                        } else {


                            lastJoinResult = 0;
                            Toast.makeText(mcontext, "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                        }

                    }


                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {

                    // Network errors and response-conversion errors arrive here and get the same
                    // generic toast.
                    progressDoalog.dismiss();
                    lastJoinResult = 0;
                    Toast.makeText(mcontext, "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();

                }
            });


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The first call stores the full text in the view's tag, and later calls reuse it, because the
     * tag is only set when null. After the next layout pass, maxLine 0 cuts to one line, and
     * maxLine > 0 cuts to maxLine lines when the text reaches that many. Any other case, such as
     * -1, keeps all lines. Each cut ends expandText.length() - 1 characters before the line end,
     * then appends " " + expandText. For example, a line ending at 120 with ".. See More" (11
     * characters) keeps characters 0 to 109.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                // The listener removes itself on its first call, so each call to this method
                // rewrites the text once.
                obs.removeGlobalOnLayoutListener(this);
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The truncated text goes back through Html.fromHtml before the span is added,
                    // so any markup characters in it are interpreted.
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                } else {
                    int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    /**
     * Makes the first occurrence of spanableText clickable and returns the text unchanged if it
     * does not occur. A click restores the tagged full text and calls makeTextViewResizable again.
     * From "more" it expands with -1 and "See Less". From "less" it collapses to 3 lines with "..
     * See More".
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


}
