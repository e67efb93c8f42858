package br.com.daldadex.iti.migration.domain.usecase

import android.content.Context
import br.com.daldadex.iti.migration.data.datasource.LandingPageStaticDataSource
import br.com.daldadex.iti.migration.data.mapper.toLpsVO
import br.com.daldadex.iti.migration.domain.vo.LpsVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LandingPageUseCaseImpl(private val dataSource: LandingPageStaticDataSource) : LandingPageUseCase {
    override fun execute(context: Context, lpsId: String?): Flow<LpsVO> = flow {
        emit(dataSource.getLandingPage(context).toLpsVO(lpsId))
    }
}
