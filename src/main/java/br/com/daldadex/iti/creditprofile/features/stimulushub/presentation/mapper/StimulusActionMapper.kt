/*
 * Converts a remote action-content response into the domain ActionContentData by copying all eight
 * fields one to one, with no renaming, defaulting or transformation.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.mapper

import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.ActionContentData
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.ActionContentResponse

internal object StimulusActionMapper {

    /**
     * This is an extension declared inside an object, so it can only be called with
     * StimulusActionMapper in scope or with this member imported.
     */
    fun ActionContentResponse.mapActionContent(): ActionContentData {
        return ActionContentData(
            name = name,
            title = title,
            description = description,
            imageToken = imageToken,
            screenTag = screenTag,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            toggles = toggles
        )
    }
}
