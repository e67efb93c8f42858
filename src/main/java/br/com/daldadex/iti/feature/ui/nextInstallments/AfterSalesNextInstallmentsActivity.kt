/*
 * Reads the contract, its next installments and a total count from the intent. It builds the list
 * adapter, and a tap starts either the scheduled-payment or the open-payment screen for that
 * installment through the injected routes. newIntent packs the three extras this screen reads, and
 * without a contract the screen closes at once.
 */
package br.com.daldadex.iti.feature.ui.nextInstallments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.nextInstallments.AfterSalesNextInstallmentsAdapter
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementTracker
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.NextInstallmentVO
import br.com.daldadex.iti.loanAftersales.R
import org.koin.core.component.inject

/** All the next installments of a contract; a tap opens the installment's payment. */
class AfterSalesNextInstallmentsActivity : AfterSalesBaseActivity(R.layout.after_sales_activity_next_installments) {

    private val tracker: AfterSalesContractManagementTracker by inject()
    private val routes: AfterSalesRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked before the intent is checked, so the view is counted even when the screen closes
        // for lack of a contract.
        tracker.trackUpcomingPayments()
        toolbar.backButton.setOnClickListener { finish() }
        // return finish() leaves onCreate with the back button wired but no adapter attached.
        val contract: ContractManagementVO = intent.getParcelableExtra(ARGS_CONTRACT) ?: return finish()
        val installments: List<NextInstallmentVO> =
            intent.getParcelableArrayListExtra<NextInstallmentVO>(ARGS_NEXT_INSTALLMENTS).orEmpty()
        // The lambda captures contract, so each opened payment screen receives this contract
        // together with the tapped model. paymentScheduled picks the route.
        val adapter = AfterSalesNextInstallmentsAdapter(this) { model ->
            startActivity(
                if (model.paymentScheduled) routes.createScheduledPaymentIntent(this, model, contract)
                else routes.createOpenPaymentIntent(this, model, contract)
            )
        }
        findViewById<RecyclerView>(R.id.rvNextInstallments).adapter = adapter
        // The total comes separately from the list and is 0 when the extra is absent, so it need
        // not equal the list's size.
        adapter.setItems(AfterSalesNextInstallmentsAdapter.Model.fromVOs(installments), intent.getIntExtra(ARGS_TOTAL_INSTALLMENTS, 0))
    }

    companion object {
        private const val ARGS_TOTAL_INSTALLMENTS = "ARGS_TOTAL_INSTALLMENTS"
        private const val ARGS_NEXT_INSTALLMENTS = "ARGS_NEXT_INSTALLMENTS"
        private const val ARGS_CONTRACT = "ARGS_CONTRACT"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
         * that type.
         */
        fun newIntent(
            context: Context,
            totalInstallments: Int,
            nextInstallments: List<NextInstallmentVO>,
            contract: ContractManagementVO
        ): Intent = Intent(context, AfterSalesNextInstallmentsActivity::class.java)
            .putExtra(ARGS_TOTAL_INSTALLMENTS, totalInstallments)
            .putParcelableArrayListExtra(ARGS_NEXT_INSTALLMENTS, ArrayList(nextInstallments))
            .putExtra(ARGS_CONTRACT, contract)
    }
}
