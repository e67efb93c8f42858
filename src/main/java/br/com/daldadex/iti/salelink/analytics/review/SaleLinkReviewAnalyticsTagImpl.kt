/*
 * Implements the review screen's analytics tags by pairing each interface method with its own
 * string resource. Actions go through the inherited createAction, and the next-page event goes
 * through createEvent. The only state is the context and the reassignable pageTag, so every getter
 * simply calls a helper on demand and caches nothing.
 */
package br.com.daldadex.iti.salelink.analytics.review

import android.content.Context
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

/**
 * Every action here resolves a string resource through the context.
 */
class SaleLinkReviewAnalyticsTagImpl(override val context: Context): SaleLinkReviewAnalyticsTag {

    /**
     * This is declared var, so a caller may replace the screen tag after construction.
     */
    override var pageTag: Int = R.string.sale_link_review_screen_tag

    override fun getSaleValueEditButtonAction(): Action {
        return createAction(R.string.sale_link_review_sale_value_edit_button_tag)
    }

    override fun getDeliveryEditButtonAction(): Action {
        return createAction(R.string.sale_link_review_delivery_edit_button_tag)
    }

    override fun getDiscountEditButtonAction(): Action {
        return createAction(R.string.sale_link_review_discount_edit_button_tag)
    }

    override fun getInstallmentEditButtonAction(): Action {
        return createAction(R.string.sale_link_review_installment_edit_button_tag)
    }

    override fun getSaleNameEditButtonAction(): Action {
        return createAction(R.string.sale_link_review_sale_name_edit_button_tag)
    }

    override fun getClientNameEditButtonAction(): Action {
        return createAction(R.string.sale_link_review_client_name_edit_button_tag)
    }

    override fun getLinkValidateEditButtonAction(): Action {
        return createAction(R.string.sale_link_review_link_validate_edit_button_tag)
    }

    override fun getContestationButtonAction(): Action {
        return createAction(R.string.sale_link_review_contestation_button_tag)
    }

    override fun getNextPageButtonAction(): Action {
        return createAction(R.string.sale_link_review_next_page_button_tag)
    }

    /**
     * This is the only member that uses a token resource and createEvent rather than an action
     * tag, so the next-page button has both an action and an event.
     */
    override fun getNextPageButtonEvent(): Event {
        return createEvent(R.string.sale_link_review_next_page_button_token)
    }

    override val leftIcon: Action
        get() = createAction(R.string.sale_link_review_left_icon_tag)

    /**
     * Unlike the rates-and-deadlines screen, the review screen returns a non-null right-icon
     * action.
     */
    override val rightIcon: Action
        get() = createAction(R.string.sale_link_review_right_icon_tag)

}
