/*
 * Declares the entry points used to open accreditation screens, each taking the Context to start
 * from. Most take an Intent flags value that defaults to 0, and overriding implementations inherit
 * these defaults, so callers may leave it out.
 */
package br.com.daldadex.iti.contratacao.navigation

import android.content.Context
import android.net.Uri

interface AccreditationRoutes {

    fun startCardSalesActivity(context: Context, flags: Int = 0)

    @Deprecated(message = "The flow will be kept only until the new one is available in the backend")
    fun startMyOrdersActivity(context: Context, merchantId: String, flags: Int = 0)

    @Deprecated(message = "The flow will be kept only until the new one is available in the backend")
    fun startOrderDetailsActivity(
        context: Context,
        merchantId: String,
        orderId: String,
        flags: Int = 0
    )

    fun startWebFlowActivity(context: Context, flags: Int = 0)

    fun startLinkFlowActivity(context: Context, fantasyName: String, flags: Int = 0)

    fun startMachineManualActivity(context: Context, flags: Int = 0)

    fun startOrdersActivity(context: Context, merchantId: String, flags: Int = 0)

    /**
     * Has no flags parameter, so callers cannot add Intent flags to this screen.
     */
    fun startHubOrderDetailsActivity(
        context: Context,
        merchantId: String,
        orderId: String
    )

    fun startContractActivity(context: Context, flags: Int = 0)

    /**
     * The Uri is passed alongside the deeplink string, and the implementation decides how the two
     * are used.
     */
    fun startWithDeeplink(context: Context, deepLink: String, url: Uri, flags: Int = 0)

    fun startMachineFlowActivity(
        context: Context,
        merchantId: String,
        flags: Int = 0
    )

    fun startOrderRequested(
        context: Context,
        merchantId: String,
        orderId: String,
        flags: Int = 0
    )
}
