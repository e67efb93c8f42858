package br.com.daldadex.iti.sdk.simplelogin.usecase

import br.com.daldadex.iti.sdk.simplelogin.data.source.EnvironmentOption

/** The backend environments the login screen offers. */
class GetEnvironmentOptionsUseCase {
    fun execute(): List<EnvironmentOption> = EnvironmentOption.values().toList()
}
