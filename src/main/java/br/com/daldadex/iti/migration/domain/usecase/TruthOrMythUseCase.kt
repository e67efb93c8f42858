package br.com.daldadex.iti.migration.domain.usecase

import br.com.daldadex.iti.migration.domain.vo.TruthOrMythVO
import kotlinx.coroutines.flow.Flow

interface TruthOrMythUseCase {
    fun getQuestions(): Flow<TruthOrMythVO>
}
