/*
 * Runs the two requests of the share screen, each publishing loading, success or error to its own
 * LiveData; both subscriptions are added to compositeDisposable.
 */
package com.daldadex.iti.features.receive.presentation

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.domain.types.QRCodeExportType
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportFileUseCase
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportTypesUseCase

/** The share screen's data: the formats the QR code can be exported as, then the file of the one chosen. */
class ShareQRCodePixViewModel(
    private val exportTypesUseCase: GetQRCodeExportTypesUseCase,
    private val exportFileUseCase: GetQRCodeExportFileUseCase
) : BaseViewModel() {

    val typesState = MutableLiveData<StateResponse<List<QRCodeExportType>>>()
    val fileState = MutableLiveData<StateResponse<QRCodeExportFileBO>>()

    /** Only the formats the server marks active and the app knows. */
    fun loadTypes() {
        // Set with setValue, so loadTypes must be called from the main thread.
        typesState.value = StateLoading()
        compositeDisposable.add(
            exportTypesUseCase.execute(Unit)
                .map { export -> export.types.filter { it.active && it.type != QRCodeExportType.EMPTY }.map { it.type } }
                .subscribe({ typesState.postSuccess(it) }, { typesState.postError(it) })
        )
    }

    fun exportFile(params: QRCodeExportFileParams, type: QRCodeExportType) {
        // Writes the format into the caller's params object, so a later tap with the same object
        // replaces it.
        params.format = type
        // The same main-thread rule as in loadTypes applies here.
        fileState.value = StateLoading()
        compositeDisposable.add(
            exportFileUseCase.execute(params)
                .subscribe({ fileState.postSuccess(it) }, { fileState.postError(it) })
        )
    }
}
