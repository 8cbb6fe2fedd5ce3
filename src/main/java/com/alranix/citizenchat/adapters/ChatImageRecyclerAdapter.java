package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ProductDetailsPage;
import com.alranix.citizenchat.activities.ServiceDetailsPage;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one card per entry of botMessageList. name, description and jsonstr are read at the same
 * index, so each needs at least as many entries as botMessageList. A shorter array throws
 * JSONException, and that row stays partly bound.
 */
public class ChatImageRecyclerAdapter  extends RecyclerView.Adapter<ChatImageRecyclerAdapter.MyViewHolder> {


    private JSONArray botMessageList;
    View itemView = null;
    Context context;
    PrefManager prefManager;

    private String productid, productname, productcurrencytype, productcost, productdescription, productspecification;
    private String servicename, serviceid, servicecurrencytype, servicecost, servicedescription, servicespecification;

    private JSONArray name, description;
    private JSONArray jsonstr;

    /**
     * Checked with equals on every click, so it must not be null. "product" and "service" open a
     * details page; "jobs" and any other value do nothing.
     */
    private String typeOf;

    public ChatImageRecyclerAdapter(JSONArray botMessageList, JSONArray name, JSONArray description, Context context, String typeOf, JSONArray jsonstr) {
        this.botMessageList = botMessageList;
        this.context = context;
        this.typeOf = typeOf;
        this.name = name;
        this.description = description;
        this.jsonstr = jsonstr;

        prefManager = PrefManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bot_imagerecycler_received, parent, false);
        return new MyViewHolder(itemView, viewType);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            botMessageList.get(holder.getAdapterPosition());

            // Each entry is passed to Glide as the image source. The avatar drawable shows until
            // the load finishes.
            GlideApp.with(context).load(botMessageList.get(holder.getAdapterPosition())).centerInside().placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.productImage);

            // toString prints whatever JSON value is stored, so numbers and nested values show as
            // their text.
            holder.itemname.setText(name.get(holder.getAdapterPosition()).toString());

            holder.itemdescription.setText(description.get(holder.getAdapterPosition()).toString());

            // The position is read again through getAdapterPosition at click time, so the click
            // follows the row if it has moved since binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (typeOf.equals("product")) {
                        try {
                            // jsonstr is indexed like botMessageList. Each entry is an object
                            // holding the keys read below.
                            JSONObject jsonObject = jsonstr.getJSONObject(holder.getAdapterPosition());

                            productid = jsonObject.getString("productID");
                            productname = jsonObject.getString("productName");
                            productcurrencytype = jsonObject.getString("currencyType");
                            productdescription = jsonObject.getString("productDescription");
                            productcost = jsonObject.getString("productCost");
                            productspecification= jsonObject.getString("productSpecification");


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        Intent intent = new Intent(context, ProductDetailsPage.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("productname", productname);
                        intent.putExtra("productcurrencytype", productcurrencytype);
                        intent.putExtra("productdescription", productdescription);
                        intent.putExtra("productcost", productcost);
                        intent.putExtra("productspecification", productspecification);
                        context.startActivity(intent);
                    } else if (typeOf.equals("service")){
                        try {
                            JSONObject jsonObject = jsonstr.getJSONObject(holder.getAdapterPosition());

                            serviceid = jsonObject.getString("serviceID");
                            servicename = jsonObject.getString("serviceName");
                            servicecurrencytype = jsonObject.getString("currencyType");
                            servicedescription = jsonObject.getString("serviceDescription");
                            servicecost = jsonObject.getString("serviceCost");
                            servicespecification = jsonObject.getString("serviceSpecification");


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        Intent intent = new Intent(context, ServiceDetailsPage.class);
                        intent.putExtra("serviceid", serviceid);
                        intent.putExtra("servicename", servicename);
                        intent.putExtra("servicecurrencytype", servicecurrencytype);
                        intent.putExtra("servicedescription", servicedescription);
                        intent.putExtra("servicecost", servicecost);
                        intent.putExtra("servicespecification", servicespecification);
                        context.startActivity(intent);
                    } else if (typeOf.equals("jobs")) {

                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from botMessageList only, and the other arrays are not checked
        // against it.
        return botMessageList.length();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image)
        ImageView productImage;

        @BindView(R.id.time_tv)
        TextView timeTextview;

        @BindView(R.id.nametype)
        TextView itemname;

        @BindView(R.id.descriptiontype)
        TextView itemdescription;


        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // Fills the @BindView fields from the inflated row. Every id must exist in
            // bot_imagerecycler_received, or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
