/*
 * Asks the repository to build a Pix QR code from the receive details and emits that single result
 * through a flow.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase

import br.com.daldadex.iti.setup.domain.hubcashin.pix.contract.ReceivePixRepository
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.QrCodePix
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.ReceivePix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GenerateQrCodePixUseCase(private val repository: ReceivePixRepository) {

    suspend fun generateQrCode(pix: ReceivePix): Flow<QrCodePix> = flow {
        // The repository call runs lazily, once per collection of the flow.
        emit(repository.generateQrCode(pix))
    }

}
