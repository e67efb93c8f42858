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
    override fun openSaleSimulator(context: Context) {
        val intent =
            router
                .createIntent(context)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        context.startActivity(intent)
    }

    override fun openSaleSimulatorRoute(
        context: Context,
        route: String,
    ) {
        val intent =
            router.createRouteIntent(context, route).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        context.startActivity(intent)
    }

    override fun openSaleLink(
        context: Context,
        amount: Double?,
        bestInstallment: InstallmentOption?,
    ) {
        if (bestInstallment != null) {
            // Loads the SaleLink initializer object before routing
            SaleLinkInitializer
            val routes: SaleLinkRoutes = SaleLinkRoutesImpl()
            routes.openSaleLink(context, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override fun openMyBusinessRates(context: Context) {
        // Loads the SaleLink initializer object before routing
        SaleLinkInitializer
        val routes: SaleLinkRoutes = SaleLinkRoutesImpl()
        routes.openRates(context, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun openSimulatorUnsupported(
        context: Context,
        amount: Double?,
        description: String,
        bestInstallment: InstallmentOption?,
    ) {
        TODO("Not yet implemented")
    }

    override fun openSalePix(
        context: Context,
        amount: Double?,
    ) {
        if (amount != null) {
            // Loads the SalePix initializer object before routing
            SalePixInitializer
            val routes: SalePixRoutes = SalePixRoutesImpl()
            routes.openSalePix(context, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override fun openSimulatorResult(
        context: Context,
        amount: Double?,
        description: String,
        bestInstallment: InstallmentOption?,
    ) {
    }
}
