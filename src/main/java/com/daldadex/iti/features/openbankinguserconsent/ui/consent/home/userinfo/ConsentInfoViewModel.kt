/*
 * Loads the user's info and their selected institutions for the consent screen, and exposes each
 * one as a loading-then-loaded state through LiveData. Each load first sets a loading state
 * synchronously. It then runs its use case on the IO dispatcher and posts the loaded result.
 * Saving a draft reads the user info from the last loaded state, so the draft only carries user
 * data once loadConsentInfo has finished.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.UserInfo
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toSelectedItems
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemComponent
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ConsentInfoViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val saveDraftInfoUseCase: SaveDraftInfoUseCase,
    private val getSelectedInstitutionsUseCase: GetSelectedInstitutionsUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel() {

    /**
     * SupervisorJob keeps one failed load from cancelling the other coroutine; work runs on the
     * injected dispatcher, which is IO by default.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + ioDispatcher

    private val userInfoState = MediatorSingleLiveEvent<StateUserConsentInfo<UserInfo>>()
    val userInfoLiveData: MutableLiveData<StateUserConsentInfo<UserInfo>>
        get() = userInfoState


    private val institutionsState = MediatorSingleLiveEvent<StateUserConsentInfo<List<SelectedItemComponent>>>()
    val institutionsLiveData: MutableLiveData<StateUserConsentInfo<List<SelectedItemComponent>>>
        get() = institutionsState

    fun loadConsentInfo() {
        // Set directly, so this must be called on the main thread; the loaded value arrives later
        // through postValue from the background coroutine.
        userInfoState.value = StateUserConsentInfo.StateLoading()
        launch(coroutineContext) {
            val userInfo = getUserInfoUseCase.getUserInfo()
            userInfoState.postValue(StateUserConsentInfo.StateLoaded(userInfo))
        }
    }

    fun loadSelectedInstitutions() {
        institutionsState.value = StateUserConsentInfo.StateLoading()
        launch(coroutineContext) {
            val itemsInstitutions = getSelectedInstitutionsUseCase.getSelectedInstitutions()
            // Maps the domain institutions into UI items off the main thread before posting them.
            val itemList: List<SelectedItemComponent> = itemsInstitutions.toSelectedItems()
            institutionsState.postValue(StateUserConsentInfo.StateLoaded(itemList))
        }
    }

    fun saveDraftInfo(draftInfo: List<DomainData>) {
        saveDraftInfoUseCase.saveDraftInfo(draftInfo, getCurrentUserInfo())
    }

    /**
     * Returns null while the state is loading or unset; only a StateLoaded yields data.
     */
    private fun getCurrentUserInfo(): UserInfo? =
        (userInfoState.value as? StateUserConsentInfo.StateLoaded<UserInfo>)?.data
}
