/*
 * Caches toggle data in memory by id.
 */
package br.com.daldadex.iti.creditcard.common.toggle

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData

class ToggleProvider {

    private val toggles: MutableMap<String, ToggleData> = mutableMapOf()

    fun getToggle(id: String): ToggleData? =
            toggles[id]


    /**
     * A same-id entry is replaced; the old value is returned, else null.
     */
    fun addToggle(toggle: ToggleData): ToggleData? =
            toggles.put(toggle.id, toggle)
}
