package br.com.daldadex.iti.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.push.domain.usecase.IsNotificationEnableUseCase
import br.com.daldadex.iti.push.domain.usecase.ToggleOptUseCase
import kotlinx.coroutines.launch

/**
 * The feature-toggle screen: whether the user takes notifications, and the request to be told
 * when the feature is back.
 */
class ToggleViewModel(
    private val isNotificationEnableUseCase: IsNotificationEnableUseCase,
    private val toggleOptUseCase: ToggleOptUseCase
) : ViewModel() {

    val isOptedIn: Boolean
        get() = isNotificationEnableUseCase.isNotificationEnable()

    fun updateFeature(featureName: String) {
        viewModelScope.launch {
            runCatching { toggleOptUseCase.toggleOpt(featureName) }
        }
    }
}
