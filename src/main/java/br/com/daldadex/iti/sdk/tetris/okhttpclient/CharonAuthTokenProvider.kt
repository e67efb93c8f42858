/*
 * Acts as a no-argument function that returns the auth token read from secure storage under a
 * fixed key, reading it again on every call.
 */
package br.com.daldadex.iti.sdk.tetris.okhttpclient

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract

/**
 * Lê o auth token persistido no armazenamento seguro.
 */
internal class CharonAuthTokenProvider(
    private val secureStorage: SecureStorageContract
) : () -> String? {
    override fun invoke(): String? = getAuthToken()

    private fun getAuthToken(): String {
        // An empty string is passed as the default for a missing value, and the declared type is
        // non-null String.
        return secureStorage.get("itiAuthTokenKey", String::class.java, "")
    }
}
