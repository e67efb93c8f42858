/*
 * Supplies the analytics actions and event for the installment screen, each built from string
 * resources and tied to pageTag through the base interface's createAction and createEvent.
 */
package br.com.daldadex.iti.salelink.analytics.installment

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.SaleSaleLinkAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

class SaleLinkInstallmentAnalyticsTagImpl(
    override val context: Context,
) : SaleLinkInstallmentAnalyticsTag {
    override var pageTag: Int = R.string.sale_link_installment_screen_tag

    /**
     * Appends the installment number to the base edit tag text, so installment 3 gives that text
     * followed by "3", and ties the action to the current page state.
     */
    override fun getInstallmentAction(installment: Int): Action {
        val baseTag = context.getString(R.string.sale_link_installment_installment_edit_tag)
        val installmentTag = baseTag + installment
        return SaleSaleLinkAnalytics.buildAction(
            installmentTag,
            context.getString(pageTag)
        )
    }

    override val understandTaxAction: Action
        get() = createAction(R.string.sale_link_installment_understand_tax_button_tag)

    override val nextPageAction: Action
        get() = createAction(R.string.sale_link_installment_next_page_button_tag)

    /**
     * Unlike the actions, this event carries only the token text, with no page state or session
     * ID.
     */
    override val nextPageEvent: Event
        get() = createEvent(R.string.sale_link_installment_next_page_button_token)

    override val leftIcon: Action
        get() = createAction(R.string.sale_link_installment_left_icon_tag)

    override val rightIcon: Action
        get() = createAction(R.string.sale_link_installment_right_icon_tag)
}
