package br.com.daldadex.iti.sdk.simplelogin.usecase

import br.com.daldadex.iti.sdk.simplelogin.data.source.EnvironmentOption
import br.com.daldadex.sdk.android.core.ExtraConfiguration

/** Points the backend client's configuration at the chosen environment. */
class SelectBackendEnvironmentUseCase(private val configuration: ExtraConfiguration) {
    fun execute(option: EnvironmentOption) {
        configuration.withUrlEnvironment(option.environment)
    }
}
