/*
 * Holds what the stimulus hub screen shows: a stimulus list, an exit action sheet, a profile, an
 * insight and optional action content.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.model

import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.ActionContentResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.ExitActionSheetResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.InsightResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.ProfileResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusResponse

/**
 * Its fields use the remote response classes directly, so a change to those API models also
 * changes this screen model. Only actionContent may be null.
 */
internal data class StimulusHubViewData(
    val stimulus: List<StimulusResponse>,
    val exitActionSheet: ExitActionSheetResponse,
    val profile: ProfileResponse,
    val actionContent: ActionContentResponse?,
    val insight: InsightResponse
)
