/*
 * Removes duplicate back deep links and returns them in ascending string order, so ["b","a","b"]
 * becomes ["a","b"].
 */
package br.com.daldadex.iti.setup.presentation.carousel

import androidx.lifecycle.ViewModel

class CarouselViewModel : ViewModel() {

    fun reorganizeProductList(backDeepLinks: List<String>): List<String> {
        val backPageStack = backDeepLinks
            .distinct()
            .sortedBy { it }

        return backPageStack
    }

}
