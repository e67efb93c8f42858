/*
 * Forwards page views and clicks to the tracker listener held by the AuthClient singleton,
 * converting the page list with toTracker on each call.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.data

import br.com.daldadex.sdk.android.auth_ui_tokpag.util.toTracker
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.SDKTrackerListener

internal class TrackerRepositoryImpl : TrackerRepository {

    /**
     * Read once at construction: if no listener is set then, every send here is skipped, and a
     * listener set later is not picked up.
     */
    private val client: SDKTrackerListener? = AuthClient.getInstance().getTrackerListener()

    override fun sendPage(page: List<String>) {
        val tracker = page.toTracker()
        client?.sendAuthPage(tracker)
    }

    override fun sendClick(page: List<String>, action: String) {
        val tracker = page.toTracker()
        client?.sendAuthClick(tracker, action)
    }
}
