/*
 * Sealed failure hierarchy with one singleton case, DeeplinkNotFound.
 */
package com.daldadex.iti.flows.deeplink.domain.failure

sealed class DeepLinkFailure {
    object DeeplinkNotFound : DeepLinkFailure()
}
