package br.com.daldadex.iti.hubbillpayment.presentation

import androidx.fragment.app.Fragment
import br.com.daldadex.iti.hubbillpayment.di.HubBillPaymentsKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The bill-payment hub's screens inject from its own Koin application, so HubBillPaymentsFeature.init
 * must have run first.
 */
abstract class BaseFragment : Fragment(), KoinComponent {
    override fun getKoin(): Koin = HubBillPaymentsKoinContext.koinApp.koin
}
