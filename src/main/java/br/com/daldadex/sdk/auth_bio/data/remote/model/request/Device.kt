/*
 * Holds device and app version details that Gson serializes under the given JSON field names, and
 * builds a text form that interleaves the five fields with labels. Each label comes from
 * decodeString, which XORs every char with its index times a seed and then with a fixed 64-bit
 * key, while holding a lock on shared CipherState3 fields.
 */
package br.com.daldadex.sdk.auth_bio.data.remote.model.request

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.google.gson.annotations.SerializedName
import crypto.CipherState3

data class Device(
    @SerializedName("deviceModel")
    val deviceModel: String?,
    @SerializedName("os")
    val os: String?,
    @SerializedName("versionApp")
    val versionApp: String?,
    @SerializedName("versionOS")
    val versionOS: String?,
    @SerializedName("versionSDK")
    val versionSDK: String?
) {
    override fun toString(): String {
        // Each seed is a constant adjusted by the result of a platform call, and the seed sets the
        // per-position mask in decodeString.
        val deviceModelLabel = decodeString(16787 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern()
        val osLabel = decodeString(TextUtils.indexOf("", '0', 0, 0) + 31052, charArrayOf()).intern()
        val versionAppLabel = decodeString(26573 - View.resolveSize(0, 0), charArrayOf()).intern()
        val versionOSLabel = decodeString(11827 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern()
        val versionSDKLabel = decodeString(24971 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern()
        val lastLabel = decodeString(41981 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern()
        // Unset fields print as "null", because string templates render null that way.
        return "${deviceModelLabel}$deviceModel${osLabel}$os${versionAppLabel}$versionApp${versionOSLabel}${versionOS}${versionSDKLabel}${versionSDK}${lastLabel}" }

    companion object {
        private const val DECODE_KEY = -3927368419446220387L

        // Decodes an obfuscated string with a position-dependent XOR against the seed and a fixed key.
        private fun decodeString(seed: Int, encrypted: CharArray): String {
            // The lock is needed because the seed and the loop counter live in shared CipherState3
            // fields, so concurrent callers would otherwise overwrite each other's state.
            return synchronized(
                CipherState3.lock
            ) {
                CipherState3.key = seed
                val result = CharArray(encrypted.size)
                CipherState3.index = 0
                while (CipherState3.index < encrypted.size) {
                    result[CipherState3.index] =
                        ((encrypted[CipherState3.index].code xor (CipherState3.index * CipherState3.key)).toLong() xor DECODE_KEY).toInt().toChar()
                    CipherState3.index++
                }
                String(result)
            }
        }

    }
    }
