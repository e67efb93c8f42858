package br.com.daldadex.iti.feature.presentation.model

import br.com.daldadex.iti.feature.presentation.serverdriven.state.StateBodyMenu

/** Both bodies of one answer: the default body and the searchable one. */
data class MenuBodyStateUI(val bodyFirstState: StateBodyMenu, val bodySecondState: StateBodyMenu)
