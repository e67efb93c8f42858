/*
 * generatePdf stores a PDF request and submitPdfRequest sends it, so generatePdf must be called
 * first. Each submit runs the use case, which fetches the PDF and saves it. The result is
 * published on pdfResult as loading, then success with the saved file path or the mapped failure.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.receivepix.data.source.remote.extensions.toReceivePixError
import br.com.daldadex.iti.receivepix.domain.models.GenerateQrCodePdfParam
import br.com.daldadex.iti.receivepix.domain.models.QrCodePdf
import br.com.daldadex.iti.receivepix.domain.models.Resource
import br.com.daldadex.iti.receivepix.domain.usecases.GenerateQrCodePdfUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Keeps the last PDF request (charge and template) so that a retry sends it again. */
class ReceivePixSuccessViewModel(
    private val generateQrCodePdfUseCase: GenerateQrCodePdfUseCase
) : ViewModel() {

    private val mutablePdfResult = MutableStateFlow<Resource<QrCodePdf>>(Resource.idle())
    val pdfResult: StateFlow<Resource<QrCodePdf>> = mutablePdfResult

    /**
     * Null until generatePdf runs; each later call replaces it.
     */
    private var param: GenerateQrCodePdfParam? = null

    fun generatePdf(param: GenerateQrCodePdfParam) {
        this.param = param
    }

    fun submitPdfRequest() {
        // Without a stored request this call does nothing, and pdfResult keeps its current state.
        val request = param ?: return
        viewModelScope.launch {
            generateQrCodePdfUseCase.generateQrCodePdf(request)
                .onStart { mutablePdfResult.value = Resource.loading() }
                .catch { mutablePdfResult.value = Resource.error(it.toReceivePixError()) }
                .collect { mutablePdfResult.value = Resource.success(it) }
        }
    }
}
