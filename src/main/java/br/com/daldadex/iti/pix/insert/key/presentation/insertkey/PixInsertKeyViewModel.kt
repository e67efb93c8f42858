/*
 * Contract for checking a Pix key: validatePixKey starts a check and keyState exposes its loading,
 * success or error outcome.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.insertkey

import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

internal abstract class PixInsertKeyViewModel : BaseViewModel() {

    abstract val keyState: StateFlow<StateResponse<PixKeyBO>>

    abstract fun validatePixKey(pixKey: String)
}
