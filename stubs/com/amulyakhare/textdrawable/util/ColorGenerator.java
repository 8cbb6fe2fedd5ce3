// Stand-in for TextDrawable's ColorGenerator (com.amulyakhare:com.amulyakhare.textdrawable:1.0.1), which no registry here serves: picks palette colours by key or at random.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {

    /** Material design 300 shades. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65,
            0xffd4e157, 0xffffd54f, 0xffffb74d, 0xffa1887f, 0xff90a4ae});

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    /** The same key always gives the same colour. */
    public int getColor(Object key) {
        // Negative hashes pick other colours than the library's Math.abs: hash -1 gives index 8,
        // not 1.
        return colors[(key.hashCode() & Integer.MAX_VALUE) % colors.length];
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
