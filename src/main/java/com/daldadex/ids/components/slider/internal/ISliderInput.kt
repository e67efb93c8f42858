package com.daldadex.ids.components.slider.internal

/**
 * This interface represents an input for a slider component.
 */
interface ISliderInput
