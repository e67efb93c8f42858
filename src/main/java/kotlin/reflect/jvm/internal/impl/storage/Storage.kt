/*
 * Lets NotNullLazyValue and NullableLazyValue back delegated properties. Each getValue checks that
 * the property is not null, using a name rebuilt by decodeString, and then returns invoke(). Both
 * also step the file-level flowState and flowToggle counters modulo 128. decodeString reads its
 * input in pairs against grid, taken as a square of side gridSize, and then XORs every char with a
 * fixed mask. It holds DecodeState6.lock because the pair loop keeps its index, chars, rows and
 * columns in shared DecodeState6 fields.
 */
package kotlin.reflect.jvm.internal.impl.storage

import android.graphics.Color
import android.media.AudioTrack
import android.view.View
import android.view.ViewConfiguration
import crypto.DecodeState6
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KProperty

private var gridSize = '\u0001'
private var flowState = 0
private var flowToggle = 1
private var grid = charArrayOf('\u35ea')

operator fun <T : Any> NotNullLazyValue<out T>.getValue(thisRef: Any?, property: KProperty<*>): T {
	val entry = flowState + 63
	flowToggle = entry % 128
	// The key is 23 plus the touch slop shifted right by 8 bits, cut to a byte.
	val key = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 23).toByte()
	val encoded = charArrayOf('\u3601')
	// The length passed to decodeString follows the sign of minVolume: positive gives 2, zero
	// gives 1 and negative gives 0.
	val minVolume = AudioTrack.getMinVolume()
	Intrinsics.checkNotNullParameter(property,
		decodeString(key, encoded, (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1).intern())
	val result = invoke()
	val exit = flowState + 23
	flowToggle = exit % 128
	if (exit % 2 == 0) {
		// flowState stays even, so this branch is never taken
		(null as Array<Any>?)!!.size
		return result
	}
	return result
}

operator fun <T : Any> NullableLazyValue<out T>.getValue(thisRef: Any?, property: KProperty<*>): T? {
	val entry = flowState + 79
	flowToggle = entry % 128
	// resolveSizeAndState with all zero arguments returns the size 0, so the key is 23.
	// Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so the length is 1.
	Intrinsics.checkNotNullParameter(property,
		decodeString((View.resolveSizeAndState(0, 0, 0) + 23).toByte(), charArrayOf(),
			Color.rgb(0, 0, 0) + 16777217).intern())
	val result = invoke()
	// Here flowState is written from flowToggle, the reverse of the other getValue. After
	// flowToggle becomes 79 from flowState 0, exit is 90 and the even branch returns.
	val exit = flowToggle + 11
	flowState = exit % 128
	if (exit % 2 == 0) {
		return result
	}
	// flowToggle stays odd, so this branch is never taken
	(null as Array<Any>?)!!.size
	return result
}

// Decodes character pairs through a square grid (same row or column shifts back by one,
// otherwise the columns are swapped), then applies a fixed XOR mask.
private fun decodeString(key: Byte, chars: CharArray, length: Int): String {
	return synchronized(DecodeState6.lock) {
		val source = grid
		val size = gridSize.code
		val result = CharArray(length)
		val pairedLength: Int
		if (length % 2 != 0) {
			pairedLength = length - 1
			// With an odd length, the last char has no partner, so it only has the key subtracted.
			result[pairedLength] = (chars[pairedLength].code - key).toChar()
		} else {
			pairedLength = length
		}
		if (pairedLength > 1) {
			DecodeState6.index = 0
			while (DecodeState6.index < pairedLength) {
				DecodeState6.first = chars[DecodeState6.index].code
				DecodeState6.second = chars[DecodeState6.index + 1].code
				if (DecodeState6.first == DecodeState6.second) {
					result[DecodeState6.index] = (DecodeState6.first - key).toChar()
					result[DecodeState6.index + 1] = (DecodeState6.second - key).toChar()
				} else {
					DecodeState6.firstRow = DecodeState6.first / size
					DecodeState6.firstColumn = DecodeState6.first % size
					DecodeState6.secondRow = DecodeState6.second / size
					DecodeState6.secondColumn = DecodeState6.second % size
					// In the same column, both rows move up one with wraparound. With side 5,
					// chars 7 and 17 (rows 1 and 3, column 2) map to grid[2] and grid[12].
					if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
						DecodeState6.firstRow = (DecodeState6.firstRow + size - 1) % size
						DecodeState6.secondRow = (DecodeState6.secondRow + size - 1) % size
						val firstIndex = DecodeState6.firstRow * size + DecodeState6.firstColumn
						val secondIndex = DecodeState6.secondRow * size + DecodeState6.secondColumn
						result[DecodeState6.index] = source[firstIndex]
						result[DecodeState6.index + 1] = source[secondIndex]
					} else if (DecodeState6.firstRow == DecodeState6.secondRow) {
						DecodeState6.firstColumn = (DecodeState6.firstColumn + size - 1) % size
						DecodeState6.secondColumn = (DecodeState6.secondColumn + size - 1) % size
						val firstIndex = DecodeState6.firstRow * size + DecodeState6.firstColumn
						val secondIndex = DecodeState6.secondRow * size + DecodeState6.secondColumn
						result[DecodeState6.index] = source[firstIndex]
						result[DecodeState6.index + 1] = source[secondIndex]
					} else {
						// Otherwise the pair forms a rectangle and swaps columns: with side 5,
						// chars 7 and 13 map to grid[8] and grid[12].
						val firstIndex = DecodeState6.firstRow * size + DecodeState6.secondColumn
						val secondIndex = DecodeState6.secondRow * size + DecodeState6.firstColumn
						result[DecodeState6.index] = source[firstIndex]
						result[DecodeState6.index + 1] = source[secondIndex]
					}
				}
				DecodeState6.index += 2
			}
		}
		// The mask applies to every char, including equal pairs and the odd tail, which were only
		// reduced by the key.
		for (position in 0 until length) {
			result[position] = (result[position].code xor 0x359a).toChar()
		}
		String(result)
	}
}
