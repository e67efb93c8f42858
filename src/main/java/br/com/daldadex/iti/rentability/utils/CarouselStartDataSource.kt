/*
 * Stores and reads one boolean flag in SharedPreferences under a single key; the flag reads false
 * until it is first set.
 */
package br.com.daldadex.iti.rentability.utils

import android.content.SharedPreferences

class CarouselStartDataSource(private val preferences: SharedPreferences) {
    fun setFirstRunCarousel(value: Boolean) = with (preferences.edit()) {
        putBoolean("FIRST_RUN_CAROUSEL", value)
        // apply saves the edit in the background and does not report whether the write failed.
        apply()
    }
    fun isFirstRunCarousel(): Boolean = preferences.getBoolean("FIRST_RUN_CAROUSEL", false)
}
