/*
 * Gives the shared success wayout screen its loan resource ids. The description is returned as
 * hint text, the sub-description as badge text, and ic_enviado_solicitado as the icon.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import android.content.Context
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.wayout.spec.screens.SuccessScreen

class LoanSuccessScreen: SuccessScreen {
    override fun Context.getTitleRes(): Int =
        R.string.loan_wayout_success_screen_title

    /**
     * Returns the success header title string as the secondary text.
     */
    override fun Context.getSecondaryText(): Int? =
        R.string.loan_wayout_success_screen_header_title

    override fun Context.getHintText(): Int =
        R.string.loan_wayout_success_screen_description

    /**
     * Nullable by the interface's signature, yet this override always returns an id.
     */
    override fun Context.getBadgeText(): Int? =
        R.string.loan_wayout_success_sub_description

    override fun Context.getButtonTitleRes(): Int =
        R.string.loan_wayout_success_screen_button

    override fun Context.getFooterText(): Int? =
        R.drawable.selector_button_background_pf

    override fun Context.getIconRes(): Int =
        R.drawable.ic_enviado_solicitado
}
