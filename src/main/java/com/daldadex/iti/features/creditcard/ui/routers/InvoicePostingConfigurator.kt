/*
 * Sets up a bottom sheet provider for the invoice posting info view. It installs an
 * InvoicePostingContentProvider as the content, applies the shared bottom sheet style and returns
 * the provider that setTheme gives back.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.InvoicePostingInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

internal class InvoicePostingConfigurator(private val view: InvoicePostingInfoView): (BottomSheetProvider) -> BottomSheetProvider {

    override fun invoke(provider: BottomSheetProvider): BottomSheetProvider {
        provider.setView(InvoicePostingContentProvider(view))
        return provider.setTheme(R.style.BottomSheetStyle)
    }

}
