/*
 * Implements HasDocumentToAnalyzeScreen for the credit card flow by returning constant resource
 * ids from Context extension getters that never read their receiver.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout.screens

import android.content.Context
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.wayout.spec.screens.HasDocumentToAnalyzeScreen

class CreditCardDocumentToAnalyzeScreen : HasDocumentToAnalyzeScreen {

    override fun Context.getTitleRes(): Int {
        return R.string.credit_card_wayout_has_document_to_analyze_screen_title
    }

    override fun Context.getPrimaryText(): Int {
        // The description reuses a module_wayout string rather than a credit_card_wayout one.
        return R.string.module_wayout_receive_document_description
    }

    override fun Context.getButtonTitleRes(): Int {
        return R.string.credit_card_wayout_has_document_to_analyze_screen_button_text
    }

    override fun Context.getSecondaryText(): Int? {
        return R.drawable.selector_button_background_pf
    }

    /**
     * Declared Int? by the interface, but this screen always returns a non-null id.
     */
    override fun Context.getExtraText(): Int? {
        return R.string.credit_card_wayout_has_document_to_analyze_screen_header_title
    }
}
