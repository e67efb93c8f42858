/*
 * Loads the minimum balance data by returning the repository's getMinimumBalanceData flow as is.
 * This class adds no parameters, mapping or error handling of its own.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.minimumbalance

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.minimumbalance.MinimumBalanceBO
import kotlinx.coroutines.flow.Flow

class MinimumBalanceUseCaseImpl(private val repository: MultipleCardRepository) : MinimumBalanceUseCase {
    override fun execute(): Flow<MinimumBalanceBO> = repository.getMinimumBalanceData()
}
