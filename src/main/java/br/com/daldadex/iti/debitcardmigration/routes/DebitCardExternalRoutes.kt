package br.com.daldadex.iti.debitcardmigration.routes

import android.content.Context
import android.content.Intent

/** The app's screens the debit card migration leads to; the app implements it and passes it in DebitCardMigrationParams. */
interface DebitCardExternalRoutes {

    /** The debit card's about screen, for a user outside the migration. */
    fun gotoDebitAboutFlow(context: Context): Intent

    /** The result of the Itau card order the user already placed. */
    fun gotoPhysicalCardOrderRequestResultFlow(context: Context, orderId: String): Intent

    /** Where an information screen goes on to: the migration (on demand or not), or adding money. */
    fun createIntent(context: Context, isOnDemandEnabled: Boolean = false): Intent

    /** Leaves the migration (the address screen's close icon). */
    fun getExitIntent(context: Context): Intent

    /** Opens the app's address update. */
    fun openAddressUpdate(context: Context, forResult: Boolean, fromMigration: Boolean)
}
