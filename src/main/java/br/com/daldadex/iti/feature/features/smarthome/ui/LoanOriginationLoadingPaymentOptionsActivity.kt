/*
 * A contract info loading screen that, once the contract loads, opens the after-sales payment
 * options for its management.
 */
package br.com.daldadex.iti.feature.features.smarthome.ui

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractInfoResponse

/** "Anticipate" on a contract: opens the after-sales payment options of the contract's management. */
internal class LoanOriginationLoadingPaymentOptionsActivity : LoanOriginationContractInfoLoadingActivity() {

    override fun openNext(response: LoanOriginationContractInfoResponse) {
        // Passes the whole management object; the base finishes this screen afterwards.
        startActivity(navigator.openAfterSalesPaymentOptionsActivity(this, response.management))
    }

    companion object {
        /**
         * Writes the contract id under the base's key, which it reads in onCreate.
         */
        fun newIntent(contractId: String, context: Context): Intent =
            Intent(context, LoanOriginationLoadingPaymentOptionsActivity::class.java).putExtra(EXTRA_CONTRACT_ID, contractId)
    }
}
