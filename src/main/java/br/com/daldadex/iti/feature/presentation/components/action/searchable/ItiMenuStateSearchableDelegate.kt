/*
 * A contract for keeping the menu's search request as observable state, updated by a call that
 * also takes a lifecycle owner.
 */
package br.com.daldadex.iti.feature.presentation.components.action.searchable

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.StateFlow

interface ItiMenuStateSearchableDelegate {

    val menuStateSearchable: StateFlow<SearchAction?>
    val searchValue: String

    fun setMenuStateSearchable(
        state: SearchAction,
        lifecycleOwner: LifecycleOwner,
    )
}
