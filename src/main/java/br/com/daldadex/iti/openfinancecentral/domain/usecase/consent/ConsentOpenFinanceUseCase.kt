/*
 * Declares how consents are loaded: a flow of states that reports success or error.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.consent

import br.com.daldadex.iti.openfinancecentral.domain.state.consent.ConsentOpenFinanceState
import kotlinx.coroutines.flow.Flow

internal interface ConsentOpenFinanceUseCase {

    suspend fun fetchConsents(): Flow<ConsentOpenFinanceState>
}
