// Stand-in for WebRTC (org.webrtc:google-webrtc), which no registry here serves: only the scaling type, which the code declares but never sets.
package org.webrtc;

public class RendererCommon {

    /**
     * Empty here; WebRTC defines SCALE_ASPECT_FIT, SCALE_ASPECT_FILL and SCALE_ASPECT_BALANCED.
     */
    public enum ScalingType {
    }
}
