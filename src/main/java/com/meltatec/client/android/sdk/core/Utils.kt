package com.meltatec.client.android.sdk.core

import android.os.SystemClock
import java.text.Normalizer

/**
 * Helpers the collectors share: clocks, ids and formatting.
 */
class Utils {

    /**
     * Milliseconds since boot, the clock of the events' timestamps.
     */
    val timestamp: Long
        get() = SystemClock.elapsedRealtime()

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * A new id: the current time in milliseconds.
     */
    fun generateId(): Long = currentTimeMillis()

    /**
     * The bytes in hex, two digits each, between separators: 00:1a:2b.
     */
    fun formatBytes(bytes: ByteArray, separator: Char): String =
        bytes.joinToString(separator.toString()) { String.format("%02x", it) }

    /**
     * An IPv4 address as WifiInfo gives it (the first byte lowest) in dotted form.
     */
    fun ipToString(ip: Int): String =
        "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip ushr 24}"

    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC)
}
