// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry here serves: the caller's display name and avatar.
package org.jitsi.meet.sdk;

import java.io.Serializable;
import java.net.URL;

/**
 * Unlike the SDK class, there is no email field.
 */
public class JitsiMeetUserInfo implements Serializable {

    String displayName;
    URL avatar;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAvatar(URL avatar) {
        this.avatar = avatar;
    }
}
