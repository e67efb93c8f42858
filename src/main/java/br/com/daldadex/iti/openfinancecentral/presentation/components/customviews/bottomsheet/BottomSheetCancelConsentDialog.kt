/*
 * A bottom sheet that asks the user to confirm cancelling a consent. The host registers a callback
 * with setOnCancelListener. The yes button runs that callback and then dismisses the sheet, while
 * the top arrow and the no button only dismiss it. The listener is held in a plain field, so it
 * must be set before the user taps yes. When the system recreates the fragment, the new instance
 * starts without a listener.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupHeadingAccessibility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrerix.core.extensions.setupClickableAccessibility
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon

class BottomSheetCancelConsentDialog : BottomSheetDialogFragment() {

    /**
     * requireView throws if these are read before the view exists, so they are first read in
     * onViewCreated.
     */
    private val titleText by lazy { requireView().findViewById<TextView>(R.id.opfc_cancel_consent_bottom_sheet_title) }
    private val topArrow by lazy { requireView().findViewById<ItiTextViewIcon>(R.id.fl_bottom_sheet_top_arrow) }
    /**
     * Null until setOnCancelListener is called; a yes tap with no listener only dismisses.
     */
    private var onCancelListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment places the returned view itself.
        return inflater.inflate(R.layout.opfc_cancel_consent_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ItiTextViewIcon>(R.id.fl_bottom_sheet_top_arrow)
                .setOnClickListener { dismiss() }
        topArrow.setupClickableAccessibility()
        titleText.setupHeadingAccessibility()


        view.findViewById<ItiButton>(R.id.opfc_cancel_consent_btn_no)
                .setOnClickListener { dismiss() }

        view.findViewById<ItiButton>(R.id.opfc_cancel_consent_btn_yes)
                .setOnClickListener {
                    // The callback runs before dismiss. If no listener is set, the ?. call skips
                    // it and the sheet simply closes.
                    onCancelListener?.invoke()
                    dismiss()
                }
    }

    fun setOnCancelListener(listener: () -> Unit) {
        this.onCancelListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
