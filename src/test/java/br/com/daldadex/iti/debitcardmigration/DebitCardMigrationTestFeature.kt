package br.com.daldadex.iti.debitcardmigration

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigration
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigrationParams
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import br.com.daldadex.iti.multiplecard.MultipleCardTestFeature
import br.com.daldadex.iti.sdk.tetris2.Tetris
import org.robolectric.RuntimeEnvironment

/**
 * Starts the migration by its entry call on the multiple card's test Tetris (a MockWebServer), with
 * the app's routes as a recorder: each route returns an intent whose action names it.
 */
class DebitCardMigrationTestFeature {

    val card = MultipleCardTestFeature()
    val server get() = card.server
    val addressUpdates = mutableListOf<String>()

    val routes = object : DebitCardExternalRoutes {
        override fun gotoDebitAboutFlow(context: Context) = Intent("debitAbout")
        override fun gotoPhysicalCardOrderRequestResultFlow(context: Context, orderId: String) = Intent("orderResult:$orderId")
        override fun createIntent(context: Context, isOnDemandEnabled: Boolean) = Intent("migration:$isOnDemandEnabled")
        override fun getExitIntent(context: Context) = Intent("exit")
        override fun openAddressUpdate(context: Context, forResult: Boolean, fromMigration: Boolean) {
            addressUpdates += "$forResult:$fromMigration"
        }
    }

    init {
        DebitCardMigration.initialize(DebitCardMigrationParams(RuntimeEnvironment.getApplication(), routes, Tetris.apiBuilder))
    }

    fun close() = card.close()
}
