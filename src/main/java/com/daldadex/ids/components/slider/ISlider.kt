package com.daldadex.ids.components.slider

/**
 * This interface represents a slider component.
 */
interface ISlider
