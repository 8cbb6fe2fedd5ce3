/*
 * Holds a static, reassignable layout id for the shimmer placeholder item.
 */
package com.alranix.citizenchat.utils;

import com.alranix.citizenchat.R;

public class GlobalValues {

    public static int shimmerEffectID = R.layout.chat_item_shimmer_layout;

}
