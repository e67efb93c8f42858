package br.com.daldadex.iti.pix.core.data.repository

import br.com.daldadex.iti.pix.core.domain.entity.LimitsResponseBO
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListBO

/**
 * Contract for PIX key operations.
 */
interface PixKeyRepository {

    /** Fetches the user's PIX limits. */
    suspend fun fetchLimits(): LimitsResponseBO

    /**
     * Consulta as chaves PIX.
     *
     * Executado no IO pool.
     */
    suspend fun getListKeys(): PixKeyListBO

    /**
     * Returns the PIX modules flow feature flags.
     */
    suspend fun getModulesFlowToggles(): List<String>
}
