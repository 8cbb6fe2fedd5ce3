/*
 * Opens video meetings in a Chrome Custom Tab. The join field's right-hand icon, the create button
 * and an incoming deep link all end in openChromeTab. A full link typed by the user is opened as
 * it is, while openMeeting appends the create button's empty code or a deep-link path to a fixed
 * base address. openChromeTab styles the tab and warms the connection. It falls back to a plain
 * ACTION_VIEW intent when a custom tab can't be shown.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.github.florent37.viewanimator.ViewAnimator;
import com.alranix.citizenchat.R;

import me.zhanghai.android.customtabshelper.CustomTabsHelperFragment;

import org.chromium.customtabsclient.CustomTabsActivityHelper;

public class CCMeetsActivity extends AppCompatActivity {

    Button createMetting;
    EditText joinMeetingEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_meets);
        createMetting = findViewById(R.id.create_meeting);
        joinMeetingEt = findViewById(R.id.join_meeting_et);
        joinMeetingEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only the finger-up event is checked. If it lands on the icon it is consumed with
                // true; every other event returns false, so the field still handles it as usual.
                // For example, with the field's right edge at 600 and an icon 48 pixels wide, a
                // release at raw X 552 or more counts as an icon tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Touch released on the right-hand compound drawable
                    if (event.getRawX() >= (joinMeetingEt.getRight() - joinMeetingEt.getCompoundDrawables()[2].getBounds().width())) {
                        // A blank field only shakes. Text that doesn't contain the expected host
                        // word is rejected with a toast instead of being opened.
                        if (joinMeetingEt.getText().toString().trim().length() > 0) {
                            if (joinMeetingEt.getText().toString().contains("confhub")) {
                                openMeetingWithFullLink(joinMeetingEt.getText().toString());
                            } else {
                                Toast.makeText(CCMeetsActivity.this, getString(R.string.enter_complete_url), Toast.LENGTH_SHORT).show();

                            }
                        } else {

                            ViewAnimator.animate(joinMeetingEt)
                                    .shake()

                                    .interpolator(new BounceInterpolator())
                                    .repeatCount(0)
                                    .duration(1000)
                                    .start();


                        }

                        return true;
                    }
                }
                return false;
            }
        });
        createMetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code opens the base address itself.
                openMeeting("");
            }
        });

        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                Uri data = getIntent().getData();
                Log.e("PATH", data.getPath());
                Log.e("HOST", data.getHost());
                // A path of just "/" has length 1 and is ignored. A path such as "/abc" is passed
                // on and appended to the base address.
                if (data.getPath().length() > 1) {
                    openMeeting(data.getPath());
                }
            }
        }
    }

    public void openMeetingWithFullLink(String url) {
        Uri uri = Uri.parse(url);
        openChromeTab(uri);

    }

    public void openMeeting(String code) {
        // The code is appended with no separator, so it has to carry its own leading slash.
        Uri uri = Uri.parse("https://confhub.example" + code);
        Log.e("URL", uri.toString());
        openChromeTab(uri);
    }

    public void openChromeTab(final Uri uri) {
        // Runs only when a custom tab can't be shown. It tries any app that handles ACTION_VIEW
        // for the link and shows a toast if none exists.
        CustomTabsActivityHelper.CustomTabsFallback mCustomTabsFallback = new CustomTabsActivityHelper.CustomTabsFallback() {
            @Override
            public void openUri(Activity activity, Uri uri) {
                Toast.makeText(activity, "CUSTOM tabs failed", Toast.LENGTH_SHORT).show();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Activity not found", Toast.LENGTH_SHORT).show();
                }
            }
        };

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .enableUrlBarHiding()
                .setCloseButtonIcon(getBitmap(R.drawable.ic_back))
                .setToolbarColor(getResources().getColor(R.color.colorBluereward))
                .setShowTitle(true)
                .build();

        // The helper fragment binds to the custom-tabs service. Once connected, mayLaunchUrl hints
        // at the link so the page can start loading before the tab opens.
        CustomTabsHelperFragment mCustomTabsHelperFragment = CustomTabsHelperFragment.attachTo(CCMeetsActivity.this);
        mCustomTabsHelperFragment.setConnectionCallback(new CustomTabsActivityHelper.ConnectionCallback() {
            @Override
            public void onCustomTabsConnected() {
                mCustomTabsHelperFragment.mayLaunchUrl(uri, null, null);
            }

            @Override
            public void onCustomTabsDisconnected() {

            }
        });
        CustomTabsHelperFragment.open(CCMeetsActivity.this, customTabsIntent, uri, mCustomTabsFallback);

    }

    /**
     * Renders the drawable into an ARGB_8888 bitmap at its intrinsic size, because the
     * close-button icon has to be a Bitmap.
     */
    private Bitmap getBitmap(int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
