/*
 * Shows company profile cards inside a chat reply list and picks which profile fields appear from
 * the bot's message type. onBindViewHolder reads the JSON object at the row's position, chooses
 * one branch by matching the lowercased type against patterns, then fills or hides pairs of
 * heading and value views. Every row then gets clickable phone and web links, and a maps link
 * built from the loc coordinates. It also gets a street address resolved on a worker thread
 * through getCompleteAddressString, a round badge of the industry's first letters, and a logo
 * loaded by Glide. The row count comes from botMessageList, while the row data comes from
 * jsonArray.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.utils.DimensionsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  BotchatcompanyAdapter extends RecyclerView.Adapter<BotchatcompanyAdapter.MyViewHolder> {

    /**
     * Only its length is used: it sets how many rows the list shows.
     */
    private JSONArray botMessageList;
    private JSONArray companyname;
    /**
     * Bot message type that decides which fields onBindViewHolder shows. It must be non-null,
     * since it is lowercased on every bind.
     */
    String typeMessage;
    Context context;
    /**
     * Company objects read per row. It needs at least as many entries as botMessageList has, or
     * getJSONObject throws and that row is left unfilled.
     */
    JSONArray jsonArray;
    PrefManager prefManager;
     View itemView = null;

    /**
     * Keeps the arrays passed in rather than copies, so later changes to them show only after the
     * adapter is notified.
     */
    public BotchatcompanyAdapter(JSONArray botMessageList, Context context, JSONArray jsonArray, String typeMessage) {
        this.botMessageList = botMessageList;
        this.context = context;
        this.companyname = companyname;
        this.typeMessage=typeMessage;
        this.jsonArray=jsonArray;
        prefManager=PrefManager.getInstance();
    }

    @NonNull
    @Override
    public BotchatcompanyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is, and the holder looks up all its
        // views once here, so rebinding does no view lookups.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bot_company_received, parent, false);
        return new BotchatcompanyAdapter.MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final BotchatcompanyAdapter.MyViewHolder holder, final int position) {

        try {


            // Reads the object at the holder's current adapter position.
            JSONObject jsonObject = jsonArray.getJSONObject(holder.getAdapterPosition());
            // String.matches must match the whole string. The .*word.* patterns therefore test for
            // the word anywhere, while the plain patterns below (contact, number, contact number,
            // year, established) need the exact lowercased text. Branches are tried in order. A
            // type such as Company Website becomes company website, matches here first, and shows
            // the full card rather than only the website.
            if (typeMessage.toLowerCase().matches(".*company.*"))
            {
                holder.companyNameTv.setText(jsonObject.getString("companyName"));

                // Android's getString returns the text null for a JSON null, so both a JSON null
                // and the literal string null hide the value and its heading. A missing key throws
                // instead and ends the bind early.
                if (jsonObject.getString("companyBio").equalsIgnoreCase("null")) {
                    holder.companyBio.setVisibility(View.GONE);
                    holder.bioHeading.setVisibility(View.GONE);

                } else {
                    holder.companyBio.setVisibility(View.VISIBLE);
                    holder.bioHeading.setVisibility(View.VISIBLE);
                    holder.companyBio.setText(jsonObject.getString("companyBio"));
                }

                if (jsonObject.getString("industry").equalsIgnoreCase("null")) {
                    holder.businesscotegory.setVisibility(View.GONE);
                    holder.businesscategoryHeading.setVisibility(View.GONE);

                } else {
                    holder.businesscotegory.setVisibility(View.VISIBLE);
                    holder.businesscategoryHeading.setVisibility(View.VISIBLE);
                    holder.businesscotegory.setText(jsonObject.getString("industry"));
                }

                if (jsonObject.getString("establishedyear").equalsIgnoreCase("null")) {
                    holder.establishedYear.setVisibility(View.GONE);
                    holder.establishedHeading.setVisibility(View.GONE);

                } else {
                    holder.establishedYear.setVisibility(View.VISIBLE);
                    holder.establishedHeading.setVisibility(View.VISIBLE);
                    holder.establishedYear.setText(jsonObject.getString("establishedyear"));
                }

                if (jsonObject.getString("turnoverrange").equalsIgnoreCase("null")) {
                    holder.turnOver.setVisibility(View.GONE);
                    holder.turnoverHeading.setVisibility(View.GONE);

                } else {
                    holder.turnOver.setVisibility(View.VISIBLE);
                    holder.turnoverHeading.setVisibility(View.VISIBLE);
                    holder.turnOver.setText(jsonObject.getString("turnoverrange"));
                }
                // The email is read from the key user_Email.
                if (jsonObject.getString("user_Email").equalsIgnoreCase("null")) {
                    holder.companyEmail.setVisibility(View.GONE);
                    holder.emailHeading.setVisibility(View.GONE);

                } else {
                    holder.companyEmail.setVisibility(View.VISIBLE);
                    holder.emailHeading.setVisibility(View.VISIBLE);
                    holder.companyEmail.setText(jsonObject.getString("user_Email"));
                }


                if (jsonObject.getString("website").equalsIgnoreCase("null")) {
                    holder.companyWesite.setVisibility(View.GONE);
                    holder.websiteHeading.setVisibility(View.GONE);

                } else {
                    holder.companyWesite.setVisibility(View.VISIBLE);
                    holder.websiteHeading.setVisibility(View.VISIBLE);
                    holder.companyWesite.setText(jsonObject.getString("website"));
                }

                if (jsonObject.getString("contact").equalsIgnoreCase("null")) {
                    holder.companyContact.setVisibility(View.GONE);
                    holder.cantactHeading.setVisibility(View.GONE);

                } else {
                    holder.companyContact.setVisibility(View.VISIBLE);
                    holder.cantactHeading.setVisibility(View.VISIBLE);
                    holder.companyContact.setText(jsonObject.getString("contact"));
                }

                if (jsonObject.getString("emprange").equalsIgnoreCase("null")) {
                    holder.empRange.setVisibility(View.GONE);
                    holder.emprangeHeading.setVisibility(View.GONE);

                } else {
                    holder.empRange.setVisibility(View.VISIBLE);
                    holder.emprangeHeading.setVisibility(View.VISIBLE);
                    holder.empRange.setText(jsonObject.getString("emprange"));
                }
            }
            else
            if(typeMessage.toLowerCase().matches(".*about.*") || typeMessage.toLowerCase().matches(".*bio.*") )
            {
                holder.companyBio.setText(jsonObject.getString("companyBio"));
                holder.companyNameTv.setText(jsonObject.getString("companyName"));


                holder.companyWesite.setVisibility(View.GONE);
                holder.websiteHeading.setVisibility(View.GONE);
                holder.turnOver.setVisibility(View.GONE);
                holder.turnoverHeading.setVisibility(View.GONE);
                holder.establishedYear.setVisibility(View.GONE);
                holder.establishedHeading.setVisibility(View.GONE);
                holder.businesscotegory.setVisibility(View.GONE);
                holder.businesscategoryHeading.setVisibility(View.GONE);
                holder.companyEmail.setVisibility(View.GONE);
                holder.emailHeading.setVisibility(View.GONE);
                holder.companyContact.setVisibility(View.GONE);
                holder.cantactHeading.setVisibility(View.GONE);
                holder.empRange.setVisibility(View.GONE);
                holder.emprangeHeading.setVisibility(View.GONE);
                holder.locationHeading.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.location2.setVisibility(View.GONE);
                holder.locationicon.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);

            }
            else
            if (typeMessage.toLowerCase().matches("contact") || typeMessage.toLowerCase().matches("number") || typeMessage.toLowerCase().matches("contact number")){

                holder.companyContact.setText(jsonObject.getString("contact"));
                holder.companyNameTv.setText(jsonObject.getString("companyName"));


                holder.empRange.setVisibility(View.GONE);
                holder.emprangeHeading.setVisibility(View.GONE);
                holder.companyWesite.setVisibility(View.GONE);
                holder.websiteHeading.setVisibility(View.GONE);
                holder.companyEmail.setVisibility(View.GONE);
                holder.emailHeading.setVisibility(View.GONE);
                holder.turnOver.setVisibility(View.GONE);
                holder.turnoverHeading.setVisibility(View.GONE);
                holder.establishedYear.setVisibility(View.GONE);
                holder.establishedHeading.setVisibility(View.GONE);
                holder.businesscotegory.setVisibility(View.GONE);
                holder.businesscategoryHeading.setVisibility(View.GONE);
                holder.companyBio.setVisibility(View.GONE);
                holder.bioHeading.setVisibility(View.GONE);
                holder.locationHeading.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.location2.setVisibility(View.GONE);
                holder.locationicon.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);

            }
            else
            if (typeMessage.toLowerCase().matches(".*address.*") || typeMessage.toLowerCase().matches(".*location.*"))      {

                holder.companyNameTv.setText(jsonObject.getString("companyName"));
                holder.companyWesite.setVisibility(View.GONE);
                holder.websiteHeading.setVisibility(View.GONE);
                holder.turnOver.setVisibility(View.GONE);
                holder.turnoverHeading.setVisibility(View.GONE);
                holder.establishedYear.setVisibility(View.GONE);
                holder.establishedHeading.setVisibility(View.GONE);
                holder.businesscotegory.setVisibility(View.GONE);
                holder.businesscategoryHeading.setVisibility(View.GONE);
                holder.companyBio.setVisibility(View.GONE);
                holder.bioHeading.setVisibility(View.GONE);
                holder.companyEmail.setVisibility(View.GONE);
                holder.emailHeading.setVisibility(View.GONE);
                holder.companyContact.setVisibility(View.GONE);
                holder.cantactHeading.setVisibility(View.GONE);
                holder.empRange.setVisibility(View.GONE);
                holder.emprangeHeading.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);


            }
            else
            if (typeMessage.toLowerCase().matches(".*employees.*"))      {


                holder.empRange.setText(jsonObject.getString("emprange"));
                holder.companyNameTv.setText(jsonObject.getString("companyName"));
                holder.companyEmail.setVisibility(View.GONE);
                holder.emailHeading.setVisibility(View.GONE);

                holder.companyWesite.setVisibility(View.GONE);
                holder.websiteHeading.setVisibility(View.GONE);
                holder.turnOver.setVisibility(View.GONE);
                holder.turnoverHeading.setVisibility(View.GONE);
                holder.establishedYear.setVisibility(View.GONE);
                holder.establishedHeading.setVisibility(View.GONE);
                holder.businesscotegory.setVisibility(View.GONE);
                holder.businesscategoryHeading.setVisibility(View.GONE);
                holder.companyBio.setVisibility(View.GONE);
                holder.bioHeading.setVisibility(View.GONE);
                holder.companyContact.setVisibility(View.GONE);
                holder.cantactHeading.setVisibility(View.GONE);
                holder.locationHeading.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.location2.setVisibility(View.GONE);
                holder.locationicon.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);

            }
            else
            if (typeMessage.toLowerCase().matches("year") || typeMessage.toLowerCase().matches("established")){


                holder.establishedYear.setText(jsonObject.getString("establishedyear"));
                holder.companyNameTv.setText(jsonObject.getString("companyName"));
                holder.empRange.setVisibility(View.GONE);
                holder.emprangeHeading.setVisibility(View.GONE);
                holder.companyWesite.setVisibility(View.GONE);
                holder.websiteHeading.setVisibility(View.GONE);

                holder.companyEmail.setVisibility(View.GONE);
                holder.emailHeading.setVisibility(View.GONE);
                holder.turnOver.setVisibility(View.GONE);
                holder.turnoverHeading.setVisibility(View.GONE);
                holder.businesscotegory.setVisibility(View.GONE);
                holder.businesscategoryHeading.setVisibility(View.GONE);
                holder.companyBio.setVisibility(View.GONE);
                holder.bioHeading.setVisibility(View.GONE);
                holder.companyContact.setVisibility(View.GONE);
                holder.cantactHeading.setVisibility(View.GONE);
                holder.locationHeading.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.location2.setVisibility(View.GONE);
                holder.locationicon.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);

            }
            else
            if (typeMessage.toLowerCase().matches(".*website.*")    ){


                holder.companyWesite.setText(jsonObject.getString("website"));
                holder.companyNameTv.setText(jsonObject.getString("companyName"));
                holder.empRange.setVisibility(View.GONE);
                holder.emprangeHeading.setVisibility(View.GONE);
                holder.companyEmail.setVisibility(View.GONE);
                holder.emailHeading.setVisibility(View.GONE);

                holder.turnOver.setVisibility(View.GONE);
                holder.turnoverHeading.setVisibility(View.GONE);
                holder.establishedYear.setVisibility(View.GONE);
                holder.establishedHeading.setVisibility(View.GONE);
                holder.businesscotegory.setVisibility(View.GONE);
                holder.businesscategoryHeading.setVisibility(View.GONE);
                holder.companyBio.setVisibility(View.GONE);
                holder.bioHeading.setVisibility(View.GONE);
                holder.companyContact.setVisibility(View.GONE);
                holder.cantactHeading.setVisibility(View.GONE);
                holder.locationHeading.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.location2.setVisibility(View.GONE);
                holder.locationicon.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);

            }
            else
            if (typeMessage.toLowerCase().matches(".*turnover.*")   ){

                holder.turnOver.setText(jsonObject.getString("turnoverrange"));
                holder.companyNameTv.setText(jsonObject.getString("companyName"));
                holder.empRange.setVisibility(View.GONE);
                holder.emprangeHeading.setVisibility(View.GONE);
                holder.companyEmail.setVisibility(View.GONE);
                holder.emailHeading.setVisibility(View.GONE);
                holder.companyWesite.setVisibility(View.GONE);
                holder.websiteHeading.setVisibility(View.GONE);
                holder.establishedYear.setVisibility(View.GONE);
                holder.establishedHeading.setVisibility(View.GONE);
                holder.businesscotegory.setVisibility(View.GONE);
                holder.businesscategoryHeading.setVisibility(View.GONE);
                holder.companyBio.setVisibility(View.GONE);
                holder.bioHeading.setVisibility(View.GONE);
                holder.companyContact.setVisibility(View.GONE);
                holder.cantactHeading.setVisibility(View.GONE);
                holder.locationHeading.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.location2.setVisibility(View.GONE);
                holder.locationicon.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);

            }
            else
            if (typeMessage.toLowerCase().matches(".*email.*")    ){

                holder.companyEmail.setText( jsonObject.getString("user_Email"));
                holder.companyNameTv.setText(jsonObject.getString("companyName"));
                holder.companyWesite.setVisibility(View.GONE);
                holder.websiteHeading.setVisibility(View.GONE);
                holder.turnOver.setVisibility(View.GONE);
                holder.turnoverHeading.setVisibility(View.GONE);
                holder.establishedYear.setVisibility(View.GONE);
                holder.establishedHeading.setVisibility(View.GONE);
                holder.businesscotegory.setVisibility(View.GONE);
                holder.businesscategoryHeading.setVisibility(View.GONE);
                holder.companyBio.setVisibility(View.GONE);
                holder.bioHeading.setVisibility(View.GONE);
                holder.companyContact.setVisibility(View.GONE);
                holder.cantactHeading.setVisibility(View.GONE);
                holder.locationHeading.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.location2.setVisibility(View.GONE);
                holder.locationicon.setVisibility(View.GONE);
                holder.empRange.setVisibility(View.GONE);
                holder.emprangeHeading.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);

            }
            else
            {

                holder.companyNameTv.setText(jsonObject.getString("companyName"));

                if (jsonObject.getString("companyBio").equalsIgnoreCase("null")) {
                    holder.companyBio.setVisibility(View.GONE);
                    holder.bioHeading.setVisibility(View.GONE);

                } else {
                    holder.companyBio.setVisibility(View.VISIBLE);
                    holder.bioHeading.setVisibility(View.VISIBLE);
                    holder.companyBio.setText(jsonObject.getString("companyBio"));
                }

                if (jsonObject.getString("industry").equalsIgnoreCase("null")) {
                    holder.businesscotegory.setVisibility(View.GONE);
                    holder.businesscategoryHeading.setVisibility(View.GONE);

                } else {
                    holder.businesscotegory.setVisibility(View.VISIBLE);
                    holder.businesscategoryHeading.setVisibility(View.VISIBLE);
                    holder.businesscotegory.setText(jsonObject.getString("industry"));
                }

                if (jsonObject.getString("establishedyear").equalsIgnoreCase("null")) {
                    holder.establishedYear.setVisibility(View.GONE);
                    holder.establishedHeading.setVisibility(View.GONE);

                } else {
                    holder.establishedYear.setVisibility(View.VISIBLE);
                    holder.establishedHeading.setVisibility(View.VISIBLE);
                    holder.establishedYear.setText(jsonObject.getString("establishedyear"));
                }

                if (jsonObject.getString("turnoverrange").equalsIgnoreCase("null")) {
                    holder.turnOver.setVisibility(View.GONE);
                    holder.turnoverHeading.setVisibility(View.GONE);

                } else {
                    holder.turnOver.setVisibility(View.VISIBLE);
                    holder.turnoverHeading.setVisibility(View.VISIBLE);
                    holder.turnOver.setText(jsonObject.getString("turnoverrange"));
                }
                if (jsonObject.getString("user_Email").equalsIgnoreCase("null")) {
                    holder.companyEmail.setVisibility(View.GONE);
                    holder.emailHeading.setVisibility(View.GONE);

                } else {
                    holder.companyEmail.setVisibility(View.VISIBLE);
                    holder.emailHeading.setVisibility(View.VISIBLE);
                    holder.companyEmail.setText(jsonObject.getString("user_Email"));
                }


                if (jsonObject.getString("website").equalsIgnoreCase("null")) {
                    holder.companyWesite.setVisibility(View.GONE);
                    holder.websiteHeading.setVisibility(View.GONE);

                } else {
                    holder.companyWesite.setVisibility(View.VISIBLE);
                    holder.websiteHeading.setVisibility(View.VISIBLE);
                    holder.companyWesite.setText(jsonObject.getString("website"));
                }

                if (jsonObject.getString("contact").equalsIgnoreCase("null")) {
                    holder.companyContact.setVisibility(View.GONE);
                    holder.cantactHeading.setVisibility(View.GONE);

                } else {
                    holder.companyContact.setVisibility(View.VISIBLE);
                    holder.cantactHeading.setVisibility(View.VISIBLE);
                    holder.companyContact.setText(jsonObject.getString("contact"));
                }

                if (jsonObject.getString("emprange").equalsIgnoreCase("null")) {
                    holder.empRange.setVisibility(View.GONE);
                    holder.emprangeHeading.setVisibility(View.GONE);

                } else {
                    holder.empRange.setVisibility(View.VISIBLE);
                    holder.emprangeHeading.setVisibility(View.VISIBLE);
                    holder.empRange.setText(jsonObject.getString("emprange"));
                }



            }

            // Turns phone numbers in the contact text into tappable spans. The auto-link mask
            // makes later setText calls relink, and LinkMovementMethod is what lets taps on those
            // spans open them.
            Linkify.addLinks(holder.companyContact, Linkify.PHONE_NUMBERS);
            holder.companyContact.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            holder.companyContact.setLinksClickable(true);
            holder.companyContact.setMovementMethod(LinkMovementMethod.getInstance());


            // Linkify.ALL marks web, email and phone patterns found in the website and email text.
            Linkify.addLinks(holder.companyWesite, Linkify.ALL );

            Linkify.addLinks(holder.companyEmail, Linkify.ALL );
            JSONArray jsonArray = new JSONArray();
            // loc is read as longitude first, latitude second. For loc [77.59, 12.97] the maps
            // query becomes 12.97,77.59, and the geocoder gets latitude 12.97 and longitude 77.59.
            // A loc with fewer than two entries throws JSONException, so the address, badge and
            // logo are skipped.
            jsonArray = jsonObject.getJSONArray("loc");
            String locationLink = "";
            locationLink = locationLink + "https://maps.google.com/?q=" + jsonArray.get(1).toString() + "," + jsonArray.get(0).toString();

            double latitude = Double.parseDouble(jsonArray.get(1).toString());
            double longitude = Double.parseDouble(jsonArray.get(0).toString());
            // The geocoder can wait on the network, so it runs off the UI thread. Its answer is
            // dropped if the row has been bound to another card by then.
            int boundPosition = holder.getAdapterPosition();
            // Clears the address left from the row's previous binding, so it is not shown while
            // the lookup runs.
            holder.location.setText("");
            // Runs on the shared AsyncTask thread pool. post hands the result back to the UI
            // thread, where the views may be touched.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                String address = getCompleteAddressString(latitude, longitude);
                holder.location.post(() -> {
                    // Also fails once the row has been removed, since getAdapterPosition then
                    // returns NO_POSITION.
                    if (holder.getAdapterPosition() == boundPosition) {
                        holder.location.setText(address);
                        Linkify.addLinks(holder.location, Linkify.ALL );
                    }
                });
            });

            // The maps link is shown as its own text and linkified so it opens on tap.
            holder.location2.setText(locationLink);
            Linkify.addLinks(holder.location2, Linkify.ALL);


            // A random color on each bind, so the same company's badge may change color when its
            // row is rebound.
            int color = ColorGenerator.MATERIAL.getRandomColor();
            String text = null;
            // The badge shows at most the first two characters of the industry, upper-cased by the
            // builder. Retail gives RE, IT stays IT, and an empty industry gives NEW. A JSON null
            // industry reads as the text null and gives NU.
            String industryString = jsonObject.getString("industry");
            if (industryString == null) {
                text = "N";
            } else if (industryString.length() == 0) {
                text = "new";
            } else if (industryString.length() > 2) {
                text = industryString.substring(0, 2);
            } else {
                text = industryString;
            }
            // Builds a round 50 dp badge with 20 dp bold white text. dpToPx turns dp into pixels,
            // and the bold font is fetched from resources on each bind.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize((int) DimensionsUtil.dpToPx(20))
                    .width((int) DimensionsUtil.dpToPx(50))  // width in px
                    .height((int) DimensionsUtil.dpToPx(50)) // height in px
                    .useFont(ResourcesCompat.getFont(context, R.font.roboto_bold))
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(text, color);



            holder.industryType.setImageDrawable(drawable);
            RequestOptions options;
            // Center-crops the logo first, then rounds its corners with a 16 px radius.
            options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(16));


            // Loading into the image view replaces any earlier request on that view, so a recycled
            // row stops loading the previous company's logo. The placeholder shows until the new
            // one arrives.
            GlideApp.with(context).load(jsonObject.getString("companylogo"))
                    .apply(options)
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_placeholder_company))
                    .into(holder.companyProfileImg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows botMessageList, not jsonArray.
        return botMessageList.length();
    }

    /**
     * Holds one card's views. ButterKnife fills the annotated fields from the row layout, so each
     * id must exist in bot_company_received.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company_name_tv)
        TextView companyNameTv;
        @BindView(R.id.company_bio)
        TextView companyBio;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.company_profile_img)
        ImageView companyProfileImg;
        @BindView(R.id.industry_type)
        ImageView industryType;
        @BindView(R.id.businessCategory)
        TextView businesscotegory;
        @BindView(R.id.Estb_year)
        TextView establishedYear;
        @BindView(R.id.turnover)
        TextView turnOver;
        @BindView(R.id.wesite)
        TextView companyWesite;
        @BindView(R.id.email)
        TextView companyEmail;
        @BindView(R.id.contact)
        TextView companyContact;
        @BindView(R.id.emprange)
        TextView empRange;
        @BindView(R.id.location)
        TextView location;

        @BindView(R.id.location2)
        TextView location2;

        @BindView(R.id.bioheading)
        TextView bioHeading;
        @BindView(R.id.businesscategory_heading)
        TextView businesscategoryHeading;
        @BindView(R.id.established_heading)
        TextView establishedHeading;
        @BindView(R.id.email_heading)
        TextView emailHeading;
        @BindView(R.id.turnover_heading)
        TextView turnoverHeading;
        @BindView(R.id.website_heading)
        TextView websiteHeading;
        @BindView(R.id.cantact_heading)
        TextView cantactHeading;
        @BindView(R.id.location_heading)
        TextView locationHeading;
        @BindView(R.id.emprangeHeading)
        TextView emprangeHeading;
        /**
         * Location icon. It is hidden together with the address views in every branch that hides
         * location.
         */
        @BindView(R.id.circleImageView)
        CircleImageView locationicon;







        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // Fills every annotated field from itemView, so it must run before onBindViewHolder
            // reads any of them.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Blocking reverse geocode, so it is called only from the worker task in onBindViewHolder. It
     * asks for at most one result and joins that result's address lines, each followed by a
     * newline. Any failure, including no network or an empty result list whose get(0) throws, is
     * logged and gives an empty string.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // getMaxAddressLineIndex is the last valid index, hence the <= test. It is -1 when
                // there are no lines, so the loop does not run and the result stays empty.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                Log.w("LOCO", strReturnedAddress.toString());
            } else {
                Log.w("LOCO", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("LOCO", "Canont get Address!");
        }
        return strAdd;
    }
}
