/*
 * Answers benefits-store toggle queries by looking the given key up in SessionUtil's feature
 * flags. It steps a companion counter modulo 128 without using it for the result. The companion
 * also has decryptString, a keyed character decoder that locks on CipherState.lock because it
 * keeps its loop index and working value in CipherState's shared fields.
 */
package br.com.daldadex.it.sdkinitializer.features.benefitsstore

import br.com.daldadex.iti.benefitsstore.toggles.BenefitsStoreVerifyToggle

import com.daldadex.iti.data.session.SessionUtil

import crypto.CipherState

class BenefitsStoreVerifyToggleImpl : BenefitsStoreVerifyToggle {

    companion object {
        private var decodeSalt: Char = '\uC604'
        private var decodeMask: Int = 0
        private var decodeKey: Long = 0L
        private var callCounter: Int = 1
        private var stateIndex: Int = 0

        // Decodes an obfuscated string with a keystream derived from the two seed arrays.
        private fun decryptString(c: Char, cs: CharArray, cs1: CharArray, cs2: CharArray, i: Int): String {
            synchronized(CipherState.lock) {
                // Copying keeps the caller's seed arrays unchanged between calls; c is xored into
                // the first seed char and i added to the third, so the same arrays give different
                // streams for different c and i.
                val newCs: CharArray = cs.copyOf()
                val newCs1: CharArray = cs1.copyOf()
                newCs[0] = (c.code xor newCs[0].code).toChar()
                newCs1[2] = newCs1[2] + i
                val length: Int = cs2.size
                val newCs2: CharArray = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Seeds rotate through four slots: new value is (newCs[index%4]*32718 +
                    // newCs1[(index+2)%4]) mod 65535, and slot (index+3)%4 of newCs1 gets a
                    // quotient computed from newCs at that slot before that slot is overwritten;
                    // at index 0 the slots are 0, 2 and 3.
                    val i: Int = (CipherState.index + 2) % 4
                    val i1: Int = (CipherState.index + 3) % 4
                    CipherState.value = ((((newCs[CipherState.index % 4].code * 32718) + newCs1.get(i).code) % 65535)).toChar()
                    newCs1[i1] = ((((newCs[i1].code * 32718) + newCs1.get(i).code)) / 65535).toChar()
                    newCs[i1] = CipherState.value
                    // Each output char is the new seed char xored with the input char and the
                    // three companion values, truncated to 16 bits.
                    newCs2[CipherState.index] = ((((newCs[i1].code.toLong() xor cs2.get(CipherState.index).code.toLong()) xor decodeKey) xor decodeMask.toLong()) xor decodeSalt.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(newCs2)
            }
        }
    }

    override fun isEnabled(s: String): Boolean {
        val i: Int = stateIndex + 123
        callCounter = i % 128
        // The result comes only from SessionUtil for s; the counter step does not affect it.
        return SessionUtil.isFeatureEnabled(s);
    }
}
