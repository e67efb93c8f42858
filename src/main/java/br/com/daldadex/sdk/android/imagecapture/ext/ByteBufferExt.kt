/*
 * Writes integers into a ByteBuffer as little-endian 2- or 4-byte fields, whatever the buffer's
 * own byte order, because the bytes are built by hand and written with a relative put.
 */
package br.com.daldadex.sdk.android.imagecapture.ext

import java.nio.ByteBuffer

/**
 * Only the low 16 bits are kept, so 0x12345 writes the bytes 0x45 and 0x23.
 */
fun ByteBuffer.putWord(parValue: Int) =
    put(intToWord(parValue))

fun ByteBuffer.putDWord(parValue: Int) =
    put(intToDWord(parValue))

// Little-endian 32-bit value
private fun intToDWord(parValue: Int): ByteArray = byteArrayOf(
    (parValue and 0xff).toByte(),
    (parValue shr 8 and 0xff).toByte(),
    (parValue shr 16 and 0xff).toByte(),
    (parValue shr 24 and 0xff).toByte()
)

// Little-endian 16-bit value
private fun intToWord(parValue: Int): ByteArray = byteArrayOf(
    (parValue and 0xff).toByte(),
    (parValue shr 8 and 0xff).toByte()
)
