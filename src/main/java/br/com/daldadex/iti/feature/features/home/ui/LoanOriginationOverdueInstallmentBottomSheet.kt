/*
 * Shows an overdue installment amount in a bottom sheet with pay-now and back buttons, and reports
 * taps to an OverdueInstallmentListener. The caller sets the amount and the listener before the
 * view is created, because onViewCreated reads the amount once and binds the click handlers then.
 * The pay-now flow is left to the host, which can drive the button's spinner through showLoading
 * and hideLoading. Those two touch lateinit views, so they throw if called before onViewCreated
 * has bound them.
 */
package br.com.daldadex.iti.feature.features.home.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.feature.customviews.bottomsheet.LoanOriginationBaseBottomSheetDialogFragment
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeadingAccessibility
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationOverdueInstallmentBottomSheet : LoanOriginationBaseBottomSheetDialogFragment() {

    private lateinit var payNowButton: ItiLoadingButton
    private lateinit var backButton: ItiTextViewIcon
    private lateinit var overdueLoanValue: TextView
    private lateinit var overdueLoanLayout: LinearLayout
    private lateinit var lateLoanTitle: TextView
    private var listener: OverdueInstallmentListener? = null
    /**
     * Stays 0.0 if setOverdueInstallmentValue is never called, and that zero is what gets
     * formatted and shown.
     */
    private var overdueInstallmentValue: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout whose ids bindViews later looks up in onViewCreated.
        setContentLayout(R.layout.loan_origination_overdue_installment_bottom_sheet_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        showOverdueValue(overdueInstallmentValue.formatValueToMonetary())

        // Does not dismiss, so the sheet stays open while the listener works, for example with
        // showLoading active.
        payNowButton.setOnClickListener {
            listener?.onPayNowClicked()
        }

        // Notifies the listener first, then closes the sheet.
        backButton.setOnClickListener {
            listener?.onBackClicked()
            dismiss()
        }

    }

    /**
     * Only takes effect if called before onViewCreated, since the value is formatted and shown
     * just once there.
     */
    fun setOverdueInstallmentValue(value: Double){
        overdueInstallmentValue = value
    }

    fun setListener(listener: OverdueInstallmentListener){
        this.listener = listener
    }

    fun showLoading() {
        payNowButton.setLoading(true)
    }

    fun hideLoading() {
        payNowButton.setLoading(false)
    }

    private fun showOverdueValue(formatOverdueLoanValue: String) {
        overdueLoanValue.text = formatOverdueLoanValue
        // The formatted amount also goes into the container's content description, so a screen
        // reader reads the value with the accessibility string.
        overdueLoanLayout.contentDescription = getString(R.string.loan_origination_overdue_value_accessibility, formatOverdueLoanValue)
    }

    private fun bindViews(view: View) {
        // Views are bound only while the fragment has a dialog. Without one the lateinit fields
        // stay unset, and setupAccessibility and showOverdueValue would throw.
        dialog?.let {
            payNowButton = view.findViewById(R.id.btPayNow)
            backButton = view.findViewById(R.id.btOverdueInstallmentBottomSheetBack)
            overdueLoanValue = view.findViewById(R.id.tvOverdueLoanValue)
            lateLoanTitle = view.findViewById(R.id.tvLateLoanTitle)
            overdueLoanLayout = view.findViewById(R.id.llOverdueLoanValue)
        }

        setupAccessibility()
    }

    private fun setupAccessibility() {
        lateLoanTitle.setHeadingAccessibility()
        backButton.setButtonAccessibility()
    }
}
