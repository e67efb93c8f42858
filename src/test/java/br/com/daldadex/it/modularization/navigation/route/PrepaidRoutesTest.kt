/*
 * Checks that each prepaid route starts the screen it targets, with the extras that screen reads
 * and the flags the caller passes. Each test calls a route's navigate on the application context,
 * then takes the intent that Robolectric recorded as started and inspects its component, extras
 * and flags.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Intent
import br.com.daldadex.iti.routes.data.PrepaidNeverCameParams
import br.com.daldadex.iti.routes.data.PrepaidUnlockCardParams
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The prepaid routes open their screens with the extras those screens read. */
@RunWith(RobolectricTestRunner::class)
class PrepaidRoutesTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Robolectric queues the intents started on the application. This call takes the next one from
     * the queue, so each started intent can be read only once.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun unlockCardPassesTheCardAndWhetherItExpired() {
        // The card id 42 and the expired flag true from the params must come back as the two
        // extras below. The flag argument must be copied onto the intent.
        PrepaidUnlockCardRoute().navigate(app, PrepaidUnlockCardParams(42L, true), Intent.FLAG_ACTIVITY_NEW_TASK, null)
        val intent = started()
        assertEquals(PrepaidUnlockCardActivity::class.java.name, intent.component!!.className)
        // The fallback value is 0, so a missing extra fails the check instead of matching by
        // chance.
        assertEquals(42L, intent.getLongExtra("CardIdToUnlock", 0))
        assertTrue(intent.getBooleanExtra("IssuedExpiredKey", false))
        // Only the NEW_TASK bit is tested, so other flags the route adds do not break this check.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun neverCamePassesTheCard() {
        PrepaidNeverCameRoute().navigate(app, PrepaidNeverCameParams(7L), Intent.FLAG_ACTIVITY_NEW_TASK, null)
        val intent = started()
        assertEquals(PrepaidNeverCameActivity::class.java.name, intent.component!!.className)
        // The never-came screen reads the card id under its own extra key, which differs from the
        // unlock screen's key.
        assertEquals(7L, intent.getLongExtra("card_id_key", 0))
    }
}
