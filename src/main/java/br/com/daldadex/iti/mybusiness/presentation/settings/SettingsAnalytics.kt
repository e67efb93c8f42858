package br.com.daldadex.iti.mybusiness.presentation.settings

import br.com.daldadex.iti.mybusiness.analytics.createState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The settings page, under which the settings' call-to-action clicks are tracked. */
fun settingsClick(): State = createState("Configuracoes")
