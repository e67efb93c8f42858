/*
 * Suspending contract for wiping the institutions stored on the device.
 */
package br.com.daldadex.iti.feature.domain.usecase.clearinstitutions

interface ClearInstitutionsUseCase {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun execute()
}
