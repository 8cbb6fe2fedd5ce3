/*
 * onCreate binds the views, builds the adapter over the dialog's own emojiList in a four-column
 * grid, and then asks RelationshipRepository for the list. Both callbacks switch to the UI thread
 * through the Activity and hide the spinner. Success refills the list in place and shows the
 * no-results text only when the list is empty. Failure always shows that text. A tap from the
 * adapter passes the emoji to the listener and closes the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.RelationEmojisAdapter;
import com.alranix.citizenchat.models.RelationEmoji;
import com.alranix.citizenchat.network.RelationshipImagesResponseCallBack;
import com.alranix.citizenchat.repository.RelationshipRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of relationship emojis loaded from the server (the getEmojis list that
 * RelatiionshipViewModel also uses). selectedEmojiUrl marks the current one; a tap hands the
 * emoji to the listener and closes the dialog.
 */
public class RelationshipEmojisDialog extends Dialog implements RelationEmojisAdapter.RelationEmojiClickListener {
    @BindView(R.id.emojis_recyclerview)
    RecyclerView emojisRecyclerView;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    public Activity context;
    RelatioshipEmojiselectListner relatioshipEmojiselectListner;
    String selectedEmojiUrl;
    /**
     * Passed to the adapter as the same list object, so it is refilled in place rather than
     * replaced, and the adapter sees the new items after notifyDataSetChanged.
     */
    List<RelationEmoji> emojiList = new ArrayList<>();
    /**
     * Created in onCreate, so it exists only after the dialog has been shown.
     */
    RelationEmojisAdapter relationEmojisAdapter;

    public interface RelatioshipEmojiselectListner {
        void onEmojiClicked(RelationEmoji emoji);
    }

    public RelationshipEmojisDialog(Activity context, RelatioshipEmojiselectListner relatioshipEmojiselectListner, String selectedEmojiUrl) {
        super(context);
        this.context = context;
        this.relatioshipEmojiselectListner = relatioshipEmojiselectListner;
        this.selectedEmojiUrl = selectedEmojiUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.relationship_emojis_dialog);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        relationEmojisAdapter = new RelationEmojisAdapter(emojiList, context, this, selectedEmojiUrl);
        // Four columns per row. For example, ten emojis fill three rows, with two cells in the
        // last.
        emojisRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        emojisRecyclerView.setAdapter(relationEmojisAdapter);
        RelationshipRepository.getInstance().getRelationshipimages("https://backend.example/api/cc-user/getEmojis",
                new RelationshipImagesResponseCallBack() {
                    @Override
                    public void onSuccess(List<RelationEmoji> relationEmojis, String response) {
                        // The callback thread is not assumed, so every view change goes through
                        // runOnUiThread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                spinKitView.setVisibility(View.GONE);
                                // Clearing before addAll replaces any earlier result instead of
                                // appending to it.
                                emojiList.clear();
                                emojiList.addAll(relationEmojis);
                                relationEmojisAdapter.notifyDataSetChanged();
                                // An empty server list shows the no-results text. Any items hide
                                // it.
                                noResultTv.setVisibility(emojiList.size() == 0 ? View.VISIBLE : View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Exception e) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                spinKitView.setVisibility(View.GONE);
                                // Failure leaves the list as it was, which is empty on first load,
                                // and shows the no-results text.
                                noResultTv.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }

    @Override
    public void onEmojiClicked(RelationEmoji relationEmoji, int position) {
        relatioshipEmojiselectListner.onEmojiClicked(relationEmoji);
        dismiss();
    }

    @OnClick(R.id.img_close)
    public void closeBtnClicked() {
        dismiss();
    }
}
