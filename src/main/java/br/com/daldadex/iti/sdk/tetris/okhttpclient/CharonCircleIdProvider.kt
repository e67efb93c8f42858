/*
 * Exposes the stored circleId as a no-argument function, so callers get a fresh read from secure
 * storage on each invoke.
 */
package br.com.daldadex.iti.sdk.tetris.okhttpclient

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract

/**
 * Lê o `circleId` persistido no armazenamento seguro.
 */
internal class CharonCircleIdProvider(
    private val secureStorage: SecureStorageContract
) : () -> String? {
    override fun invoke(): String? = getCircleId()

    private fun getCircleId(): String {
        // An empty default is passed for the missing-value case, even though invoke's signature
        // allows null.
        return secureStorage.get("circleIdKey", String::class.java, "")
    }
}
