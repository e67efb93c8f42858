/*
 * Gives the accreditation document-to-analyze screen its primary text as a string resource ID, not
 * as resolved text.
 */
package com.daldadex.iti.features.wayout.modularization.accreditation

import android.content.Context
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.spec.screens.HasDocumentToAnalyzeScreen

internal class AccreditationDocumentToAnalyzeScreen: HasDocumentToAnalyzeScreen {
    override fun Context.getPrimaryText(): Int = R.string.accreditation_wayout_has_document_to_analyze_screen_description
}
