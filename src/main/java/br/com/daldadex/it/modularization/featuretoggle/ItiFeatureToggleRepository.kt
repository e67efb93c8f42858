/*
 * Answers feature-toggle queries for the FeatureToggleRepository contract by delegating to
 * SessionUtil, stepping two modulo-128 counters around the call. The companion holds a routine
 * that splits each pair of ints into left and right 32-bit halves. It passes each pair through 16
 * rounds keyed by a copy of encodedKey, then writes four chars per pair and trims the result to a
 * requested length. All working state sits in CipherState2, so the routine runs under
 * CipherState2.LOCK.
 */
package br.com.daldadex.it.modularization.featuretoggle

import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository

import com.daldadex.iti.data.session.SessionUtil

import decoder.CipherState2

class ItiFeatureToggleRepository : FeatureToggleRepository {
	/**
	 * The result is SessionUtil's answer for featureId; the counter updates around it never change
	 * the returned value.
	 */
	override fun isFeatureEnabled(featureId: String): Boolean {
		val first: Int = rotationState + 7
		rotationStateNext = first % 128
		val enabled: Boolean = SessionUtil.isFeatureEnabled(featureId)
		val second: Int = rotationStateNext + 83
		rotationState = second % 128
		if ((if (second % 2 == 0) 31 else 39) != 39) {
			(null as ItiFeatureToggleRepository?)!!.superHashCode()
			return enabled
		}
		return enabled
	}

	private fun superHashCode(): Int = super.hashCode()

	companion object {
		private var rotationStateNext: Int = 0
		private var rotationState: Int = 1
		private val encodedKey: IntArray = intArrayOf()

		// Decodes a string constant packed as pairs of ints, running a 16-round block cipher keyed by encodedKey.
		private fun decodeString(
			length: Int,
			ints: IntArray
		): String = synchronized(CipherState2.LOCK) {
			// charArray2 gets two chars per int, so ints.size must be even and length at most
			// twice ints.size.
			val charArray1: CharArray = CharArray(4)
			val charArray2: CharArray = CharArray(ints.size shl 1)
			// Works on a clone, so whatever expandKey writes into keys leaves encodedKey untouched
			// between calls.
			val keys: IntArray = encodedKey.clone()
			CipherState2.index = 0
			while (CipherState2.index < ints.size) {
				charArray1[0] = (ints[CipherState2.index] shr 16).toChar()
				charArray1[1] = ints[CipherState2.index].toChar()
				charArray1[2] = (ints[CipherState2.index + 1] shr 16).toChar()
				charArray1[3] = ints[CipherState2.index + 1].toChar()
				// Two 16-bit halves join into one word; for example, chars 0x0001 and 0x0002 give
				// 0x00010002.
				CipherState2.left = (charArray1[0].code shl 16) + charArray1[1].code
				CipherState2.right = (charArray1[2].code shl 16) + charArray1[3].code
				CipherState2.expandKey(keys)
				for (round in 0 until 16) {
					CipherState2.left = CipherState2.left xor keys[round]
					CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
					val swap: Int = CipherState2.left
					CipherState2.left = CipherState2.right
					CipherState2.right = swap
				}
				// After the rounds the last swap is undone and keys[16] and keys[17] are mixed
				// into the halves, so keys needs at least 18 entries.
				val swap: Int = CipherState2.left
				CipherState2.left = CipherState2.right
				CipherState2.right = swap
				CipherState2.right = swap xor keys[16]
				CipherState2.left = CipherState2.left xor keys[17]
				// ushr splits each half back into its high and low 16-bit chars without sign
				// extension.
				charArray1[0] = (CipherState2.left ushr 16).toChar()
				charArray1[1] = CipherState2.left.toChar()
				charArray1[2] = (CipherState2.right ushr 16).toChar()
				charArray1[3] = CipherState2.right.toChar()
				CipherState2.expandKey(keys)
				charArray2[CipherState2.index shl 1] = charArray1[0]
				charArray2[(CipherState2.index shl 1) + 1] = charArray1[1]
				charArray2[(CipherState2.index shl 1) + 2] = charArray1[2]
				charArray2[(CipherState2.index shl 1) + 3] = charArray1[3]
				// Advances two ints per block, matching the four chars written starting at index
				// times two.
				CipherState2.index += 2
			}
			String(charArray2, 0, length)
		}
	}
}
