/*
 * Provides helpers that turn string-keyed maps into an Android Bundle or into one delimited
 * string. toKeyValueString writes each entry as "|", the key, a separator from decode, and then
 * the value. decode runs a 16-round Feistel network on two ints per block, using shared mutable
 * fields of FeistelCipher, so every call holds its lock.
 */
package br.com.daldadex.iti.sdk.analytics.extension

import android.media.AudioTrack
import android.os.Bundle
import cipher.FeistelCipher

private val keySchedule = intArrayOf()

/**
 * The Bundle is presized to the map, and every value is stored as a string, so {"a" to 1, "b" to
 * null} gives a="1" and b="".
 */
fun <V> Map<String, V>.toBundle() = Bundle(size).apply {
    mapValues { (_, value) -> value?.toString() ?: "" }
        .forEach { (key, value) -> putString(key, value) }
}

fun Map<String, String>.toKeyValueString(): String {
    val keyValueString = StringBuilder()
    // Keys follow the map's iteration order, and an empty map returns "".
    for (key in keys) {
        keyValueString.append("|")
        keyValueString.append(key)
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume, shifted up by one, sets how many decoded characters are
        // kept: 0.0f keeps 1, a positive value keeps 2 and a negative value keeps 0.
        keyValueString.append(
            decode(
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1,
                intArrayOf(-1091404884, 1732430706)
            ).intern()
        )
        keyValueString.append(get(key))
    }
    return keyValueString.toString()
}

// Decodes an obfuscated string with a 16-round Feistel cipher, two ints per block.
private fun decode(length: Int, data: IntArray): String {
    // The lock serializes callers because index, left and right live on the shared FeistelCipher
    // object.
    synchronized(FeistelCipher.lock) {
        val block = CharArray(4)
        // Each int yields two chars, so two ints give four.
        val output = CharArray(data.size shl 1)
        // The clone lets scheduleKeys change a per-call copy and leave the shared schedule as it
        // was.
        val keys = keySchedule.clone()
        FeistelCipher.index = 0
        while (FeistelCipher.index < data.size) {
            // Each int is split into its high and low 16-bit halves, which are then rejoined as
            // left and right.
            block[0] = (data[FeistelCipher.index] shr 16).toChar()
            block[1] = data[FeistelCipher.index].toChar()
            block[2] = (data[FeistelCipher.index + 1] shr 16).toChar()
            block[3] = data[FeistelCipher.index + 1].toChar()
            FeistelCipher.left = (block[0].code shl 16) + block[1].code
            FeistelCipher.right = (block[2].code shl 16) + block[3].code
            FeistelCipher.scheduleKeys(keys)
            for (round in 0 until 16) {
                FeistelCipher.left = FeistelCipher.left xor keys[round]
                FeistelCipher.right = FeistelCipher.roundFunction(FeistelCipher.left) xor FeistelCipher.right
                val swap = FeistelCipher.left
                FeistelCipher.left = FeistelCipher.right
                FeistelCipher.right = swap
            }
            // This undoes the last round's swap, and the next two lines whiten the halves with
            // keys[16] and keys[17].
            val swap = FeistelCipher.left
            FeistelCipher.left = FeistelCipher.right
            FeistelCipher.right = swap
            FeistelCipher.right = swap xor keys[16]
            FeistelCipher.left = FeistelCipher.left xor keys[17]
            // ushr is used so the high halves are read as unsigned.
            block[0] = (FeistelCipher.left ushr 16).toChar()
            block[1] = FeistelCipher.left.toChar()
            block[2] = (FeistelCipher.right ushr 16).toChar()
            block[3] = FeistelCipher.right.toChar()
            FeistelCipher.scheduleKeys(keys)
            output[FeistelCipher.index shl 1] = block[0]
            output[(FeistelCipher.index shl 1) + 1] = block[1]
            output[(FeistelCipher.index shl 1) + 2] = block[2]
            output[(FeistelCipher.index shl 1) + 3] = block[3]
            FeistelCipher.index += 2
        }
        // Only the first length chars are returned, so length must not exceed twice data.size.
        return String(output, 0, length)
    }
}
