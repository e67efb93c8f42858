/*
 * Stores one PDF under a fixed name in the cache directory: each save overwrites it, getPdf
 * returns it only when present and non-empty, and clearPdf removes it.
 */
package br.com.daldadex.iti.addmoney.common

import android.content.Context
import java.io.File
import java.io.InputStream

/** Keeps the downloaded bank slip PDF in the app's cache folder. */
class CacheDataSource(private val context: Context) {

    private val pdfFile: File
        get() = File(context.cacheDir, PDF_FILE_NAME)

    fun savePdf(input: InputStream): File {
        val file = pdfFile
        try {
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
        } catch (e: Exception) {
            // The partial file is removed before rethrowing, so getPdf cannot later return a
            // truncated copy.
            file.delete()
            throw e
        }
        return file
    }

    fun getPdf(): File? = pdfFile.takeIf { it.exists() && it.length() > 0 }

    fun clearPdf() {
        pdfFile.delete()
    }

    companion object {
        private const val PDF_FILE_NAME = "addmoney_bankslip.pdf"
    }
}
