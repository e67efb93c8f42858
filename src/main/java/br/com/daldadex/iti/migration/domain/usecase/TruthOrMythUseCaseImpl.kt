/*
 * Exposes the truth-or-myth questions as a cold Flow: each collection calls the repository once,
 * maps the response to a TruthOrMythVO and emits that single value.
 */
package br.com.daldadex.iti.migration.domain.usecase

import br.com.daldadex.iti.migration.data.mapper.toTruthOrMythVO
import br.com.daldadex.iti.migration.data.repository.TruthOrMythRepository
import br.com.daldadex.iti.migration.domain.vo.TruthOrMythVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TruthOrMythUseCaseImpl(
    private val repository: TruthOrMythRepository
) : TruthOrMythUseCase {
    override fun getQuestions(): Flow<TruthOrMythVO> {
        return flow {
            // Exceptions from the repository or the mapper are not caught here and reach the
            // collector.
            emit(repository.getTruthOrMythResponse().toTruthOrMythVO())
        }
    }
}
