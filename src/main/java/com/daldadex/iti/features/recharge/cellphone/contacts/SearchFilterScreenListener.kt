/*
 * Callbacks that SearchContactAdapter sends to the screen as it filters and shows results.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

interface SearchFilterScreenListener {

    fun onResultsShown()

    fun onNoResults()

    fun onFilterStarted()
}
