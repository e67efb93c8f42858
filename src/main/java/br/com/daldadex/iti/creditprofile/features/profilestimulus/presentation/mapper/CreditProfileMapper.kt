/*
 * Converts the credit-profile network response into the view-data models the screen uses, in a
 * single pass started by toViewData. Each nested part of the response goes through its own private
 * converter. Nullable response fields are replaced with defaultString(), with false, or with a
 * fallback drawable. Fields that the converters take as non-null are copied exactly as they are
 * received.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.mapper

import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.CreditProfileData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.CreditProfileViewData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.ExitActionSheetData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.FirstAccessScreenContentProfileData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.PrimaryButtonData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.ProfileStimulusScreenContentData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.SecondaryButtonData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.StimulusViewData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.TogglesData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.fragment.IconHolderStimulus
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.CreditProfileResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.ExitActionSheetResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.FirstAccessScreenContentProfileResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.FirstAccessScreenContentResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.PrimaryButtonResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.ProfileResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.SecondaryButtonResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.StimulusResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.TogglesResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

object CreditProfileMapper {

    /**
     * Missing first-access content becomes null in the view data. Profile, stimulus list and exit
     * action sheet are always converted, so the response has to carry all three.
     */
    fun toViewData(
        response: CreditProfileResponse
    ) =
        CreditProfileViewData(
            offerEligibility = response.offerEligibility,
            isFirstAccess = response.isFirstAccess,
            firsAccessScreenContentProfile = response.firsAccessScreenContentProfile?.let { toFirstAccessData(it) },
            profile = toProfileData(response.profile),
            stimulus = toStimulusList(response.stimulus),
            exitActionSheet = toExitActionSheetData(response.exitActionSheet)
        )

    /**
     * Copies title and screen tag without any defaults.
     */
    private fun toFirstAccessData(response: FirstAccessScreenContentProfileResponse) =
        FirstAccessScreenContentProfileData(title = response.title, screenTag = response.screenTag)

    /**
     * Keeps one entry per response element, null ones included. A null stimulus becomes an entry
     * with an empty name, no screen content, and toggles built from null, which means the journey
     * is disabled. For example, a two-item list with one null element still maps to two
     * StimulusViewData entries.
     */
    private fun toStimulusList(response: List<StimulusResponse?>) =
        response.map { stimulus ->
            StimulusViewData(
                name = stimulus?.name.orEmpty(),
                profileStimulusScreenContent = stimulus?.firstAccessScreenContent?.let { toScreenContentData(it) },
                toggles = toTogglesData(stimulus?.toggles)
            )
        }

    /**
     * Each missing text becomes defaultString(). The imageToken is resolved through
     * IconHolderStimulus.getDrawableByKey. When the token is missing or the lookup yields no
     * drawable, the HERO_OPEN_FINANCE drawable is used. Both buttons are built even when their
     * response part is absent, and they then hold default texts.
     */
    private fun toScreenContentData(response: FirstAccessScreenContentResponse?) =
        ProfileStimulusScreenContentData(
            screenTag = response?.screenTag ?: defaultString(),
            title = response?.title ?: defaultString(),
            description = response?.description ?: defaultString(),
            imageToken = response?.imageToken?.let { IconHolderStimulus.getDrawableByKey(it) }
                ?: IconHolderStimulus.HERO_OPEN_FINANCE.drawable,
            primaryButton = toPrimaryButtonData(response?.primaryButton),
            secondaryButton = toSecondaryButtonData(response?.secondaryButton)
        )

    /**
     * A null button gives both title and tag as defaultString(), so a button object exists even
     * when the response has none.
     */
    private fun toPrimaryButtonData(response: PrimaryButtonResponse?) =
        PrimaryButtonData(title = response?.title ?: defaultString(), tag = response?.tag ?: defaultString())

    /**
     * Applies the same defaulting as the primary button to the secondary one.
     */
    private fun toSecondaryButtonData(response: SecondaryButtonResponse?) =
        SecondaryButtonData(title = response?.title ?: defaultString(), tag = response?.tag ?: defaultString())

    /**
     * A missing toggles object or a missing flag turns the journey off, and a missing android
     * value becomes defaultString().
     */
    private fun toTogglesData(response: TogglesResponse?) =
        TogglesData(journeyEnabled = response?.journeyEnabled ?: false, android = response?.android ?: defaultString())

    /**
     * Level, name and picture type are copied as received; only display name and picture fall back
     * to defaultString().
     */
    private fun toProfileData(response: ProfileResponse) =
        CreditProfileData(
            level = response.level,
            name = response.name,
            pictureType = response.pictureType,
            displayName = response.displayName ?: defaultString(),
            picture = response.picture ?: defaultString()
        )

    /**
     * Title and message are copied without defaults.
     */
    private fun toExitActionSheetData(response: ExitActionSheetResponse) =
        ExitActionSheetData(title = response.title, message = response.message)
}
