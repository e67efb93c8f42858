package br.com.daldadex.iti.feature.features.smarthome.ui

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractInfoResponse

/** "Pay now" on a contract with one overdue installment: opens the after-sales bank slip of the overdue payment. */
internal class LoanOriginationContractInfoActivity : LoanOriginationContractInfoLoadingActivity() {

    override fun openNext(response: LoanOriginationContractInfoResponse) {
        val contract = response.management.contract
        contract.overduePayment?.let { overduePayment ->
            startActivity(navigator.openAfterSalesBankSlipOverdue(this, overduePayment, contract.id))
        }
    }

    companion object {
        fun newIntent(contractId: String, context: Context): Intent =
            Intent(context, LoanOriginationContractInfoActivity::class.java).putExtra(EXTRA_CONTRACT_ID, contractId)
    }
}
