package br.com.daldadex.iti.migration.domain.usecase

import android.content.Context
import br.com.daldadex.iti.migration.data.datasource.CloseDorDataSource
import br.com.daldadex.iti.migration.data.mapper.toLpsVO
import br.com.daldadex.iti.migration.domain.vo.LpsVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The close-door page with the user's new agency and account; the two flags select nothing in its content. */
class CloseDorUseCaseImpl(private val dataSource: CloseDorDataSource) : CloseDorUseCase {
    override fun execute(
        context: Context,
        newAgency: String,
        newAccount: String,
        newGroupsProduct: Boolean,
        attemptCliSgmt: Boolean
    ): Flow<LpsVO> = flow {
        emit(dataSource.getCloseDoor(context).toLpsVO(newAgency, newAccount))
    }
}
