/*
 * Declares Intent factories for the card flow's own screens. MultipleCardInternalRoutesImpl is the
 * implementation. Its trackingStatusIntent accepts null card and account ids and, as a side
 * effect, also records the issue-expired flag.
 */
package br.com.daldadex.iti.multiplecard.routes

import android.content.Context
import android.content.Intent

interface MultipleCardInternalRoutes {

    fun rechargeLinkIntent(context: Context): Intent
    fun cardPresentationIntent(context: Context): Intent
    fun trackingStatusIntent(
        context: Context,
        cardId: Long?,
        accountId: String?,
        issueExpired: Boolean
    ): Intent

    fun trackingInfoLoadingIntent(context: Context): Intent
    fun deliveryOverdueIntent(context: Context, cardId: Long): Intent
    fun unlockingDoubleCheckIntent(
        context: Context,
        cardId: Long,
        biometryReceipt: Boolean
    ): Intent

    fun trackingStatusLoadingIntent(context: Context): Intent
}
