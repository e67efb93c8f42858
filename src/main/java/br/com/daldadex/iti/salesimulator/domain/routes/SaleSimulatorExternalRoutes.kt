/*
 * Each call starts from the given Context; amount may be null, while the machine and ItiTap flows
 * require a machine model and the FAQ requires a code.
 */
package br.com.daldadex.iti.salesimulator.domain.routes

import android.content.Context
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption

/**
 * The screens of other features the simulator opens; the app implements it.
 */
interface SaleSimulatorExternalRoutes {
    fun openRateAndDeadline(context: Context)
    fun openLinkFlow(context: Context, amount: Double?, plan: InstallmentOption?)
    fun openPixFlow(context: Context, amount: Double?)
    fun openMachineFlow(context: Context, amount: Double?, machineModel: String, plan: InstallmentOption?)
    fun openItiTapFlow(context: Context, amount: Double?, machineModel: String, plan: InstallmentOption?)
    fun openFaq(context: Context, faqCode: String)
    fun openChat(context: Context)
}
