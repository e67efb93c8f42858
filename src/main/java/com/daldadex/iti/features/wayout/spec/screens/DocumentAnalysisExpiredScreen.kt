/*
 * Informative screen variant that swaps only the icon, using the error drawable.
 */
package com.daldadex.iti.features.wayout.spec.screens

import android.content.Context
import com.daldadex.iti.features.wayout.R

interface DocumentAnalysisExpiredScreen : InformativeWayoutScreen {
    override fun Context.getIconRes(): Int = R.drawable.wayout_document_erro
}
