/*
 * Fills the accreditation success screen with resource IDs for its icon, title, extra text and
 * hint.
 */
package com.daldadex.iti.features.wayout.modularization.accreditation

import android.content.Context
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.spec.screens.SuccessScreen

internal class AccreditationSuccessScreen: SuccessScreen {
    override fun Context.getIconRes(): Int = R.drawable.wayout_success

    override fun Context.getExtraText(): Int? = R.string.module_wayout_success_screen_title

    override fun Context.getTitleRes(): Int = R.string.module_wayout_success_section_title

    /**
     * Reuses the document-to-analyze screen's description string as the hint.
     */
    override fun Context.getHintText(): Int =  R.string.accreditation_wayout_has_document_to_analyze_screen_description

    /**
     * Null means this flow sets no badge text.
     */
    override fun Context.getBadgeText(): Int? = null
}
