/*
 * Fills one paid-installment row from a per-row model and a total-installment count that every row
 * of this holder shares. The row shows "number of total", the formatted amount and the payment
 * date split into day-month and year. It also gets a spoken description and a click handler that
 * opens a bottom sheet with that payment's date and value. Each date field expects the model date
 * as "yyyy-MM-dd".
 */
package br.com.daldadex.iti.feature.customviews.paidInstallments

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.utils.DateUtils
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementActivity
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sendAccessibilityFocus

class PaidInstallmentsViewHolder(private val context: Context, private val totalInstallments: Int, itemView: View) :
  RecyclerView.ViewHolder(itemView) {

  /**
   * Each view is looked up on first use and then reused on every later bind of this recycled
   * holder.
   */
  private val acsInstallmentViewGroup: ConstraintLayout by lazy {
    itemView.findViewById(R.id.acsInstallmentViewGroup)
  }

  private val tvInstallmentNumber: TextView by lazy {
    itemView.findViewById(R.id.tvInstallmentNumber)
  }
  private val tvPaidValue: TextView by lazy {
    itemView.findViewById(R.id.tvPaidValue)
  }

  private val tvPaymentDayMonth: TextView by lazy {
    itemView.findViewById(R.id.tvPaymentDayMonth)
  }

  private val tvPaymentYear: TextView by lazy {
    itemView.findViewById(R.id.tvPaymentYear)
  }

  fun bind(model: AfterSalesPaidInstallmentsAdapter.Model) {
    tvInstallmentNumber.text = context.getString(
      R.string.after_sales_loan_paid_installments,
      model.paidInstallments,
      totalInstallments
    )
    tvPaidValue.text = model.paidValue.formatCurrency()
    // The date is reformatted to day plus short month and passed through DateUtils before it goes
    // into the template string.
    val dayAndMonth = DateUtils.formatDayMonth(model.paymentDate.formatDate("yyyy-MM-dd", "d MMM"))
    tvPaymentDayMonth.text = context.getString(R.string.after_sales_installments_day_month, dayAndMonth)
    tvPaymentYear.text = model.paymentDate.formatDate("yyyy-MM-dd", "yyyy")

    bindAccessibility(model)
    // The listener is replaced on every bind, so a click always uses the model this row shows now.
    bindClickListener(model)
  }

  private fun bindClickListener(model: AfterSalesPaidInstallmentsAdapter.Model) {
    itemView.setOnClickListener {
      // Safe cast: if the row is hosted anywhere other than AfterSalesContractManagementActivity,
      // the click does nothing.
      val activity = itemView.context as? AfterSalesContractManagementActivity
      activity?.let {
        AfterSalesBottomsheetPaidInstallments.show(
          it,
          model.paymentDate,
          model.paidValue,
          object : AfterSalesBottomsheetPaidInstallments.BottomsheetPaidInstallmentsListener {
            override fun onBottomsheetReady(bottomsheet: AfterSalesBottomsheetPaidInstallments) {
              // When the sheet reports it is ready, accessibility focus is sent to this row.
              itemView.sendAccessibilityFocus()
            }
          }
        )
      }
    }
  }

  private fun bindAccessibility(model: AfterSalesPaidInstallmentsAdapter.Model) {
    // The row is made accessible, while the full spoken text goes on the inner group. That text
    // uses a long, spelled-out date format, not the short one shown on screen.
    itemView.makeAccessible()
    acsInstallmentViewGroup.contentDescription = context.getString(
      R.string.after_sales_acs_paid_installment_row,
      model.paidInstallments,
      totalInstallments,
      model.paidValue.formatCurrency(),
      model.paymentDate.formatDate("yyyy-MM-dd", "dd 'de' MMMM 'de' yyyy")
    )
  }
}
