/*
 * Tests that ProposalInitializer.startProposal picks what to open from the ProductProposal's
 * second argument. "proposal" starts the intent the router creates, "accreditation" starts the
 * accreditation card sale activity by class name, and any other value or a null proposal starts
 * nothing. The router is a dynamic proxy, so no full ModularizationRouter has to be written.
 */
package com.daldadex.iti.flows.proposal

import android.app.Activity
import android.content.Intent
import com.daldadex.iti.common.domain.proposal.ProductProposal
import com.daldadex.iti.core.router.ModularizationRouter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProposalInitializerTest {

    private val context = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val proposalIntent = Intent("proposal.screen")
    /**
     * Every call except createIntent returns null. A method with a primitive return type would
     * throw NullPointerException when called through this proxy.
     */
    private val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, method, _ ->
        if (method.name == "createIntent") proposalIntent else null
    } as ModularizationRouter

    @Test
    fun `a proposal key opens the proposal screen the router creates`() {
        ProposalInitializer.startProposal(context, router, ProductProposal("7", "proposal", null))
        assertEquals("proposal.screen", shadowOf(context).nextStartedActivity?.action)
    }

    @Test
    fun `an accreditation key starts the accreditation card sale`() {
        ProposalInitializer.startProposal(context, router, ProductProposal("7", "accreditation", null))
        assertEquals(
            "br.com.daldadex.iti.contratacao.presentation.features.cardsale.AccreditationCardSaleActivity",
            shadowOf(context).nextStartedActivity?.component?.className
        )
    }

    @Test
    fun `an unknown or missing product opens nothing`() {
        ProposalInitializer.startProposal(context, router, ProductProposal("7", "loan", null))
        ProposalInitializer.startProposal(context, router, null)
        // Null here means neither of the two calls above started anything.
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
