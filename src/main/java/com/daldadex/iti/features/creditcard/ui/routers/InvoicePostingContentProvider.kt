/*
 * Works as a view factory that returns the one invoice posting view it was given, on every call.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.InvoicePostingInfoView

internal class InvoicePostingContentProvider(private val view: InvoicePostingInfoView): () -> View {

    override fun invoke(): View = view

}
