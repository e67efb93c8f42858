package br.com.daldadex.iti.mybusinessmanage.presentation.statement

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetConsolidatedUseCase

/**
 * The statement screen's view model: it loads the consolidated statement card.
 */
class StatementViewModel(
    private val getConsolidatedUseCase: GetConsolidatedUseCase
) : ViewModel()
