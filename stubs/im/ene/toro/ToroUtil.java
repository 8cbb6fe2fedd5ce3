// Stand-in for Toro 3.7 (im.ene.toro3:toro), which no registry here serves: visibility helper for ToroPlayer.wantsToPlay.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ToroUtil {
    private ToroUtil() {
    }

    /** Share (0..1) of the player view's area that is on screen inside the given parent. */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View view = player.getPlayerView();
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return 0f;
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) return 0f;
        if (parent instanceof View) {
            Rect parentRect = new Rect();
            if (!((View) parent).getGlobalVisibleRect(parentRect) || !visible.intersect(parentRect)) return 0f;
        }
        return (float) (visible.width() * visible.height()) / (view.getWidth() * view.getHeight());
    }
}
