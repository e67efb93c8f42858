/*
 * Turns the onboarding flow reply into OnboardFlowBO. toBO maps each screen to a ScreenBO whose
 * input list is folded into a key/value map. It then copies the flow-wide fields, most of them
 * from complementaryFlowData.
 */
package br.com.daldadex.iti.feature.domain.responses

import br.com.daldadex.iti.feature.domain.model.OnboardFlowBO
import br.com.daldadex.iti.feature.domain.model.ProductProposal
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType as ScreenTypeBO
import br.com.daldadex.iti.feature.domain.type.ClientType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor; Gson can
 * call it, and keys missing from the JSON then keep these defaults.
 */
data class FlowResponse(
    @SerializedName("status") val status: String = emptyString(),
    @SerializedName("onboarding_id") val onboardingId: String = emptyString(),
    @SerializedName("screens") val screens: List<OnboardScreenResponse> = emptyList(),
    @SerializedName("client_type") val clientType: String = emptyString(),
    @SerializedName("complementary_flow_data") val complementaryFlowData: ComplementaryFlowDataResponse = ComplementaryFlowDataResponse(),
) {

    fun toBO(): OnboardFlowBO {
        // Screen order is kept, so screenFlow lists screens in the order the reply gave them.
        val screensBO = screens.map {
            OnboardFlowBO.ScreenBO(
                screenType = ScreenTypeBO.fromId(it.id),
                screenData = it.screenData?.let { screenDataResponse ->
                    screenDataResponse.fold(hashMapOf<String, String>()) { toMap, inputField ->
                        toMap[inputField.key] = inputField.value
                        // A repeated key overwrites the earlier one; for example, [a=1, a=2]
                        // becomes {a=2}.
                        toMap
                    }.let { data ->
                        if (data.isEmpty()) {
                            // Both a null data list and an empty one give a null ScreenDataBO, so
                            // consumers never see an empty map.
                            null
                        } else {
                            OnboardFlowBO.ScreenDataBO(data)
                        }
                    }
                }
            )
        }
        // isDynamicFlow is true only when status is exactly "dynamic", case-sensitive; a missing
        // proposal maps to null.
        return OnboardFlowBO(
            isDynamicFlow = status == "dynamic",
            onboardingId = onboardingId,
            screenFlow = OnboardFlowBO.ScreenFlowBO(screensBO.toMutableList()),
            clientType = ClientType.fromValue(clientType),
            isEarlyRegistration = complementaryFlowData.isEarlyRegistration,
            userFirstName = complementaryFlowData.firstName,
            proposal = complementaryFlowData.proposal?.let { ProductProposal(productId = it.productId, productName = it.productName, proposalPartner = it.proposalPartner) },
            minimumAge = complementaryFlowData.minimumAge,
            underAgeLimit = complementaryFlowData.underAgeLimit,
            hasMinimumAgeTag = complementaryFlowData.hasMinimumAgeTag,
        )
    }

    /**
     * The empty companion allows extension functions to be declared on FlowResponse.Companion.
     */
    companion object
}
