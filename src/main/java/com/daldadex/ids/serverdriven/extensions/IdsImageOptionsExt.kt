/*
 * Loads an image option as a Drawable or Bitmap and passes it to a callback instead of returning
 * it. Encoded values are decoded from Base64, token values are resolved through the design system,
 * and URL values are loaded through Glide, so the callback may run later. getBitmap is built on
 * getDrawable and converts the drawable it receives.
 */
package com.daldadex.ids.serverdriven.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import br.com.zup.beagle.android.setup.DesignSystem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.daldadex.ids.components.extension.toBitmap
import com.daldadex.ids.serverdriven.IdsServerDrivenSetup
import com.daldadex.ids.serverdriven.common.model.IDSImageOption

@Suppress("TooGenericExceptionCaught", "SwallowedException")
internal fun IDSImageOption.getBitmap(
    context: Context,
    designSystem: DesignSystem? = IdsServerDrivenSetup.environment.designSystem,
    listener: (Bitmap?) -> Unit
) {
    try {
        getDrawable(context, designSystem) { drawable ->
            listener(drawable?.toBitmap())
        }
    } catch (e: Exception) {
        listener(null)
    }
}

@Suppress("TooGenericExceptionCaught", "NestedBlockDepth", "SwallowedException")
internal fun IDSImageOption.getDrawable(
    context: Context,
    designSystem: DesignSystem? = IdsServerDrivenSetup.environment.designSystem,
    listener: (Drawable?) -> Unit
) {
    try {
        when (imageType) {
            IDSImageOption.Type.ENCODED -> listener(value.decodeBase64IntoBitmap()?.toDrawable(context))
            // If there is no design system, or the token maps to no image, the listener is never
            // called.
            IDSImageOption.Type.TOKEN -> designSystem?.image(value)?.let { listener(AppCompatResources.getDrawable(context, it)) }
            IDSImageOption.Type.URL ->
                Glide.with(context)
                    .asDrawable()
                    .load(value)
                    .into(createCustomDrawableTarget(listener))
        }
    } catch (e: Exception) {
        // Any exception thrown while choosing or starting a load is reported to the listener as
        // null.
        listener(null)
    }
}

private fun createCustomDrawableTarget(listener: (Drawable?) -> Unit) =
    object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            listener(resource)
        }

        // When Glide clears the target, only a non-null placeholder is passed on to the listener.
        override fun onLoadCleared(placeholder: Drawable?) {
            placeholder?.let(listener)
        }
    }
