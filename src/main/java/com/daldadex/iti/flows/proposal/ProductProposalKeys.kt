package com.daldadex.iti.flows.proposal

import android.app.Activity
import android.content.Context

/** A proposal's product name and where it leads: a screen of the app or a feature's start. */
enum class ProductProposalKeys(
    val key: String,
    val activity: Class<out Activity>? = null,
    val moduleRedirection: ((Context) -> Unit)? = null
) {
    ACCREDITATION("accreditation", moduleRedirection = ProposalKeyStartAccreditation),
    PROPOSAL("proposal", moduleRedirection = ProposalKeyStartProposal)
}
