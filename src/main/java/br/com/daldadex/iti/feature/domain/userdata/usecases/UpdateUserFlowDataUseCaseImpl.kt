/*
 * Applies an onboarding flow to both the stored user data and the session. It loads the current
 * data and copies the onboarding id, plus the product proposal when it is complete, into a DTO. It
 * then picks which flow to keep, saves that flow to the session and persists the DTO.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.model.OnboardFlowBO
import br.com.daldadex.iti.feature.domain.model.ProductProposal
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateUserFlowDataUseCase

internal class UpdateUserFlowDataUseCaseImpl(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val onboardSessionData: OnboardSessionData ,
) : UpdateUserFlowDataUseCase {
    override fun updateUserFlowData(flowBO: OnboardFlowBO) =
        getOnboardUserDataUseCase.getOnboardUserData().flatMap { userDataBO ->
            val userOnboardDTO =
                UserOnboardDTO.UserOnboardMapper.map(userDataBO).apply {
                    onboardingId = flowBO.onboardingId
                    // A proposal is copied only when both productId and productName are non-empty;
                    // otherwise any productProposal from the mapped data stays. For example,
                    // productId "1" with a null productName keeps the old value.
                    if (!flowBO.proposal?.productId.isNullOrEmpty()
                        && !flowBO.proposal?.productName.isNullOrEmpty()
                    ) {
                        productProposal = ProductProposal(
                            productId = flowBO.proposal?.productId,
                            productName = flowBO.proposal?.productName,
                            proposalPartner = flowBO.proposal?.proposalPartner,
                        )
                    }
                }

            // The result of areAllScreensInvalid is treated as validity: true lets a dynamic flow
            // be kept as is.
            val isFlowValid = flowBO.areAllScreensInvalid(flowBO.screenFlow)
            // Only a valid dynamic flow is kept; otherwise fall back to a non-dynamic one
            val updatedFlowBO = if (!flowBO.isDynamicFlow || !isFlowValid) {
                // The fallback keeps onboardingId, clientType, isEarlyRegistration and
                // userFirstName, passes false first, swaps in createDefaultScreenFlow() and passes
                // null last.
                OnboardFlowBO(
                    false,
                    flowBO.onboardingId,
                    flowBO.createDefaultScreenFlow(),
                    flowBO.clientType,
                    flowBO.isEarlyRegistration,
                    flowBO.userFirstName,
                    null
                )
            } else flowBO

            // saveFlow runs before the DTO is saved, so the session holds the chosen flow even if
            // that later step fails.
            onboardSessionData.saveFlow(updatedFlowBO)
            updateOnboardUserDataUseCase.updateOnboardUserData(userOnboardDTO)
        }
}
