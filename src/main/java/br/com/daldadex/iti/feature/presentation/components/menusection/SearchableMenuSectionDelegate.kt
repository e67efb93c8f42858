/*
 * Contract for a search filter over menu sections that exposes its search state as LiveData.
 */
package br.com.daldadex.iti.feature.presentation.components.menusection

import androidx.lifecycle.LiveData

interface SearchableMenuSectionDelegate {
    val stateSearchLiveData: LiveData<StateSearch>
    fun filterSectionsByKey(key: String, sections: List<MenuSectionWidget>)
}
