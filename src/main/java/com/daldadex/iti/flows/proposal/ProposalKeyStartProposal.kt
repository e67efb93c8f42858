/*
 * Context callback that starts the activity built by the router stored in ProposalInitializer.
 */
package com.daldadex.iti.flows.proposal

import android.content.Context
import com.daldadex.iti.core.router.ModularizationRouter

object ProposalKeyStartProposal : (Context) -> Unit {
    override fun invoke(context: Context) {
        startProposal(context)
    }

    private fun startProposal(context: Context) {
        // Requires ProposalInitializer.startProposal to have run first, or the lateinit read
        // throws.
        val router: ModularizationRouter = ProposalInitializer.modularizationRouter
        context.startActivity(router.createIntent(context))
    }
}
