/*
 * Contract for redirecting to the Pix hub, with separate paths for when keys exist and when none
 * do.
 */
package br.com.daldadex.iti.pixhub.presentation.redirection.strategy

import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO

interface PixKeyRedirectionStrategy {

    fun redirectWithKeys(
        listKeys: PixKeyListVO,
        withReceive: Boolean
    )

    fun handleRedirectionWithNoKeys(
        withReceive: Boolean
    )
}
