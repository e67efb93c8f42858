package br.com.daldadex.iti.migration.domain.usecase

import br.com.daldadex.iti.migration.domain.vo.ContractVO
import kotlinx.coroutines.flow.Flow

interface GetContractUseCase {
    fun getContract(type: String?): Flow<ContractVO>
    fun acceptContract(type: String?): Flow<Unit>
}
