/*
 * Contract for loading the minimum balance data as a flow of MinimumBalanceBO, with no arguments.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.minimumbalance

import br.com.daldadex.iti.multiplecard.domain.entity.minimumbalance.MinimumBalanceBO
import kotlinx.coroutines.flow.Flow

interface MinimumBalanceUseCase {
    fun execute(): Flow<MinimumBalanceBO>
}
