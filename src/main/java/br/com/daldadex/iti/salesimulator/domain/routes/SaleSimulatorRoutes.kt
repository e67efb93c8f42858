/*
 * Starts the simulator from a Context with the given flags.
 */
package br.com.daldadex.iti.salesimulator.domain.routes

import android.content.Context

interface SaleSimulatorRoutes {
    fun startSaleSimulator(context: Context, flags: Int)
}
