/*
 * Builds and shows the sheet in one call to show(). It inflates the layout, fills the date and
 * value text views, registers the listener and displays the dialog. The constructor is private, so
 * show() is the only way to get an instance.
 */
package br.com.daldadex.iti.feature.customviews.paidInstallments

import android.app.Activity
import android.widget.TextView
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The sheet with one paid installment's payment date and paid value. */
class AfterSalesBottomsheetPaidInstallments private constructor(activity: Activity) : BottomSheetDialog(activity) {

    interface BottomsheetPaidInstallmentsListener {
        fun onBottomsheetReady(bottomsheet: AfterSalesBottomsheetPaidInstallments)
    }

    companion object {
        fun show(
            activity: Activity,
            paymentDate: String,
            paidValue: Double,
            listener: BottomsheetPaidInstallmentsListener
        ): AfterSalesBottomsheetPaidInstallments =
            AfterSalesBottomsheetPaidInstallments(activity).apply {
                // The content must be set first, because the findViewById lookups below return
                // null without it and the safe calls would leave the text unset.
                setContentView(R.layout.after_sales_bottomsheet_paid_installments)
                findViewById<TextView>(R.id.tvPaidInstallmentDate)?.text =
                    paymentDate.formatDate("yyyy-MM-dd", "dd/MM/yyyy")
                findViewById<TextView>(R.id.tvPaidInstallmentValue)?.text = paidValue.formatCurrency()
                // This is registered before show(), so the listener hears about the dialog's first
                // appearance.
                setOnShowListener { listener.onBottomsheetReady(this) }
                show()
            }
    }
}
