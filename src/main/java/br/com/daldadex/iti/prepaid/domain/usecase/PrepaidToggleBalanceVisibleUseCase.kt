package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository

/** Shows the hidden balance or hides the shown one. */
class PrepaidToggleBalanceVisibleUseCase(private val repository: PrepaidRepository) {
    fun toggle() {
        repository.setBalanceVisible(!repository.isBalanceVisible())
    }
}
