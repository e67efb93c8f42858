/*
 * Passes the unlock flag and the card id straight to the repository, which picks the NFC request
 * to send.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import kotlinx.coroutines.flow.Flow

class PrepaidLockUnlockNfcUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(unlock: Boolean, cardId: Long): Flow<Any?> = repository.requestLockUnlockNfc(unlock, cardId)
}
