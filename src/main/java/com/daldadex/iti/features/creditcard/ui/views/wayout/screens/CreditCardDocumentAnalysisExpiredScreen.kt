/*
 * Supplies fixed resource ids for the credit card document-analysis-expired way-out screen through
 * the DocumentAnalysisExpiredScreen contract. Every getter is a Context extension, so callers need
 * a Context as receiver, yet none reads it and each returns the same id on every call.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout.screens

import android.content.Context
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.wayout.spec.screens.DocumentAnalysisExpiredScreen

class CreditCardDocumentAnalysisExpiredScreen : DocumentAnalysisExpiredScreen {

    /**
     * Constant string id; the Context receiver is there only to match the interface signature.
     */
    override fun Context.getTitleRes(): Int {
        return R.string.credit_card_wayout_document_analysis_expired_screen_title
    }

    override fun Context.getExtraText(): Int? {
        return R.string.credit_card_wayout_document_analysis_expired_screen_header_title
    }

    override fun Context.getPrimaryText(): Int {
        return R.string.credit_card_wayout_document_analysis_expired_description
    }

    override fun Context.getButtonTitleRes(): Int {
        return R.string.credit_card_wayout_document_analysis_expired_button_text
    }

    override fun Context.getIconRes(): Int {
        return R.drawable.wayout_document_erro
    }

    override fun Context.getSecondaryText(): Int? {
        return R.drawable.selector_button_background_pf
    }

    override fun Context.getFooterText(): Int? {
        return R.color.white_FFFFFF
    }
}
