/*
 * Routes an incoming add money link to its screen through navigateByAction, then closes itself in
 * onCreate, so this activity stays on the back stack only while routing.
 */
package br.com.daldadex.iti.addmoney.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinComponent
import br.com.daldadex.iti.addmoney.presentation.hub.adapter.InternalActionNavigationEnum
import br.com.daldadex.iti.addmoney.presentation.navigation.navigateByAction
import br.com.daldadex.iti.addmoney.routes.AddMoneyRouter
import org.koin.android.ext.android.inject

/** The add money route: opens the screen the intent's deep link names (the transfer data by default). */
class AddMoneyRoutesInitializerActivity : FragmentActivity(), AddMoneyKoinComponent {

    /**
     * Resolved lazily from the add money Koin through AddMoneyKoinComponent on first use in
     * onCreate, so AddMoneyKoinContext.start must have run before that.
     */
    private val router: AddMoneyRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateByAction(
            intent?.data?.toString() ?: InternalActionNavigationEnum.TRANSFER.deepLink,
            router,
            this
        )
        finish()
    }
}
