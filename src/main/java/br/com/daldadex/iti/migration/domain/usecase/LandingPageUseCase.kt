package br.com.daldadex.iti.migration.domain.usecase

import android.content.Context
import br.com.daldadex.iti.migration.domain.vo.LpsVO
import kotlinx.coroutines.flow.Flow

interface LandingPageUseCase {
    fun execute(context: Context, lpsId: String?): Flow<LpsVO>
}
