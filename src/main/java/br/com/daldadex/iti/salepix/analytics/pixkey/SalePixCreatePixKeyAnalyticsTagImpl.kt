/*
 * Picks create-Pix-key analytics resource ids from pageTag: the face-to-face screen tag selects
 * the face-to-face variants, and any other value selects the generic ones. Every getter rechecks
 * pageTag, so set it before reading the actions.
 */
package br.com.daldadex.iti.salepix.analytics.pixkey

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class SalePixCreatePixKeyAnalyticsTagImpl(override val context: Context) :
    SalePixCreatePixKeyAnalyticsTag {

    /**
     * Defaults to the generic create-Pix-key screen tag, so isFaceToFace is false until pageTag is
     * reassigned.
     */
    private var tagResId: Int = R.string.sale_pix_create_pix_key_screen_tag

    override var pageTag: Int
        get() {
            return tagResId
        }
        set(value) {
            this.tagResId = value
        }

    private fun isFaceToFace(): Boolean =
        pageTag == R.string.sale_pix_face_to_face_create_pix_key_screen_tag

    /**
     * Example: after pageTag = sale_pix_face_to_face_create_pix_key_screen_tag, this builds the
     * face-to-face left icon action; any other value, including the default, yields the generic
     * one.
     */
    override val primaryAction: Action get() =
        buildAction(
            if (isFaceToFace())
                R.string.sale_pix_face_to_face_create_pix_key_left_icon_tag
            else
                R.string.sale_pix_create_pix_key_left_icon_tag
        )

    override val secondaryAction: Action get() =
        buildAction(
            if (isFaceToFace())
                R.string.sale_pix_face_to_face_create_pix_key_right_icon_tag
            else
                R.string.sale_pix_create_pix_key_right_icon_tag
        )

    override fun getCreateButtonAction(): Action =
        buildAction(
            if (isFaceToFace())
                R.string.sale_pix_face_to_face_create_pix_key_create_button_tag
            else
                R.string.sale_pix_create_pix_key_create_button_tag
        )
}
