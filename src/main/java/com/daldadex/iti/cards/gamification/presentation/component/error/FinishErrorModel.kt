/*
 * Error model built with null texts and icons and imageRes 0.
 */
package com.daldadex.iti.cards.gamification.presentation.component.error

internal class FinishErrorModel protected constructor() : IdsTemplateErrorModel(
        null, null, 0, null, null, null, null
)
