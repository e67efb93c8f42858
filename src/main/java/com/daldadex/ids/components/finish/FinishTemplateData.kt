package com.daldadex.ids.components.finish

/**
 * Holds the data for a finish template.
 *
 * @param finishTemplateHeader The header data.
 * @param finishTemplateContainer The optional container data.
 * @param finishTemplateButtons The optional buttons configuration.
 */
class FinishTemplateData(
    val finishTemplateHeader: FinishTemplateHeader,
    val finishTemplateContainer: FinishTemplateContainer?,
    val finishTemplateButtons: FinishTemplateButtons?
)
