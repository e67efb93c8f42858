/*
 * Downloads a bank slip's PDF and offers it to other apps. downloadPdf posts either success with
 * the file or the error to pdfResponse. hasDownloadedPdf and getPdfIntent read the file the use
 * case reports as already downloaded, so they see nothing until a download has been stored.
 */
package br.com.daldadex.iti.addmoney.presentation.ticketbankslip

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.PDFAction
import java.io.File
import kotlinx.coroutines.launch

class TicketBankSlipViewModel(
    private val downloadPdfBankSlipUseCase: DownloadPdfBankSlipUseCase
) : ViewModel() {

    private val pdfResponse = MutableLiveData<StateResponse<File>>()

    fun pdfResponse(): LiveData<StateResponse<File>> = pdfResponse

    fun hasDownloadedPdf(): Boolean = downloadPdfBankSlipUseCase.downloadedPdf() != null

    /**
     * No loading state is posted, so observers receive a value only when the download ends.
     */
    fun downloadPdf(url: String) {
        viewModelScope.launch {
            pdfResponse.value = try {
                StateSuccess(downloadPdfBankSlipUseCase(url))
            } catch (e: Exception) {
                StateError(e)
            }
        }
    }

    /** The downloaded PDF handed to another app, or null when none can take it. */
    fun getPdfIntent(context: Context, packageManager: PackageManager, action: PDFAction): Intent? {
        val file = downloadPdfBankSlipUseCase.downloadedPdf() ?: return null
        // The authority is the package name plus .provider and must match a FileProvider declared
        // by the app, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        // Used as an expression, when must cover every PDFAction value.
        val intent = when (action) {
            PDFAction.SHARE -> Intent(Intent.ACTION_SEND).apply {
                type = PDF_MIME_TYPE
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content URI without file access of its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        return intent.takeIf { it.resolveActivity(packageManager) != null }
    }

    companion object {
        private const val PDF_MIME_TYPE = "application/pdf"
    }
}
