/*
 * Connects a KeyListViewModel's state flow to an activity: loading shows the activity's indicator,
 * while success, error and any other state hide it, with success also passing its data to
 * onSuccess and error calling onError.
 */
package br.com.daldadex.iti.pix.keys.presentation.keylist

import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess

inline fun KeyListViewModel.observeKeyList(
    activity: BaseInjectActivity,
    crossinline onSuccess: (dictRootEntry: DictRootEntry) -> Unit,
    crossinline onError: () -> Unit
) = activity.lifecycleScope.launchWhenCreated {

    // The flow's initial null value reaches the else branch, so collection starts by hiding the
    // indicator.
    state.collect { state ->
        when (state) {
            is StateLoading -> activity.showLoading()
            is StateSuccess -> {
                activity.hideLoading()
                onSuccess(state.data)
            }
            is StateError -> {
                activity.hideLoading()
                onError()
            }

            else -> activity.hideLoading()
        }
    }
}
