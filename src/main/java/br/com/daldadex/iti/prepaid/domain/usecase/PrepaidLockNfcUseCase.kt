/*
 * Lock-only NFC request as a flow; unlike PrepaidLockUnlockNfcUseCase, it takes no card id.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import kotlinx.coroutines.flow.Flow

class PrepaidLockNfcUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(): Flow<Any?> = repository.requestLockNfc()
}
