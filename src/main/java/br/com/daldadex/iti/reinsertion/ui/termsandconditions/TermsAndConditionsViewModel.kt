/*
 * Creates the PDF of the terms for the proposal held by the shared provider and exposes each step
 * as a file state: loading first, then success with the file or a failure.
 */
package br.com.daldadex.iti.reinsertion.ui.termsandconditions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.StateLoading
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.usecase.CreatePDFFileUseCase
import br.com.daldadex.iti.reinsertion.util.extensions.postFailure
import br.com.daldadex.iti.reinsertion.util.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import java.io.File
import kotlinx.coroutines.launch

/**
 * The terms and conditions of the selected proposal, saved as a PDF file to be shared.
 */
class TermsAndConditionsViewModel(
    private val createPDFFileUseCase: CreatePDFFileUseCase,
    private val provider: RenegotiationProvider
) : BaseViewModel() {

    private val fileState = MutableLiveData<StateResponse<File>>()
    val file: LiveData<StateResponse<File>> = fileState

    fun createFile() {
        viewModelScope.launch {
            // Set directly rather than posted, since viewModelScope runs on the main thread, so
            // observers see loading before the use case starts.
            fileState.value = StateLoading()
            // The proposal id as text, or empty text when the provider holds no proposal.
            val fileId = provider.proposal?.id?.toString().orEmpty()
            // A Right carries the created file, a Left the failure.
            when (val result = createPDFFileUseCase.execute(fileId, PDF_TYPE)) {
                is Either.Right -> fileState.postSuccess(result.value)
                is Either.Left -> fileState.postFailure(result.value)
            }
        }
    }

    private companion object {
        const val PDF_TYPE = "pdf"
    }
}
