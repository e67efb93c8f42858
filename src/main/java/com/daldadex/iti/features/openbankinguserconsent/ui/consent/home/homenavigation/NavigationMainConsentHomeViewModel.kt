/*
 * Builds the consent home screen state. `loadHomeInfo` first publishes a loading state on the
 * calling thread. It then fetches carousel institutions and home information one after the other
 * on the IO dispatcher. The home response decides which `StateHome` variant to post. Observers
 * read `homeState`, which is backed by a single-event LiveData.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateDefault
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateFeatureDisabled
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateHome
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateLoaded
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateLoading
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toNavArgs
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toSelectableInstitutions
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.HomeDataNavArgs
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NavigationMainConsentHomeViewModel @Inject constructor(
    private val getHomeInformationUseCase: GetHomeInformationUseCase,
    private val getCarouselInstitutionsUseCase: GetCarouselInstitutionsUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel() {

    /**
     * `SupervisorJob` keeps one failed child coroutine from cancelling the others. All work runs
     * on the injected dispatcher, which defaults to `Dispatchers.IO`.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob().plus(ioDispatcher)

    private val _homeState = MediatorSingleLiveEvent<StateHome<HomeDataNavArgs>>()
    /**
     * The exposed type is `MutableLiveData`, so outside callers can also assign values to it.
     */
    val homeState: MutableLiveData<StateHome<HomeDataNavArgs>> get() = _homeState

    fun loadHomeInfo() {
        // This uses `setValue`, which LiveData allows only on the main thread, so `loadHomeInfo`
        // must be called from there.
        _homeState.value = StateLoading()

        launch(coroutineContext) {
            // Institutions are fetched before the home call and regardless of its outcome, because
            // both the success and the default-error states use them.
            val institutions = getCarouselInstitutionsUseCase.getCarouselInstitutions()
            val response = getHomeInformationUseCase.getHomeInformation()

            val state: StateHome<HomeDataNavArgs> = when (response) {
                is ResultSuccess -> {
                    // Success merges the mapped home data with the selectable institutions.
                    StateLoaded(
                        HomeDataNavArgs(
                            home = response.data.toNavArgs(),
                            listInstitutions = institutions.toSelectableInstitutions()
                        )
                    )
                }

                is ResultError ->
                    if (response.error.getErrorType() == CustomErrorType.TOGGLE)
                        // A TOGGLE error yields feature-disabled with the error attached. Any
                        // other error falls back to a default state that holds only institutions.
                        // Any other result type leaves the state as loading.
                        StateFeatureDisabled(response.error)
                    else
                        StateDefault(institutions.toSelectableInstitutions())

                else -> StateLoading()
            }

            // `postValue` is used because this runs on the background dispatcher.
            _homeState.postValue(state)
        }
    }

}
