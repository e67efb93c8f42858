/*
 * setInstitution first sets a loading state synchronously. It then runs the thumb lookup on the
 * dispatcher and posts the result, which observers of getLogoData see next.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase
import com.daldadex.iti.core.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The screen after a revocation: fetches the institution's logo (loading first, then the answer). */
class PostRevokeOperationViewModel(
    private val getInstitutionThumbUseCase: GetInstitutionThumbUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    private val logoData = MutableLiveData<ResultState<LogoData>>()

    fun getLogoData(): LiveData<ResultState<LogoData>> = logoData

    fun setInstitution(institutionName: String, institutionId: String) {
        // setValue must run on the main thread, so this method must be called from there. The
        // result is posted instead because it arrives on the dispatcher's thread.
        logoData.value = ResultLoading(true)
        launch(dispatcher) {
            // Calling this again before the first lookup ends starts a second one, and whichever
            // posts last is what observers keep.
            logoData.postValue(getInstitutionThumbUseCase.execute(institutionId, institutionName))
        }
    }
}
