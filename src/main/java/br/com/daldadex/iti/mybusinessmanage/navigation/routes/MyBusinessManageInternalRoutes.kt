package br.com.daldadex.iti.mybusinessmanage.navigation.routes

import android.content.Context
import android.net.Uri

/**
 * A deeplink launch happens only when both uri and action are given; if either is null,
 * NavigationActivity opens plainly.
 */
interface MyBusinessManageInternalRoutes {

    /**
     * Starts the NavigationActivity flow
     * @param uri the deeplink uri
     * @param action the deeplink action
     */
    fun startMyBusinessManageFlow(
        context: Context,
        flags: Int = 0,
        uri: Uri? = null,
        action: String? = null,
        backPressed: BackPressed? = null
    )

    /**
     * Starts the NavigationActivity on the selling detail
     * @param uri the deeplink uri
     * @param action the deeplink action
     */
    fun startMyBusinessSellingDetail(
        context: Context,
        sellingDetail: String = "",
        uri: Uri? = null,
        action: String? = null
    )
    /**
     * The statementId default is empty, so with no argument the "STATEMENT_ID" extra is still
     * sent, as an empty string.
     */
    fun startMyBusinessCancellation(
        context: Context,
        statementId: String = "",
        uri: Uri? = null,
        action: String? = null,
    )

    /**
     * Starts the NavigationActivity to manage charges
     * @param uri the deeplink uri
     * @param action the deeplink action
     */
    fun startManageCharge(
        context: Context,
        defaultTab: Int = 0,
        uri: Uri? = null,
        action: String? = null
    )

}
