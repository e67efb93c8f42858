package br.com.daldadex.iti.pixhub.presentation.userkeys

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import kotlinx.coroutines.flow.collect

/** Calls [onKeys] with each key list that [viewModel] loads (an empty list when the user has none). */
fun observeKeys(viewModel: PixUserKeysViewModel, owner: LifecycleOwner, onKeys: (PixKeyListVO) -> Unit) {
    owner.lifecycleScope.launchWhenCreated {
        viewModel.state.collect {
            when (it) {
                is PixUserKeysState.HasKeysPix -> onKeys(it.keys)
                PixUserKeysState.HasNoKeysPix -> onKeys(PixKeyListVO())
                else -> Unit
            }
        }
    }
}
