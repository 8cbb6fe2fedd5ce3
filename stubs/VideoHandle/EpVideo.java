// Stand-in for EpMedia 0.9.5 (com.github.yangjie10930:EpMedia, package VideoHandle), which no registry here serves: the input video (a file path or URL) and the drawings to put on it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String videoPath;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
