// Stand-in for EpMedia 0.9.5 (com.github.yangjie10930:EpMedia, package VideoHandle), which no registry here serves: an image to draw over the video at a position and size, for the whole video or from start to end (seconds).
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int picX;
    final int picY;
    final float picWidth;
    final float picHeight;
    final boolean isAnimation;
    int start;
    int end = -1;

    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picPath = picPath;
        this.picX = picX;
        this.picY = picY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.isAnimation = isAnimation;
    }

    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation, int start, int end) {
        this(picPath, picX, picY, picWidth, picHeight, isAnimation);
        this.start = start;
        this.end = end;
    }
}
