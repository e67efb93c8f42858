/*
 * Gives the shared more-information wayout screen its loan resource ids, including a selfie
 * illustration as its icon. The getters ignore their Context receiver.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import android.content.Context
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.wayout.spec.screens.MoreInformationScreen

class LoanMoreInformationScreen : MoreInformationScreen {
    override fun Context.getTitleRes(): Int =
        R.string.loan_wayout_more_information_screen_title

    override fun Context.getExtraText(): Int? =
        R.string.loan_wayout_more_information_screen_header_title

    override fun Context.getPrimaryText(): Int =
        R.string.loan_wayout_more_information_screen_description

    /**
     * This is the only screen here that returns loan_wayout_selfie as its icon.
     */
    override fun Context.getIconRes(): Int =
        R.drawable.loan_wayout_selfie

    /**
     * Reuses the button text of the document-analysis-expired screen, so changing that string
     * changes this button as well.
     */
    override fun Context.getButtonTitleRes(): Int =
        R.string.loan_wayout_document_analysis_expired_screen_button_text

    override fun Context.getSecondaryText(): Int? =
        R.drawable.selector_button_background_pf
}
