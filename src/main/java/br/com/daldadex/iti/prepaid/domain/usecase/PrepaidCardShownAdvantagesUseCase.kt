package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository

/** Whether the card's advantages were already shown to the customer. */
class PrepaidCardShownAdvantagesUseCase(private val repository: PrepaidRepository) {
    fun isShown(): Boolean = repository.isAdvantagesShown()
}
