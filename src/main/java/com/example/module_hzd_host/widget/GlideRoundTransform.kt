/*
 * Glide transformation whose pixel radius is fixed at construction and then used in three places:
 * the rounding, the disk cache key and equality. Two instances with the same radius therefore
 * share cached results.
 */
package com.example.module_hzd_host.widget

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners of a loaded picture by [radiusDp] density-independent pixels.
 */
class GlideRoundTransform(context: Context, radiusDp: Int) : BitmapTransformation() {
    /**
     * E.g. 3 dp at density 2.75 is 8.25, which toInt truncates to 8 px.
     */
    private val radius = (radiusDp * context.resources.displayMetrics.density).toInt()

    /**
     * outWidth and outHeight go unused; only the corners of the given bitmap are rounded.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key, so images rounded by different radii are cached apart.
        messageDigest.update("GlideRoundTransform$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is GlideRoundTransform && other.radius == radius

    override fun hashCode() = radius
}
