/*
 * Hands back the same help view instance on every call, rather than building a new one.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.HelpView

internal class HelpViewContent(private val view: HelpView): () -> View {

    override fun invoke(): View = view

}
