/*
 * Gives the credit card more-information way-out screen its title, header, description, selfie
 * icon and button label as fixed resource ids through the MoreInformationScreen contract. Each
 * getter is a Context extension whose receiver is never read, so results do not vary by Context.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout.screens

import android.content.Context
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.wayout.spec.screens.MoreInformationScreen

class CreditCardMoreInformationScreen : MoreInformationScreen {

    override fun Context.getTitleRes(): Int {
        return R.string.credit_card_wayout_more_information_screen_title
    }

    override fun Context.getExtraText(): Int? {
        return R.string.credit_card_wayout_more_information_screen_header_title
    }

    override fun Context.getPrimaryText(): Int {
        return R.string.credit_card_wayout_more_information_screen_description
    }

    /**
     * The icon is a credit_card_wayout drawable.
     */
    override fun Context.getIconRes(): Int {
        return R.drawable.credit_card_wayout_selfie
    }

    override fun Context.getSecondaryText(): Int? {
        return R.drawable.selector_button_background_pf
    }

    override fun Context.getButtonTitleRes(): Int {
        return R.string.credit_card_wayout_more_information_screen_button_text
    }
}
