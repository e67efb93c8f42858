/*
 * Presents a barcode cash-out entry in the timeline by wrapping a TimelineItemVO and deriving its
 * date, subtitle, amount text, colors and accessibility text from it. The details and receipt
 * objects are both built from this same instance. Parceling writes only the wrapped
 * TimelineItemVO, and the nested Creator rebuilds the item by reading that object back, so the two
 * sides must stay in step. The companion sets its four key chars when the class loads, before
 * decrypt can run. Decrypt keeps its loop index in StringCipherState and holds that object's lock
 * while it uses it.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCashout
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptBarcodeCashout
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.getColor as getColorCompat
import o.StringCipherState

class TimelineItemBarcodeCashout(private val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    fun getDomainTimelineItem(): TimelineItemVO =
            domainTimelineItem


    override fun getFormattedDate(): String =
            getTimelineDate().rawValue.formatTimestamp(useShortFormat = false)

    override fun getDefaultColor(context: Context) =
            context.getString(R.string.icon_money)

    /**
     * Only a BILL_PAYMENT_DEBIT transaction shows its description, and a null description becomes
     * an empty string. Every other transaction type gets an empty subtitle.
     */
    override fun getSubtitle(context: Context) =
            if (domainTimelineItem.transactionType == TransactionType.BILL_PAYMENT_DEBIT.name) {
                domainTimelineItem.details.description ?: ""
            } else {
                ""
            }

    override fun getTitleColor(context: Context) =
            context.getColorCompat(R.color.black_dark_2A2A2A)

    override fun buildAmountText(): SpannableString {
        val text = decrypt(
            ImageFormat.getBitsPerPixel(0) + 3,
            charArrayOf()
        ).intern()
        // If the amount is null, the Double 0.0 is appended, so the text ends in "0.0" instead of
        // a formatted amount.
        return SpannableString(text + (domainTimelineItem.details.amount?.formatAmount() ?: 0.0))
    }

    override fun getAmountColor(context: Context) =
            context.getColorCompat(R.color.black_dark_2A2A2A)

    override fun createDetails(): TimelineItemDetails =
            TimelineItemDetailsBarcodeCashout(this)

    override fun createReceipt(): TimelineItemReceipt =
            TimelineItemReceiptBarcodeCashout(this)

    override fun getAccessibilityText(context: Context): String {
        // The four values fill the format string in this order: title, display time, subtitle,
        // amount. The amount is a SpannableString, so only its plain text reaches the format
        // string.
        return context.getString(R.string.timeline_transfer_debit_accessibility).format(getTitle(context), getDisplayTime(), getSubtitle(context), buildAmountText())
    }



    override fun describeContents(): Int {
        return 0
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the domain item's fields. Creator.readFromParcel reads them back
        // through TimelineItemVO.CREATOR, so any extra field written here must also be read there.
        domainTimelineItem.writeToParcel(parcel, flags)
    }


    /**
     * This type returns fixed values for these flags and optional getters: false, an empty tag, 0,
     * and null.
     */
    override fun isSupported(): Boolean {
        return false
    }

     override fun isEnabled(): Boolean {
        return false
    }

     override fun getTag(): String {
        return ""
    }

   override fun getAvatarInfo(context: Context): Int {
        return 0
    }


     override fun getNullableInteger(): Int? {
        return null
    }

      override fun getNullableDouble(): Double? {
        return null
    }



    override  fun getNullableString(): String? {
        return null
    }

    override fun getOptionalString(): String? {
        return null
    }

    companion object {
        private  var decryptKeyE: Char = 0.toChar()
        private var decryptKeyA: Char = 0.toChar()
        private  var decryptKeyB: Char = 0.toChar()
        private var decryptKeyC: Char = 0.toChar()

        /**
         * This runs on class load, so the keys are set before decrypt or CREATOR can be used.
         */
        init {
            initDecryptKeys()
        }

        @JvmField val CREATOR : Parcelable.Creator<TimelineItemBarcodeCashout> = Creator()

        private fun initDecryptKeys()
        {
            decryptKeyE = '\ua33b'
            decryptKeyA = '\u87f9'
            decryptKeyB = '\ubfe9'
            decryptKeyC = '\u31e7'
        }


        /**
         * Decodes an obfuscated string, two chars per block over 16 rounds.
         */
        private fun decrypt(length: Int, encrypted: CharArray): String
        {
            // The index lives in the shared StringCipherState, so the whole decode holds its lock
            // to keep the index from changing mid-loop.
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                // The index is reset on every call because the shared state keeps the last
                // caller's value.
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // The sum starts at 58224 and drops by 40503 each round, so the first rounds
                    // use 58224, then 17721, then -22782.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Each round updates the second char from the first, then the first from
                        // the new second, using two of the four keys for each.
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + decryptKeyB.code) xor ((block[0].code ushr 5) + decryptKeyE.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + decryptKeyA.code) xor ((block[1].code ushr 5) + decryptKeyC.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // The output can be shorter than the decoded buffer, because only the first length
                // chars are returned.
                return String(decrypted, 0, length)
            }
        }
    }

    class Creator : Parcelable.Creator<TimelineItemBarcodeCashout> {
        fun createArray(size: Int): Array<TimelineItemBarcodeCashout?>
        {
            return arrayOfNulls<TimelineItemBarcodeCashout?>(size)
        }

        fun readFromParcel(parcel: Parcel): TimelineItemBarcodeCashout
        {
            return TimelineItemBarcodeCashout(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun createFromParcel(parcel: Parcel): TimelineItemBarcodeCashout {
            return this.readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TimelineItemBarcodeCashout?> {
            return this.createArray(size)
        }
    }
}
