/*
 * Starts SaleSimulatorActivity from the given Context, adding the caller's Intent flags.
 */
package br.com.daldadex.iti.salesimulator.data.routes

import android.content.Context
import android.content.Intent

import br.com.daldadex.iti.salesimulator.domain.routes.SaleSimulatorRoutes
import br.com.daldadex.iti.salesimulator.presentation.SaleSimulatorActivity

class SaleSimulatorRoutesImpl : SaleSimulatorRoutes {

    override fun startSaleSimulator(context: Context, flags: Int) {
        val intent = Intent(context, SaleSimulatorActivity::class.java)
        // addFlags combines these flags with any already set instead of replacing them.
        intent.addFlags(flags)
        context.startActivity(intent)
    }

}
