/*
 * Provides a FeatureScope ContactsUseCase built from the API and local repositories, stepping
 * sequenceA as a side effect. The companion decoder works on char pairs with four 16-bit key
 * parts. It holds the StringCipherState lock because its loop index lives in that shared object.
 */
package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.core.di.FeatureScope
import crypto.StringCipherState
import dagger.Module
import dagger.Provides

@Module
class ContactsModule
{

    @FeatureScope
    @Provides
    fun provideContactsUseCase(apiRepository: ApiRepository, localRepository: LocalRepository): ContactsUseCase {
        val contactsUseCase = ContactsUseCase(apiRepository , localRepository)
        val i = sequenceB + 17
        // sequenceB is only read in this file, so each call computes 0 + 17 and leaves sequenceA
        // at 17.
        sequenceA = i % 128
        val i1 = i % 2
        return contactsUseCase
    }

    companion object {
        private var sequenceA = 1
        private var sequenceB = 0
        private const val keyPartB: Char = '\u4124'
        private const val keyPartE: Char = '\u3592'
        private const val keyPartC: Char = '\ua3fc'
        private const val keyPartA: Char = '\u6bca'

        // Decodes an obfuscated string constant (TEA-style decryption on char pairs).
        private fun decodeString(length: Int, data: CharArray): String {
            synchronized(StringCipherState.lock) {
                // data.size must be even, since each turn reads index and index + 1. The output is
                // cut to length at the end.
                val cs = CharArray(data.size)
                StringCipherState.index = 0
                val cs1 = CharArray(2)
                while (StringCipherState.index < data.size) {

                    cs1[0] = data[StringCipherState.index]
                    cs1[1] = data[StringCipherState.index + 1]
                    // sum starts at 58224 and drops by 40503 per round, reaching 58224 - 16 ×
                    // 40503 = -589824 after the 16 rounds. All math is Int, and each result is
                    // narrowed to a Char, which keeps it mod 65536.
                    var sum: Int = 58224
                    for (i in 0..15) {
                        // The second char is updated first, from the first char with keyPartB and
                        // keyPartE. The first char is then updated from the already changed second
                        // with keyPartA and keyPartC. Swapping these two lines changes every
                        // output.
                        cs1[1] = (cs1[1].toInt() - ((cs1[0].toInt() + sum) xor ((cs1[0].toInt() shl 4) + keyPartB.toInt()) xor ((cs1[0].toInt() ushr 5) + keyPartE.toInt()))).toChar()
                        cs1[0] = (cs1[0].toInt() - ((cs1[1].toInt() + sum) xor ((cs1[1].toInt() shl 4) + keyPartA.toInt()) xor ((cs1[1].toInt() ushr 5) + keyPartC.toInt()))).toChar()
                        sum -= 40503
                    }
                    cs[StringCipherState.index] = cs1[0]
                    cs[StringCipherState.index + 1] = cs1[1]
                    StringCipherState.index += 2
                }
                return String(cs, 0, length)
            }
        }
    }
}
