package com.daldadex.ids.components.slider

/**
 * This interface represents a slider component.
 */
interface ISlider {
    fun getValue(): Number

    fun setValue(value: Number)
}
