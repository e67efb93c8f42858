/*
 * Loads the how-it-works content from the repository and maps it into its domain value inside a
 * cold flow. Nothing is fetched until the flow is collected, and a repository failure surfaces as
 * an exception in the collector.
 */
package br.com.daldadex.iti.collateral.domain.usecase.howItWorks

import br.com.daldadex.iti.collateral.data.repository.howItWorks.CollateralHowItWorksRepository
import br.com.daldadex.iti.collateral.domain.vo.CollateralHowItWorksDataVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralHowItWorksVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollateralHowItWorksUseCaseImpl(
    private val repository: CollateralHowItWorksRepository
) : CollateralHowItWorksUseCase {
    /**
     * Absent texts become empty ones; each collection fetches again.
     */
    override suspend fun fetchHowItWorks(): Flow<CollateralHowItWorksDataVO> = flow {
        val response = repository.fetchListHowItWorks()
        emit(
            CollateralHowItWorksDataVO(
                mobileTermsLink = response.mobileTermsLink.orEmpty(),
                mobileTermsUsesWebView = response.mobileTermsUsesWebView,
                dataHowItWorks = response.dataHowItWorks.orEmpty().map {
                    // Items keep their order; for example, an item with no image id becomes one
                    // with an empty image id and its text.
                    CollateralHowItWorksVO(it.collateralImageId.orEmpty(), it.collateralText.orEmpty())
                }
            )
        )
    }
}
