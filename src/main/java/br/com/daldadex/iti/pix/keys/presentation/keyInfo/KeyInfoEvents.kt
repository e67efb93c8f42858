/*
 * One event asks for an ownership check of a key; the other carries whether the user owns it.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

sealed class KeyInfoEvents {
    class ValidateOwnership(val keyInfo: PixKeyInfo) : KeyInfoEvents()
    class ValidateOwnershipFinished(val isOwner: Boolean) : KeyInfoEvents()
}
