/*
 * View model for the screen where the user picks which key category to add. Its hint state starts
 * idle and switches to loading when a user-info fetch begins. It then settles on a found hint, an
 * invalid hint, or a not-found state for email or phone. The other public methods forward clicks
 * to the tracker. startFlow and handleBackAction run in viewModelScope, so their work is bound to
 * the view model's lifetime.
 */
package br.com.daldadex.iti.pix.keys.presentation.selectkeys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.api.model.request.UserKeyInfoRequest
import br.com.daldadex.iti.pix.keys.api.model.response.UserKeyInfoResponse
import br.com.daldadex.iti.pix.keys.domain.entity.CreateKeyFlowSteps
import br.com.daldadex.iti.pix.keys.domain.mapper.mapTypeFilterToRequest
import br.com.daldadex.iti.pix.keys.domain.usecase.create.TrackCreateKeyFlowUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.select.GetUserInfoUseCase
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.pix.keys.presentation.mapper.toKeyType
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class SelectPixKeyCategoryToAddViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val tracker: PixMyKeysTracker,
    private val flowTracker: TrackCreateKeyFlowUseCase,
    private val createKeyServiceChannel: CreateKeyServiceChannel,
    private val observability: MyKeysObservability,
) : ViewModel() {

    /**
     * Only this class writes the hint state, and the screen observes it through the read-only
     * hintStateFlow.
     */
    private val hintState = MutableStateFlow<KeyHintState>(KeyHintState.KeyHintStateIdle)

    val hintStateFlow: StateFlow<KeyHintState> = hintState.asStateFlow()

    fun startFlow() {
        viewModelScope.launch {
            tracker.trackSelectDictKey()
            flowTracker.execute(CreateKeyFlowSteps.KEY_CATEGORY_SELECTION)
        }
    }

    /**
     * Each call launches its own collection, so overlapping calls can both write hintState and
     * whichever finishes last wins.
     */
    fun fetchHintInfo(request: UserKeyInfoRequest) {
        viewModelScope.launch {
            getUserInfoUseCase.getUserInfo(request)
                .onStart { hintState.value = KeyHintState.LoadingHint }
                .catch {
                    observability.logError(it)
                    hintState.value = buildHintForRequest(request)
                }
                .collect { response ->
                    hintState.value = buildHintState(response)
                }
        }
    }

    private fun buildHintState(response: UserKeyInfoResponse): KeyHintState {
        return try {
            // A document-type response with an empty value is rejected before mapping, so it
            // yields InvalidHint even if its filter could be mapped.
            if (response.typeFilter == UserKeyInfoResponse.TypeFilter.DOCUMENT && response.value.isEmpty()) {
                KeyHintState.InvalidHint
            } else {
                val keyRequest = mapTypeFilterToRequest(response.typeFilter)
                // A null mapping means the filter has no request counterpart, so no key type can
                // be attached to the hint.
                if (keyRequest != null) {
                    KeyHintState.HintFound(
                        keyValue = response.value,
                        keyType = keyRequest.toKeyType()
                    )
                } else {
                    KeyHintState.InvalidHint
                }
            }
        } catch (err: NullPointerException) {
            // Responses with missing fields are treated as an invalid hint
            KeyHintState.InvalidHint
        }
    }

    private fun buildHintForRequest(request: UserKeyInfoRequest): KeyHintState {
        // Only EMAIL and NUMBER produce a not-found state that carries a key type, and every other
        // request falls back to InvalidHint.
        return when (request) {
            UserKeyInfoRequest.EMAIL -> KeyHintState.EmailOrPhoneHintNotFound(UserKeyInfoRequest.EMAIL.toKeyType())
            UserKeyInfoRequest.NUMBER -> KeyHintState.EmailOrPhoneHintNotFound(UserKeyInfoRequest.NUMBER.toKeyType())
            else -> KeyHintState.InvalidHint
        }
    }

    fun trackCategoryClick() {
        tracker.trackCreateCpfKey()
    }

    fun trackKeyTypeClick() {
        tracker.trackCreatePhoneKey()
    }

    fun trackContinueClick() {
        tracker.trackCreateEmailKey()
    }

    fun trackCloseClick() {
        tracker.trackCreateRandomKey()
    }

    fun handleBackAction() {
        // Tracking and cancelling run in order inside one coroutine, so the back event is sent
        // before the channel is cancelled.
        viewModelScope.launch {
            tracker.trackBackToPixKey()
            createKeyServiceChannel.cancel()
        }
    }

    fun trackHelpClick() {
        tracker.trackHelpPixKey()
    }
}
