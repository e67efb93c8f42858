package br.com.daldadex.iti.migration.domain.usecase

import android.content.Context
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import br.com.daldadex.iti.migration.domain.vo.OnDemandVO
import kotlinx.coroutines.flow.Flow

interface OnDemandUseCase {
    /** The start screen for the user's migration status. */
    fun getOnDemand(context: Context, status: String?): Flow<OnDemandVO>

    /** Starts the migration; the answer tells its stage. */
    fun execute(): Flow<OnDemandSuccessVO>
}
