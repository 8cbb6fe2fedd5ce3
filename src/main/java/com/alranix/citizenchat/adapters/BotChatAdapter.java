/*
 * Shows a chatbot conversation in a RecyclerView, one row per BotMessage, with a sent or received
 * layout chosen by getItemViewType. onBindViewHolder first restores each recycled row to its
 * defaults. When the message's data carries a "type", it then swaps the text for a horizontal
 * nested list built from the "data" array: product or service cards, job cards or company entries.
 * Events go to a caller-supplied SeeMoreClickListener: a one-time first-message callback and "see
 * more" taps tagged with their category. getItemViewType also writes typeMessage, which the
 * company branch of a later bind reads.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.BotMessage;
import com.alranix.citizenchat.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BotChatAdapter extends ListAdapter<BotMessage, BotChatAdapter.BotViewHolder> {
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int SENT = 0;
    public static final int RECEIVED = 1;
    private LayoutInflater mLayoutInflater;
    /**
     * Category label of the last nested list built ("product", "service" or "jobs"). It is shared
     * by all rows, overwritten on each such bind and handed to the nested adapter.
     */
    private String ProdServJob = "";
    /**
     * Text of the most recent non-bot message whose view type was queried. Only the companyData
     * branch reads it.
     */
    private String typeMessage = "";

    SeeMoreClickListener seeMoreClickListener;
    /**
     * Source of resources, drawables and the nested lists' layout managers.
     */
    Context mcontext;
    boolean unusedFlag = false;

    /**
     * The context supplies the inflater and resources. The listener receives the first-message and
     * see-more callbacks.
     */
    public BotChatAdapter(Context context, SeeMoreClickListener _seeMoreClickListener) {

        super(diffCallback);
        mLayoutInflater = LayoutInflater.from(context);
        mcontext = context;
        seeMoreClickListener = _seeMoreClickListener;
    }

    /**
     * Both checks return false for every pair, so on each submitted list DiffUtil treats all old
     * and new items as different. Rows are removed and inserted rather than updated in place, and
     * every visible row is bound again.
     */
    public static DiffUtil.ItemCallback<BotMessage> diffCallback = new DiffUtil.ItemCallback<BotMessage>() {
        @Override
        public boolean areItemsTheSame(BotMessage oldItem, BotMessage newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(BotMessage oldItem, BotMessage newItem) {
            return false;
        }
    };

    public void initializeRecyclerView() {

    }

    @NonNull
    @Override
    public BotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Bot messages (RECEIVED) get the received layout. SENT and any other value fall back to
        // the sent layout, and each is wrapped in the same holder type.
        switch (viewType) {
            case SENT:
                view = mLayoutInflater.inflate(R.layout.bot_message_sent, parent, false);
                return new BotViewHolder(view);
            case RECEIVED:
                view = mLayoutInflater.inflate(R.layout.bot_message_received, parent, false);
                return new BotViewHolder(view);
            default:
                view = mLayoutInflater.inflate(R.layout.bot_message_sent, parent, false);
                return new BotViewHolder(view);
        }
    }

    boolean timeCaptured = false;
    /**
     * Set after the first typed message is bound, so FirstMessageTimeCapture fires once per
     * adapter instance no matter how often rows are rebound.
     */
    boolean firstMessageCaptured = false;

    @Override
    public void onBindViewHolder(@NonNull BotViewHolder holder, int position) {
        BotMessage botMessage = getItem(position);
        // Holders are recycled, so visibility, background and end margin are put back to the
        // values captured when the holder was built. Otherwise a row last used for a product list
        // would keep its transparent background and hidden text when it shows a plain message.
        holder.messageTv.setVisibility(View.VISIBLE);
        holder.seemore.setVisibility(View.GONE);
        holder.image_recieve.setVisibility(View.GONE);
        // newDrawable builds a fresh Drawable from the captured constant state, so rows never
        // share one drawable instance.
        holder.backgroun.setBackground(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable(mcontext.getResources()));
        ((ViewGroup.MarginLayoutParams) holder.backgroun.getLayoutParams()).setMarginEnd(holder.defaultMarginEnd);
        holder.messageTv.setText(botMessage.getMessage());

        // Text and time are set before the data check, so a plain message needs nothing more.
        holder.timeTv.setText(Utilities.getFormattedTime(botMessage.getTimeStamp()));
        // A JSONException, for example a missing key in an item or an empty image array, jumps to
        // the handler at the end. The row is left as far as it had been bound.
        try {
            if (botMessage.getData() != null) {

                // Only data with a "type" switches the row to the nested-list display. The text
                // view stays hidden unless a branch shows an empty-list notice.
                if (botMessage.getData().get("type") != null) {
                    holder.messageTv.setVisibility(View.GONE);
                    // Per-field arrays filled item by item, index for index. Only those matching
                    // the branch taken are filled; the rest stay empty.
                    JSONArray classified_prodImages = new JSONArray();
                    JSONArray classified_prodServNames = new JSONArray();
                    JSONArray classified_prodServDescriptions = new JSONArray();

                    JSONArray user_occupationname = new JSONArray();
                    JSONArray jobcity = new JSONArray();
                    JSONArray jobcountry = new JSONArray();
                    JSONArray salarystart = new JSONArray();
                    JSONArray salaryend = new JSONArray();
                    JSONArray salarytype = new JSONArray();
                    JSONArray jobRemainingDaysCount = new JSONArray();
                    JSONArray languagename = new JSONArray();
                    JSONArray user_Skilllistname = new JSONArray();
                    JSONArray companylogo = new JSONArray();
                    JSONArray companyName = new JSONArray();

                    JSONArray user_prodImages = new JSONArray();
                    JSONArray user_prodServNames = new JSONArray();
                    JSONArray user_prodServDescriptions = new JSONArray();
                    // The callback always receives the fixed arguments 0 and an empty string.
                    if (!firstMessageCaptured) {
                        seeMoreClickListener.FirstMessageTimeCapture(0, "");
                        firstMessageCaptured = true;
                    }
                    // Types are compared exactly and case-sensitively: "Product", "service",
                    // "Jobs" and "companyData". The product branch returns on its own, and the
                    // other three form one if/else chain. Any other type leaves the row with
                    // hidden text and no nested list.
                    if (botMessage.getData().get("type") != null && botMessage.getData().get("type").equals("Product") && !botMessage.getData().get("type").equals("normal")) {
                        holder.image_recieve.setVisibility(View.VISIBLE);
                        holder.messageTv.setVisibility(View.GONE);
                        // "data" is cast to the array of item objects that the nested list shows.
                        JSONArray jsonArray = (JSONArray) botMessage.getData().get("data");
                        Log.e("SUre", jsonArray.toString());
                        // With no items, the text view shows a fixed notice and the bubble gets an
                        // end margin of 48 pixels. The return skips all list setup.
                        if (jsonArray.length() == 0) {
                            holder.messageTv.setVisibility(View.VISIBLE);
                            holder.messageTv.setText("no products available");
                            holder.seemore.setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.backgroun.getLayoutParams();
                            params.setMarginEnd(48);
                            return;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each item adds its first product image, its name and its description
                            // at the same index i, which keeps the three arrays aligned. An item
                            // with an empty productImage array makes get(0) throw.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            classified_prodImages.put(jsonObject.getJSONArray("productImage").get(0));
                            classified_prodServNames.put(jsonObject.getString("productName"));
                            classified_prodServDescriptions.put(jsonObject.getString("productDescription"));
                        }
                        if (jsonArray.length() > 1) {     // the see more button only shows when there is more than one item
                            holder.seemore.setVisibility(View.VISIBLE);
                        } else {
                            holder.seemore.setVisibility(View.GONE);
                        }
                        ProdServJob = "product";
                        // The nested adapter gets the full item array along with the extracted
                        // fields.
                        ChatImageRecyclerAdapter chatImageAdapter = new ChatImageRecyclerAdapter(classified_prodImages, classified_prodServNames, classified_prodServDescriptions, mcontext, ProdServJob, jsonArray);
                        // A new horizontal layout manager and adapter are made on every bind,
                        // replacing whatever this recycled holder showed before, so the cards
                        // scroll sideways inside the bubble.
                        LinearLayoutManager llayoutManager = new LinearLayoutManager(mcontext, LinearLayoutManager.HORIZONTAL, false);
                        holder.image_recieve.setLayoutManager(llayoutManager);
                        holder.image_recieve.setItemAnimator(new DefaultItemAnimator());
                        holder.image_recieve.setAdapter(chatImageAdapter);

                        // Product lists drop the bubble background and end margin so the cards
                        // reach the edge. The reset at the start of the next bind restores both.
                        holder.backgroun.setBackgroundColor(mcontext.getResources().getColor(R.color.transparent));
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.backgroun.getLayoutParams();
                        params.setMarginEnd(0);
                        holder.seemore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read at click time, so the listener gets the
                                // row's current position, or RecyclerView.NO_POSITION (-1) if the
                                // row has left the adapter.
                                seeMoreClickListener.OnSeeMoreClicked(holder.getAdapterPosition(), "product");
                            }
                        });
                        return;
                    }
                    // Mirrors the product branch using the serviceImages, serviceName and
                    // serviceDescription keys. It keeps the default bubble background, sets a
                    // 16-pixel end margin, and ends the chain instead of returning.
                    if (botMessage.getData().get("type") != null && botMessage.getData().get("type").equals("service") && !botMessage.getData().get("type").equals("normal")) {
                        holder.image_recieve.setVisibility(View.VISIBLE);
                        holder.messageTv.setVisibility(View.GONE);
                        JSONArray jsonArray = (JSONArray) botMessage.getData().get("data");
                        if (jsonArray.length() == 0) {
                            holder.messageTv.setVisibility(View.VISIBLE);
                            holder.messageTv.setText("no services available");
                            holder.seemore.setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.backgroun.getLayoutParams();
                            params.setMarginEnd(48);
                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                classified_prodImages.put(jsonObject.getJSONArray("serviceImages").get(0));
                                classified_prodServNames.put(jsonObject.getString("serviceName"));
                                classified_prodServDescriptions.put(jsonObject.getString("serviceDescription"));
                            }
                            if (jsonArray.length() > 1) {
                                holder.seemore.setVisibility(View.VISIBLE);
                            } else {
                                holder.seemore.setVisibility(View.GONE);
                            }
                            ProdServJob = "service";
                            ChatImageRecyclerAdapter chatImageAdapter = new ChatImageRecyclerAdapter(classified_prodImages, classified_prodServNames, classified_prodServDescriptions, mcontext, ProdServJob, jsonArray);
                            LinearLayoutManager llayoutManager = new LinearLayoutManager(mcontext, LinearLayoutManager.HORIZONTAL, false);
                            holder.image_recieve.setLayoutManager(llayoutManager);
                            holder.image_recieve.setItemAnimator(new DefaultItemAnimator());
                            holder.image_recieve.setAdapter(chatImageAdapter);

                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.backgroun.getLayoutParams();
                            params.setMarginEnd(16);
                            holder.seemore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    seeMoreClickListener.OnSeeMoreClicked(holder.getAdapterPosition(), "service");
                                }
                            });
                        }
                    } else if (botMessage.getData().get("type") != null && botMessage.getData().get("type").equals("Jobs") && !botMessage.getData().get("type").equals("normal")) {
                        holder.image_recieve.setVisibility(View.VISIBLE);
                        holder.messageTv.setVisibility(View.GONE);
                        // Jobs use the same empty-list notice and 48-pixel margin when "data" is
                        // empty.
                        JSONArray jsonArray = (JSONArray) botMessage.getData().get("data");
                        if (jsonArray.length() == 0) {
                            holder.messageTv.setVisibility(View.VISIBLE);
                            holder.messageTv.setText("no jobs available");
                            holder.seemore.setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.backgroun.getLayoutParams();
                            params.setMarginEnd(48);
                        } else {
                            // Each job object must carry all eight keys read here.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                user_occupationname.put(jsonObject.getString("user_occupationname"));
                                jobcity.put(jsonObject.getString("jobCity"));
                                jobcountry.put(jsonObject.getString("jobCountry"));
                                salarystart.put(jsonObject.getString("salarystart"));
                                salaryend.put(jsonObject.getString("salaryend"));
                                salarytype.put(jsonObject.getString("salarytype"));
                                jobRemainingDaysCount.put(jsonObject.getString("jobRemainingDaysCount"));
                                user_Skilllistname.put(jsonObject.getString("user_Skilllistname"));
                            }
                            if (jsonArray.length() > 1) {
                                holder.seemore.setVisibility(View.VISIBLE);
                            } else {
                                holder.seemore.setVisibility(View.GONE);
                            }
                            ProdServJob = "jobs";
                            // The second argument, user_Skilllistname, is what BotchatJobsAdapter
                            // counts its rows from, so the card count equals the job count.
                            // languagename is passed still empty. Card text is read from
                            // jsonArray.
                            BotchatJobsAdapter chatJobAdpter = new BotchatJobsAdapter(languagename, user_Skilllistname, user_occupationname, jobcity, jobcountry, salarystart, salaryend, salarytype, jobRemainingDaysCount, mcontext, ProdServJob, jsonArray);

                            LinearLayoutManager llayoutManager = new LinearLayoutManager(mcontext, LinearLayoutManager.HORIZONTAL, false);
                            holder.image_recieve.setLayoutManager(llayoutManager);
                            holder.image_recieve.setItemAnimator(new DefaultItemAnimator());
                            holder.image_recieve.setAdapter(chatJobAdpter);

                            // Like products, job lists get a transparent background, but they keep
                            // a 16-pixel end margin.
                            holder.backgroun.setBackgroundColor(mcontext.getResources().getColor(R.color.transparent));
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.backgroun.getLayoutParams();
                            params.setMarginEnd(16);
                            holder.seemore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    seeMoreClickListener.OnSeeMoreClicked(holder.getAdapterPosition(), "jobs");
                                }
                            });
                        }
                    } else if (botMessage.getData().get("type") != null && botMessage.getData().get("type").equals("companyData") && !botMessage.getData().get("type").equals("normal")) {
                        // Company lists have no empty-list notice and no see-more button. An empty
                        // "data" array just yields an empty nested list.
                        holder.image_recieve.setVisibility(View.VISIBLE);
                        holder.messageTv.setVisibility(View.GONE);

                        JSONArray jsonArray = (JSONArray) botMessage.getData().get("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            companylogo.put(jsonObject.getString("companylogo"));
                            // companyName keeps the raw JSON value via get, while companylogo is
                            // read with getString.
                            companyName.put(jsonObject.get("companyName"));
                        }
                        holder.seemore.setVisibility(View.GONE);
                        // typeMessage, the last queried sent text, is passed to the company
                        // adapter along with the raw array.
                        BotchatcompanyAdapter chatcompanyAdpter = new BotchatcompanyAdapter(companyName, mcontext, jsonArray, typeMessage);
                        LinearLayoutManager llayoutManager = new LinearLayoutManager(mcontext, LinearLayoutManager.HORIZONTAL, false);
                        holder.image_recieve.setLayoutManager(llayoutManager);
                        holder.image_recieve.setItemAnimator(new DefaultItemAnimator());
                        holder.image_recieve.setAdapter(chatcompanyAdpter);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.backgroun.getLayoutParams();
                        params.setMarginEnd(16);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Bot messages map to RECEIVED. For any other message the text is stored in typeMessage
        // before returning SENT, so this query affects later company-list binds. Example: querying
        // a sent "IT companies" row sets typeMessage to "IT companies", and a companyData row
        // bound afterwards passes that string on.
        BotMessage message = getItem(position);
        if (message.isBotMessage()) {
            return RECEIVED;
        }
        typeMessage = message.getMessage();
        return SENT;
    }

    /**
     * Holder shared by both row layouts. Its view fields are filled by ButterKnife through the
     * binding class.
     */
    class BotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_tv)
        TextView messageTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.image_recieve)
        RecyclerView image_recieve;
        @BindView(R.id.background)
        ConstraintLayout backgroun;
        @BindView(R.id.seemorebtn)
        Button seemore;

        /**
         * Captured once in the constructor from the freshly inflated layout, so each bind can undo
         * what the list branches change.
         */
        Drawable.ConstantState defaultBackground;
        int defaultMarginEnd;

        public BotViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come before reading backgroun below, because the field is null until
            // then.
            ButterKnife.bind(this, itemView);
            Drawable background = backgroun.getBackground();
            defaultBackground = background == null ? null : background.getConstantState();
            defaultMarginEnd = ((ViewGroup.MarginLayoutParams) backgroun.getLayoutParams()).getMarginEnd();
        }

    }

    /**
     * Callbacks to the hosting screen. FirstMessageTimeCapture gets (0, ""), and OnSeeMoreClicked
     * gets the row position and "product", "service" or "jobs". This adapter does not call
     * OnResponse.
     */
    public interface SeeMoreClickListener {
        void OnResponse(String launch);

        void FirstMessageTimeCapture(int responseTime, String caption);

        void OnSeeMoreClicked(int adapterPosition, String jobs);
    }
}
