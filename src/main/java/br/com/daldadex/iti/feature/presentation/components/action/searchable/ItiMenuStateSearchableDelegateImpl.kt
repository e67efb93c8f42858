/*
 * Holds the menu screen's latest search action in a flow that starts as null.
 */
package br.com.daldadex.iti.feature.presentation.components.action.searchable

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ItiMenuStateSearchableDelegateImpl : ItiMenuStateSearchableDelegate {
    private val mutableMenuStateSearchable = MutableStateFlow<SearchAction?>(null)

    override val menuStateSearchable: StateFlow<SearchAction?> = mutableMenuStateSearchable

    override val searchValue: String
        get() = (mutableMenuStateSearchable.value as? SearchAction.Search)?.key.orEmpty()

    override fun setMenuStateSearchable(state: SearchAction, lifecycleOwner: LifecycleOwner) {
        mutableMenuStateSearchable.value = state
    }
}
