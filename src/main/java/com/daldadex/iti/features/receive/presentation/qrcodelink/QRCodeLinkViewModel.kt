/*
 * Requests a shareable link for QR code parameters. generateLink marks linkState as loading, runs
 * the use case once per call, and stores the resulting string or error in linkState, while the
 * subscription joins the inherited compositeDisposable.
 */
package com.daldadex.iti.features.receive.presentation.qrcodelink

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.receive.domain.model.QRCodeLinkParams
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeLinkUseCase

class QRCodeLinkViewModel(private val generateQRCodeLinkUseCase: GenerateQRCodeLinkUseCase) : BaseViewModel() {
    val linkState = MutableLiveData<StateResponse<String>>()
    fun generateLink(qrCodeLinkParams: QRCodeLinkParams) {
        // This is assigned with value, so generateLink must be called on the main thread.
        linkState.value = StateLoading()
        compositeDisposable.add(
            generateQRCodeLinkUseCase.execute(qrCodeLinkParams)
                .subscribe({ link ->
                    linkState.postSuccess(link)
                }, {
                    linkState.postError(it)
                })
        )
    }
}
