/*
 * Builds explicit Intents for the card flow's internal screens, attaching ids or a route value
 * under string keys that each target activity has to read back with the same names. The class also
 * gains ItauPreferences methods by delegation to a new ItauPreferencesImp. trackingStatusIntent
 * uses these to record the issue-expired flag before it builds its Intent. The two loading methods
 * both target LoadingActivity and differ only in which EnumInternalRouters value they pass.
 */
package br.com.daldadex.iti.multiplecard.routes

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.multiplecard.presentation.cardpresentation.CardPresentationActivity
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingDoubleCheckActivity
import br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue.DeliveryOverdueActivity
import br.com.daldadex.iti.multiplecard.presentation.loading.LoadingActivity
import br.com.daldadex.iti.multiplecard.presentation.recharge.RechargeLinkTransportActivity
import br.com.daldadex.iti.multiplecardtracking.data.preferences.ItauPreferences
import br.com.daldadex.iti.multiplecardtracking.data.preferences.ItauPreferencesImp
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingStatusActivity

/**
 * Each instance of this class creates its own ItauPreferencesImp when it is constructed, and that
 * delegate backs initPreferences and updatePreference.
 */
class MultipleCardInternalRoutesImpl : MultipleCardInternalRoutes, ItauPreferences by ItauPreferencesImp() {

    override fun cardPresentationIntent(
        context: Context
    ): Intent {
        return Intent(context, CardPresentationActivity::class.java)
    }

    override fun unlockingDoubleCheckIntent(
        context: Context,
        cardId: Long,
        biometryReceipt: Boolean
    ): Intent {
        // biometryReceipt is stored under the issue_expired key, so the unlocking screen sees it
        // only by that name.
        return Intent(context, UnlockingDoubleCheckActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "issue_expired" to biometryReceipt,
                    "card_id" to cardId
                )
            )
        }
    }

    override fun deliveryOverdueIntent(context: Context, cardId: Long): Intent {
        return Intent(context, DeliveryOverdueActivity::class.java).putExtra("card_id", cardId)
    }

    override fun trackingStatusIntent(
        context: Context,
        cardId: Long?,
        accountId: String?,
        issueExpired: Boolean
    ): Intent {
        // On every call, initPreferences gets the context before updatePreference stores
        // issueExpired. Building the Intent therefore always writes the preference too.
        initPreferences(context)
        updatePreference(issueExpired)
        // Both ids are added even when they are null, so the keys are present but may hold null.
        return Intent(context, TrackingStatusActivity::class.java)
            .putExtra("card_id", cardId)
            .putExtra("account_id", accountId)
    }

    override fun rechargeLinkIntent(context: Context): Intent =
        Intent(context, RechargeLinkTransportActivity::class.java)

    override fun trackingStatusLoadingIntent(context: Context): Intent {
        // The enum goes in as a Serializable extra. trackingInfoLoadingIntent builds the same
        // Intent with only this value changed.
        return Intent(context, LoadingActivity::class.java)
            .putExtra("internal_routes", EnumInternalRouters.MULTIPLECARD_TRACKING_STATUS)
    }

    override fun trackingInfoLoadingIntent(context: Context): Intent {
        return Intent(context, LoadingActivity::class.java)
            .putExtra("internal_routes", EnumInternalRouters.MULTIPLECARD_TRACKING_INFO)
    }
}
