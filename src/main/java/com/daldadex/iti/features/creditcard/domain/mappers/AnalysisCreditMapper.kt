/*
 * Reads the showAnalysisLegacyScreen toggle; isLegacy is true only for a Boolean true, so a null
 * map, missing key or other type gives false.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.presentation.model.AnalysisLegacyViewData

object AnalysisCreditMapper {
    fun mapToViewData(featureToggleResult: Map<String, Any>?): AnalysisLegacyViewData {
        val isLegacyValue = featureToggleResult?.get("showAnalysisLegacyScreen")
        return AnalysisLegacyViewData(
            isLegacy = (isLegacyValue as? Boolean) == true
        )
    }
}
