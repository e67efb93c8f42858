/*
 * Groups a profile, its stimulus list, exit sheet and first-access details into one immutable
 * value.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

/**
 * Only firsAccessScreenContentProfile is nullable.
 */
data class CreditProfileViewData(
    val offerEligibility: String,
    val isFirstAccess: Boolean,
    val firsAccessScreenContentProfile: FirstAccessScreenContentProfileData?,
    val profile: CreditProfileData,
    val stimulus: List<StimulusViewData>,
    val exitActionSheet: ExitActionSheetData,
)
