/*
 * Lists the states a Pix redirection screen can be in: idle before any check, an allow-list
 * outcome carrying an optional key list, or a toggle verification result.
 */
package br.com.daldadex.iti.pixhub.presentation.redirection

import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerificationState

sealed class PixRedirectionState {
    object PixRedirectionIdle : PixRedirectionState()

    class PixRedirectionNoAllowListState(val pixKeyList: PixKeyListVO?) : PixRedirectionState()

    class PixRedirectionWithAllowListState(val pixKeyList: PixKeyListVO?) : PixRedirectionState()

    class PixRedirectionToggleState(val pixToggleVerificationState: PixToggleVerificationState) :
        PixRedirectionState()
}
