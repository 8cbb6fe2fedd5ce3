/*
 * Shows community rows in a RecyclerView and lets the signed-in user join, open, edit or delete
 * them. The ListAdapter holds the submitted rows, and each bind copies that list into the list
 * field, which the row click handlers and the join request read by bind-time position. Chat, edit
 * and delete taps only go to the AdapterclickInterface supplied by the host, while a join tap both
 * notifies it and posts the join itself through Retrofit. It then updates the row's icon and
 * member count in place. prefManager is set during bind, so the handlers rely on at least one bind
 * having run.
 */
package com.alranix.citizenchat.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.utils.Constants;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are CommunityListModel items supplied through submitList, and diffCallback decides how each
 * submitted list changes the shown rows.
 */
public class AdapterCommunityRequest extends ListAdapter<CommunityListModel, AdapterCommunityRequest.MyViewHolder> {
    private Context mcontext;
    /**
     * Filled with the PrefManager singleton in onBindViewHolder; the click handlers and
     * ShowInterestRquest read the current user's id and profile from it.
     */
    PrefManager prefManager;
    /**
     * Starts empty and is replaced by getCurrentList() on each bind and by a copy in removeAt;
     * every handler reads this field when tapped rather than a list captured at bind.
     */
    private List<CommunityListModel> list = new ArrayList<>();
    private AdapterclickInterface adapterclickInterface;
    private boolean isaction = false;

    /**
     * The context is used for Glide, toasts and ProgressDialog, so it has to be one that can host
     * a dialog, such as an Activity.
     */
    public AdapterCommunityRequest(Context mcontext, AdapterclickInterface adapterclickInterface) {
        super(AdapterCommunityRequest.diffCallback);
        this.mcontext = mcontext;
        this.adapterclickInterface = adapterclickInterface;
    }


    @Override
    public AdapterCommunityRequest.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_community_request, parent, false);
        return new AdapterCommunityRequest.MyViewHolder(itemView);
    }

    @Override

    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The field is refreshed from getCurrentList() on every bind, so the click handlers work
        // on the list that was last bound rather than a separate copy, and removeAt copies it.
        list = getCurrentList();
        prefManager = PrefManager.getInstance();
        holder.txt_community_name.setText("" + list.get(position).getCommunityName());
        holder.txt_member_name.setText("" + list.get(position).getUser_Name());
        holder.txt_member_occupation_city.setText(list.get(position).getUser_occupationname() + "/" + list.get(position).getCityname());
        holder.txt_community_des.setText("" + list.get(position).getCommunityDesc());
        // The member count and created time must be numeric strings, since Long.parseLong throws
        // NumberFormatException otherwise and nothing in this method catches it.
        holder.txt_total_members.setText(NumberFormatUtil.formatNumber(Long.parseLong(list.get(position).getCommunityMemberCount())) +" members");
        Constants.getDate(Long.parseLong(list.get(position).getCreatedTime()));
        holder.txt_time_create.setText(TimeAgoUtil.toDuration(Long.parseLong(list.get(position).getCreatedTime())));
        Log.wtf("idd", list.get(position).getUserID() + "," + prefManager.getUserid());
        // The joined icon is shown when the row is already joined or the current user created the
        // community. The drawable id is also stored as the tag, because the interest click handler
        // compares the tag, not the image, to decide whether a join may be sent.
        if (list.get(position).getJoinedStatus().equals("true") || list.get(position).getUserID().equals(prefManager.getUserid())) {
            holder.img_interest.setImageResource(R.drawable.ic_added_interest);
            holder.img_interest.setTag(R.drawable.ic_added_interest);
            holder.txt_interest.setAlpha((float) 0.5);

        } else {
            holder.img_interest.setImageResource(R.drawable.ic_like_community);
            holder.img_interest.setTag(R.drawable.ic_like_community);
            holder.txt_interest.setAlpha(1);
        }
        // Edit and delete appear only on communities whose creator id matches the current user's
        // id, ignoring case.
        if (list.get(position).getUserID().equalsIgnoreCase(prefManager.getUserid())) {
            holder.txt_community_edit.setVisibility(View.VISIBLE);
            holder.txt_community_delete.setVisibility(View.VISIBLE);
        } else {
            holder.txt_community_edit.setVisibility(View.GONE);
            holder.txt_community_delete.setVisibility(View.GONE);
        }

        // Both images show the same profile_thumbnail placeholder while their URL loads.
        GlideApp.with(mcontext)
                .load(list.get(position).getProfileThumbnail())
                .centerCrop()
                .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                .into(holder.iv_community_profile);
        GlideApp.with(mcontext)
                .load(list.get(position).getCommunityIcon())
                .centerCrop()
                .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                .into(holder.ivCommunityIcon);
        // Handlers are attached on every bind, so they replace those left from whatever row this
        // holder showed before.
        holder.bind(position, list.get(position), adapterclickInterface);

    }

    /**
     * Deletes a request by reqid and, on a confirmed success, removes row pos through removeAt.
     * The progress dialog is shown before the call and dismissed in each callback branch.
     */
    private void SendDeleteRequest(int pos, List<CommunityListModel> list, int position, String reqid) {
        try {
            RetrofitAPICall jsonPostService = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
            Log.wtf("Sedning_data", "" + reqid);
            Call<CommunitySsucces> call = jsonPostService.community_req_delete(reqid);
            ProgressDialog progressDoalog = new ProgressDialog(mcontext);
            progressDoalog.setMessage("Loading...");
            // Display Progress Message
            progressDoalog.show();
            // Retrofit's enqueue runs the call in the background and delivers the callback later
            // on the main thread, so the surrounding try only catches errors raised while building
            // and enqueuing the call, not inside the callback.
            call.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    // A null body is reported with its status code. Every other response goes on
                    // to the status check below.
                    if (response.body() == null) {
                        progressDoalog.dismiss();
                        Toast.makeText(mcontext, response.code() + ",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();

                    } else {
                        progressDoalog.dismiss();
                        // Success needs both the status "OK" and isSuccess(); a body that fails
                        // either test shows the generic error and keeps the row.
                        if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                            Toast.makeText(mcontext, "Your Community Request   successfully Deleted ", Toast.LENGTH_LONG).show();
                            removeAt(pos);
                        } else {
                            Toast.makeText(mcontext, "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(mcontext, "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }


            });
        } catch (Exception e) {
            e.printStackTrace();


        }


    }

    /**
     * Joins the community at pos for the current user. The request body takes the community fields
     * from the row and the user fields from PrefManager, so prefManager must already have been set
     * by a bind.
     */
    private void ShowInterestRquest(int pos, List<CommunityListModel> list, ImageView img_interest, TextView txt_interest,
                                    TextView total_members) {
        try {
            // Wallpapers are copied one by one into a Gson array; a null wallpaper list sends an
            // empty array.
            JsonArray jsonArray = new JsonArray();
            if (list.get(pos).getWallPapers() != null) {
                for (int a = 0; a <= list.get(pos).getWallPapers().size() - 1; a++) {
                    jsonArray.add(list.get(pos).getWallPapers().get(a));
                }
            }
            String userid = prefManager.getUserid();
            String occupation_name = prefManager.getOccupationName();
            String city_name = prefManager.getSelectedCityName();
            String profile_thumnail = prefManager.getProfileThumbnail();
            String profile_url = prefManager.getUser_profile_pic();
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("communityID", "" + list.get(pos).getCommunityID());
            paramObject.addProperty("communityName", "" + list.get(pos).getCommunityName());
            paramObject.addProperty("communityDesc", "" + list.get(pos).getCommunityDesc());
            paramObject.addProperty("communityIcon", "" + list.get(pos).getCommunityIcon());
            paramObject.add("wallPapers", jsonArray);
            paramObject.addProperty("userID", "" + userid);
            paramObject.addProperty("communityStatus", "" + list.get(pos).communityStatus);
            paramObject.addProperty("user_occupationname", "" + occupation_name);
            paramObject.addProperty("cityname", "" + city_name);
            paramObject.addProperty("profileThumbnail", "" + profile_thumnail);
            paramObject.addProperty("user_profilephoto_Url", "" + profile_url);
            RetrofitAPICall jsonPostService = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
            Log.wtf("Sedning_data", "" + paramObject.toString());
            Call<CommunitySsucces> call = jsonPostService.Join_community(paramObject);
            ProgressDialog progressDoalog = new ProgressDialog(mcontext);
            progressDoalog.setMessage("Loading...");
            // Display Progress Message
            progressDoalog.show();
            call.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    // Here any status other than 200 counts as an error even when a body is
                    // present, and the toast shows that status code.
                    if (response.body() == null || response.code() != 200) {
                        progressDoalog.dismiss();
                        Toast.makeText(mcontext, response.code() + ",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();

                    } else {
                        progressDoalog.dismiss();
                        if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                            // The icon, tag and alpha are set just as bind sets them for a joined
                            // row, so the tag now blocks a second join tap on this view.
                            img_interest.setImageResource(R.drawable.ic_added_interest);
                            img_interest.setTag(R.drawable.ic_added_interest);
                            txt_interest.setAlpha((float) 0.5);
                            // The new count is the row's stored count plus one, for example "12"
                            // shows as 13 members. The model keeps it and the joined status, so a
                            // rebound row shows them too.
                            int totalmember = Integer.parseInt(AdapterCommunityRequest.this.list.get(pos).getCommunityMemberCount()) + 1;
                            AdapterCommunityRequest.this.list.get(pos).setJoinedStatus("true");
                            AdapterCommunityRequest.this.list.get(pos).setCommunityMemberCount("" + totalmember);
                            total_members.setText(NumberFormatUtil.formatNumber(Long.parseLong(totalmember+"")) +" members");

                            Toast.makeText(mcontext, "Your Interest  successfully added  ", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mcontext, "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(mcontext, "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }


            });
        } catch (Exception e) {
            e.printStackTrace();


        }


    }

    /**
     * Row handlers capture their position at bind time. The current list is read-only, so the row
     * is removed from a copy that is submitted. After the removal, notifyItemRangeChanged rebinds
     * the rows that follow, so their captured positions shift down by one to match the list.
     */
    public void removeAt(int position) {
        list = new ArrayList<>(list);
        list.remove(position);
        // Example: removing index 1 from [A, B, C] submits [A, C]; once the diff commits, the rows
        // from index 1 are rebound, so C's handlers capture 1 instead of 2.
        submitList(list, () -> notifyItemRangeChanged(position, list.size()));
    }

    /**
     * Holds the views of one row_community_request layout, looked up once when the holder is
     * created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_member_name, txt_member_occupation_city, txt_community_name, txt_community_des,
                txt_interest, txt_total_members, txt_community_edit, txt_community_delete,txt_time_create;
        CircleImageView iv_community_profile,ivCommunityIcon;
        ImageView img_interest;
        LinearLayout linear_show_interest, linear_chat_page;

        MyViewHolder(View itemView) {
            super(itemView);
            txt_member_name = itemView.findViewById(R.id.txt_member_name);
            txt_member_occupation_city = itemView.findViewById(R.id.txt_member_occupation_city);
            txt_time_create = itemView.findViewById(R.id.txt_time_create);
            txt_community_name = itemView.findViewById(R.id.txt_community_name);
            txt_community_des = itemView.findViewById(R.id.txt_community_des);
            txt_interest = itemView.findViewById(R.id.txt_interest);
            txt_total_members = itemView.findViewById(R.id.txt_total_members);
            iv_community_profile = itemView.findViewById(R.id.iv_community_profile);
            img_interest = itemView.findViewById(R.id.img_interest);
            linear_show_interest = itemView.findViewById(R.id.linear_show_interest);
            linear_chat_page = itemView.findViewById(R.id.linear_chat_page);
            txt_community_edit = itemView.findViewById(R.id.txt_community_edit);
            txt_community_delete = itemView.findViewById(R.id.txt_community_delete);
            ivCommunityIcon = itemView.findViewById(R.id.iv_community_icon);

        }

        /**
         * Handlers capture pos, the position at bind time, but read the adapter's list field when
         * tapped, so they see whatever list the last bind or removeAt left there.
         */
        public void bind(final int pos, final CommunityListModel community, final AdapterclickInterface clickListner) {
            linear_chat_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListner.onNextClick(pos, list);
                }
            });
            linear_show_interest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace: a joined row of another user passes the first test but carries the
                    // ic_added_interest tag, so nothing is sent; an unjoined row of another user
                    // with the like tag passes and sends one join. The cast relies on bind having
                    // stored an Integer drawable id as the tag.
                    if ((list.get(pos).getJoinedStatus().equals("false")|| !list.get(pos).getUserID().equals(prefManager.getUserid())
                            )&& (int)img_interest.getTag()!=R.drawable.ic_added_interest){
                        // The listener is told first, then the join request is posted; both use
                        // the bind-time pos.
                        clickListner.onShowInterest(pos, list);
                        ShowInterestRquest(pos, list, img_interest, txt_interest, txt_total_members);

                    }

                }
            });
            txt_community_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListner.onEditRequest(pos, list);

                }
            });

            txt_community_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two positions are passed: getAdapterPosition() is the holder's position at
                    // tap time, which can differ from pos or be NO_POSITION when the adapter has
                    // changed since the last bind, and pos is the one captured at bind.
                    clickListner.onDelete(getAdapterPosition(), pos, list);
                }
            });

        }


    }

    /**
     * DiffUtil treats two rows as the same item when CommunityListModel.equals holds and as
     * unchanged when compareTo returns zero, so whatever those methods compare decides whether a
     * submitted list moves, rebinds or keeps each row.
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

    /**
     * Implemented by the screen hosting the list; every method receives the adapter's current list
     * so the host can look up the tapped row by position.
     */
    public interface AdapterclickInterface {
        void onNextClick(int pos, List<CommunityListModel> datalist);

        void onShowInterest(int pos, List<CommunityListModel> datalist);

        void onEditRequest(int pos, List<CommunityListModel> datalist);

        /**
         * pos is the holder's adapter position at tap time and position is the one captured at
         * bind.
         */
        void onDelete(int pos, int position, List<CommunityListModel> datalist);
    }

}
