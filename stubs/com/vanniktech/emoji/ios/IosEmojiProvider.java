// Stand-in for emoji-ios (com.vanniktech:emoji-ios:0.7.0), which no registry here serves: emoji from Unicode blocks, drawn with the system emoji font instead of iOS images.
package com.vanniktech.emoji.ios;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class IosEmojiProvider implements EmojiProvider {

    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[]{
                new Block(0x1F600, 0x1F64F, android.R.drawable.star_big_on),       // smileys
                new Block(0x1F400, 0x1F43C, android.R.drawable.ic_menu_mylocation), // animals
                new Block(0x1F345, 0x1F37F, android.R.drawable.ic_menu_today),      // food
                new Block(0x1F680, 0x1F6C5, android.R.drawable.ic_menu_directions), // travel
                new Block(0x1F380, 0x1F393, android.R.drawable.ic_menu_gallery)     // celebration
        };
    }

    /** A category holding every code point from first to last. */
    private static final class Block implements EmojiCategory {
        private final Emoji[] emojis;
        private final int icon;

        /**
         * Every code point from first to last becomes an emoji, so the smileys block holds 0x1F64F
         * - 0x1F600 + 1 = 80 entries, whereas the library's categories list chosen emoji rather
         * than whole ranges.
         */
        Block(int first, int last, int icon) {
            this.icon = icon;
            emojis = new Emoji[last - first + 1];
            for (int i = 0; i < emojis.length; i++) {
                emojis[i] = new TextEmoji(first + i);
            }
        }

        @Override
        public Emoji[] getEmojis() {
            return emojis;
        }

        @Override
        public int getIcon() {
            return icon;
        }

        @Override
        public int getCategoryName() {
            return android.R.string.untitled;
        }
    }

    /** An emoji whose image is its own character in the system font. */
    private static final class TextEmoji extends Emoji {
        TextEmoji(int codePoint) {
            super(codePoint, new String[0], 0, false);
        }

        @Override
        public Drawable getDrawable(Context context) {
            return new TextDrawable(getUnicode());
        }
    }

    private static final class TextDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;

        TextDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect r = getBounds();
            // The glyph comes from the system font instead of the library's iOS images, sized to
            // 80% of the shorter side, so a 40x30 bound gives 24 px text.
            paint.setTextSize(Math.min(r.width(), r.height()) * 0.8f);
            canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
