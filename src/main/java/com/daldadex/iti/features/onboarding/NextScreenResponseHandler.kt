/*
 * Turns the result of a next-screen lookup into navigation for the given activity. Every response
 * first runs onComplete and clears the activity's tooltip hint, whatever the outcome. A success
 * for either address screen type opens the enriched-address step with fields taken from the screen
 * data. Any other success starts that screen. A non-success response is only reported to the
 * tracker.
 */
package com.daldadex.iti.features.onboarding

import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressVO
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity

internal class NextScreenResponseHandler(
    private val onComplete: () -> Unit,
    private val activity: BaseOnboardActivity
) : (StateResponse<OnboardFlowBO.OnboardScreenBO>) -> Unit {

    override fun invoke(response: StateResponse<OnboardFlowBO.OnboardScreenBO>) {
        handleNextScreenResponse(response = response)
    }

    private fun handleNextScreenResponse(response: StateResponse<OnboardFlowBO.OnboardScreenBO>) {
        // Runs before the response is examined, so it happens on success and failure alike.
        onComplete()
        activity.clearTooltipHint()

        when (response) {
            is StateSuccess -> {
                val screen = response.data

                if (screen.screenType == ScreenType.ADDRESS || screen.screenType == ScreenType.PJ_COMPANY_ADDRESS) {
                    // Each missing map key becomes an empty string, so a map holding only zip_code
                    // yields that zip code with street, number, complement, city and state all
                    // empty. With no screen data at all, null is passed to the router.
                    val enrichedAddressVO = screen.screenData?.data?.let { mappingScreenData ->
                        EnrichedAddressVO(
                            address = mappingScreenData["street_name"] ?: "",
                            zipCode = mappingScreenData["zip_code"] ?: "",
                            number = mappingScreenData["street_number"] ?: "",
                            complement = mappingScreenData["complement"] ?: "",
                            city = mappingScreenData["city"] ?: "",
                            state = mappingScreenData["uf"] ?: "",
                        )
                    }
                    // A confirmed address is saved and the flow goes on; leaving the address
                    // screen asks whether to exit the onboarding.
                    activity.onboardRouter.showEnrichedAddress(
                        activity = activity,
                        data = enrichedAddressVO,
                        onComplete = { userAddressDTO ->
                            activity.commonViewModel.updateAddress(activity, userAddressDTO)
                        },
                        onAddAddressManually = { activity.showExitDialog() }
                    )
                } else {
                    // Only OnboardDocumentActivity starts the next screen for a result, under
                    // request code 30; every other activity starts it plainly.
                    if (activity is OnboardDocumentActivity) {
                        activity.onboardRouter
                            .startOnboardScreenForResult(
                                activity = activity,
                                screen = response.data,
                                requestCode = 30
                            )
                    } else {
                        activity.onboardRouter.startOnboardScreen(
                            activity = activity,
                            screen = response.data
                        )
                    }
                }
            }

            else -> {
                // Any non-success state is logged with a new exception attached, and no navigation
                // follows.
                activity.onboardingTracker
                    .trackError(message = "Erro Inesperado ao procurar proxima tela", throwable = RuntimeException())
            }
        }
    }
}
