/*
 * Returns the held ModalView on every call, so the sheet always gets that one instance.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.modal.ModalView

class BestDayViewProvider(private val view: ModalView) : () -> View {
    override fun invoke(): View = view
}
