/*
 * Defines the closed set of navigation and error events for the user keys screen, so a when over
 * them can cover every case without an else. Most cases carry the data their destination needs,
 * and the deleted and generic error cases are singletons.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys

import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams

internal sealed class PixUserKeysNavigationEvents {
    class NavigateToKeyDetails(
        val pixKeyInfo: PixKeyInfo
    ) : PixUserKeysNavigationEvents()

    class NavigateToKeyProcessing(
        val pendingRegistration: Boolean = false
    ) : PixUserKeysNavigationEvents()

    class NavigateToTransferKey(
        val pixUserKeysTransferParams: PixUserKeysTransferParams
    ) : PixUserKeysNavigationEvents()

    object NavigateToKeyDeleted: PixUserKeysNavigationEvents()

    object GenericErrorEvent: PixUserKeysNavigationEvents()

    class ConfirmCreateKey(
        val pixKeyInfo: PixKeyInfo
    ) : PixUserKeysNavigationEvents()
    /**
     * Nested sealed group that keeps notification-driven redirects apart from the other events.
     */
    sealed class NotificationNavigation: PixUserKeysNavigationEvents() {
        class NotificationRedirection(
            val deepLink: String
        ): NotificationNavigation()
    }
}
