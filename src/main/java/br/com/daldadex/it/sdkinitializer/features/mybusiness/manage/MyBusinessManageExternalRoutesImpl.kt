/*
 * Routes the manage feature's outgoing navigation into other modules. Some methods start an
 * activity from an Intent, either built directly or obtained from a new ModularizationRouterImpl.
 * Others enter a module flow inside a with block on that module's initializer, which puts the
 * initializer in scope as receiver for the route call.
 */
package br.com.daldadex.it.sdkinitializer.features.mybusiness.manage

import android.app.Application
import android.content.Context
import android.content.Intent
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.mybusiness.MyBusinessInitializer
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessInternalRoutesImpl
import br.com.daldadex.iti.mybusinesschargeback.MyBusinessChargebackInitializer
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackInternalRoutesImpl
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes
import br.com.daldadex.iti.salelink.init.SaleLinkInitializer
import br.com.daldadex.iti.salelink.routes.SaleLinkRoutesImpl

class MyBusinessManageExternalRoutesImpl(private val application: Application) : MyBusinessManageExternalRoutes {

    override fun openHelp(context: Context) {
        // Builds an explicit Intent for AddMoneyRoutesInitializerActivity directly rather than
        // asking the router for one.
        context.startActivity(Intent(context, AddMoneyRoutesInitializerActivity::class.java))
    }

    override fun openPixSale(context: Context) {
        context.startActivity(ModularizationRouterImpl().chatIntent(context))
    }

    override fun openStatement(context: Context, categoryIdentifier: String) {
        // The categoryIdentifier is handed to linkIntent as its url argument.
        context.startActivity(ModularizationRouterImpl().linkIntent(context, categoryIdentifier))
    }

    override fun openSellingDetail(context: Context, protocol: String) {
        with(MyBusinessChargebackInitializer) {
            // Starts the chargeback how-to-defend flow, forwarding the sale protocol as its
            // additionalFlags argument.
            MyBusinessChargebackInternalRoutesImpl().startMyBusinessHowToDefendFlow(
                context = context,
                additionalFlags = protocol
            )
        }
    }

    override fun openMyBusinessHome(context: Context) {
        context.startActivity(ModularizationRouterImpl().homeIntent(context))
    }

    override fun openSalesList(context: Context) {
        // Enters the same MyBusiness flow as openChargeBottomSheet, with MyBusinessInitializer as
        // receiver.
        with(MyBusinessInitializer) {
            MyBusinessInternalRoutesImpl().startMyBusinessFlow(context)
        }
    }

    override fun openCancellations(context: Context) {
        // Cancellations open the sale link flow, entered with SaleLinkInitializer in scope as
        // receiver.
        with(SaleLinkInitializer) {
            SaleLinkRoutesImpl().startSaleLinkFlow(context)
        }
    }

    override fun openChargeBottomSheet(context: Context, chargeCode: String, dueDate: String) {
        with(MyBusinessInitializer) {
            MyBusinessInternalRoutesImpl().startMyBusinessFlow(context)
        }
    }
}
