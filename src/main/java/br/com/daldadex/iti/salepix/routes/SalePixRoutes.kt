/*
 * Entry points that open the online or face-to-face sale Pix flow; flags default to 0.
 */
package br.com.daldadex.iti.salepix.routes

import android.content.Context

interface SalePixRoutes {
    fun startSalePixFlow(context: Context, flags: Int = 0)
    fun startFaceToFaceSalePixFlow(context: Context, flags: Int = 0)

}
