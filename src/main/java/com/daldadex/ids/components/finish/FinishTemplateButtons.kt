package com.daldadex.ids.components.finish

/**
 * Represents a button configuration for the finish template,
 * such as fixed buttons or a grid of buttons.
 */
interface FinishTemplateButtons
