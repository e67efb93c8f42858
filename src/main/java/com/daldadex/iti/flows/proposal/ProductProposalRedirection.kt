/*
 * Maps a product proposal key to the screen or module navigation that should open for it.
 */
package com.daldadex.iti.flows.proposal

import android.app.Activity
import android.content.Context

object ProductProposalRedirection {

    /**
     * Returns the activity of the first ProductProposalKeys entry whose key matches exactly, or
     * null when none matches.
     */
    fun findActivityClass(key: String): Class<out Activity>? = ProductProposalKeys.values().firstOrNull { it.key == key }?.activity

    /**
     * Same lookup as findActivityClass, but yields that entry's context callback instead.
     */
    fun findModuleRedirection(key: String): ((Context) -> Unit)? = ProductProposalKeys.values().firstOrNull { it.key == key }?.moduleRedirection
}
