/*
 * Checks the credit card cancellation screens under Robolectric. Three of them are expected to
 * stop during injection. The success screen is started through graph.onGraph so its button can be
 * clicked. The graph is created lazily and shut down after each test.
 */
package com.daldadex.iti.features.creditcard

import android.os.Looper
import android.view.View
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.home.ui.HomeActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationReasonsActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardEmailConfirmationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreditCardCancellationScreensTest {

    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the reasons, email confirmation and cancellation stop in their injection at the card repository's TLS pin`() {
        graph.assertInjectionStopsAtTlsPin(
            CreditCardCancellationReasonsActivity::class.java,
            CreditCardEmailConfirmationActivity::class.java,
            CreditCardCancellationActivity::class.java
        )
    }

    @Test
    fun `the success screen's button leaves the feature for the app's home`() {
        val screen = graph.onGraph(Robolectric.buildActivity(CreditCardCancellationSuccessActivity::class.java)).setup().get()
        screen.findViewById<View>(R.id.btCancellationSuccess).performClick()
        // Idling lets posted work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The button both starts the home screen and finishes the success screen, so the user
        // leaves the cancellation flow.
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }
}
