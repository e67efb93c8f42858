/*
 * Checks that the reissue reasons and physical unlocking request screens fail while their
 * injection is built. It uses the shared assertInjectionStopsAtTlsPin helper on a lazily built
 * AppGraph that tearDown shuts down after the test.
 */
package com.daldadex.iti.features.creditcard

import br.com.daldadex.it.AppGraph
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditCardPhysicalCardScreensTest {

    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the reissue reasons and the unlocking request stop in their injection at the card repository's TLS pin`() {
        graph.assertInjectionStopsAtTlsPin(
            CreditCardReIssueReasonsActivity::class.java,
            CreditCardPhysicalUnlockingRequestActivity::class.java
        )
    }
}
