/*
 * Domain contract that returns mapped toggle data for the requested toggle ids.
 */
package br.com.daldadex.iti.creditcard.common.toggle.domain

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData

interface ToggleRepository {
    suspend fun getToggles(toggleIds: List<String>): List<ToggleData>
}
