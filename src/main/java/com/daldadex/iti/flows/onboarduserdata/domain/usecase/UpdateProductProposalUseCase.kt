/*
 * Attaches a product proposal to the stored onboarding data. It returns Unit at once when the
 * product id or name is missing. Otherwise it loads the current data, maps it to a UserOnboardDTO,
 * sets a converted proposal and saves the DTO.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO

import com.daldadex.iti.common.domain.proposal.ProductProposal
import com.daldadex.iti.core.domain.UseCase

import io.reactivex.Single

import javax.inject.Inject

class UpdateProductProposalUseCase @Inject constructor(
        private val getOnboardUserData: GetOnboardUserDataUseCase,
        private val updateOnboardUserData: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateProductProposalUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {

        // Only the id and the name are required. A null or empty proposalPartner still goes
        // through.
        val isProductNullOrEmpty = params.productId.isNullOrEmpty() || params.productName.isNullOrEmpty()

        if (isProductNullOrEmpty) {
            // Skips both the load and the save. Subscribers just get Unit, and the stored proposal
            // stays as it was.
            return Single.just(Unit)
        }

        return getOnboardUserData.execute(null).flatMap { updateProposal(params, it) }
    }

    private fun updateProposal(params: Params,
                               userDataBO: OnboardUserDataBO): Single<Unit> {

        val userOnboard = UserOnboardDTO.UserOnboardMapper.map(userDataBO)

        // Replaces any existing proposal on the DTO. The common-domain ProductProposal is built
        // first and then converted to the feature model.
        userOnboard.productProposal = mapProposal(ProductProposal(params.productId,
                                                                  params.productName,
                                                                  params.proposalPartner))
        return updateOnboardUserData.execute(userOnboard)
    }

    /**
     * Copies the three fields one by one between the two ProductProposal types that share this
     * name.
     */
    private fun mapProposal(proposal: ProductProposal): br.com.daldadex.iti.feature.domain.model.ProductProposal {
        return br.com.daldadex.iti.feature.domain.model.ProductProposal(
            productId = proposal.productId,
            productName = proposal.productName,
            proposalPartner = proposal.proposalPartner)
    }

    data class Params(
            val productId: String?,
            val productName: String?,
            val proposalPartner: String?
    )
}
