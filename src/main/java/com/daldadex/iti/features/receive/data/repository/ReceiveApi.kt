package com.daldadex.iti.features.receive.data.repository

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
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The receive backend as the app's ServiceApiBuilder builds it (paths are plain ones of our own). */
interface ReceiveApi {

    @POST("receive/qrcode/info")
    fun getQrCodeInfo(@Body request: QRCodeInfoRequest): Single<QRCodeInfoResponse>

    @POST("receive/qrcode")
    fun generateQrCode(@Body request: QRCodeGeneratedRequest): Single<QRCodeGeneratedResponse>

    @POST("receive/qrcode/iti")
    fun generateQrCodeIti(@Body request: QrCodeItiRequest): Single<QRCodeItiResponse>

    @POST("receive/link")
    fun generateLink(@Body request: QRCodeLinkRequest): Single<QRCodeLinkResponse>

    @GET("receive/qrcode/export")
    fun exportQrCode(): Single<QRCodeExportResponse>

    @POST("receive/qrcode/export")
    fun exportQrCodeFile(@Body request: QRCodeExportFileRequest): Single<QRCodeExportFileResponse>

    @POST("receive/contacts")
    fun synchronizeContacts(@Body request: ReceiveContactsRequest): Single<ReceiveContactsResponse>

    @POST("receive/charge/limits")
    fun getChargeLimits(@Body request: ChargeLimitRequest): Single<List<ChargeLimitResponse>>

    @POST("receive/charge")
    fun requestChargePayment(@Body request: ChargePaymentRequest): Single<Any>
}
