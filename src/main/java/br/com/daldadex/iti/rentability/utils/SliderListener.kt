/*
 * Slider touch listener with an empty start-of-touch callback, leaving only the stop-tracking
 * callback to implementers.
 */
package br.com.daldadex.iti.rentability.utils

import com.google.android.material.slider.Slider

interface SliderListener : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}
}
