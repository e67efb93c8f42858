/*
 * Opens hub account deeplinks by turning the given key into a DeeplinkHost and starting it,
 * falling back to HOME_LG.
 */
package br.com.daldadex.it.sdkinitializer.features.hubaccount

import android.content.Context
import br.com.daldadex.iti.hubaccount.routes.HubAccountExternalRoutes
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.libraries.util.startDeeplink

class HubAccountExternalRoutesImpl : HubAccountExternalRoutes {

    override fun openDeeplink(context: Context, deeplink: String) {
        // When fromKey returns null for the key, HOME_LG is opened instead.
        startDeeplink(context, DeeplinkHost.fromKey(deeplink) ?: DeeplinkHost.HOME_LG)
    }
}
