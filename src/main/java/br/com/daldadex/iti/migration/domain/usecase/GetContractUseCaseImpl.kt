package br.com.daldadex.iti.migration.domain.usecase

import br.com.daldadex.iti.migration.data.repository.MigrationRepository
import br.com.daldadex.iti.migration.data.response.ContractResponse
import br.com.daldadex.iti.migration.domain.vo.ContractTermsVO
import br.com.daldadex.iti.migration.domain.vo.ContractVO
import br.com.daldadex.iti.migration.domain.vo.InformationVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetContractUseCaseImpl(private val repository: MigrationRepository) : GetContractUseCase {
    override fun getContract(type: String?): Flow<ContractVO> = flow {
        emit(repository.getContract(type).toContractVO())
    }

    override fun acceptContract(type: String?): Flow<Unit> = flow {
        emit(repository.acceptContract(type))
    }

    private fun ContractResponse.toContractVO() = ContractVO(
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        information = information?.let { info ->
            InformationVO(
                icon = info.icon.orEmpty(),
                items = info.items.orEmpty().map { InformationVO.Item(it.icon, it.description.orEmpty()) }
            )
        },
        terms = ContractTermsVO(terms?.icon, terms?.title, terms?.paragraphs.orEmpty()),
        buttonText = buttonText,
        accepted = accepted ?: false
    )
}
