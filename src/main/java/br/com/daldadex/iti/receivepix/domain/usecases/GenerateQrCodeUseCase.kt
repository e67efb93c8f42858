/*
 * Wraps the repository's charge call in a cold flow. Each collection sends one new request and
 * emits its QR code, and a failure is thrown to the collector.
 */
package br.com.daldadex.iti.receivepix.domain.usecases

import br.com.daldadex.iti.receivepix.domain.ReceivePixRepository
import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GenerateQrCodeUseCase(
    private val repository: ReceivePixRepository
) {

    fun generateQrCode(receivePix: ReceivePix): Flow<QrCode> = flow {
        emit(repository.generateQrCode(receivePix))
    }
}
