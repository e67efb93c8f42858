package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase
import com.daldadex.iti.core.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The end-of-sharing sheet: revokes the consent and hands on the service's answer. */
class RevokeConsentDialogViewModel(
    private val revokeConsentUseCase: RevokeConsentUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    private val revokeState = MutableLiveData<ResultState<Unit>>()

    fun revokeConsentState(): LiveData<ResultState<Unit>> = revokeState

    /** The sheet hands on the consent's side of the sharing as the second key of the revocation. */
    fun revokeConsent(consentId: String, source: String) {
        launch(dispatcher) {
            revokeState.postValue(revokeConsentUseCase.revokeConsent(consentId, source))
        }
    }
}
