/*
 * Backs the received-consents management screen by giving the shared base view model its data
 * source and adding a delete action. The base class, built from the given DebounceTask and
 * dispatcher, decides when fetchManagementDataByFilter runs. Deletion runs in a coroutine and its
 * ResultState is published through deleteResultData for the screen to observe.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentStateUi
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentItemUi
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.mapManagementFlow
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.BaseManagementViewModel
import kotlin.Unit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * ioDispatcher defaults to Dispatchers.IO but can be replaced, for example with a test dispatcher,
 * since it is only passed on to the base class.
 */
class ReceivedSharedDataViewModel(
    private val deleteConsentUseCase: DeleteConsentManagementUseCase,
    private val saveShowFirstAccessUseCase: SaveShowFirstAccessUseCase,
    private val getShowFirstAccessUseCase: GetShowFirstAccessUseCase,
    private val receivedConsentUseCase: ReceivedConsentManagementUseCase,
    debounceTask: DebounceTask,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseManagementViewModel(debounceTask, ioDispatcher) {

    /**
     * Kept private so only this class posts results; the getter exposes this same instance, typed
     * as MutableLiveData.
     */
    private val deleteResult = MediatorSingleLiveEvent<ResultState<Unit>>()
    val deleteResultData: MutableLiveData<ResultState<Unit>>
        get() = deleteResult

    /**
     * Turns the use case's consent flow for the given filter code into screen state with
     * mapManagementFlow.
     */
    override suspend fun fetchManagementDataByFilter(code: FilterCode): Flow<ManagementConsentStateUi> {
        return receivedConsentUseCase.observeConsents(code).mapManagementFlow()
    }

    fun deleteReceivedDraft(managementConsent: ManagementConsentItemUi) {
        // postValue is used because this coroutine may run off the main thread; if several deletes
        // finish before the main thread runs, LiveData delivers only the last posted value.
        launch(coroutineContext) {
            val resultState = deleteConsentUseCase.deleteConsent(managementConsent.consentId)
            deleteResult.postValue(resultState)
        }
    }
}
