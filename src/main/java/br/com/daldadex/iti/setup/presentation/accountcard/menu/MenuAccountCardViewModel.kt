/*
 * Loads the person's display name and a custom account card for a menu screen, exposing each as a
 * Resource state flow. getPerson and fetchAccountCardCustom each launch a collection in
 * viewModelScope that sets its state to loading on start, to success for each emitted value and to
 * error on failure. shouldShimmer combines both states into one flag.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.setup.data.errors.SetupFailure
import br.com.daldadex.iti.setup.data.errors.resolveFailure
import br.com.daldadex.iti.setup.data.errors.toSetupFailure
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AccountCardBO
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.usecase.FetchAccountCardCustomUseCase
import br.com.daldadex.iti.setup.domain.common.model.Resource
import br.com.daldadex.iti.setup.domain.person.usecase.GetPersonUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MenuAccountCardViewModel(
    val personUseCase: GetPersonUseCase,
    val accountCardUseCase: FetchAccountCardCustomUseCase,
) : ViewModel() {

    /**
     * Starts idle, so the first value combine builds is false. combine uses the latest value of each flow,
     * so shouldShimmer emits whenever either flow produces a new value.
     */
    private val mutableAccountCard = MutableStateFlow<Resource<AccountCardBO>>(Resource.idle())
    val accountCard: StateFlow<Resource<AccountCardBO>> = mutableAccountCard

    /**
     * Holds the menu's display name and stays idle until getPerson is called.
     */
    private val mutablePersonName = MutableStateFlow<Resource<String>>(Resource.idle())
    val personName: StateFlow<Resource<String>> = mutablePersonName

    // True once the account card request has finished (success or error) and the person name has loaded.
    val shouldShimmer: Flow<Boolean> =
        accountCard.combine(personName) { accountCardResource, personNameResource ->
            (accountCardResource.status == StatusEnum.SUCCESS || accountCardResource.status == StatusEnum.ERROR) &&
                personNameResource.status == StatusEnum.SUCCESS
        }

    fun getPerson() {
        viewModelScope.launch {
            // Because catch sits before collect, it handles failures from the use case flow and
            // onStart only, not exceptions thrown inside the collect block.
            return@launch personUseCase.execute()
                .onStart { mutablePersonName.value = Resource.loading() }
                .catch { error -> mutablePersonName.value = Resource.error(error.resolveFailure()) }
                .collect { bo ->
                    val name = bo.name.ifEmpty { bo.fallbackName }
                    // An empty name falls back to fallbackName: name "" with fallbackName "X"
                    // gives success("X"), while name "" with a null fallbackName gives
                    // error(NotFoundFailure).
                    mutablePersonName.value = name?.let {
                        Resource.success(it)
                    } ?: Resource.error(SetupFailure.NotFoundFailure)
                }
        }
    }

    fun fetchAccountCardCustom(operation: String) {
        viewModelScope.launch {
            // Failures here are mapped with toSetupFailure, while getPerson maps them with
            // resolveFailure.
            accountCardUseCase.fetchAccountCard(operation)
                .onStart { mutableAccountCard.value = Resource.loading() }
                .catch { error -> mutableAccountCard.value = Resource.error(error.toSetupFailure()) }
                .collect {
                    // Each emitted card replaces the previous state, so if the flow emits several
                    // cards, only the last one remains.
                    mutableAccountCard.value = Resource.success(it)
                }
        }
    }
}
