/*
 * Pairs a scroll percentage with a ScrollReference.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model

data class ScrollManagerPercentageEvent(val percent: Int, val orientation: ScrollReference) {

    /**
     * Same result as the generated equals(): both fields must match.
     */
    fun isEqual(data: ScrollManagerPercentageEvent): Boolean {
        return percent == data.percent && orientation == data.orientation
    }
}
