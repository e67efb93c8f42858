/*
 * Supplies the Dagger bindings for the change-payment screen: a view model, an error dialog and a
 * Boolean named for the register-card button. The Boolean comes from SessionUtil.isFeatureEnabled,
 * which is queried with a key built by the private decodeString. That function reverses a pairwise
 * grid substitution and then applies an XOR, keeping its working values in shared DecodeState6
 * fields. providesViewModel calls the flag provider directly, so the flag is read once, when the
 * view model is built.
 */
package br.com.daldadex.it.features.transfer.changepayment

import android.text.TextUtils

import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil

import dagger.Module
import dagger.Provides

import javax.inject.Named

import decoding.DecodeState6

@Module
class ChangePaymentMethodModule {

    /**
     * Passes the flag value computed at this moment, and the view model stores it as a constructor
     * value, so a later change in SessionUtil is not seen by that instance.
     */
    @FeatureScope
    @Provides
    fun providesViewModel(tuc: TransactionUseCase) = ChangePaymentMethodViewModel(
        tuc,
        providesShouldShowRegisterCardButton()
    )

    @FeatureScope
    @Provides
    fun providesErrorDialog() = ErrorDialog()

    /**
     * Each call queries SessionUtil again. indexOf on an empty string returns -1, so the offset
     * byte is 37, and getOffsetBefore at position 0 returns 0, so the length is 35. intern() makes
     * equal keys share one String instance.
     */
    @FeatureScope
    @Provides
    @Named("feat_cardonfile_botaoCadastroCartao")
    fun providesShouldShowRegisterCardButton() =
        SessionUtil.isFeatureEnabled(
            decodeString(
                (36 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                charArrayOf(),
                35 - TextUtils.getOffsetBefore("", 0)
            ).intern()
        )

    companion object {
        private val decodeTable = charArrayOf()
        // Side length of the square grid: code c sits at row c / 4 and column c % 4, and row * 4 +
        // column indexes the flat table.
        private val gridSize = '\u0004'

        // Decodes a string constant enciphered pairwise over a square character grid
        private fun decodeString(offset: Byte, encoded: CharArray, length: Int): String {
            // Every intermediate value lives in shared DecodeState6 fields, so the lock keeps two
            // concurrent decodes from overwriting each other's index, row and column values.
            synchronized(DecodeState6.lock) {
                val table = decodeTable
                val size = gridSize.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // With an odd length the last character has no partner, so it is only reduced by
                // offset here and left out of the pair loop.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - offset).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.first = encoded[DecodeState6.index].code
                        DecodeState6.second = encoded[DecodeState6.index + 1].code
                        // Identical codes in a pair skip the grid and are each reduced by offset,
                        // e.g. (50, 50) with offset 37 gives 13, 13 before the final XOR.
                        if (DecodeState6.first == DecodeState6.second) {
                            decoded[DecodeState6.index] = (DecodeState6.first - offset).toChar()
                            decoded[DecodeState6.index + 1] = (DecodeState6.second - offset).toChar()
                        } else {
                            DecodeState6.firstRow = DecodeState6.first / size
                            DecodeState6.firstColumn = DecodeState6.first % size
                            DecodeState6.secondRow = DecodeState6.second / size
                            DecodeState6.secondColumn = DecodeState6.second % size
                            // Same column: both rows step up by one, and + size - 1 makes row 0
                            // wrap to row 3; e.g. codes 1 and 9 (column 1, rows 0 and 2) read
                            // cells 13 and 5.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + size - 1) % size
                                DecodeState6.secondRow = (DecodeState6.secondRow + size - 1) % size
                                val firstPosition = DecodeState6.firstRow * size + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * size + DecodeState6.secondColumn
                                decoded[DecodeState6.index] = table[firstPosition]
                                decoded[DecodeState6.index + 1] = table[secondPosition]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + size - 1) % size
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + size - 1) % size
                                val firstPosition = DecodeState6.firstRow * size + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * size + DecodeState6.secondColumn
                                decoded[DecodeState6.index] = table[firstPosition]
                                decoded[DecodeState6.index + 1] = table[secondPosition]
                            } else {
                                // Otherwise each code takes the other's column on its own row,
                                // swapping the rectangle's corners: codes 1 and 6 read cells 2 and
                                // 5.
                                val firstPosition = DecodeState6.firstRow * size + DecodeState6.secondColumn
                                val secondPosition = DecodeState6.secondRow * size + DecodeState6.firstColumn
                                decoded[DecodeState6.index] = table[firstPosition]
                                decoded[DecodeState6.index + 1] = table[secondPosition]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The XOR runs last over every character, including the odd tail and the
                // equal-pair results, and XORing again with 0x359a restores the code that went in.
                for (i in 0 until length) {
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
