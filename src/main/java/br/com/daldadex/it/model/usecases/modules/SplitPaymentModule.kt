/*
 * Provides a singleton SplitUseCase, a FeatureScope TransactionUseCase and a FeatureScope
 * SplitPaymentViewModel that joins the two. Each provider steps the shared counters. The companion
 * decoder reads chars from keyTable under the DecodeState2 lock.
 */
package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.features.divisionaccounts.viewmodels.SplitPaymentViewModel
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.SplitUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import com.google.gson.Gson
import com.daldadex.iti.core.di.FeatureScope
import crypto.DecodeState2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SplitPaymentModule
{

    @Provides
    @Singleton
    fun provideSplitUseCase(): SplitUseCase {
        val splitUseCase = SplitUseCase()
        val i = sequenceA + 95
        // From the initial sequenceA of 1, this sets sequenceB to 96.
        sequenceB = i % 128
        if ((if (i % 2 != 0) 45 else 8) != 8) {
            val i1 = 16 / 0
            return splitUseCase
        }
        return splitUseCase
    }

    @FeatureScope
    @Provides
    fun provideSplitPaymentViewModel(transactionUseCase: TransactionUseCase) : SplitPaymentViewModel {
        // provideSplitUseCase() is called directly here, so it is a plain Kotlin call that builds
        // a new SplitUseCase, not the @Singleton instance Dagger holds. It also runs before the
        // counter step below, so sequenceB has already been updated.
        val model = SplitPaymentViewModel(transactionUseCase, provideSplitUseCase())
        val i = sequenceB + 89
        // Continuing from sequenceB 96: 96 + 89 = 185, and sequenceA becomes 185 % 128 = 57.
        sequenceA = i % 128
        if ((if (i % 2 == 0) 84 else 86) != 86) {
            val i1 = 4 / 0
            return model
        }
        return model
    }

    @FeatureScope
    @Provides
    fun provideTransactionUseCase(apiRepository: ApiRepository, localRepository: LocalRepository, gson: Gson) : TransactionUseCase {
        val transactionUseCase = TransactionUseCase(apiRepository, localRepository, gson )
        val i = sequenceB + 3
        // sequenceA becomes (sequenceB + 3) % 128, e.g. 96 + 3 = 99 once provideSplitUseCase has
        // run.
        sequenceA = i % 128
        val i1 = i % 2
        return transactionUseCase
    }

    companion object {
        private var sequenceA = 1
        private var sequenceB = 0
        private var keyTable = charArrayOf()
        private const val keySeed : Long = 4101480853442857560

        // Decodes an obfuscated string constant from keyTable starting at offset.
        private fun decodeString(length: Int, offset: Int, c: Char): String = synchronized(DecodeState2.lock) {

            // keyTable must hold at least offset + length chars.
            val cs = CharArray(length)
            DecodeState2.index = 0
            while (DecodeState2.index < length) {
                // index × keySeed is a Long product that may wrap. At index 0 it is zero, so the
                // first char is keyTable[offset] xor c. Only the low 16 bits of the xor survive
                // the narrowing to Char.
                cs[DecodeState2.index] = (keyTable[DecodeState2.index + offset].toLong() xor (DecodeState2.index * keySeed) xor c.toLong()).toInt().toChar()
                DecodeState2.index++
            }
            String(cs)
        }
    }
}
