/*
 * Binds a Boolean flag named feat_link_v2 and hands it, with ApiRepository and Gson, to a
 * FeatureScope QrCodeUseCase. The flag comes from SessionUtil.isFeatureEnabled, called with a key
 * string that decodeString builds from char data, an offset and a rotation. Both providers step
 * the companion counters sequenceA and sequenceB in turn. The decoder holds the DecodeState4 lock
 * because its index, current and shift live in that shared object.
 */
package br.com.daldadex.it.model.usecases.modules

import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.usecases.QrCodeUseCase
import com.google.gson.Gson
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import crypto.DecodeState4
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class QrCodeModule {

    @FeatureScope
    @Provides
    fun provideQrCodeUseCase(apiRepository: ApiRepository, gson: Gson, @Named("feat_link_v2") isFeatLinkV2Enabled: Boolean): QrCodeUseCase {
        val qrCodeUseCase = QrCodeUseCase(apiRepository, gson, isFeatLinkV2Enabled)
        val i2 = sequenceB + 15
        // sequenceA takes (sequenceB + 15) % 128, so its value depends on whether
        // provideFeatLinkV2 has already run.
        sequenceA = i2 % 128
        if ((if (i2 % 2 == 0) 1 else 0) != 1) {
            return qrCodeUseCase
        }
        val length = (null as Array<Any>?)!!.size
        return qrCodeUseCase
    }

    @FeatureScope
    @Provides
    @Named("feat_link_v2")
    fun provideFeatLinkV2(): Boolean {
        // From the initial sequenceA of 1, this sets sequenceB to 2. The step after the lookup
        // then sets sequenceA to 2 + 19 = 21.
        val i = sequenceA + 1
        sequenceB = i % 128
        val i1 = i % 2
        // The length, offset and shift arguments come from ViewConfiguration and
        // ExpandableListView static calls plus constants. intern() returns the canonical String
        // instance for the decoded key.
        val enabled = SessionUtil.isFeatureEnabled(
                decodeString(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 12,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 141,
                        false,
                        charArrayOf(),
                        ExpandableListView.getPackedPositionType(0L).toInt() + 9).intern())
        val i2 = sequenceB + 19
        sequenceA = i2 % 128
        val i3 = i2 % 2
        return enabled
    }

    companion object {
        private var sequenceA = 1
        private var sequenceB = 0
        private const val keyOffset = 41

        // Decodes an obfuscated string constant: offsets each char, then optionally rotates and reverses.
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, data: CharArray, shift: Int): String = synchronized(DecodeState4.lock) {


            // Each char gets offset added and keyOffset (41) subtracted, with Char arithmetic
            // wrapping mod 65536. data must hold at least length chars.
            var data2 = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                DecodeState4.current = data[DecodeState4.index]
                data2[DecodeState4.index] = (DecodeState4.current + offset).toChar()
                data2[DecodeState4.index] = (data2[DecodeState4.index] - keyOffset).toChar()
                DecodeState4.index++
            }
            // A shift rotates the chars left by shift places: "abcde" with shift 2 becomes
            // "cdeab". shift must not exceed length.
            if (shift > 0) {
                DecodeState4.shift = shift
                val reshifted = CharArray(data2.size)
                System.arraycopy(data2, 0, reshifted, 0, data2.size)
                System.arraycopy(reshifted, 0, data2, length - DecodeState4.shift, DecodeState4.shift)
                System.arraycopy(reshifted, DecodeState4.shift, data2, 0, length - DecodeState4.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc". The order matters, because
            // rotating after reversing gives a different string.
            if (reverse) {
                val reversed = CharArray(data2.size)
                DecodeState4.index = 0
                while (DecodeState4.index < data2.size) {
                    reversed[DecodeState4.index] = data2[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                data2 = reversed
            }

            String(data2)
        }
    }
}
