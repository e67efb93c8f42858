package br.com.daldadex.iti.pix.core.data.repository

import br.com.daldadex.iti.pix.core.data.dto.PixToggleDTO

/**
 * Contract for persisting and loading the PIX flow toggle.
 */
interface PixFlowToggleRepository {

    /** Persists the enable flag into secure storage. Returns the storage result. */
    suspend fun persist(flagState: Boolean): Boolean

    /** Loads the enable flag from the API. Falls back to an enabled toggle on failure. */
    suspend fun load(): PixToggleDTO
}
