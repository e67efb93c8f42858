/*
 * Provides a FeatureScope DeeplinkUseCase over the LocalRepository and steps a companion counter
 * on each call. Its decoder runs the same 16-round two-half block scheme as ChangePasswordModule
 * on its own keyTable. It shares the CipherState2 object and lock with that module, so decodes
 * from both modules run one at a time.
 */
package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.DeeplinkUseCase
import com.daldadex.iti.core.di.FeatureScope
import crypto.CipherState2
import dagger.Module
import dagger.Provides

@Module
class DeeplinkModule
{
    @FeatureScope
    @Provides
    fun provideDeeplinkUseCase(localRepository: LocalRepository): DeeplinkUseCase {
        val deeplinkUseCase = DeeplinkUseCase(localRepository)
        val i = sequenceA + 13
        // Here the direction is reversed: sequenceA feeds sequenceB. Since sequenceA starts at 0
        // and is never written in this file, every call gives 0 + 13 = 13.
        sequenceB = i % 128
        val i1 = i % 2
        return deeplinkUseCase
    }

    companion object {
        private var sequenceA = 0
        private var sequenceB = 1
        private var keyTable = IntArray(0)

        // Decodes an obfuscated string constant (Feistel-style block decoding).
        private fun decodeString(length: Int, data: IntArray): String = synchronized(CipherState2.lock) {
            val cs1 = CharArray(4)
            // Input ints map to output chars one to two. Data of 6 ints yields a 12-char buffer,
            // written four chars per block starting at index shl 1.
            val cs2 = CharArray(data.size shl 1)
            // Cloning gives scheduleKeys a per-call array, so the companion keyTable is what each
            // new call starts from.
            val keyTable = keyTable.clone()
            CipherState2.index = 0
            while (CipherState2.index < data.size) {
                cs1[0] = (data[CipherState2.index] shr 16).toChar()
                cs1[1] = data[CipherState2.index].toChar()
                cs1[2] = (data[CipherState2.index + 1] shr 16).toChar()
                cs1[3] = data[CipherState2.index + 1].toChar()
                // Each half packs the two chars taken from one input int into 32 bits.
                CipherState2.left = (cs1[0].toInt() shl 16) + cs1[1].toInt()
                CipherState2.right = (cs1[2].toInt() shl 16) + cs1[3].toInt()
                CipherState2.scheduleKeys(keyTable)
                for (r in 0 until 16) {
                    // Round r uses keyTable[r] for r in 0..15. The xor is applied to left before
                    // roundFunction, so the value mixed into right carries the round key.
                    CipherState2.left = CipherState2.left xor keyTable[r]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                }
                // This swap cancels the one made in round 16 before whitening with keyTable[16]
                // and keyTable[17].
                val temp = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = temp
                CipherState2.right = CipherState2.right xor keyTable[16]
                CipherState2.left = CipherState2.left xor keyTable[17]
                val left = CipherState2.left
                val right = CipherState2.right
                // ushr splits each half back into a high and a low char; toChar on the low part
                // drops the upper 16 bits.
                cs1[0] = (CipherState2.left ushr 16).toChar()
                cs1[1] = CipherState2.left.toChar()
                cs1[2] = (CipherState2.right ushr 16).toChar()
                cs1[3] = CipherState2.right.toChar()
                // scheduleKeys runs a second time per block, after the result is read out, so each
                // block starts from the table as the previous block's calls left it.
                CipherState2.scheduleKeys(keyTable)
                cs2[CipherState2.index shl 1] = cs1[0]
                cs2[(CipherState2.index shl 1) + 1] = cs1[1]
                cs2[(CipherState2.index shl 1) + 2] = cs1[2]
                cs2[(CipherState2.index shl 1) + 3] = cs1[3]
                CipherState2.index += 2
            }
            // For length 10 with 12 decoded chars, the last two are dropped.
            String(cs2, 0, length)
        }
    }
}
