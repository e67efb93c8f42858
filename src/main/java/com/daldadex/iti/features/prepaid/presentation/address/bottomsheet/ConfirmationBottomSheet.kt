/*
 * Shows a confirmation bottom sheet whose layout id is set in onCreate, ahead of onViewCreated.
 * Once the view exists, the title is marked as an accessibility heading and the arrow icon is
 * wired as a close control.
 */
package com.daldadex.iti.features.prepaid.presentation.address.bottomsheet

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.isScreenReaderOn
import com.daldadex.iti.core.extensions.markAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.features.prepaid.R

class ConfirmationBottomSheet :
    BaseBottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.bottom_sheet_confirmation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvTitle).markAccessibilityHeading()
        setupCloseButton(view)
    }

    private fun setupCloseButton(view: View) {
        view.findViewById<TextViewIcon>(R.id.tvArrow).apply {
            // The click listener and the spoken "close" label are attached only when a screen
            // reader is on. A null result counts as off, so the arrow then does nothing when
            // tapped.
            if (isScreenReaderOn() == true) {
                // Registers the click through the instrumentation callback helper, so a tap
                // dismisses the sheet.
                InstrumentationCallbacks.setOnClickListenerCalled(this) { dismissSheet(it) }
                setAccessibilityLabel(getString(R.string.close))
            }
        }
    }

    private fun dismissSheet(view: View){
        this.dismiss()
    }
}
