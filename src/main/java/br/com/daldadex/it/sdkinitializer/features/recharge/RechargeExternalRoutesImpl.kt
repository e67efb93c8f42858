package br.com.daldadex.it.sdkinitializer.features.recharge

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.multiplecard.presentation.recharge.RechargeLinkTransportActivity
import br.com.daldadex.iti.recharge.routes.RechargeExternalRoutes
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity

/**
 * The recharge menu's three buttons: the app's cellphone recharge, the transport card recharge link and, for
 * subscriptions (no screen of their own in the tree), the app's recharge type list.
 */
class RechargeExternalRoutesImpl : RechargeExternalRoutes {

    override fun phoneRechargeIntent(context: Context): Intent = Intent(context, RechargeActivity::class.java)

    override fun transportRechargeIntent(context: Context): Intent =
        Intent(context, RechargeLinkTransportActivity::class.java)

    override fun subscriptionRechargeIntent(context: Context): Intent =
        Intent(context, RechargeTypeListActivity::class.java)
}
