/*
 * Turns a scanned QR code into a single P2M transfer state. When the flow is collected, execute
 * takes either the raw barcode or one query parameter of it parsed as a URI, with the parameter
 * name built by StringCipher.decrypt. It requires that content to be non-null, looks up the PJ
 * holder through the repository and emits one TransferTypeQrCodeP2M from buildTransferType. Every
 * collection repeats these steps.
 */
package br.com.daldadex.iti.pix.qrcode.usecase

import android.graphics.Color
import android.net.Uri
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.view.ViewConfiguration

import br.com.daldadex.iti.pix.core.data.dto.PJHolderResponse
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2M
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.pix.core.mapper.QrCodeMapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QrCodeAutomationUseCase(
    private val qrCodeRepository: QrCodeRepository
) {
    /**
     * Overwritten with qrCodeOrderPosition each time a returned flow is collected, so it keeps
     * only the latest position.
     */
    private var counter: Int = 0

    suspend fun execute(params: Params): Flow<TransferTypeState> = flow {
        counter = params.qrCodeOrderPosition
        val uri = Uri.parse(params.barcode)

        // Uri.getQueryParameter returns null when the parameter is absent, and it throws for a
        // non-hierarchical URI.
        val content = if (params.shouldGetQueryParameter) {
            // Only the sign of this value matters: it picks 1, 0 or -1 to subtract in the
            // tableIndex argument.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            uri.getQueryParameter(
                StringCipher.decrypt(
                    View.resolveSizeAndState(0, 0, 0).toShort(),
                    -2 - Color.argb(0, 0, 0, 0),
                    284493521 - View.resolveSize(0, 0),
                    -801520220 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                    (92 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
                ).intern()
            )
        } else {
            params.barcode
        }
        // A null content fails the flow with IllegalArgumentException before the repository is
        // called.
        require(content != null)
        val pjHolder = qrCodeRepository.fetchPjHolder(content)
        emit(buildTransferType(pjHolder))
    }

    // Decodes an obfuscated string from the embedded table
    private object StringCipher {
        private const val LENGTH_OFFSET = 1
        private const val TABLE_OFFSET = 801520220
        private const val CHAR_OFFSET = -284493417
        /**
         * When bytes is non-null it is always read, and shorts is used only when bytes is null.
         */
        private val bytes: ByteArray? = byteArrayOf(0)
        private val shorts: ShortArray? = null

        /**
         * Length is lengthOffset + 1, but a result of -1 makes the table entry at TABLE_OFFSET +
         * tableIndex, plus one, the length. The first char is firstChar + CHAR_OFFSET. Each later
         * char adds ((entry + seed) narrowed, xor key) to the previous char, reading the table
         * downward. For example, lengthOffset 3 gives length 4 and reads offsets +2, +1 and +0. A
         * length of zero or less returns an empty string.
         */
        fun decrypt(
            seed: Short,
            lengthOffset: Int,
            firstChar: Int,
            tableIndex: Int,
            key: Byte,
        ): String {
            val builder = StringBuilder()
            var length = lengthOffset + LENGTH_OFFSET
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                length = if (bytes != null) {
                    (bytes[TABLE_OFFSET + tableIndex] + LENGTH_OFFSET).toByte().toInt()
                } else {
                    (shorts!![TABLE_OFFSET + tableIndex] + LENGTH_OFFSET).toShort().toInt()
                }
            }
            if (length > 0) {
                var position = tableIndex + length - 2 + TABLE_OFFSET + (if (lengthFromTable) 1 else 0)
                var current = (firstChar + CHAR_OFFSET).toChar()
                builder.append(current)
                var previous = current
                for (count in 1 until length) {
                    current = if (bytes != null) {
                        val value = bytes[position--]
                        (previous.code + ((value + seed).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = shorts!![position--]
                        (previous.code + ((value + seed).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(current)
                    previous = current
                }
            }
            return builder.toString()
        }
    }

    private fun buildTransferType(pjHolder: PJHolderResponse) =
        QrCodeMapper.toPaymentDto(pjHolder)
            .apply {
                this.entryMode = PaymentEntryMode.QRCODE
                // p2mOrderId is set only when the mapped DTO has pjInfo.
                this.pjInfo?.p2mOrderId = pjHolder.orderId
                this.transactionType = PaymentTransactionType.P2M
            }
            .run { TransferTypeQrCodeP2M(this) }


    data class Params(
        val barcode: String,
        val qrCodeOrderPosition: Int,
        val shouldGetQueryParameter: Boolean
    )

    companion object
}
