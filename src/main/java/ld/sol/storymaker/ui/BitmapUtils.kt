/*
 * Masks in two passes. The shape drawable is stretched over a transparent bitmap of the source's
 * size, and the source is drawn onto it, keeping only the pixels the shape covers. That layer is
 * then laid onto black. The context comes from the static VideoCodecActivity.context.
 */
package ld.sol.storymaker.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import androidx.core.content.ContextCompat

import com.alranix.citizenchat.R

import ld.sol.storymaker.VideoCodecActivity

/**
 * Lays a shape over a frame, as the layover preview shows it: the frame stays visible inside the
 * shape and is black outside.
 */
class BitmapUtils {

    /**
     * The shape is named by its string (heart, triangle acute, android icon); a null result means
     * no such shape or no context yet.
     */
    fun convertToHeart(source: Bitmap, shape: String): Bitmap? {
        val context = VideoCodecActivity.context ?: return null
        // Each name is compared with the current string resource, so the caller must pass exactly
        // that text.
        val shapeId = when (shape) {
            context.getString(R.string.heart) -> R.drawable.layover_heart
            context.getString(R.string.triangle_acute) -> R.drawable.layover_triangle_acute
            context.getString(R.string.android_icon) -> R.drawable.layover_android_icon
            else -> return null
        }
        val drawable = ContextCompat.getDrawable(context, shapeId) ?: return null
        val inShape = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val shapeCanvas = Canvas(inShape)
        drawable.setBounds(0, 0, source.width, source.height)
        drawable.draw(shapeCanvas)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // SRC_IN keeps a source pixel only where the shape already has alpha, scaled by it. Both
        // layers share the source's size at offset 0,0, so they line up.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        shapeCanvas.drawBitmap(source, 0f, 0f, paint)

        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // Black is drawn first and inShape over it with default blending, so its transparent parts
        // show black.
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(inShape, 0f, 0f, null)
        // Only the intermediate layer is recycled; source is left untouched and the caller owns
        // result.
        inShape.recycle()
        return result
    }
}
