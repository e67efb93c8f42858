/*
 * Opens the destination for a product proposal, identified by its product name. A matching
 * activity wins over a module redirection callback. The router is stored before resolving so that
 * redirection callbacks can read it.
 */
package com.daldadex.iti.flows.proposal

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.daldadex.iti.common.domain.proposal.ProductProposal
import com.daldadex.iti.core.router.ModularizationRouter

object ProposalInitializer {
    /**
     * Read by ProposalKeyStartProposal; reading it before any startProposal call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var modularizationRouter: ModularizationRouter

    fun startProposal(context: Context, modularizationRouter: ModularizationRouter, proposal: ProductProposal?) {
        // Must be set before invoking a redirection, since that callback may read this field.
        ProposalInitializer.modularizationRouter = modularizationRouter
        val activity = resolveActivity(proposal?.productName)
        // If neither an activity nor a redirection is found, including when the proposal or its
        // name is null, nothing happens.
        if (activity == null) {
            resolveModuleRedirection(proposal?.productName)?.invoke(context)
        } else {
            // productId may be null here, in which case the extra is stored as null.
            context.startActivity(Intent(context, activity).putExtra("PROPOSAL_ID_PARAM", proposal?.productId))
        }
    }

    private fun resolveActivity(key: String?): Class<out Activity>? {
        return if (key != null) {
            val activityClass = ProductProposalRedirection.findActivityClass(key)
            activityClass
        } else {
            null
        }
    }

    private fun resolveModuleRedirection(key: String?): ((Context) -> Unit)? {
        return if (key != null) {
            ProductProposalRedirection.findModuleRedirection(key)
        } else {
            null
        }
    }
}
