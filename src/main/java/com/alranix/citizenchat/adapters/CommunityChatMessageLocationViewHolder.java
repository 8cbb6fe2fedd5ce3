/*
 * Shows a shared location as a map preview in a chat row. The constructor binds the views, picks a
 * light or dark border, starts the MapView and asks for the map asynchronously. bindChat parses
 * the message's coordinates into latitude and longitude, then fills in the sender name, avatar,
 * delivery tick and time, and sets a click listener that passes the coordinates to the adapter's
 * listener. Both the map-ready callback and bindChat call updateMapContents, which reads those
 * shared fields, so whichever runs second draws the marker at the current coordinates.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One holder is built per row view and then rebound through bindChat, while the map setup runs
 * only once, here in the constructor.
 */
class CommunityChatMessageLocationViewHolder extends RecyclerView.ViewHolder
{

    /**
     * Singleton instance read inside the map callback for dark mode; the border check in the
     * constructor reads the adapter's PrefManager instead.
     */
    PrefManager prefManager;

    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.status_tv)
    ImageView statusTv;

    @BindView(R.id.name_tv)
    TextView nameTv;

    /**
     * Bound as optional, so it may be null; the constructor then skips map setup, mGoogleMap stays
     * null, and bindChat never draws.
     */
    @BindView(R.id.location_map)
    MapView mapView;

    @BindView(R.id.map_border_layout)
    ConstraintLayout mapBorderLayout;

    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;

    @BindView(R.id.receiver_name)
    TextView receiverName;

    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;


    /**
     * Set only by bindChat and 0.0 until then, so a map callback that runs first places its marker
     * at (0, 0) until bindChat clears and redraws it.
     */
    double latitude;
    double longitude;
    /**
     * Null until the map-ready callback runs; bindChat checks it before drawing.
     */
    GoogleMap mGoogleMap;

    private ChatMessage mChatMessage;

    private CommunityChatAdapter mAdapter;

    public CommunityChatMessageLocationViewHolder(View view, CommunityChatAdapter mAdapter) {

        super(view);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        LoggerHelper.e("ChatMessageLocation", "Constructor called");

        // Only the exact string "on" selects the dark border; any other value gets the light one.
        if(mAdapter.getPrefManager().getDarkModeStatus().equals("on"))
            mapBorderLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
        else
            mapBorderLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));

        if(mapView!=null)
        {
            LoggerHelper.e("ChatMessageLocation", "MAPVIEW IS NOT NULL");
            // A MapView draws nothing until its lifecycle methods are called, so they are driven
            // directly here with no saved state as soon as the row is built.
            mapView.onCreate(null);
            mapView.onResume();
            // The callback may run before or after bindChat; bindChat redraws the map once it is
            // set.
            mapView.getMapAsync(osmMap->
            {

                MapsInitializer.initialize(mAdapter.getContext().getApplicationContext());
                mGoogleMap = osmMap;
                if(prefManager.getDarkModeStatus().equals("on"))
                    mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(mAdapter.getContext(),R.raw.map_in_night));

                // With gestures off, the map cannot be panned or zoomed and stays a fixed preview
                // of the bound point.
                mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
                GoogleMapOptions googleMapOptions=new GoogleMapOptions();
                googleMapOptions.liteMode(true);

                // Draws with whatever coordinates the fields hold when the map arrives.
                updateMapContents();
            });
        }

    }

    /**
     * Must only run after mGoogleMap is set; it is called from the map-ready callback and from
     * bindChat once the map exists.
     */
    protected void updateMapContents()
    {
        LatLng latLng=new LatLng(latitude,longitude);

        // Adds a marker without clearing, so callers that redraw on an existing map must clear it
        // first, as bindChat does.
        mGoogleMap.addMarker(new MarkerOptions().position(latLng));

        // The zoom is a fixed 15 for every message; only the centre changes.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
        mGoogleMap.moveCamera(cameraUpdate);
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

    }

    public void bindChat(final ChatMessage chatMessage)
    {
        receiverNameLayout.setVisibility(View.VISIBLE);
        this.mChatMessage=chatMessage;
        // Double.parseDouble throws on text that is not a number, for example "abc", and on null;
        // "52.52" becomes 52.52.
        this.latitude=Double.parseDouble(mChatMessage.getLatitude());
        this.longitude=Double.parseDouble(mChatMessage.getLongitude());
        if(mGoogleMap!=null)
        {
            // A reused holder still shows the previous row's marker; clearing first keeps only the
            // new one.
            mGoogleMap.clear();
            updateMapContents();
        }


        // A value of 1 marks a group message; other values leave nameTv and receiverName as the
        // reused view last had them.
        if(nameTv!=null && chatMessage.getIsGroupMessage()==1)
        {
            nameTv.setVisibility(View.GONE);
            receiverName.setVisibility(View.VISIBLE);
            receiverName.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
            // The colour is derived from the text actually shown, that is the name after
            // updateSenderName.
            receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The radii come in (x, y) pairs starting at the top-left, so only the top-left corner
            // is rounded by 20 and the others stay square.
            gradientDrawable.setCornerRadii(new float[] { 20f, 20f, 0, 0, 0, 0, 0, 0 });
            receiverNameLayout.setBackground(gradientDrawable);
        }


        // Sent messages show the user's own profile picture; received ones show the sender's
        // thumbnail or a drawable generated from the name.
        if(chatMessage.getType() == ChatMessage.Type.LOCATION_SENT)
        {
            GlideApp.with(mAdapter.getContext())
                    .load(mAdapter.getPrefManager().getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(ivCommunityDp);


            //senderDelivery status
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));


            //Delivery status
            if(chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT))
            {
                // The single tick set above stays unless the report is SENT, DELIVERIED or READ;
                // READ is checked last.
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));

            }

            if(chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED))
            {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));

            }
            if(chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ))
            {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));

            }

        }
        else
        {
            if(chatMessage.getThumbnailUrl()==null)
            {
                GlideApp.with(mAdapter.getContext())
                        .load(" ")
                        .fitCenter()
                        .placeholder( TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), receiverName.getText().toString()))
                        .into(ivCommunityDp);
            }
            else
            {
                GlideApp.with(mAdapter.getContext())
                        .load(chatMessage.getThumbnailUrl())
                        .fitCenter()
                        .placeholder( TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), receiverName.getText().toString()))
                        .into(ivCommunityDp);
            }

        }
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

        // The listener is replaced on each bind and reads the fields at click time, so it always
        // sends the latest bound coordinates.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListeners.onMapClicked(latitude, longitude);
            }
        });

    }

}
