package br.com.daldadex.iti.feature.presentation.homecentral.state

import br.com.daldadex.iti.feature.presentation.error.model.ErrorUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.DataHomeCentralUI

/** What the hub home shows: loading, done loading, its content or an error. */
sealed class HomeCentralState

object UILoading : HomeCentralState()

object UINotLoading : HomeCentralState()

data class UISuccess(val data: DataHomeCentralUI) : HomeCentralState()

data class UIError(val error: ErrorUI) : HomeCentralState()
