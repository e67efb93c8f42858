/*
 * Turns a scanned barcode into a P2P transfer state. execute picks the code, which is either the
 * raw barcode or a query parameter read from it as a URI. It fetches payment instructions for that
 * code through the repository, maps them with QrCodeMapper, tags them as a QR-code P2P payment and
 * emits one value. The query parameter name is built at run time by decodeString.
 */
package br.com.daldadex.iti.pix.qrcode.usecase

import android.net.Uri
import android.text.TextUtils
import android.view.ViewConfiguration

import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeInstructionsResponse
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2P
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.pix.core.mapper.QrCodeMapper

import crypto.DecodeState2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QrCodeItiUseCase(private val repository: QrCodeRepository) {

    private var qrCodeOrderPosition: Int = 0

    data class Params(
        val barcode: String,
        val qrCodeOrderPosition: Int,
        val shouldGetQueryParameter: Boolean
    )

    /**
     * The flow is cold, so nothing runs until it is collected, and each collection repeats the
     * fetch. A failing fetch or a missing code throws to the collector.
     */
    suspend fun execute(params: Params): Flow<TransferTypeState> = flow {
        qrCodeOrderPosition = params.qrCodeOrderPosition
        val code: String = params.getCode()
        val response = repository.fetchInstructions(code)
        val transferType = response.toP2PTransfer()
        emit(transferType)
    }

    private fun QrCodeInstructionsResponse.toP2PTransfer(): TransferTypeQrCodeP2P {
        // The mapped DTO is changed in place, so every transfer from this path carries QR-code
        // entry mode and the P2P transaction type.
        val dto = QrCodeMapper.map(this).apply {
            entryMode = PaymentEntryMode.QRCODE
            transactionType = PaymentTransactionType.P2P
        }
        return TransferTypeQrCodeP2P(dto)
    }

    private fun Params.getCode(): String {
        val code = if (shouldGetQueryParameter) {
            val uri = Uri.parse(barcode)
            val key = decodeString(
                1 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                -1 - TextUtils.indexOf("", '0'),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            ).intern()
            uri.getQueryParameter(key)
        } else {
            barcode
        }
        // Uri.getQueryParameter returns null when the parameter is absent, so require throws
        // IllegalArgumentException instead of passing null on.
        require(code != null)
        return code
    }

    companion object {
        private const val DECODE_KEY = 7974451440336676320L
        private val ENCODED_CHARS = charArrayOf('h')

        // Decodes an obfuscated string literal from ENCODED_CHARS.
        private fun decodeString(length: Int, offset: Int, mask: Char): String {
            // DecodeState2.index is shared static state used as the loop counter, so the lock
            // stops concurrent decodes from interleaving. Each output char is the source char at
            // index + offset, XORed with index * DECODE_KEY and with mask, then cut to 16 bits.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    chars[DecodeState2.index] = (ENCODED_CHARS[DecodeState2.index + offset].code.toLong() xor
                            (DecodeState2.index * DECODE_KEY) xor mask.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }
    }
}
