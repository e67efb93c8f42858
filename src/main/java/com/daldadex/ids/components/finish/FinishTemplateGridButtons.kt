package com.daldadex.ids.components.finish

/**
 * Represents the data for a grid buttons configuration in the finish template.
 *
 * @param firstButton The data for the first button.
 * @param secondButton The data for the second button.
 * @param thirdButton The data for the third button.
 */
class FinishTemplateGridButtons(
    val firstButton: FinishGridButtonData,
    val secondButton: FinishGridButtonData,
    val thirdButton: FinishGridButtonData
) : FinishTemplateButtons
