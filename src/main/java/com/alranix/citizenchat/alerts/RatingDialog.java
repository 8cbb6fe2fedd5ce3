/*
 * Shows a dialog where the user picks a star rating and writes a comment for a course, then posts
 * both through ApiService. onCreate inflates the layout, binds the views with ButterKnife and,
 * when an existing rating is passed in, prefills both inputs. Tapping submit calls
 * postCourseVideoReview, which builds the request body in getinputValue from PrefManager user
 * data, courseId and the current inputs. On success the dialog closes and the RatingListener
 * receives the rating. On failure the dialog stays open and shows a toast.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingDialog extends Dialog {


    public Context context;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.submit_button)
    Button submit_button;
    @BindView(R.id.et_reviews)
    EditText reviews;
    PrefManager prefManager;
    RatingListener ratingListener;
    String courseId;
    /**
     * Both are null when the three-argument constructor is used. onCreate prefills only when
     * editRatingValue is non-null, and it must then parse as a float, e.g. "4.5".
     */
    String editRatingValue,editComment;


    public RatingDialog(Context context, RatingListener ratingListener, String courseId,String editRatingValue,String editComment) {
        super(context);
        this.context = context;
        this.ratingListener = ratingListener;
        this.courseId = courseId;
        this.editRatingValue=editRatingValue;
        this.editComment=editComment;
    }

    /**
     * Leaves editRatingValue and editComment null, so the dialog opens with empty inputs.
     */
    public RatingDialog(Context context, RatingListener ratingListener, String courseId) {
        super(context);
        this.context = context;
        this.ratingListener = ratingListener;
        this.courseId = courseId;
    }

    /**
     * Receives the submitted rating as text, and only after the server accepted it; e.g. a
     * four-star rating arrives as "4.0".
     */
    public interface RatingListener {
        void onsubmitratingclicked(String rating);
    }

    @OnClick(R.id.submit_button)
    public void submitclicked() {
        postCourseVideoReview();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getinputValue depends on this. That holds because the submit button is only bound
        // further down in onCreate.
        prefManager = PrefManager.getInstance();
        // Must come before setContentView, because Android rejects window features that are
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ratingdialog);
        // Looks views up under the window's decor view, so it must follow setContentView or the
        // required views are not found.
        ButterKnife.bind(this);
        if (editRatingValue!=null){
            rating_bar.setRating(Float.parseFloat(editRatingValue));
            reviews.setText(editComment);
        }

        rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                String ratingstar=String.valueOf(rating);

            }
        });

    }
    public void postCourseVideoReview() {
        // The body is built at the moment of the tap, so it carries whatever rating and comment
        // are shown then.
        ApiService.getInstance().postCourseVideoReview(getinputValue(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Dismissing and notifying happen before message is read, so a response
                    // without message still closes the dialog and reports the rating; only the
                    // toast is skipped.
                    dismiss();
                    if (ratingListener != null) {
                        ratingListener.onsubmitratingclicked(String.valueOf(rating_bar.getRating()));
                    }
                    Toast.makeText(getContext(),response.getString("message"),Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                // The dialog is left open so the user can try again with the same input.
                Toast.makeText(getContext(),"Could not post your review, please try again",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A JSONException is only logged, so the returned object may lack the key that failed and any
     * keys after it.
     */
    private JSONObject getinputValue() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("courseId", courseId);
            jsonObject.put("userName", prefManager.getName());
            jsonObject.put("userProfilePic", prefManager.getUser_profile_pic());
            // The float rating is stored as a JSON number; e.g. three and a half stars gives 3.5.
            jsonObject.put("ratingValue", rating_bar.getRating());
            jsonObject.put("userComment",reviews.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
