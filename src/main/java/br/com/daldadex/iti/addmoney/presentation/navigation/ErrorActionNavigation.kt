/*
 * Routes a deep link string to a screen. The transfer and bank slip links are compared exactly
 * against their enum values and start activities in this module through explicit intents. Any
 * other string, including unknown ones, goes to the external router together with the given
 * context.
 */
package br.com.daldadex.iti.addmoney.presentation.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.addmoney.presentation.barcode.AddMoneyBarcodeActivity
import br.com.daldadex.iti.addmoney.presentation.hub.adapter.InternalActionNavigationEnum
import br.com.daldadex.iti.addmoney.presentation.transfer.AddMoneyTransferActivity
import br.com.daldadex.iti.addmoney.routes.AddMoneyRouter

fun FragmentActivity.navigateByAction(
    deepLink: String,
    externalRoutes: AddMoneyRouter,
    context: Context
) {
    when (deepLink) {
        InternalActionNavigationEnum.TRANSFER.deepLink -> {
            val intent = Intent(this, AddMoneyTransferActivity::class.java)
            startActivity(intent)
        }
        InternalActionNavigationEnum.BANK_SLIP.deepLink -> {
            val intent = Intent(this, AddMoneyBarcodeActivity::class.java)
            startActivity(intent)
        }
        else -> {
            externalRoutes.openDeepLink(
                deepLink,
                context
            )
        }
    }
}
