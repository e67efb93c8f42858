package br.com.daldadex.iti.limits.presentation.poc

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.limits.data.db.SafeListNewsDataSource
import br.com.daldadex.iti.limits.domain.usecase.FetchLimitCardsScreenUseCase
import kotlinx.coroutines.CoroutineDispatcher

/** The limit cards proof of concept's view model, registered in ViewModelsModule; no screen of this part opens it. */
class LimitsCardsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val fetchLimitCardsScreenUseCase: FetchLimitCardsScreenUseCase,
    private val safeListNewsDataSource: SafeListNewsDataSource
) : ViewModel()
