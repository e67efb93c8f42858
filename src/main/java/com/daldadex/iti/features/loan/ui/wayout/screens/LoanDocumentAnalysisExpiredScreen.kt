/*
 * Gives the shared document-analysis-expired wayout screen its loan resource ids. Each getter
 * ignores its Context receiver and returns a fixed id from the loan module's R class, so the
 * caller resolves the actual text or drawable.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import android.content.Context
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.wayout.spec.screens.DocumentAnalysisExpiredScreen

class LoanDocumentAnalysisExpiredScreen : DocumentAnalysisExpiredScreen {
    override fun Context.getTitleRes(): Int =
        R.string.loan_wayout_document_analysis_expired_screen_title

    /**
     * Reuses the header title string of LoanHasDocumentToAnalyzeScreen, so editing that string
     * changes both screens.
     */
    override fun Context.getExtraText(): Int? =
        R.string.loan_wayout_has_document_to_analyze_screen_header_title

    override fun Context.getPrimaryText(): Int =
        R.string.loan_wayout_document_analysis_expired_screen_description

    /**
     * The same button string is also returned by LoanMoreInformationScreen.
     */
    override fun Context.getButtonTitleRes(): Int =
        R.string.loan_wayout_document_analysis_expired_screen_button_text

    override fun Context.getSecondaryText(): Int? =
        R.drawable.selector_button_background_pf

    override fun Context.getFooterText(): Int? =
        R.color.white
}
