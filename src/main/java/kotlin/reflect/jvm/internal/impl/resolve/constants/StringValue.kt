/*
 * Wraps a String constant and checks at construction that it is not null, using a parameter name
 * rebuilt by decodeString. getType hands off to getStringType, which reads the module's built-in
 * string type, and toString wraps the value in double quotes. Each method also steps the shared
 * flowState and flowToggle counters modulo 128, reading one counter and writing the other.
 * decodeString reads its input back to front, shifts each element by base to index table, and
 * subtracts shift. useBytes and then useChars pick the input array, and ints is read only when
 * both are false.
 */
package kotlin.reflect.jvm.internal.impl.resolve.constants

import android.view.View
import crypto.DecodeState
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class StringValue(value: String) : ConstantValue<String>(value) {

	init {
		// MeasureSpec.getMode(0) is 0, so base is 127.
		Intrinsics.checkNotNullParameter(value,
			decodeString(byteArrayOf(), View.MeasureSpec.getMode(0) + 127, null, null).intern())
	}

	override fun getType(descriptor: ModuleDescriptor): KotlinType {
		val entry = flowState + 79
		flowToggle = entry % 128
		val type = getStringType(descriptor)
		flowState = (flowToggle + 21) % 128
		return type
	}

	fun getStringType(module: ModuleDescriptor): SimpleType {
		val entry = flowState + 59
		flowToggle = entry % 128
		val stringType: SimpleType
		if (entry % 2 != 0) {
			stringType = module.builtIns.stringType
		} else {
			stringType = module.builtIns.stringType
			// flowState stays even, so this branch is never taken
			val unused = 95 / 0
		}
		val exit = flowState + 51
		flowToggle = exit % 128
		if (exit % 2 != 0) {
			return stringType
		}
		(null as StringValue?)!!.superHashCode()
		return stringType
	}

	override fun toString(): String {
		val s = '"'.toString() + value + '"'
		val next = flowToggle + 17
		flowState = next % 128
		return s
	}

	private fun superHashCode(): Int {
		return super.hashCode()
	}

	companion object {
		private var useBytes = true
		private var flowToggle = 1
		private var flowState = 0
		private var table = charArrayOf()
		private var shift = 83
		private var useChars = true

		// Reads the indices back to front and maps each through the shifted table.
		private fun decodeString(bytes: ByteArray, base: Int, chars: CharArray?, ints: IntArray?): String {
			return synchronized(DecodeState.lock) {
				val source = table
				val key = shift
				if (useBytes) {
					DecodeState.length = bytes.size
					val result = CharArray(DecodeState.length)
					DecodeState.index = 0
					while (DecodeState.index < DecodeState.length) {
						// Bytes are added to base: for bytes [2, 5] and base 127, the first char
						// is table[132] minus shift.
						result[DecodeState.index] = (source[bytes[DecodeState.length - 1 - DecodeState.index] + base].code - key).toChar()
						DecodeState.index++
					}
					return String(result)
				}
				if (useChars) {
					DecodeState.length = chars!!.size
					val result = CharArray(DecodeState.length)
					DecodeState.index = 0
					while (DecodeState.index < DecodeState.length) {
						// Unlike the byte path, chars and ints have base subtracted rather than
						// added before indexing table.
						result[DecodeState.index] = (source[chars[DecodeState.length - 1 - DecodeState.index].code - base].code - key).toChar()
						DecodeState.index++
					}
					return String(result)
				}
				DecodeState.length = ints!!.size
				val result = CharArray(DecodeState.length)
				DecodeState.index = 0
				while (DecodeState.index < DecodeState.length) {
					result[DecodeState.index] = (source[ints[DecodeState.length - 1 - DecodeState.index] - base].code - key).toChar()
					DecodeState.index++
				}
				String(result)
			}
		}
	}
}
