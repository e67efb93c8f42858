/*
 * Defines an Error that carries a message and checks at construction that the message is not null,
 * using a parameter name rebuilt by the companion's decodeString. decodeString copies the slice of
 * table described by params (start, length, offset, rotation). It then runs up to four passes in a
 * fixed order: a bit-driven shift when bits is given, a rotation, an optional reversal and an
 * offset subtraction. The decode holds DecodeState5.lock because every loop keeps its counter in
 * the shared DecodeState5.index.
 */
package kotlin.reflect.jvm.internal

import crypto.DecodeState5
import kotlin.jvm.internal.Intrinsics

class KotlinReflectionInternalError(message: String) : Error(message) {

	init {
		Intrinsics.checkNotNullParameter(message, decodeString(true, intArrayOf(), byteArrayOf()).intern())
	}

	companion object {
		private var table = charArrayOf()

		// Rebuilds an encoded string from a slice of the table: undoes the bit shift,
		// rotates, optionally reverses and finally subtracts the offset.
		private fun decodeString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
			return synchronized(DecodeState5.lock) {
				val start = params[0]
				val length = params[1]
				val offset = params[2]
				val rotation = params[3]
				val source = table
				var chars = CharArray(length)
				System.arraycopy(source, start, chars, 0, length)
				if (bits != null) {
					val shifted = CharArray(length)
					DecodeState5.index = 0
					var previous = '\u0000'
					while (DecodeState5.index < length) {
						if (bits[DecodeState5.index] == 1.toByte()) {
							// Each output char is the input doubled, plus its bit, minus the
							// previous output; inputs 3 (bit 1) then 5 (bit 0) give 7, then 10 - 7
							// = 3.
							shifted[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
						} else {
							shifted[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
						}
						previous = shifted[DecodeState5.index]
						DecodeState5.index++
					}
					chars = shifted
				}
				if (rotation > 0) {
					val copy = CharArray(length)
					System.arraycopy(chars, 0, copy, 0, length)
					// Moves the first rotation chars to the end: for length 5 and rotation 2,
					// split is 3, so abcde becomes cdeab.
					val split = length - rotation
					System.arraycopy(copy, 0, chars, split, rotation)
					System.arraycopy(copy, rotation, chars, 0, split)
				}
				if (reverse) {
					val reversed = CharArray(length)
					DecodeState5.index = 0
					while (DecodeState5.index < length) {
						reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
						DecodeState5.index++
					}
					chars = reversed
				}
				if (offset > 0) {
					DecodeState5.index = 0
					while (DecodeState5.index < length) {
						chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
						DecodeState5.index++
					}
				}
				String(chars)
			}
		}
	}
}
