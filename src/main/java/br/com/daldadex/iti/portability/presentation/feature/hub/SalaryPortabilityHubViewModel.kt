/*
 * Drives a salary portability hub screen by exposing two read-only StateFlows: one for hub data
 * and one for PDF generation. Each action launches in viewModelScope and collects a use case flow.
 * The flow sets Loading on start, passes emitted states through and maps thrown errors to
 * GenericError. The PDF action needs setRequestId to have been called first.
 */
package br.com.daldadex.iti.portability.presentation.feature.hub

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.portability.data.source.remote.toSalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityGeneratePdfUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityHubUseCase
import br.com.daldadex.iti.portability.presentation.extensions.toPdfIntent
import br.com.daldadex.iti.portability.presentation.feature.hub.state.FetchHubUiState
import br.com.daldadex.iti.portability.utils.state.SalaryPortabilityPdfState
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class SalaryPortabilityHubViewModel(
    private val salaryPortabilityHubUseCase: SalaryPortabilityHubUseCase,
    private val generatePdfUseCase: SalaryPortabilityGeneratePdfUseCase
) : ViewModel() {
    /**
     * Only generatePdf reads this; it stays null until setRequestId is called, and passing null
     * clears it again.
     */
    private var requestId: String? = null
    private val hubUiState = MutableStateFlow<FetchHubUiState>(FetchHubUiState.Idle)
    /**
     * This starts at Idle and moves to Loading on each fetchHub call. After that it takes whatever
     * the use case emits, or GenericError if the flow throws.
     */
    val getHubUiState: StateFlow<FetchHubUiState> = hubUiState

    private val pdfState = MutableStateFlow<SalaryPortabilityPdfState>(SalaryPortabilityPdfState.Idle)
    val getPdfState: StateFlow<SalaryPortabilityPdfState> = pdfState

    internal fun setRequestId(id: String?) {
        this.requestId = id
    }

    /**
     * Each call starts a new collection, and overlapping calls all write to hubUiState, so the
     * latest emission from any of them wins.
     */
    fun fetchHub() {
        viewModelScope.launch {
            salaryPortabilityHubUseCase.fetchHub()
                .onStart { hubUiState.value = FetchHubUiState.Loading }
                .catch { error -> hubUiState.value = FetchHubUiState.GenericError(error.toSalaryPortabilityFailure()) }
                .collect { state -> hubUiState.value = state }
        }
    }

    // Does nothing until a request id has been set.
    fun generatePdf() {
        viewModelScope.launch {
            requestId?.let { id ->
                generatePdfUseCase.generatePdf(id)
                    .onStart { pdfState.value = SalaryPortabilityPdfState.Loading }
                    .catch { error -> pdfState.value = SalaryPortabilityPdfState.GenericError(error.toSalaryPortabilityFailure()) }
                    .collect { state -> pdfState.value = state }
            }
        }
    }

    /**
     * This is a plain wrapper around the toPdfIntent extension and touches no ViewModel state.
     */
    fun createPdfIntent(context: Context, pdfFile: File): Intent {
        return pdfFile.toPdfIntent(context)
    }
}
