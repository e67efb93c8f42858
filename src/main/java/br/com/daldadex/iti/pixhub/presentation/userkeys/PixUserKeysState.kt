/*
 * The steps of loading the user's keys; an empty list becomes HasNoKeysPix, never HasKeysPix.
 */
package br.com.daldadex.iti.pixhub.presentation.userkeys

import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO

sealed class PixUserKeysState {
    object Idle : PixUserKeysState()
    object Loading : PixUserKeysState()
    class Error(val throwable: Throwable) : PixUserKeysState()
    class HasKeysPix(val keys: PixKeyListVO) : PixUserKeysState()
    object HasNoKeysPix : PixUserKeysState()
}
