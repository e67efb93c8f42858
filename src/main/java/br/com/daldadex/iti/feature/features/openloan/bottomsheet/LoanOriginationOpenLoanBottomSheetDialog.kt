/*
 * Shows a confirmation sheet for opening a loan, with continue, cancel and back controls. onCreate
 * settles the listener and sets the layout. onViewCreated binds the views, applies accessibility
 * to both buttons and the title, and wires the three click handlers. Continue and cancel each
 * report to the listener, when there is one, and then dismiss; back only dismisses.
 */
package br.com.daldadex.iti.feature.features.openloan.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.feature.customviews.bottomsheet.LoanOriginationBaseBottomSheetDialogFragment
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyTitleAccessibility
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * Listener is called before dismiss() in both button handlers, so a callback always runs before
 * the sheet closes. Recreated by the system, the sheet takes its listener from the fragment or
 * activity that shows it; without one there, its buttons only close it.
 */
class LoanOriginationOpenLoanBottomSheetDialog(
    private var openLoanDialogListener: OpenLoanDialogListener? = null
) : LoanOriginationBaseBottomSheetDialogFragment() {

    private lateinit var btDialogOpenContinue: Button
    private lateinit var btDialogOpenLoanCancel: Button
    private lateinit var tvOpenLoanBottomSheetBack: ItiTextViewIcon
    private lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A listener passed to the constructor wins. The parent fragment is tried next and the
        // activity last, so a host that implements the interface at both levels gets its callbacks
        // on the fragment.
        openLoanDialogListener = openLoanDialogListener
            ?: parentFragment as? OpenLoanDialogListener ?: activity as? OpenLoanDialogListener
        setContentLayout(R.layout.loan_origination_open_loan_bottom_sheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first: the accessibility and click calls below read lateinit fields that
        // bindViews assigns, and reading an unassigned one throws
        // UninitializedPropertyAccessException.
        bindViews(view)
        btDialogOpenLoanCancel.applyButtonAccessibility()
        InstrumentationCallbacks.setOnClickListenerCalled(btDialogOpenLoanCancel) { onCancelClicked(it) }
        btDialogOpenContinue.applyButtonAccessibility()
        InstrumentationCallbacks.setOnClickListenerCalled(btDialogOpenContinue) { onContinueClicked(it) }
        InstrumentationCallbacks.setOnClickListenerCalled(tvOpenLoanBottomSheetBack) { onBackClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        openLoanDialogListener?.onCancel()
        dismiss()
    }

    private fun onContinueClicked(view: View) {
        openLoanDialogListener?.onContinue()
        dismiss()
    }

    /**
     * Closes without calling onCancel or onContinue, so the listener never hears of a back press.
     */
    private fun onBackClicked(view: View) {
        dismiss()
    }

    fun bindViews(view: View) {
        // The lookups happen only while the fragment holds a dialog. The title call after the
        // block reads tvTitle either way.
        if (dialog != null) {
            btDialogOpenLoanCancel = view.findViewById(R.id.btDialogOpenLoanCancel)
            btDialogOpenContinue = view.findViewById(R.id.btDialogOpenContinue)
            tvOpenLoanBottomSheetBack = view.findViewById(R.id.tvOpenLoanBottomSheetBack)
            tvTitle = view.findViewById(R.id.tvDialogOpenLoanTitle)
        }
        setupTitleAccessibility()
    }

    private fun setupTitleAccessibility() {
        tvTitle.applyTitleAccessibility()
    }
}
