/*
 * Builds the success screen's analytics tags. Several tags are chosen at read time from the
 * current pageTag. When a caller sets pageTag to the valueless success screen tag, the copy,
 * share, PDF and right-icon actions switch to their valueless resources. The screen token and the
 * see-details action use the same resource in both cases.
 */
package br.com.daldadex.iti.salepix.analytics.online.success

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

class SalePixSuccessAnalyticsTagImpl(override val context: Context) : SalePixSuccessAnalyticsTag {

    override var pageTag: Int = R.string.sale_pix_success_screen_tag

    override val screenToken: Event
        get() = buildEvent(R.string.sale_pix_success_screen_token)

    override val seeDetailsAction: Action
        get() = buildAction(R.string.sale_pix_success_see_details_button_tag)

    /**
     * For example, after pageTag is set to sale_pix_valueless_success_screen_tag, this returns the
     * action for sale_pix_valueless_success_copy_pix_code_button_tag. Any other pageTag gives
     * sale_pix_success_copy_pix_code_button_tag.
     */
    override val copyPixCodeAction: Action
        get() = buildAction(if (isValueless()) R.string.sale_pix_valueless_success_copy_pix_code_button_tag else R.string.sale_pix_success_copy_pix_code_button_tag)

    override val shareLinkAction: Action
        get() = buildAction(if (isValueless()) R.string.sale_pix_valueless_success_share_link_button_tag else R.string.sale_pix_success_share_link_button_tag)

    override val generatePdfAction: Action
        get() = buildAction(if (isValueless()) R.string.sale_pix_valueless_success_generate_pdf_button_tag else R.string.sale_pix_success_generate_pdf_button_tag)

    /**
     * This screen has no left-icon action, so it always reports null.
     */
    override val primaryAction: Action?
        get() = null
    override val secondaryAction: Action
        get() = buildAction(if (isValueless()) R.string.sale_pix_valueless_success_right_icon_tag else R.string.sale_pix_success_right_icon_tag)

    /**
     * Compares the current pageTag on every call, so a pageTag change made later is seen by the
     * next getter read.
     */
    private fun isValueless() = pageTag == R.string.sale_pix_valueless_success_screen_tag

}
