/*
 * Connects the receive-Pix domain layer to its remote API. Each method switches to scopeIO, makes
 * one API call and maps the response into a domain model with a mapper extension.
 */
package br.com.daldadex.iti.receivepix.data

import br.com.daldadex.iti.receivepix.data.mappers.toGenerateQrCodeRequest
import br.com.daldadex.iti.receivepix.data.mappers.toQrCode
import br.com.daldadex.iti.receivepix.data.mappers.toQrCodePdf
import br.com.daldadex.iti.receivepix.data.mappers.toServiceToggle
import br.com.daldadex.iti.receivepix.data.source.remote.ReceivePixApi
import br.com.daldadex.iti.receivepix.domain.ReceivePixRepository
import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.QrCodePdf
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.ServiceToggle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class ReceivePixRepositoryImpl(
    private val receivePixApi: ReceivePixApi,
    private val scopeIO: CoroutineContext,
) : ReceivePixRepository {
    override suspend fun fetchServiceToggle(): ServiceToggle = withContext(scopeIO) {
        receivePixApi.getServiceToggle().toServiceToggle()
    }

    /**
     * Converts the domain ReceivePix into a request object before the call, so the request's shape
     * is set by toGenerateQrCodeRequest.
     */
    override suspend fun generateQrCode(receivePix: ReceivePix): QrCode = withContext(scopeIO) {
        receivePixApi.createQrCode(receivePix.toGenerateQrCodeRequest()).toQrCode()
    }

    /**
     * Unlike generateQrCode, this passes the request map to the API as given, with no mapping
     * step; only the response is mapped.
     */
    override suspend fun generateQrCodePdf(request: Map<String, String>): QrCodePdf =
        withContext(scopeIO) {
            receivePixApi.createQrCodePdf(request).toQrCodePdf()
        }
}
