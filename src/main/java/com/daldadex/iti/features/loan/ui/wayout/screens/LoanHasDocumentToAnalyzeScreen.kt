/*
 * Gives the shared has-document-to-analyze wayout screen its loan title, description, button and
 * header resource ids. Each getter ignores its Context receiver.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import android.content.Context
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.wayout.spec.screens.HasDocumentToAnalyzeScreen

/**
 * Unlike the expired and success screens, this class leaves getFooterText to the interface.
 */
class LoanHasDocumentToAnalyzeScreen : HasDocumentToAnalyzeScreen {

    override fun Context.getTitleRes(): Int =
        R.string.loan_wayout_has_document_to_analyze_screen_title

    override fun Context.getPrimaryText(): Int =
        R.string.loan_wayout_has_document_to_analyze_screen_description

    override fun Context.getButtonTitleRes(): Int =
        R.string.loan_wayout_has_document_to_analyze_screen_button_text

    override fun Context.getSecondaryText(): Int? =
        R.drawable.selector_button_background_pf

    /**
     * This header string is also the extra text of LoanDocumentAnalysisExpiredScreen.
     */
    override fun Context.getExtraText(): Int? =
        R.string.loan_wayout_has_document_to_analyze_screen_header_title
}
