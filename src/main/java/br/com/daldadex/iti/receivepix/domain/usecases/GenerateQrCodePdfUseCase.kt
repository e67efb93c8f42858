package br.com.daldadex.iti.receivepix.domain.usecases

import android.util.Base64
import br.com.daldadex.iti.receivepix.domain.ReceivePixRepository
import br.com.daldadex.iti.receivepix.domain.models.GenerateQrCodePdfParam
import br.com.daldadex.iti.receivepix.domain.models.QrCodePdf
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Asks for the charge's PDF in the chosen template and saves what comes back in the cache, for the viewer to open. */
class GenerateQrCodePdfUseCase(
    private val repository: ReceivePixRepository,
    private val directory: File
) {

    fun generateQrCodePdf(param: GenerateQrCodePdfParam): Flow<QrCodePdf> = flow {
        val request = mapOf(
            "chargeId" to param.chargeId.orEmpty(),
            "template" to param.template.orEmpty()
        )
        val pdf = repository.generateQrCodePdf(request)
        val file = File(directory, "receive_pix_qr_code.pdf")
        file.writeBytes(Base64.decode(pdf.data.orEmpty(), Base64.DEFAULT))
        emit(pdf.copy(filePath = file.absolutePath))
    }
}
