package com.daldadex.ids.components.finish

/**
 * Represents a configuration of fixed buttons for the finish template.
 *
 * This class holds the data for the primary button and an optional secondary button.
 *
 * @param primaryButton The data for the primary button.
 * @param secondaryButton The optional data for the secondary button.
 */
class FinishTemplateFixedButtons(
    val primaryButton: FinishFixedButtonData,
    val secondaryButton: FinishFixedButtonData? = null
) : FinishTemplateButtons
