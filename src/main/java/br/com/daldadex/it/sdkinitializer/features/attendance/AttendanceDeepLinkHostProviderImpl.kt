package br.com.daldadex.it.sdkinitializer.features.attendance

import br.com.daldadex.iti.feature.providers.AttendanceDeepLinkHostProvider
import com.daldadex.iti.deeplink.DeeplinkHost

/** A chat link opens only when the app has a screen for its host (one of the app's deep links). */
class AttendanceDeepLinkHostProviderImpl : AttendanceDeepLinkHostProvider {
    override fun resolveHost(host: String): String = DeeplinkHost.fromKey(host)?.host.orEmpty()
}
