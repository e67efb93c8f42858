/*
 * The bank slip screen for an installment in contract management. It relies on the base bank slip
 * activity for content, leaves its setup hooks empty and sends Back to the base's navigate-back
 * handling.
 */
package br.com.daldadex.iti.feature.ui.bankslip

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO

/** The bank slip of an installment; leaving it goes where navigateBack says. */
class AfterSalesBankSlipContractManagementActivity : AfterSalesBaseBankSlipActivity() {

    /**
     * No extra views, anticipate action or content descriptions are added here.
     */
    override fun onSetupViews() = Unit

    override fun onAnticipateClick() = Unit

    override fun applyContentDescriptions() = Unit

    /**
     * Back runs handleNavigateBack, so the target passed in newIntent decides where the user
     * lands.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleNavigateBack()
    }

    companion object {
        /**
         * The slip and the back target go in as extras under the base class's keys.
         */
        fun newIntent(context: Context, bankSlipVO: BankSlipVO, navigateBack: AfterSalesBankSlipNavigateBack): Intent =
            Intent(context, AfterSalesBankSlipContractManagementActivity::class.java)
                .putExtra(ARGS_BANK_SLIP_DATA, bankSlipVO)
                .putExtra(ARGS_NAVIGATE_BACK, navigateBack)
    }
}
