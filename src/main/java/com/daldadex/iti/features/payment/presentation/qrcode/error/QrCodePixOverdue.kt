/*
 * Shows the Pix QR code error screen built from the overdue title and message resources, then
 * records an analytics state. execute hands a ResourcesId, request code 200 and the router to
 * PaymentInitializer.showPixQrCodeError, then passes AdobeTracker.trackState a key built by
 * decryptString along with a fixed state name. The companion fills a character grid and its side
 * length once, when the class loads. decryptString reads that grid while holding the lock of the
 * shared DecodeState6 object.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import android.text.TextUtils
import android.view.ViewConfiguration
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.PaymentInitializer
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.ResourcesId
import crypto.DecodeState6

/**
 * Implements ErrorCommand by opening an error screen with the router supplied at construction.
 */
class QrCodePixOverdue(pixQrCodeErrorRouter: PaymentPixQrCodeErrorRouter) : ErrorCommand {

    private val router = pixQrCodeErrorRouter

    override fun execute(activity: Activity) {

        val resources = ResourcesId(
            R.string.pix_qrcode_error_key_pix_overdue_title,
            R.string.pix_qrcode_error_key_pix_overdue_message
        )
        // Passed to showPixQrCodeError as its requestCode argument.
        val exit = 200
        PaymentInitializer.showPixQrCodeError(activity, resources, requestCode = exit, paymentPixQrCodeErrorRouter = router)

        // Second argument to trackState, sent alongside the key built on the next lines.
        val stateName = "ErroPIX_QRCodeVencido"
        // The key is built again on each execute and interned, so repeated calls yield the same
        // String instance.
        AdobeTracker.trackState(
            decryptString(
                (113 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
                charArrayOf(),
                9 - TextUtils.lastIndexOf("", '0')
            ).intern(),
            stateName
        )
    }

    companion object {
        /**
         * Square grid read row by row: the entry at row r, column c sits at index r * gridSize +
         * c. It is lateinit and is assigned in initStrings, which the companion init runs when the
         * class loads.
         */
        private lateinit var cipherTable: CharArray
        /**
         * Side length of the grid, stored as a char and read through .code. initStrings sets it to
         * 3, so code 7 maps to row 7 / 3 = 2 and column 7 % 3 = 1.
         */
        private var gridSize = '\u0000'

        init {
            initStrings()
        }

        private fun initStrings() {
            cipherTable = charArrayOf()
            gridSize = '\u0003'
        }

        // Decodifica uma string ofuscada, dois caracteres por vez, usando a tabela cipherTable
        private fun decryptString(offset: Byte, encoded: CharArray, length: Int): String {
            // The position and pair values live in shared DecodeState6 fields rather than locals.
            // Holding the lock for the whole decode stops two threads from overwriting each
            // other's index.
            synchronized(DecodeState6.lock) {
                val table = cipherTable
                val size = gridSize.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // With an odd length the last char has no partner, so it is only shifted down by
                // offset, and the pair loop covers the first length - 1 chars. Example: length 5
                // gives pairs at 0 and 2, and index 4 is shifted alone.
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
                        // A pair of identical chars bypasses the grid, and both are shifted down
                        // by offset.
                        if (DecodeState6.first == DecodeState6.second) {
                            decoded[DecodeState6.index] = (DecodeState6.first - offset).toChar()
                            decoded[DecodeState6.index + 1] = (DecodeState6.second - offset).toChar()
                        } else {
                            // Splits each code into a grid row and column; with size 3, code 5 is
                            // row 1, column 2.
                            DecodeState6.firstRow = DecodeState6.first / size
                            DecodeState6.firstColumn = DecodeState6.first % size
                            DecodeState6.secondRow = DecodeState6.second / size
                            DecodeState6.secondColumn = DecodeState6.second % size
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                // When both chars share a column, each moves one row up with
                                // wraparound. Adding size - 1 before % keeps the value
                                // non-negative, so row 0 becomes row 2 when size is 3.
                                DecodeState6.firstRow = (DecodeState6.firstRow + size - 1) % size
                                DecodeState6.secondRow = (DecodeState6.secondRow + size - 1) % size
                                decoded[DecodeState6.index] =
                                    table[DecodeState6.firstRow * size + DecodeState6.firstColumn]
                                decoded[DecodeState6.index + 1] =
                                    table[DecodeState6.secondRow * size + DecodeState6.secondColumn]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // When both chars share a row, each moves one column left,
                                // wrapping the same way.
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + size - 1) % size
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + size - 1) % size
                                decoded[DecodeState6.index] =
                                    table[DecodeState6.firstRow * size + DecodeState6.firstColumn]
                                decoded[DecodeState6.index + 1] =
                                    table[DecodeState6.secondRow * size + DecodeState6.secondColumn]
                            } else {
                                // Otherwise the two chars keep their rows and swap columns, taking
                                // the opposite corners of their rectangle.
                                decoded[DecodeState6.index] =
                                    table[DecodeState6.firstRow * size + DecodeState6.secondColumn]
                                decoded[DecodeState6.index + 1] =
                                    table[DecodeState6.secondRow * size + DecodeState6.firstColumn]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // After the pair step, every char is XORed with 0x359a, including an odd trailing
                // one; toChar keeps the low 16 bits.
                for (position in 0 until length) {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
