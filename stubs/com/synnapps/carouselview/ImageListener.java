// Stand-in for CarouselView (com.synnapps:carouselview:0.1.5), which no registry here serves: fills the image of one carousel page.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
