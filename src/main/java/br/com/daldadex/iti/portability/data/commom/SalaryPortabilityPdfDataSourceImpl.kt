/*
 * Decodes the text through the converter and writes the bytes to one fixed file name under
 * cacheDir.
 */
package br.com.daldadex.iti.portability.data.commom

import android.content.Context
import java.io.File

/** Keeps the last receipt in the app's cache folder, replaced on every save. */
class SalaryPortabilityPdfDataSourceImpl(
    private val context: Context,
    private val converterImpl: SalaryPortabilityPdfConverterImpl = SalaryPortabilityPdfConverterImpl()
) : SalaryPortabilityPdfDataSource {

    override fun savePdf(base64OrNull: String?): File? {
        // Returns null when the input is null, is not base 64, or decodes to zero bytes. Nothing
        // is written in those cases, so the previous file stays.
        val bytes = base64OrNull?.let(converterImpl::toBytes) ?: return null
        // writeBytes overwrites the whole file.
        return File(context.cacheDir, PDF_FILE_NAME).apply { writeBytes(bytes) }
    }

    private companion object {
        const val PDF_FILE_NAME = "portabilidade_salario.pdf"
    }
}
