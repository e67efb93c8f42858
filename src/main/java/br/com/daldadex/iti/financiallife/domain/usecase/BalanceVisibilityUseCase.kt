/*
 * Implements the local visibility contract by forwarding reads and writes of the
 * balance-visibility flag to the injected repository, with no caching here.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.AggregateBalanceVisibilityLocalRepository
import br.com.daldadex.iti.financiallife.data.repository.AggregateBalanceVisibilityRepository

class BalanceVisibilityUseCase(
    private val aggregateBalanceVisibilityRepository: AggregateBalanceVisibilityRepository
) : AggregateBalanceVisibilityLocalRepository {
    /**
     * Returns the flag it was passed, not anything from setVisibility, so callers get back their
     * own input.
     */
    override fun setBalanceVisibility(isVisible: Boolean): Any {
        aggregateBalanceVisibilityRepository.setVisibility(isVisible)
        return isVisible
    }

    override fun isBalanceVisible(): Boolean {
        return aggregateBalanceVisibilityRepository.isVisible()
    }
}
