/*
 * Builds the analytics tags for the sale value screen. It adds next-page and QR code generation
 * tags to the usual edit-value, next-page and icon actions. Actions go through the inherited
 * buildAction and tokens through buildEvent. Each is built from its string resource id on every
 * read.
 */
package br.com.daldadex.iti.salepix.analytics.online.value

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

class SalePixValueAnalyticsTagImpl(override val context: Context) : SalePixValueAnalyticsTag {

    override var pageTag = R.string.sale_pix_sale_value_screen_tag

    override val altValueAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_sale_value_edit_tag)

    override val valueAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_next_page_button_tag)
    /**
     * Comes from a separate token resource, unlike valueAction, which is the tag for the same
     * next-page button.
     */
    override val nextPageToken: Event
        get() = buildEvent(R.string.sale_pix_sale_value_next_page_button_token)
    /**
     * The QR code button also has both an Action tag and an Event token, and each is read from its
     * own resource.
     */
    override val generateQrCodeAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_generate_qr_code_pix_button_tag)
    override val generateQrCodeToken: Event
        get() = buildEvent(R.string.sale_pix_sale_value_generate_qr_code_pix_button_token)

    override val primaryAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_left_icon_tag)

    override val secondaryAction: Action
        get() = buildAction(R.string.sale_pix_sale_value_right_icon_tag)
}
