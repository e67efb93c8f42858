/*
 * Builds the intent that opens SafeListActivity, carrying the chosen link's path string.
 * SafeListInternalDeepLinks.fromUri maps that path back to a screen.
 */
package br.com.daldadex.iti.safelist.routes.internal

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.safelist.presentation.SafeListActivity

/** Builds the intents that open the safe list. */
class SafeListInternalRouterImpl {
    fun buildIntent(context: Context, deepLink: SafeListInternalDeepLinks = SafeListInternalDeepLinks.SAFE_LIST_CONTACTS): Intent =
        Intent(context, SafeListActivity::class.java).putExtra(DEEP_LINK_URI, deepLink.path)

    companion object {
        // This is the extra key under which the path ("safelist" or "safelist/create") is stored.
        const val DEEP_LINK_URI = "DEEP_LINK_URI"
    }
}
