/*
 * Fills an IdsMainBanner from BannerData: the illustration is looked up as a drawable resource by
 * name, the background is decoded from a base64 image string, and the style name is mapped to a
 * BannerType. Both setData and setAction must be called before bind, because bind reads both
 * lateinit fields. The button action reads the title, subtitle, caption and actionId from the
 * stored data and passes them to the callback.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.adapter

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import br.com.daldadex.iti.creditcard.common.utils.toResourceId
import br.com.daldadex.iti.creditcard.features.hub.data.model.BannerData
import com.daldadex.ids.components.BannerType
import com.daldadex.ids.components.IdsMainBanner
import com.daldadex.ids.components.utils.getDrawableCompat
import android.content.Context

class BannerAdapter {
    private lateinit var data: BannerData
    private lateinit var buttonAction: (String, String, String, String) -> Unit

    fun setData(data: BannerData): BannerAdapter = apply { this.data = data }

    fun setAction(action: (String, String, String, String) -> Unit): BannerAdapter =
        apply { this.buttonAction = action }

    fun bind(banner: IdsMainBanner): IdsMainBanner = banner.apply {
        setIdsIllustration(loadDrawable(context, data.illustration.orEmpty()))
        setIdsBottomLabel(data.bottomLabel)
        setIdsButtonLabel(data.buttonLabel)
        setIdsDescription(data.description)
        val background = decodeBitmap(context, data.backgroundImage.orEmpty())
        // Decoding comes before the style is set because the IMAGE style needs a decoded
        // background. Without one, it falls back to SECONDARY.
        setIdsStyle(data.style.resolveType(background != null))
        setIdsBgImage(background)
        setAction { buttonAction(data.title, data.subtitle, data.caption, data.actionId) }
    }

    /**
     * Names are matched exactly and are case-sensitive. Null or unknown names give SECONDARY.
     */
    private fun String?.resolveType(hasImage: Boolean): BannerType =
        when (this) {
            BannerType.DEFAULT.name -> BannerType.DEFAULT
            BannerType.PRIMARY.name -> BannerType.PRIMARY
            BannerType.ALTERNATIVE.name -> BannerType.ALTERNATIVE
            BannerType.IMAGE.name -> if (hasImage) BannerType.IMAGE else BannerType.SECONDARY
            else -> BannerType.SECONDARY // fallback
        }

    /**
     * Returns null when the text is not valid base64, because decode throws and the catch returns
     * null. It also returns null when the bytes are not an image BitmapFactory can decode.
     */
    private fun decodeBitmap(context: Context, base64: String): BitmapDrawable? =
        try {
            val res = context.resources
            val base64Decoded = Base64.decode(base64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(base64Decoded, 0, base64Decoded.size)
            bitmap?.let { BitmapDrawable(res, it) }
        } catch (e: Exception) {
            null
        }

    /**
     * Only Resources.NotFoundException becomes null. Any other exception reaches the caller of
     * bind.
     */
    private fun loadDrawable(context: Context, resName: String): Drawable? =
        try {
            val resId = context.toResourceId(resName)
            context.getDrawableCompat(resId)
        } catch (e: Resources.NotFoundException) {
            null
        }
}
