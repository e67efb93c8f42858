/*
 * Serves the receive feature by building QR code bitmaps locally and by fetching QR code data,
 * export types, export files and payment links from a remote API. Each remote method turns its
 * domain input into a request through an injected mapper and makes the API call inside
 * TetrisInterceptor.intercept with readTimeout set to false. It then converts the response in a
 * map step on the returned Single. getQRCodeItiGenerated builds its request from the signed-in
 * user's bank account in SessionUtil instead of a mapper input. The class holds no state beyond
 * its injected collaborators.
 */
package com.daldadex.iti.features.receive.data.repository

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.daldadex.iti.core.base.TetrisInterceptor
import com.daldadex.iti.core.util.BitmapCodeUtil
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeGeneratedRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QrCodeMapper
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeLinkParams
import com.daldadex.iti.features.receive.domain.model.QRCodeParams
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Remote methods pair an outbound request mapper with an inbound response mapper, and
 * qrCodeGeneratedRequestMapper serves both QR code generation and link requests.
 */
class ReceiveRepositoryImpl @Inject constructor(
    private val api: ReceiveApi,
    private val qrCodeInfoMapper: QRCodeInfoMapper,
    private val qrCodeInfoRequestMapper: QRCodeInfoRequestMapper,
    private val qrCodeGeneratedRequestMapper: QRCodeGeneratedRequestMapper,
    private val qrCodeExportMapper: QRCodeExportMapper,
    private val qrCodeExportFileRequestMapper: QRCodeExportFileRequestMapper,
    private val qrCodeExportFileMapper: QRCodeExportFileMapper
) : ReceiveRepository {

    override fun getBitmap(qrCode: String): Bitmap {
        // Rendering happens on the device with no API call, so the Bitmap is returned directly
        // rather than wrapped in a Single; it is square, SIZE by SIZE pixels.
        return BitmapCodeUtil.generate(qrCode, SIZE, SIZE, BarcodeFormat.QR_CODE)
    }

    override fun getQRCodeInfo(bankInfoBO: BankInfoBO): Single<QRCodeInfoBO> {
        // The request is mapped inside the block given to intercept, and the response becomes a
        // QRCodeInfoBO only when the Single emits.
        return TetrisInterceptor.intercept(readTimeout = false) {
            api.getQrCodeInfo(qrCodeInfoRequestMapper.toInfoRequest(bankInfoBO))
        }.map { qrCodeInfoMapper.toInfoBO(it) }
    }

    override fun getQRCodeGenerated(qrCodeParams: QRCodeParams): Single<String> {
        return TetrisInterceptor.intercept(readTimeout = false) {
            // Only the qrcode string of the response reaches the caller; any other response fields
            // are dropped.
            api.generateQrCode(qrCodeGeneratedRequestMapper.toGeneratedRequest(qrCodeParams))
        }.map { it.qrcode }
    }

    override fun getQRExportTypes(): Single<QRCodeExportBO> {
        return TetrisInterceptor.intercept(readTimeout = false) {
            // The export-types endpoint takes no request body, so no request mapper is involved
            // here.
            api.exportQrCode()
        }.map { qrCodeExportMapper.toExportBO(it) }
    }

    override fun getQRExportFile(qrCodeExportFileParams: QRCodeExportFileParams): Single<QRCodeExportFileBO> {
        return TetrisInterceptor.intercept(readTimeout = false) {
            api.exportQrCodeFile(qrCodeExportFileRequestMapper.toExportFileRequest(qrCodeExportFileParams))
        }.map { qrCodeExportFileMapper.toExportFileBO(it) }
    }

    override fun getQRCodeItiGenerated(amount: Double?): Single<String> {
        return TetrisInterceptor.intercept(readTimeout = false) {
            // The session's account and the amount are read when intercept runs this block, not when
            // getQRCodeItiGenerated is called; a null amount is passed on to the mapper unchanged.
            val account = SessionUtil.user.bankAccount ?: BankAccountDTO()
            // Only bank number, agency, account number and digit are copied from the session
            // account into the request; when the user has no bank account, an empty BankAccountDTO
            // fills these with its defaults.
            val accountInfo = AccountInfoDTO(
                bankAccount = BankAccountVO(
                    bankNumber = account.bankNumber,
                    agency = account.agency,
                    accountNumber = account.accountNumber,
                    accountDigit = account.accountDigit
                )
            )
            api.generateQrCodeIti(QrCodeMapper.toItiRequest(accountInfo, amount))
        }.map { it.qrCode }
    }
    /**Método responsável por gerar a requisição para gerar um link ITI*/
    override fun getQRCodeLink(qrCodeLinkParams: QRCodeLinkParams): Single<String> {
        return TetrisInterceptor.intercept(readTimeout = false) {
            // Reuses the same mapper as getQRCodeGenerated, and only the link string of the
            // response is emitted.
            api.generateLink(qrCodeGeneratedRequestMapper.toLinkRequest(qrCodeLinkParams))
        }.map { it.link }
    }

    companion object {
        /**
         * Used as both width and height, giving a 300 by 300 QR code bitmap.
         */
        private const val SIZE = 300
    }
}
