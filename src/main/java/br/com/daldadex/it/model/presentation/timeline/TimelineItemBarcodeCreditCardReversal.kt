/*
 * Wraps a TimelineItemVO and fills the TimelineItem display contract for a reversal entry. Colours
 * are fixed, and there is no amount, caption, receipt or priority. The icon and subtitle depend on
 * whether the transaction type is the tax-credit reversal. The strikethrough text joins a decoded
 * prefix to the receipt amount and is reused in the accessibility text. Parcelling writes and
 * reads only the wrapped object, and string decoding runs under a shared lock because its loop
 * state lives in CipherState2 fields.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCreditCardReversal
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.toFormattedString
import crypto.CipherState2

/**
 * The wrapped TimelineItemVO is passed to the base class and also kept as a property. It is the
 * only state this item holds and the only thing it parcels.
 */
class TimelineItemBarcodeCreditCardReversal(val domainTimelineItem: TimelineItemVO): TimelineItem(domainTimelineItem), Parcelable {
    override fun formatTimestamp(): String? {
        return domainTimelineItem.timestamp.toFormattedString()
    }

    override fun getIconDescription(context: Context): String {
        // transactionType is a string, so it is compared with the enum constant's name. Any other
        // value, including an unknown one, gets the credit-card icon.
        return if(domainTimelineItem.transactionType == TransactionType.BILL_PAYMENT_REVERSAL_CREDITCARD_TAX_CREDIT.name) context.getString(R.string.icon_percent)
        else context.getString(R.string.icon_credit_card)
    }

    override fun getRefundedLabel(context: Context): String {
        return context.getString(R.string.payment_refunded)
    }

    override val priority: Int?
        get() = null

    override fun getIconTint(context: Context): Int {
        return context.getColorCompat(R.color.grey_dark_6B6B6B)
    }

    override fun isExpandable(): Boolean {
        return false
    }

    override fun isActionable(): Boolean {
        return true
    }

    override fun getAmount(): Double? = null

    override fun getSecondaryText(): String? = null

    override val caption: String?
        get() = null

    /**
     * Tax-credit reversals show the receipt's subtitleText and all others show its description. A
     * null from either becomes an empty string, so the subtitle is never null.
     */
    override fun getSubtitle(): String = if(domainTimelineItem.transactionType == TransactionType.BILL_PAYMENT_REVERSAL_CREDITCARD_TAX_CREDIT.name) domainTimelineItem.receipt.subtitleText ?: "" else domainTimelineItem.receipt.description ?: ""

    override fun getReceipt(): TimelineItemReceipt? = null

    override fun getTitleColor(context: Context): Int {
        return context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun getStrikethroughAmount(): SpannableString {
            // The decoded prefix is interned and then the formatted amount is appended. When the
            // amount is null, the Double 0.0 is appended unformatted.
            val descriptionString = decodeString(1 - Process.getGidForName(""), intArrayOf(-642515365, 1977985075)).intern() +
                    (domainTimelineItem.receipt.amount?.formatCurrency() ?: 0.0)
            val span = SpannableString(descriptionString)
            // The span starts at index 2, so the first two characters are not struck through and
            // every character after them is.
            span.setSpan(StrikethroughSpan(), 2, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }

    override fun getDetailColor(context: Context): Int {
        return context.getColorCompat(R.color.grey_dark_6B6B6B)
    }

    override fun createDetails(): TimelineItemDetails? {
        return TimelineItemDetailsBarcodeCreditCardReversal(this)
    }

    override fun getAccessibilityText(context: Context): String {
        // The arguments fill the format placeholders in order. The SpannableString is formatted as
        // plain text, so the strikethrough styling does not reach the returned String.
        return context.getString(
            R.string.acs_payment_refunded,
            getTitleText(context),
            this.getTimeLabel(),
            this.getSubtitle(),
            getStrikethroughAmount()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This writes only the domain object, which readFromParcel reads back through
        // TimelineItemVO.CREATOR. Any field added to this class must be written here and read
        // there in the same order.
        domainTimelineItem.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Built once when the companion object initialises. decodeString clones the array before
         * use, so permuteKeys never changes this shared copy.
         */
        private val roundKeys: IntArray = initRoundKeys()

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemBarcodeCreditCardReversal> = Creator()

        private fun initRoundKeys(): IntArray = intArrayOf(
            -247543031, 1939097724, -2014480361, -980323909, 1217916660, 1661262335, 1924829996,
            1556476112, 315810258, 310889740, -746749539, -55095787, -748628784, 1537850535, -2118037225,
            -162700567, 2060880098, -412093059
        )

        // Decrypts an encoded string constant with a 16-round Feistel cipher over 32-bit halves.
        private fun decodeString(length: Int, data: IntArray): String {
            // The lock covers the whole loop because index, left and right are shared fields of
            // CipherState2. Two concurrent decodes would otherwise overwrite each other's state.
            return synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each input Int gives two chars, so the buffer is twice data.size. Each pass of
                // the loop reads two Ints and writes four chars.
                val chars = CharArray(data.size shl 1)
                val keys = roundKeys.clone()
                // index is shared between calls and keeps its last value, so it must be reset
                // before each decode.
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    // Each Int is split into its high and low 16 bits; toChar keeps only the low
                    // 16 bits.
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // The keys are permuted before and after every block, so the key order used
                    // for a block depends on all earlier blocks in the same call.
                    CipherState2.permuteKeys(keys)
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // This swap undoes the last round's swap before the two final keys, entries 16
                    // and 17, are applied.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.permuteKeys(keys)
                    chars[CipherState2.index shl 1] = block[0]
                    chars[(CipherState2.index shl 1) + 1] = block[1]
                    chars[(CipherState2.index shl 1) + 2] = block[2]
                    chars[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are kept, which drops the unused tail of the last
                // four-char block. length must not exceed twice data.size.
                String(chars, 0, length)
            }
        }
    }

    class Creator : Parcelable.Creator<TimelineItemBarcodeCreditCardReversal> {
        override fun createFromParcel(source: Parcel) = readFromParcel(source)

        override fun newArray(size: Int) = newReversalArray(size)

        fun readFromParcel(source: Parcel) = TimelineItemBarcodeCreditCardReversal(TimelineItemVO.CREATOR.createFromParcel(source))

        /**
         * The elements start as null and are filled by the parcel reader.
         */
        fun newReversalArray(size: Int) = arrayOfNulls<TimelineItemBarcodeCreditCardReversal?>(size)
    }
}
