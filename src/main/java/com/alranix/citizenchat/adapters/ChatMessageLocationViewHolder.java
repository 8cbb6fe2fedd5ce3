/*
 * Renders a location chat message as a map preview with a single marker, together with the sender
 * name for group chats, the time and, for sent messages, a delivery icon. The constructor starts
 * the MapView and requests the GoogleMap asynchronously, while bindChat stores the coordinates.
 * The map is redrawn from whichever of the two happens second: the map callback draws the
 * coordinates already bound, and bindChat redraws only once a map exists. Tapping the row passes
 * the currently bound coordinates to the adapter's onMapClicked listener.
 */
package com.alranix.citizenchat.adapters;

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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

class ChatMessageLocationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.location_map)
    MapView mapView;

    /**
     * This field stays null until the getMapAsync callback runs, so bindChat checks it before
     * drawing.
     */
    GoogleMap mGoogleMap;
    private ChatMessage mChatMessage;
    /**
     * These are the coordinates of the most recent binding; they are read both by
     * updateMapContents and by the tap handler.
     */
    double latitude, longitude;
    private ChatMessagesAdapter mAdapter;

    @BindView(R.id.map_border_layout)
    ConstraintLayout mapBorderLayout;

    public ChatMessageLocationViewHolder(View itemView, ChatMessagesAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
        // prefManager must be assigned here, before the map callback can run, because that
        // callback reads the dark mode setting from it.
        prefManager =PrefManager.getInstance();
        LoggerHelper.e("ChatMessageLocation", "Constructor called");
        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
            mapBorderLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
        } else {
            mapBorderLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));
        }
        if (mapView != null) {
            LoggerHelper.e("ChatMessageLocation", "MAPVIEW IS NOT NULL");
            // Initialise the MapView
            mapView.onCreate(null);
            mapView.onResume();
            // Set the map ready callback to receive the Google Map object
            mapView.getMapAsync((GoogleMap googleMap) -> {
                // The night map style is applied only when dark mode is exactly "on".
                MapsInitializer.initialize(mAdapter.getContext().getApplicationContext());
                mGoogleMap = googleMap;
                if (prefManager.getDarkModeStatus().equals("on")) {
                    mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                            mAdapter.getContext(), R.raw.map_in_night));

                }
                // Gestures are turned off so that the small in-row map stays fixed on the marker.
                mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
                GoogleMapOptions googleMapOptions = new GoogleMapOptions();
                googleMapOptions.liteMode(true);
                updateMapContents();
            });
        }

    }
    PrefManager prefManager;
    /**
     * This method requires mGoogleMap to be non-null, so callers reach it only from the map
     * callback or after the null check in bindChat. It draws one marker at the bound coordinates
     * with the camera at zoom 15.
     */
    protected void updateMapContents() {
        // Since the mapView is re-used, need to remove pre-existing mapView features.
        mGoogleMap.clear();
        LatLng location = new LatLng(latitude, longitude);
        mGoogleMap.addMarker(new MarkerOptions().position(location));
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newLatLngZoom(location, 15);
        mGoogleMap.moveCamera(cameraUpdate);
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
    public void bindChat(final ChatMessage chatMessage) {
        mChatMessage = chatMessage;
        // The coordinates arrive as strings, and a string that is not a number makes parseDouble
        // throw NumberFormatException.
        latitude = Double.parseDouble(mChatMessage.getLatitude());
        longitude = Double.parseDouble(mChatMessage.getLongitude());
        if (mGoogleMap != null) {
            updateMapContents();
        }
        if (nameTv != null && chatMessage.getIsGroupMessage() == 1) {
            nameTv.setVisibility(View.VISIBLE);
            nameTv.setText(chatMessage.getNickName());
        }
        // The status icon follows the same order as in the other rows: the sand clock first, then
        // replaced by SENT, DELIVERIED or READ; any other report keeps the clock.
        if (chatMessage.getType() == ChatMessage.Type.LOCATION_SENT) {
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_sand_clock));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));
            }

        }
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
        // The listener reads the fields at tap time, so it always reports the coordinates of the
        // current binding, even after the holder is recycled.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListeners.onMapClicked(latitude, longitude);
            }
        });
    }
}
