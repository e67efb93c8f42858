package com.daldadex

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The charon cipher of the encrypted channel: AES-GCM under a key derived from the channel's
 * HRP, the enforcement label and the public key material [pk] that the caller holds. A payload
 * travels as Base64 of IV and ciphertext.
 */
class CharonCrypto(context: Context) {

    private val random = SecureRandom()

    fun encrypt(hrp: String, payload: ByteArray, enforcement: String, pk: ByteArray): String {
        val iv = ByteArray(IV_BYTES).also(random::nextBytes)
        val cipher = cipher(Cipher.ENCRYPT_MODE, hrp, enforcement, pk, iv)
        return Base64.encodeToString(iv + cipher.doFinal(payload), Base64.NO_WRAP)
    }

    fun decrypt(hrp: String, sessionId: String, enforcement: String, pk: ByteArray): ByteArray {
        val data = Base64.decode(sessionId, Base64.NO_WRAP)
        val cipher = cipher(Cipher.DECRYPT_MODE, hrp, enforcement, pk, data.copyOfRange(0, IV_BYTES))
        return cipher.doFinal(data, IV_BYTES, data.size - IV_BYTES)
    }

    /** The mark that starts every encrypted body of this enforcement and key. */
    fun prefix(enforcement: String, pk: ByteArray): String =
        digest(enforcement.toByteArray(), pk).take(PREFIX_BYTES).joinToString("", postfix = ":") { "%02x".format(it) }

    private fun cipher(mode: Int, hrp: String, enforcement: String, pk: ByteArray, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(digest(hrp.toByteArray(), enforcement.toByteArray(), pk), "AES"),
                GCMParameterSpec(TAG_BITS, iv))
        }

    private fun digest(vararg parts: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").run {
            parts.forEach(::update)
            digest()
        }

    private companion object {
        const val IV_BYTES = 12
        const val TAG_BITS = 128
        const val PREFIX_BYTES = 4
    }
}
