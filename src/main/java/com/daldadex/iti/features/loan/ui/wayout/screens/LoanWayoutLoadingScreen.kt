/*
 * Gives the shared loading wayout screen its loan texts, with no footer and a rotating set of tip
 * messages. Only getMessages reads the Context, through getString; every other member returns a
 * fixed resource id or null.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import android.content.Context
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.wayout.spec.screens.LoadingWayoutScreen

class LoanWayoutLoadingScreen : LoadingWayoutScreen {

    override fun Context.getSubtitleRes(): Int? =
        R.string.loan_wayout_loading_screen_title

    override fun Context.getBodyRes(): Int? =
        R.string.loan_wayout_loading_screen_description

    override fun Context.getHeaderText(): Int? =
        R.string.loan_wayout_loading_screen_header_title

    /**
     * Returns null, so this screen has no footer resource.
     */
    override fun Context.getFooterRes(): Int? = null

    fun Context.getImageRes(): Int? =
        R.drawable.loan_wayout_loading

    /**
     * Resolves the five tip strings through the receiver Context each time it is called, keeping
     * tip 1 through tip 5 in order, so the list follows the Context's current resources.
     */
    override fun Context.getMessages(): List<String> =
        listOf(
            getString(R.string.loan_wayout_loading_screen_tip_1),
            getString(R.string.loan_wayout_loading_screen_tip_2),
            getString(R.string.loan_wayout_loading_screen_tip_3),
            getString(R.string.loan_wayout_loading_screen_tip_4),
            getString(R.string.loan_wayout_loading_screen_tip_5)
        )
}
