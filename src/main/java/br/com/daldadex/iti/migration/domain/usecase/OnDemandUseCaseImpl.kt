package br.com.daldadex.iti.migration.domain.usecase

import android.content.Context
import br.com.daldadex.iti.migration.data.mapper.toOnDemandSuccessVO
import br.com.daldadex.iti.migration.data.mapper.toOnDemandVO
import br.com.daldadex.iti.migration.data.repository.MigrationRepository
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import br.com.daldadex.iti.migration.domain.vo.OnDemandVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnDemandUseCaseImpl(private val repository: MigrationRepository) : OnDemandUseCase {
    override fun getOnDemand(context: Context, status: String?): Flow<OnDemandVO> = flow {
        emit(repository.getOnDemand(status).toOnDemandVO(context))
    }

    override fun execute(): Flow<OnDemandSuccessVO> = flow {
        emit(repository.startMigration().toOnDemandSuccessVO())
    }
}
