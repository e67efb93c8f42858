/*
 * Declares eight screen-opening actions that each take a Context. Only openStatement,
 * openSellingDetail and openChargeBottomSheet also take string arguments identifying what to show.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation.routes

import android.content.Context

interface MyBusinessManageExternalRoutes {
    fun openStatement(context: Context, statementId: String)
    fun openPixSale(context: Context)
    fun openMyBusinessHome(context: Context)
    fun openSellingDetail(context: Context, sellingDetail: String)
    fun openHelp(context: Context)
    fun openChargeBottomSheet(context: Context, saleId: String, deleteFrom: String)
    fun openCancellations(context: Context)
    fun openSalesList(context: Context)
}
