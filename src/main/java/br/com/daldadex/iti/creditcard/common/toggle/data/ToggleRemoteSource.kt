/*
 * Suspending contract that fetches raw toggle responses for the requested ids.
 */
package br.com.daldadex.iti.creditcard.common.toggle.data

import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

interface ToggleRemoteSource {
    suspend fun fetchToggles(toggleIds: List<String>): List<ToggleResponse>
}
