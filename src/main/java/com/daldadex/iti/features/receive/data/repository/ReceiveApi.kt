/*
 * Declares three groups of receive operations: QR code info and generation (Pix and iti), payment
 * links with the QR code export, and the contact charge flow. Each method is bound to one
 * operation through the opKey of its verb annotation. ReceiveContactRepositoryImpl calls the last
 * three.
 */
package com.daldadex.iti.features.receive.data.repository

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.daldadex.iti.features.receive.data.model.request.QRCodeExportFileRequest
import com.daldadex.iti.features.receive.data.model.request.QRCodeGeneratedRequest
import com.daldadex.iti.features.receive.data.model.request.QRCodeInfoRequest
import com.daldadex.iti.features.receive.data.model.request.QRCodeLinkRequest
import com.daldadex.iti.features.receive.data.model.request.QrCodeItiRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.ChargeLimitRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.ChargePaymentRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.ReceiveContactsRequest
import com.daldadex.iti.features.receive.data.model.response.QRCodeExportFileResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeExportResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeGeneratedResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeInfoResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeItiResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodeLinkResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.ChargeLimitResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.ReceiveContactsResponse

/**
 * The receive operations of the bank middleware, as the app's ServiceApiBuilder builds them (no
 * cloud annotation: the middleware). Each call answers its DTO directly; the repositories wrap the
 * call in TetrisInterceptor. The operation keys are plain ones of our own.
 */
interface ReceiveApi {

    @POST(opKey = "iti-receive-qrcode-info")
    @Mock
    fun getQrCodeInfo(@Body request: QRCodeInfoRequest): QRCodeInfoResponse

    @POST(opKey = "iti-receive-qrcode-generate")
    @Mock
    fun generateQrCode(@Body request: QRCodeGeneratedRequest): QRCodeGeneratedResponse

    @POST(opKey = "iti-receive-qrcode-iti-generate")
    @Mock
    fun generateQrCodeIti(@Body request: QrCodeItiRequest): QRCodeItiResponse

    @POST(opKey = "iti-receive-link-generate")
    @Mock
    fun generateLink(@Body request: QRCodeLinkRequest): QRCodeLinkResponse

    /**
     * The only GET, and the only call that takes no request object.
     */
    @GET(opKey = "iti-receive-qrcode-export-types")
    @Mock
    fun exportQrCode(): QRCodeExportResponse

    @POST(opKey = "iti-receive-qrcode-export-file")
    @Mock
    fun exportQrCodeFile(@Body request: QRCodeExportFileRequest): QRCodeExportFileResponse

    /**
     * The request is built by ReceiveContactsRequest.fromLocalContacts from the phone's contacts.
     * The answer becomes a ContactsBO, which the repository also saves locally.
     */
    @POST(opKey = "iti-receive-contacts")
    @Mock
    fun synchronizeContacts(@Body request: ReceiveContactsRequest): ReceiveContactsResponse

    /**
     * Unlike the others, this call answers a list with one ChargeLimitResponse per limit, and
     * toChargeLimitBOList converts the whole list in one step.
     */
    @POST(opKey = "iti-receive-charge-limits")
    @Mock
    fun getChargeLimits(@Body request: ChargeLimitRequest): List<ChargeLimitResponse>

    /**
     * The answer is typed Any, so its body is not modelled, and the repository hands it up as
     * Single<Any> without mapping.
     */
    @POST(opKey = "iti-receive-charge")
    @Mock
    fun requestChargePayment(@Body request: ChargePaymentRequest): Any
}
