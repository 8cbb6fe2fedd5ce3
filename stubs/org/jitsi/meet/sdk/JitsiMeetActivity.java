// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry here serves: no call engine; a plain screen naming the conference room it was started for.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the SDK's activity, which joins a conference, this one only shows the room name from the
 * launch options merged with JitsiMeet's defaults.
 */
public class JitsiMeetActivity extends Activity {

    private static final String EXTRA_OPTIONS = "JitsiMeetConferenceOptions";

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        Intent intent = new Intent(context, JitsiMeetActivity.class);
        intent.putExtra(EXTRA_OPTIONS, options);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JitsiMeetConferenceOptions options =
                (JitsiMeetConferenceOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        if (options == null) {
            options = JitsiMeet.getDefaultConferenceOptions();
        } else {
            options = options.withDefaults(JitsiMeet.getDefaultConferenceOptions());
        }
        String room = options == null || options.room == null ? "" : options.room;
        TextView roomView = new TextView(this);
        roomView.setGravity(Gravity.CENTER);
        roomView.setText(room);
        setContentView(roomView);
        setTitle(room);
    }
}
