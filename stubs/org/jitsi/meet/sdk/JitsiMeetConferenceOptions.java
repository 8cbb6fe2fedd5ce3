// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry here serves: what conference to join; unset values fall back to JitsiMeet's defaults.
package org.jitsi.meet.sdk;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;

/**
 * Unlike the SDK class, which is Parcelable, this one is Serializable and travels in intents that
 * way.
 */
public class JitsiMeetConferenceOptions implements Serializable {

    URL serverURL;
    String room;
    JitsiMeetUserInfo userInfo;
    Boolean audioOnly;
    Boolean videoMuted;
    Boolean welcomePageEnabled;
    final HashMap<String, Boolean> featureFlags = new HashMap<>();

    private JitsiMeetConferenceOptions() {
    }

    /** These options with each unset value taken from the given defaults. */
    JitsiMeetConferenceOptions withDefaults(JitsiMeetConferenceOptions defaults) {
        if (defaults == null) {
            return this;
        }
        JitsiMeetConferenceOptions merged = new JitsiMeetConferenceOptions();
        merged.serverURL = serverURL != null ? serverURL : defaults.serverURL;
        merged.room = room != null ? room : defaults.room;
        merged.userInfo = userInfo != null ? userInfo : defaults.userInfo;
        merged.audioOnly = audioOnly != null ? audioOnly : defaults.audioOnly;
        merged.videoMuted = videoMuted != null ? videoMuted : defaults.videoMuted;
        merged.welcomePageEnabled = welcomePageEnabled != null ? welcomePageEnabled : defaults.welcomePageEnabled;
        merged.featureFlags.putAll(defaults.featureFlags);
        merged.featureFlags.putAll(featureFlags);
        return merged;
    }

    public static class Builder {
        private final JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();

        public Builder setServerURL(URL serverURL) {
            options.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            options.room = room;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            options.userInfo = userInfo;
            return this;
        }

        public Builder setAudioOnly(boolean audioOnly) {
            options.audioOnly = audioOnly;
            return this;
        }

        public Builder setVideoMuted(boolean videoMuted) {
            options.videoMuted = videoMuted;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            options.welcomePageEnabled = enabled;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            options.featureFlags.put(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            // A copy, so later builder calls do not change what was built.
            return new JitsiMeetConferenceOptions().withDefaults(options);
        }
    }
}
