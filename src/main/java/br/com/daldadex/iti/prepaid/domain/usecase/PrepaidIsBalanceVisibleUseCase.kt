/*
 * Reads the stored balance-visibility flag synchronously; PrepaidToggleBalanceVisibleUseCase flips
 * this same flag.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository

class PrepaidIsBalanceVisibleUseCase(private val repository: PrepaidRepository) {
    fun isVisible(): Boolean = repository.isBalanceVisible()
}
