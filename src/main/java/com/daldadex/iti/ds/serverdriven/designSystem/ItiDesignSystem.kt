/*
 * Answers Beagle's design-system lookups through two resource delegates: image ids go to one,
 * while text and button style ids share the other, each returning a resource id or null. The
 * companion adds a routine that builds a rolling four-slot key stream from cloned key and seed
 * arrays and XORs it over the input. It keeps its counter and temporary value in the shared
 * CipherState, so it runs only under that lock.
 */
package com.daldadex.iti.ds.serverdriven.designSystem

import br.com.zup.beagle.android.setup.DesignSystem

import com.daldadex.iti.ds.serverdriven.contracts.delagates.ImageDelegate
import com.daldadex.iti.ds.serverdriven.contracts.delagates.ResourceDelegate
import com.daldadex.iti.ds.serverdriven.contracts.delagates.StyleResourceDelegate

import decoding.CipherState

class ItiDesignSystem(
    private val imageResourceDelegate: ResourceDelegate = ImageDelegate(),
    private val styleDelegate: ResourceDelegate = StyleResourceDelegate()
) : DesignSystem() {

    override fun image(id: String): Int? {
        return imageResourceDelegate.provideResourceId(id)
    }

    override fun textStyle(id: String): Int? {
        return styleDelegate.provideResourceId(id)
    }

    /**
     * Button styles go through the same delegate as text styles, so one id space serves both.
     */
    override fun buttonStyle(id: String): Int? {
        return styleDelegate.provideResourceId(id)
    }
    companion object {
        /**Variaveies privadas dessa classe para serem usadas nas descriptografias*/
        private var keyChar = 6161.toChar()
        private var keyInt = 0
        private var keyLong = 0L
        private fun decryptString(data: Char, keys: CharArray, seed: CharArray, encryptedChars: CharArray, shift: Int): String {
            synchronized(CipherState.lock) {
                // The clones keep the caller's arrays unchanged, since slots are overwritten
                // below. Both arrays need at least four chars.
                var actualKeys = keys.clone()
                var actualSeed = seed.clone()
                actualKeys[0] = (actualKeys[0].code xor data.code).toChar()
                actualSeed[2] = (actualSeed[2].code + shift).toChar()

                val finalCharArray = CharArray(encryptedChars.size)
                CipherState.index = 0
                while (CipherState.index < encryptedChars.size) {
                    val currentRotationIndex = CipherState.index % 4
                    val nextSeedIndex = ((CipherState.index + 2) % 4)
                    val nextKeyIndex = ((CipherState.index + 3) % 4)
                    CipherState.temp = ((actualKeys[currentRotationIndex].code * 32718 + actualSeed[nextSeedIndex].code) % 65535).toChar()
                    actualSeed[nextKeyIndex] = ((actualKeys[nextKeyIndex].code * 32718 + actualSeed[nextSeedIndex].code) / 65535).toChar()
                    actualKeys[nextKeyIndex] = CipherState.temp
                    // The freshly written key char is XORed with each input char, followed by the
                    // keyLong, keyInt and keyChar terms.
                    finalCharArray[CipherState.index] = (
                        (
                            (encryptedChars[CipherState.index].code.toLong().xor(actualKeys[nextKeyIndex].code.toLong()))
                                .xor(keyLong)
                            )
                            .xor(keyInt.toLong())
                        ).xor(keyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }

                return String(finalCharArray)
            }
        }
    }
}
