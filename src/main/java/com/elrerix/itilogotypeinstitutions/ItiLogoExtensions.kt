/*
 * Loads an image from a path into an ImageView with Glide, cropped to a circle, and reports the
 * result through two optional callbacks. A failed load runs both callbacks, the loaded one first
 * and then the error one. A successful load runs only the loaded callback.
 */
package com.elrerix.itilogotypeinstitutions

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun ImageView.loadImageWithListener(
    picturePath: String,
    showLoadError: (() -> Unit)?,
    showLoaded: (() -> Unit)?
) {

    Glide.with(this)
        .load(picturePath)
        .circleCrop()
        .listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                // Both callbacks run on failure, in this order; a null callback is skipped by the
                // safe call.
                showLoaded?.invoke()
                showLoadError?.invoke()
                // Returning false leaves Glide to finish the failure on the target itself, for
                // example by showing any error drawable.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable?>,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                showLoaded?.invoke()
                // Returning false lets Glide put the drawable into this ImageView itself.
                return false
            }
        })
        .into(this)
}
