/*
 * Entry points for starting the sale Pix flow from outside, with or without a code.
 */
package br.com.daldadex.iti.salepix.routes

import android.content.Context

interface SalePixExternalRoutes {
    fun startExternalSalePixFlow(context: Context)
    fun startExternalSalePixFlowWithCode(context: Context, code: String)
}
