package br.com.daldadex.iti.openfinancepayment.presentation.cashin

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInIntentParams
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the cash-in flow's screens (opfp_cash_in_nav_graph) and the view model they share. Opened
 * plainly it starts a new cash-in (bank list); opened with the bank's answer to the payment's
 * authorization (code, id_token and state in its data) it confirms that payment.
 */
class CashInOpenFinanceActivity : OpenFinancePaymentBaseInjectActivity() {

    private val viewModel: CashInOpenFinanceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfp_attack_cash_in_activity)
        val data = intent?.data
        val params = CashInIntentParams(
            isCashInPayment = data?.getQueryParameter("code") != null,
            code = data?.getQueryParameter("code"),
            idToken = data?.getQueryParameter("id_token"),
            state = data?.getQueryParameter("state")
        )
        viewModel.setCurrentIntent(params)
        if (savedInstanceState == null) {
            val navController = (supportFragmentManager.findFragmentById(R.id.opfp_cash_in_nav_host) as NavHostFragment).navController
            val graph = navController.navInflater.inflate(R.navigation.opfp_cash_in_nav_graph)
            if (params.isCashInPayment) graph.startDestination = R.id.opfp_cash_in_loading_fragment
            navController.graph = graph
        }
    }
}
