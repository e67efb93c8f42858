/*
 * Turns each accreditation route into an explicit Intent for one activity and starts it from the
 * caller's Context. The order and hub screens receive merchant and order ids as string extras,
 * caller-supplied flags are added to the Intent, and Context.startActivity launches it. Deeplink
 * routing is handed to routeDeeplink, while the three deprecated link, web and machine flow
 * entries all open the disabled-feature screen.
 */
package br.com.daldadex.iti.contratacao.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams
import br.com.daldadex.iti.contratacao.navigation.deeplink.routeDeeplink
import br.com.daldadex.iti.contratacao.presentation.features.cardsale.AccreditationCardSaleActivity
import br.com.daldadex.iti.contratacao.presentation.features.contract.AccreditationContractActivity
import br.com.daldadex.iti.contratacao.presentation.features.disable.AccreditationDisableActivity
import br.com.daldadex.iti.contratacao.presentation.features.machinemanual.AccreditationMachineManualActivity
import br.com.daldadex.iti.contratacao.presentation.features.myorders.AccreditationMyOrdersActivity
import br.com.daldadex.iti.contratacao.presentation.features.orderdetail.AccreditationOrderDetailActivity
import br.com.daldadex.iti.contratacao.presentation.features.orderdetails.HubOrderDetailsActivity
import br.com.daldadex.iti.contratacao.presentation.features.orderrequested.OrderRequestedActivity
import br.com.daldadex.iti.contratacao.presentation.features.orders.HubOrdersActivity

internal class AccreditationNavigationImpl : AccreditationRoutes {

    /**
     * Expression body returns whatever routeDeeplink returns; all four arguments are forwarded in
     * the same order.
     */
    override fun startWithDeeplink(context: Context, deepLink: String, uri: Uri, flags: Int) =
        routeDeeplink(context, deepLink, uri, flags)

    override fun startOrderRequested(
        context: Context,
        merchantId: String,
        orderId: String,
        flags: Int
    ) {
        Intent(context, OrderRequestedActivity::class.java).apply {
            // Extras use plain string keys, so a typo here or in the reading activity still
            // compiles and only shows up as a missing value at runtime.
            putExtra("MERCHANT_ID", merchantId)
            putExtra("ORDER_ID", orderId)
            // addFlags ORs into the Intent's existing flags, so the default 0 changes nothing.
            // Callers starting from a non-Activity Context normally have to pass
            // FLAG_ACTIVITY_NEW_TASK here.
            addFlags(flags)
        }.let(context::startActivity)
    }

    @Deprecated(message = "redirect to disabled feature")
    override fun startLinkFlowActivity(context: Context, fantasyName: String, flags: Int) {
        AccreditationNavigationMainParams(
            AccreditationNavigationMainParams.Flow.LINK
        ).also {

            // The Intent carries no extras, so the disabled screen opens the same way whatever
            // fantasyName is given.
            Intent(context, AccreditationDisableActivity::class.java).let(context::startActivity)
        }
    }

    @Deprecated(message = "redirect to disabled feature")
    override fun startWebFlowActivity(context: Context, flags: Int) {
        AccreditationNavigationMainParams(
            AccreditationNavigationMainParams.Flow.WEB
        ).also {

            Intent(context, AccreditationDisableActivity::class.java).let(context::startActivity)
        }
    }

    @Deprecated(message = "redirect to disabled feature")
    override fun startMachineFlowActivity(context: Context, fantasyName: String, flags: Int) {
        AccreditationNavigationMainParams(
            AccreditationNavigationMainParams.Flow.LINK_MACHINE
        ).also {

            Intent(context, AccreditationDisableActivity::class.java).let(context::startActivity)
        }
    }

    override fun startCardSalesActivity(context: Context, flags: Int) {
        Intent(
            context, AccreditationCardSaleActivity::class.java
        ).apply { addFlags(flags) }.let(context::startActivity)
    }

    /**
     * Same effect as the apply/let chain used elsewhere: add the flags, then start.
     */
    override fun startMachineManualActivity(context: Context, flags: Int) {
        val intent = Intent(
            context, AccreditationMachineManualActivity::class.java
        )
        intent.addFlags(flags)
        context.startActivity(intent)
    }

    override fun startMyOrdersActivity(context: Context, merchantId: String, flags: Int) {
        // This screen and HubOrdersActivity below both receive only the merchant id, under the
        // same MERCHANT_ID key.
        Intent(context, AccreditationMyOrdersActivity::class.java).apply {
            putExtra("MERCHANT_ID", merchantId)
            addFlags(flags)
        }.let(context::startActivity)
    }

    override fun startOrdersActivity(context: Context, merchantId: String, flags: Int) {
        Intent(context, HubOrdersActivity::class.java).apply {
            putExtra("MERCHANT_ID", merchantId)
            addFlags(flags)
        }.let(context::startActivity)
    }

    override fun startOrderDetailsActivity(
        context: Context,
        merchantId: String,
        orderId: String,
        flags: Int
    ) {
        Intent(
            context,
            AccreditationOrderDetailActivity::class.java
        ).apply {
            putExtra("MERCHANT_ID", merchantId)
            putExtra("ORDER_ID", orderId)
            addFlags(flags)
        }.let(context::startActivity)
    }

    override fun startHubOrderDetailsActivity(
        context: Context,
        merchantId: String,
        orderId: String
    ) {
        // Unlike the other order screens, the hub details screen reads HUB_-prefixed keys and
        // takes no flags, so it always starts with the Intent's default flags.
        Intent(
            context,
            HubOrderDetailsActivity::class.java
        ).apply {
            putExtra("HUB_MERCHANT_ID", merchantId)
            putExtra("HUB_ORDER_ID", orderId)
        }.let(context::startActivity)
    }


    override fun startContractActivity(context: Context, flags: Int) {
        Intent(
            context, AccreditationContractActivity::class.java
        ).apply { addFlags(flags) }.let(context::startActivity)
    }
}
