// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Which activity class hosts a navigation flow, by controller id. */
interface BeagleControllerReference {
    fun classFor(id: String?): Class<out Activity>
}

/** Opens native screens that a server-driven screen navigates to by route. */
interface DeepLinkHandler {
    fun getDeepLinkIntent(
        rootView: br.com.zup.beagle.android.widget.RootView,
        path: String,
        data: Map<String, String>?,
        shouldResetApplication: Boolean
    ): Intent

    fun bundleOf(data: Map<String, String>?): Bundle = Bundle().apply { data?.forEach { (k, v) -> putString(k, v) } }
}
