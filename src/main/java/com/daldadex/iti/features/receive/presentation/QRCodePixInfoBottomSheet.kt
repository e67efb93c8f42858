/*
 * An informational bottom sheet fragment. onCreate hands its layout to the base class, and
 * onViewCreated then sets up three parts in turn. The title is marked as an accessibility heading,
 * part of the description is made bold, and the top arrow closes the dialog. viewsById is cleared
 * when the view is destroyed.
 */
package com.daldadex.iti.features.receive.presentation

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.getViewString
import com.daldadex.iti.core.extensions.makeAccessibilityFocusable
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.receive.R

class QRCodePixInfoBottomSheet: BaseBottomSheetDialogFragment() {

    private val viewsById = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set in onCreate, which runs before onViewCreated needs it.
        setLayoutResId(R.layout.view_qrcode_pix_info_bottom_sheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        setupDescription(view)
        setupCloseArrow(view)
    }

    private fun setupTitle() {
        view?.findViewById<TextView>(R.id.tvQRCodePixInfoTitle)?.apply {
            setAccessibilityHeading()
        }
    }

    private fun setupDescription(view: View) {
        val descriptionText = view.getViewString(R.string.qrcode_pix_info_description)

        view.findViewById<TextView>(R.id.tvQRCodePixInfoDescription)?.apply {
            val spannableString = SpannableString(descriptionText)
            // This bolds characters 10 to 25, because the end index 26 is exclusive. If the
            // localized string is shorter than 26 characters, setSpan throws
            // IndexOutOfBoundsException.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                10,
                26,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = spannableString
        }
    }

    private fun setupCloseArrow(view: View) {
        view.findViewById<TextView>(R.id.tvTopArrow).apply {
            makeAccessibilityFocusable()
            contentDescription = getViewString(R.string.close)
            // The click closes only the hosting dialog and does nothing if the fragment has none.
            InstrumentationCallbacks.setOnClickListenerCalled(this) { dialog?.dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Routing this through onDialogDismissed means destroying the view clears viewsById the
        // same way a dismissal does.
        onDialogDismissed()
    }

    override fun onDialogDismissed() {
        viewsById.clear()
    }

    companion object
}
