/*
 * Turns the sale simulator's navigation requests into activity launches. Simulator screens, FAQ
 * and chat intents come from the injected router. Link and Pix flows go to their own modules'
 * route objects, after each module's initializer object is touched. Every launch adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a non-activity
 * context. The link and Pix flows start only when their installment or amount argument is
 * non-null; otherwise the call does nothing.
 */
package br.com.daldadex.it.sdkinitializer.features.salesimulator

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.salelink.init.SaleLinkInitializer
import br.com.daldadex.iti.salelink.routes.SaleLinkRoutes
import br.com.daldadex.iti.salelink.routes.SaleLinkRoutesImpl
import br.com.daldadex.iti.salepix.init.SalePixInitializer
import br.com.daldadex.iti.salepix.routes.SalePixRoutes
import br.com.daldadex.iti.salepix.routes.SalePixRoutesImpl
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.routes.SaleSimulatorExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

class SaleSimulatorExternalRoutesImpl(
    private val router: ModularizationRouter,
) : SaleSimulatorExternalRoutes {
    /**
     * Launches the router's default entry intent; apply returns the intent itself, so the flag is
     * set on the same object passed to startActivity.
     */
    fun openSaleSimulator(context: Context) {
        val intent =
            router
                .createIntent(context)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        context.startActivity(intent)
    }

    /**
     * The route string reaches the router unchanged; openMachineFlow and openItiTapFlow pass the
     * machine model here.
     */
    fun openSaleSimulatorRoute(
        context: Context,
        route: String,
    ) {
        val intent =
            router.createRouteIntent(context, route).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        context.startActivity(intent)
    }

    override fun openLinkFlow(
        context: Context,
        amount: Double?,
        bestInstallment: InstallmentOption?,
    ) {
        // Only the presence of bestInstallment is checked; the SaleLink flow receives just the
        // context and the flag.
        if (bestInstallment != null) {
            // Loads the SaleLink initializer object before routing
            SaleLinkInitializer
            val routes: SaleLinkRoutes = SaleLinkRoutesImpl()
            routes.startSaleLinkFlow(context, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override fun openRateAndDeadline(context: Context) {
        // Loads the SaleLink initializer object before routing
        SaleLinkInitializer
        val routes: SaleLinkRoutes = SaleLinkRoutesImpl()
        routes.startMyBusinessRatesAndDeadlinesScreen(context, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun openSimulatorUnsupported(
        context: Context,
        amount: Double?,
        description: String,
        bestInstallment: InstallmentOption?,
    ) {
        TODO("Not yet implemented")
    }

    override fun openPixFlow(
        context: Context,
        amount: Double?,
    ) {
        // Only null is rejected: openPixFlow(ctx, null) starts nothing, while an amount of 0.0
        // still starts the Pix flow.
        if (amount != null) {
            // Loads the SalePix initializer object before routing
            SalePixInitializer
            val routes: SalePixRoutes = SalePixRoutesImpl()
            routes.startSalePixFlow(context, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun openSimulatorResult(
        context: Context,
        amount: Double?,
        description: String,
        bestInstallment: InstallmentOption?,
    ) {
    }

    // The machine and iti tap sales open the app's route named after the machine model.
    override fun openMachineFlow(context: Context, amount: Double?, machineModel: String, plan: InstallmentOption?) =
        openSaleSimulatorRoute(context, machineModel)

    override fun openItiTapFlow(context: Context, amount: Double?, machineModel: String, plan: InstallmentOption?) =
        openSaleSimulatorRoute(context, machineModel)

    override fun openFaq(context: Context, faqCode: String) {
        // addFlags returns the same intent, so the flag can be chained inline before the launch.
        context.startActivity(router.createFaqIntent(context, faqCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openChat(context: Context) {
        context.startActivity(router.openChat(context, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
