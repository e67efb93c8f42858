package br.com.daldadex.iti.migration.domain.usecase

import android.content.Context
import br.com.daldadex.iti.migration.domain.vo.LpsVO
import kotlinx.coroutines.flow.Flow

interface CloseDorUseCase {
    fun execute(
        context: Context,
        newAgency: String,
        newAccount: String,
        newGroupsProduct: Boolean,
        attemptCliSgmt: Boolean
    ): Flow<LpsVO>
}
