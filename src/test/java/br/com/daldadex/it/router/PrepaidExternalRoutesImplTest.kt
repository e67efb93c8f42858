/*
 * Checks the prepaid external routes that the app builds over its router, the multiple-card routes
 * and the debit-card migration routes. The card-tracking intent is expected to carry the card id
 * only when the given text parses as a number. The fraud-help route is expected to start the chat
 * screen.
 */
package br.com.daldadex.it.router

import android.app.Activity
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigration
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import br.com.daldadex.iti.multiplecard.routes.MultipleCardInternalRoutesImpl
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The prepaid feature's external routes as the app builds them over its router and the card features' routes. */
@RunWith(RobolectricTestRunner::class)
class PrepaidExternalRoutesImplTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val routes = PrepaidExternalRoutesImpl(
        ModularizationRouterImpl(), MultipleCardInternalRoutesImpl(), DebitCardMigration.internalRoutes
    )

    @Test
    fun cardTrackingTakesTheCardIdOnlyWhenItIsNumeric() {
        // The same call is made twice with the same screen argument and different ids. Only "123"
        // is fully numeric.
        val numeric = routes.buildMultipleCardIntent(activity, "123", "tracking", false)
        val other = routes.buildMultipleCardIntent(activity, "12a", "tracking", false)

        assertEquals(TrackingStatusActivity::class.java.name, numeric.component?.className)
        // "123" is stored as the Long 123 rather than as the original string.
        assertEquals(123L, numeric.getSerializableExtra("card_id"))
        // For "12a", no card_id extra is expected at all.
        assertNull(other.getSerializableExtra("card_id"))
    }

    @Test
    fun fraudHelpOpensTheChat() {
        routes.openFraudHelpChat(activity)

        // The chat screen is read from the activities that the unstarted activity has launched.
        assertEquals(ChatMessengerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
