/*
 * Error model with title, description and everything else passed as null, and image resource zero.
 */
package com.daldadex.iti.cards.concession.presentation.component.error

internal class FinishErrorModel protected constructor() : IdsTemplateErrorModel(null, null, 0, null, null, null, null)
