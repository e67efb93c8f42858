/*
 * Draws the captured bitmap at the top-left of a single page the size of the image. It writes the
 * PDF into the image saving folder under a timestamp name and returns its absolute path, closing
 * the document before it returns.
 */
package br.com.daldadex.sdk.android.imagecapture.utils

import android.graphics.pdf.PdfDocument
import br.com.daldadex.sdk.android.imagecapture.SdkSettings
import com.cyvaren.kmc.ken.engines.data.Image
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/** Writes a captured image as a one-page PDF in the saving folder; the page is the image's size. */
class PdfConverterImp : PdfConverter {
    private var document: PdfDocument? = null

    override fun saveCapturedToPDF(image: Image, settings: SdkSettings): String {
        val bitmap = image.bitmap
        // Kept in the field so clear can close it.
        val pdf = PdfDocument().also { document = it }
        val page = pdf.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        pdf.finishPage(page)
        // The name is the current time in milliseconds, so two saves in the same millisecond write
        // the same file.
        val file = File(settings.imageSavingPath, "${Date().time}.pdf")
        FileOutputStream(file).use { pdf.writeTo(it) }
        clear()
        return file.absolutePath
    }

    override fun clear() {
        document?.close()
        document = null
    }
}
