/*
 * Declares the QR code, payment link and export operations that the receive use cases call. Every
 * method except getBitmap returns an RxJava Single, and the generation calls emit the code or link
 * as a plain string.
 */
package com.daldadex.iti.features.receive.domain.repository

import android.graphics.Bitmap
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeLinkParams
import com.daldadex.iti.features.receive.domain.model.QRCodeParams
import io.reactivex.Single

/** The receive backend: QR codes (iti and Pix), payment links and the QR code export. */
interface ReceiveRepository {
    /**
     * Returns the Bitmap directly rather than in a Single, so the work runs on whatever thread
     * calls it.
     */
    fun getBitmap(qrCode: String): Bitmap
    fun getQRCodeInfo(bankInfoBO: BankInfoBO): Single<QRCodeInfoBO>
    fun getQRCodeGenerated(qrCodeParams: QRCodeParams): Single<String>
    fun getQRExportTypes(): Single<QRCodeExportBO>
    fun getQRExportFile(qrCodeExportFileParams: QRCodeExportFileParams): Single<QRCodeExportFileBO>
    /**
     * Takes only an amount, which may be null, whereas Pix generation takes a QRCodeParams object.
     */
    fun getQRCodeItiGenerated(amount: Double?): Single<String>
    fun getQRCodeLink(qrCodeLinkParams: QRCodeLinkParams): Single<String>
}
