/*
 * Provides a FeatureScope LimitUseCase over ApiRepository and steps a companion counter. The
 * companion decoder makes one output char per input char from a key stream that evolves two
 * four-slot char arrays. It holds the CipherState lock, which guards the shared index and mixed
 * fields.
 */
package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.usecases.LimitUseCase
import com.daldadex.iti.core.di.FeatureScope
import crypto.CipherState
import dagger.Module
import dagger.Provides

@Module
class LimitsModule
{
    
    @FeatureScope
    @Provides
    fun provideLimitUseCase(apiRepository: ApiRepository): LimitUseCase {
        val limitUseCase = LimitUseCase(apiRepository)
        val i = sequenceA + 53
        // On the first call, sequenceA 1 + 53 = 54, so sequenceB becomes 54.
        sequenceB = i % 128
        if ((if (i % 2 != 0) 19 else 99) != 99) {
            val i1 = 96 / 0
            return limitUseCase
        }
        return limitUseCase
    }

    companion object {
        private var sequenceA = 1
        private var sequenceB = 0
        private const val keyPartB: Char = '\u0000'
        private const val keyPartC = 1798567119
        private const val keyPartD: Long = 0L

        // Decodes an obfuscated string constant using a key stream derived from keyA and keyB.
        private fun decodeString(keyPart: Char, keyA: CharArray, keyB: CharArray, data: CharArray, keyShift: Int): String = synchronized(CipherState.lock) {

            // Cloning leaves the caller's key arrays unchanged. keyA and keyB need at least four
            // entries, since slots are chosen mod 4.
            val keyA = keyA.clone()
            val keyB = keyB.clone()
            keyA[0] = (keyA[0].toInt() xor keyPart.toInt()).toChar()
            keyB[2] = (keyB[2].toInt() + keyShift).toChar()
            val cs = CharArray(data.size)
            CipherState.index = 0
            while (CipherState.index < cs.size) {
                // At index 0 the slots are idx1 = 2 and idx2 = 3; at index 1 they are 3 and 0.
                // Each step therefore rewrites the slot one behind the current position.
                val idx1 = (CipherState.index + 2) % 4
                val idx2 = (CipherState.index + 3) % 4
                // The Int math cannot overflow: the largest value is 65535 × 32718 + 65535 =
                // 2,144,239,665, below Int.MAX_VALUE. The quotient on the next line is at most
                // 32719, which fits in a Char.
                CipherState.mixed = ((keyA[CipherState.index % 4].toInt() * 32718 + keyB[idx1].toInt()) % 65535).toChar()
                keyB[idx2] = ((keyA[idx2].toInt() * 32718 + keyB[idx1].toInt()) / 65535).toChar()
                keyA[idx2] = CipherState.mixed
                val dataChar = data[CipherState.index]
                // The xor runs in Long and is narrowed through Int to Char, so only the low 16
                // bits of keyPartC reach the output.
                cs[CipherState.index] = (keyA[idx2].toLong() xor dataChar.toLong() xor keyPartD xor keyPartC.toLong() xor keyPartB.toLong()).toInt().toChar()
                CipherState.index++
            }

            String(cs)
        }
    }
}
