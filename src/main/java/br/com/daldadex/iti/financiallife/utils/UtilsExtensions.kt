/*
 * Reads mock files from the app's assets and works out a mode string. isMockMode is true only when
 * getMode returns exactly "mock". getMode derives five numeric arguments from platform calls and
 * passes them to decodeString, which builds the string character by character from the key table.
 */
package br.com.daldadex.iti.financiallife.utils

import android.content.Context
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import java.io.IOException
import java.nio.charset.Charset

val isMockMode: Boolean
    get() = getMode() == "mock"

/**
 * Função para ler arquivos da pasta assets/mocks.
 *
 * @param filename nome do arquivo.
 */
fun Context.readAssetFile(filename: String): String? {
    // Stays null when opening or reading fails, so callers get null instead of an exception.
    var content: String? = null
    try {
        val inputStream = this.assets.open("mocks/$filename")
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        // The bytes are decoded as UTF-8 regardless of the device's default charset.
        val charsets = Charset.forName("UTF-8")
        content = String(buffer, charsets)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return content
}

fun getMode(): String {
    val maxVolume = AudioTrack.getMaxVolume()
    val length: Short = (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1))
            .toShort()
    val offset: Int = View.MeasureSpec.getMode(0) - 23
    val length2: Int = ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 1911221862
    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
    val result: Int = 1468077035 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
    val start: Byte = (TextUtils.getOffsetBefore("", 0) - 77).toByte()
    val cloaked: String = decodeString(length, offset, length2, result, start)
    // Interning makes equal mode strings share one instance.
    return cloaked.intern()
}

/**
 * Shared state read by decodeString: a byte key table, a short table used only when keyBytes is
 * null, and offsets that shift indices and characters.
 */
private var keyBytes: ByteArray? = byteArrayOf(-15, 65, -95, 79, 74, -76, 64)
private var keyShorts: ShortArray? = null
private var keyBase: Int = -1468077036
private var keyOffset: Int = 22
private var charOffset: Int = 1911221976

// Decodifica uma string ofuscada a partir de keyBytes (ou keyShorts).
private fun decodeString(s: Short, i: Int, i1: Int, i2: Int, b: Byte): String {
    val result = StringBuilder()
    // count is the output length; when i plus keyOffset equals -1, it is read instead from the
    // table at index keyBase plus i2.
    var count = i + keyOffset
    val hasBytes = count == -1
    if (hasBytes) {
        count = if (keyBytes != null) {
            (keyBytes!![keyBase + i2] + keyOffset).toByte().toInt()
        } else {
            (keyShorts!![keyBase + i2] + keyOffset).toShort().toInt()
        }
    }
    // A count of zero or less yields an empty string.
    if (count > 0) {
        var position = i2 + count - 2 + keyBase
        if (hasBytes) {
            position += 1
        }
        val key = b
        // The first character comes from i1 plus charOffset alone, without using the table.
        var previous = (i1 + charOffset).toChar()
        var current = previous
        result.append(current)

        for (counter in 1 until count) {
            // Each later character adds the previous one to a table entry that is shifted by s,
            // truncated and XORed with b, walking the table backwards.
            current = if (keyBytes != null) {
                (previous.code + ((keyBytes!![position--] + s).toByte().toInt() xor key.toInt())).toChar()
            } else {
                (previous.code + ((keyShorts!![position--] + s).toShort().toInt() xor key.toInt())).toChar()
            }
            result.append(current)
            previous = current
        }
    }
    return result.toString()
}
