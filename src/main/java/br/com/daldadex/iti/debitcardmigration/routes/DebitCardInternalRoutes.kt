package br.com.daldadex.iti.debitcardmigration.routes

import android.content.Context
import android.content.Intent

/** The migration's own entries, for the app. */
interface DebitCardInternalRoutes {

    /** The migration status check, which opens the flow the status calls for. */
    fun createMigrationIntent(context: Context, isSecondCopy: Boolean, hasReasonBlockCard: Boolean): Intent

    /** The wait before the information of a tracked card: CARD_DELIVERED, CARD_NOT_DELIVERED or CEP_OUT_OF_DELIVERY_ROUTE. */
    fun createLoadingTrackingIntent(context: Context, loadingType: String): Intent
}
