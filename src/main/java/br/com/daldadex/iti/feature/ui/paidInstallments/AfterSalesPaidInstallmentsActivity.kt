/*
 * Lists a contract's paid installments: callers build the launch Intent with createIntent, which
 * stores the total installment count and the paid list as extras. onCreate records a payments-made
 * tracking event, sets the toolbar title and fills the screen, while the lazy properties read the
 * extras and look up views on first use.
 */
package br.com.daldadex.iti.feature.ui.paidInstallments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.customviews.paidInstallments.AfterSalesPaidInstallmentsAdapter
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementTracker
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaidInstallmentVO
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toArrayList

import org.koin.core.component.inject

class AfterSalesPaidInstallmentsActivity : AfterSalesBaseActivity(R.layout.after_sales_activity_paid_installments) {

    private val tracker: AfterSalesContractManagementTracker by inject()
    private val totalInstallmentsView: TextView by lazy { findViewById(R.id.tvTotalInstallments) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rvPaidInstallmentsList) }
    private val nestedScrollView: NestedScrollView by lazy { findViewById(R.id.nestedScrollView) }
    /**
     * Null when the extra is absent, in which case neither the count text nor the list is filled.
     */
    private val paidInstallmentsList: ArrayList<PaidInstallmentVO>? by lazy {
        intent.getParcelableArrayListExtra(PARAM_NEXT_INSTALLMENTS_VO_LIST)
    }
    /**
     * Falls back to 0 when the extra is missing.
     */
    private val totalInstallments: Int by lazy { intent.getIntExtra(PARAM_TOTAL_INSTALLMENT_LIST, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackPaymentsMade()
        setToolbarTitle(R.string.after_sales_paid_installments)
        onInitViews()
    }

    private fun onInitViews() {
        getExternalRoutes()
        onAnticipateClick()
    }

    private fun getExternalRoutes() {
        paidInstallmentsList?.let {
            // The list size is both the plural selector and the format argument, so 3 paid items
            // picks the plural form and prints 3.
            totalInstallmentsView.text = resources.getQuantityString(R.plurals.after_sales_paid_installments_amount, it.size, it.size)
        }
    }

    private fun onAnticipateClick() {
        paidInstallmentsList?.let { nextInstallments ->
            nestedScrollView.isNestedScrollingEnabled = false
            val model = AfterSalesPaidInstallmentsAdapter.Model.fromInstallments(nextInstallments)
            val adapter = AfterSalesPaidInstallmentsAdapter(baseContext)
            // The adapter gets the overall installment count along with the paid items, so the two
            // can differ.
            adapter.setItems(model, totalInstallments)
            recyclerView.adapter = adapter
        }
    }

    companion object {
        private const val PARAM_NEXT_INSTALLMENTS_VO_LIST = "PARAM_NEXT_INSTALLMENTS_VO_LIST"
        private const val PARAM_TOTAL_INSTALLMENT_LIST = "PARAM_TOTAL_INSTALLMENT_LIST"

        /**
         * Use this to start the screen so the extra keys match what the lazy properties read; the
         * list is converted because putParcelableArrayListExtra takes an ArrayList.
         */
        fun createIntent(
            context: Context,
            totalNumberOfInstallments: Int,
            paidInstallmentsList: List<PaidInstallmentVO>,
        ): Intent {
            return Intent(context, AfterSalesPaidInstallmentsActivity::class.java).apply {
                putExtra(PARAM_TOTAL_INSTALLMENT_LIST, totalNumberOfInstallments)
                putParcelableArrayListExtra(PARAM_NEXT_INSTALLMENTS_VO_LIST, paidInstallmentsList.toArrayList())
            }
        }
    }
}
