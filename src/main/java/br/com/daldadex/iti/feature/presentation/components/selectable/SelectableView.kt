package br.com.daldadex.iti.feature.presentation.components.selectable

/**
 * Touch-area fractions by checkbox visibility. 1.0 keeps the whole area.
 */
private const val ON_HIDDEN_CHECKBOX_LIMIT_AREA_TOUCH = 1.0
private const val ON_SHOW_CHECKBOX_LIMIT_AREA_TOUCH = 0.85
