/*
 * Generates a Pix QR code for receiving a payment: the domain ReceivePix becomes an API request,
 * is sent through ReceivePixApi on the IO dispatcher, and the response is mapped back to a domain
 * QrCodePix.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.repository

import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import br.com.daldadex.iti.setup.data.hubcashin.pix.source.ReceivePixApi
import br.com.daldadex.iti.setup.domain.hubcashin.pix.contract.ReceivePixRepository
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.QrCodePix
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.ReceivePix
import kotlinx.coroutines.withContext

class ReceivePixRepositoryImpl(
    private val receivePixApi: ReceivePixApi,
    private val dispatcherProvider: DispatcherProvider
): ReceivePixRepository {
    override suspend fun generateQrCode(receivePix: ReceivePix): QrCodePix =
        withContext(dispatcherProvider.io()) {
            // The request is built inside the IO context as well, so the conversion also runs off
            // the caller's dispatcher.
            val request = receivePix.toRequest()
            receivePixApi.generateQrCodePix(request).toDomain()
        }
}
