/*
 * Persists the renew-consent flag in the secure storage rather than in memory, so every instance
 * using the same storage sees the same value.
 */
package br.com.daldadex.iti.feature.data.local.repository.session.renewconsent

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract

internal class SessionRenewConsentImpl(
    private val secureStorage: SecureStorageContract,
) : SessionRenewConsent {

    /**
     * An absent stored value reads as false.
     */
    override var isFromRenewConsent: Boolean
        get() = secureStorage.get(IS_FROM_RENEW_CONSENT, Boolean::class.java) ?: false
        set(value) {
            secureStorage.save(IS_FROM_RENEW_CONSENT, value)
        }

    companion object {
        private const val IS_FROM_RENEW_CONSENT = "IS_FROM_RENEW_CONSENT"
    }
}
