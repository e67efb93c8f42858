/*
 * Checks that ItauAnalytics passes an event to the Adjust instance it is given. trackEvent is
 * overridden to record each AdjustEvent instead of sending it, and the recorded tokens are
 * compared with the token the Event was built from.
 */
package br.com.daldadex.iti.sdk.analytics.domain.itau

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItauAnalyticsTest {

    private val tracked = mutableListOf<AdjustEvent>()
    private val adjust = object : AdjustInstance() {
        override fun trackEvent(event: AdjustEvent) {
            tracked += event
        }
    }

    @Test
    fun `an event reaches Adjust under its event token`() {
        ItauAnalytics(RuntimeEnvironment.getApplication(), adjust).track(Event("m865pa"))

        assertEquals(listOf("m865pa"), tracked.map { it.eventToken })
    }
}
