/*
 * Implements the chargeback feature's outgoing navigation. Four methods start an activity from an
 * Intent built by a fresh ModularizationRouterImpl. The business home instead enters the
 * MyBusiness module's own flow starter.
 */
package br.com.daldadex.it.sdkinitializer.features.mybusiness.chargeback

import android.content.Context
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.mybusiness.MyBusinessInitializer
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessInternalRoutesImpl
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackExternalRoutes

class MyBusinessChargebackExternalRoutesImpl : MyBusinessChargebackExternalRoutes {
    override fun openAttendanceFaq(context: Context) {
        // A new router instance is created on every call, so no router state carries over between
        // navigations.
        context.startActivity(ModularizationRouterImpl().attendanceFaqIntent(context))
    }

    override fun openAttendanceChat(context: Context) {
        context.startActivity(ModularizationRouterImpl().chatIntent(context))
    }

    override fun openLink(context: Context, url: String) {
        context.startActivity(ModularizationRouterImpl().linkIntent(context, url))
    }

    override fun openItiHome(context: Context) {
        context.startActivity(ModularizationRouterImpl().homeIntent(context))
    }

    override fun openMyBusinessHome(context: Context) {
        // Inside with, MyBusinessInitializer is the receiver, so its members are in scope for the
        // startMyBusinessFlow call.
        with(MyBusinessInitializer) {
            MyBusinessInternalRoutesImpl().startMyBusinessFlow(context)
        }
    }
}
