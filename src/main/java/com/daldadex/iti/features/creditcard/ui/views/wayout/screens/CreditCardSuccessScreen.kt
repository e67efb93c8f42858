/*
 * Implements SuccessScreen for the credit card way-out flow, mapping each getter to a constant
 * resource id. The getters are Context extensions that ignore their receiver.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout.screens

import android.content.Context
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.wayout.spec.screens.SuccessScreen

class CreditCardSuccessScreen : SuccessScreen {

    override fun Context.getTitleRes(): Int {
        return R.string.credit_card_wayout_success_screen_title
    }

    override fun Context.getSecondaryText(): Int? {
        // Here the header_title string comes from getSecondaryText, whereas the other credit card
        // screens return theirs from getExtraText.
        return R.string.credit_card_wayout_success_screen_header_title
    }

    override fun Context.getHintText(): Int {
        return R.string.credit_card_wayout_success_description
    }

    /**
     * Nullable in the interface; this screen always supplies an id.
     */
    override fun Context.getBadgeText(): Int? {
        return R.string.credit_card_wayout_success_sub_description
    }

    override fun Context.getFooterText(): Int? {
        return R.drawable.selector_button_background_pf
    }

    override fun Context.getButtonTitleRes(): Int {
        return R.string.credit_card_wayout_success_button_text
    }

    override fun Context.getIconRes(): Int {
        return R.drawable.ic_enviado_solicitado
    }
}
