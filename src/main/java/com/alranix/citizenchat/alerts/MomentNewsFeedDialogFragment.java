/*
 * Full-screen dialog that shows one news item. onCreateView reads the image URL, title, content,
 * author and link from its arguments, loads the image with Glide, fills the text views and makes
 * the link tappable. The back image dismisses the dialog, and the see-all image opens
 * DailyMomentsActivity with CHECK set to NEWS. onCreateDialog removes the title bar, and onStart
 * stretches the window to match its parent with a transparent background.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.DailyMomentsActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.ShareModel;

public class MomentNewsFeedDialogFragment extends DialogFragment implements TextView.OnEditorActionListener  {

    private TextView titleTV;
    private TextView descriptionTV;
    private TextView authorTV;
    private TextView websiteTV;
    private ImageView imageViewBack;
    private ImageView newsImage;
    private String imageUrl;
    private String author;
    private String title;
    private String description;
    private String sourceName;
    private String url;

    @BindView(R.id.connectBtn)
    TextView connectBtn;
    @BindView(R.id.seealldummy)
    ImageView seeAllDummy;
    LikeModel likeModel;
    ShareModel shareModel;
    PrefManager prefManager;

    UserNameListener userNameListener;

    public MomentNewsFeedDialogFragment() {
    }

    public MomentNewsFeedDialogFragment(UserNameListener userNameListener) {
        this.userNameListener = userNameListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_newsfeed_dialog, container);
        // ButterKnife binds only connectBtn and seeAllDummy; the other views are looked up with
        // findViewById below.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        // The arguments bundle must be set before the dialog is shown; the keys read are
        // urlToImage, title, content, author and url.
        Bundle arguments = this.getArguments();
        // Get field from view
        imageViewBack = view.findViewById(R.id.backButton);
        newsImage = view.findViewById(R.id.news_img);
        titleTV = view.findViewById(R.id.title);
        descriptionTV = view.findViewById(R.id.description);
        authorTV = view.findViewById(R.id.author);
        websiteTV = view.findViewById(R.id.companywebsiteUrl);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeBtnClicked();
            }
        });

        seeAllDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DailyMomentsActivity.class);
                intent.putExtra("CHECK","NEWS");
                startActivity(intent);
            }
        });

        imageUrl = arguments.getString("urlToImage");
        title = arguments.getString("title");
        description = arguments.getString("content");
        author = arguments.getString("author");
        url = arguments.getString("url");

        // The avatar drawable shows until the image loads, and centerInside scales the image down
        // to fit without cropping.
        GlideApp.with(getActivity())
                .load(imageUrl)
                .centerInside()
                .placeholder(getActivity().getResources().getDrawable(R.drawable.avatar))
                .into(newsImage);

        titleTV.setText(title);
        descriptionTV.setText(description);
        authorTV.setText(author);
        websiteTV.setText(url);
        // Linkify.ALL turns the URL, and any phone number or email address in the text, into
        // tappable links.
        Linkify.addLinks(websiteTV, Linkify.ALL);

        return view;
    }

    public void closeBtnClicked() {
        dismiss();
    }

    public interface UserNameListener {
        void onFinishUserDialog(String title);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The no-title feature is requested here because window features must be set before
        // content is added, which happens after this method returns.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the window is sized
        // only when one exists.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            // A transparent background lets the layout's own background fill the full-screen
            // window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The cast throws ClassCastException if the host activity does not implement
        // UserNameListener.
        UserNameListener listener = (UserNameListener) getActivity();

        dismiss();
        // Returning true consumes the editor action once the dialog is dismissed.
        return true;

    }


}
