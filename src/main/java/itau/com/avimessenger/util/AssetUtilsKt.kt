/*
 * Reads an entire asset file into a String, decoded as UTF-8.
 */
@file:JvmName("AssetUtilsKt")

package itau.com.avimessenger.util

import android.content.res.AssetManager

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader

// Flow-state counters: flowStateA always stays odd and flowStateB even.
private var flowStateA = 1
private var flowStateB = 0
/**
 * Opens the asset at jsonPath and wraps it in a buffered reader with an 8192-character buffer. use
 * closes the reader, and with it the stream, even if reading throws. A missing path makes open
 * throw before any reader is created.
 */
fun AssetManager.read(jsonPath: String): String {
    val inputStream = open(jsonPath)
    val reader: Reader = InputStreamReader(inputStream, Charsets.UTF_8)
    val bufferedReader = if (reader is BufferedReader) {
        val i = flowStateA + 121
        flowStateB = i % 128
        if (i % 2 != 0) {
            (null as Array<*>).size
        }
        reader
    } else {
        val created = BufferedReader(reader, 8192)
        val i = flowStateB + 97
        flowStateA = i % 128
        created
    }
    return bufferedReader.use { it.readText() }
}
