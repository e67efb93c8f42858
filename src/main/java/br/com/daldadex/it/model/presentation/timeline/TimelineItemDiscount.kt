/*
 * Adapts a discount timeline entry from its domain value object into display text, colours, icons
 * and accessibility strings, and passes itself to the detail and receipt builders. Most display
 * methods branch on the item's type string, comparing it with the names of PURCHASE_DEBIT and
 * PURCHASE_CREDITCARD. Parceling writes only the wrapped domain item, and the nested Creator
 * rebuilds the object by reading that item back, so both sides must stay in step. A companion key
 * is set when the companion initialises and is read by the private string decoder.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDiscount
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptDiscount
import cipher.StringDecryptor
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.getColorCompat

class TimelineItemDiscount(val domainItem: TimelineItemVO) : TimelineItem(domainItem), Parcelable {

    override fun getDetailText(): String {
        return domainItem.details.text
    }

    override fun getSubtitle(): String {
        return domainItem.details.subtitle
    }

    override fun getAccountLabel(): String? {
        return domainItem.details.accountLabel
    }

    override fun getAmount(): Double? {
        return domainItem.details.amountNullable
    }

    override fun getNumber(): Int? {
        return domainItem.details.number
    }

    override fun getNote(): String {
        return ""
    }

    /**
     * Any type other than PURCHASE_DEBIT gets the credit-card icon, including PURCHASE_CREDITCARD
     * and unrecognised type strings.
     */
    override fun getIconLabel(context: Context): String {
        if (domainItem.type != TransactionType.PURCHASE_DEBIT.name) {
            return context.getString(R.string.icon_credit_card)
        }
        return context.getString(R.string.icon_money)
    }

    override fun getCounterpart(context: Context): String {
        val s1 = domainItem.type
        val z = s1 == TransactionType.PURCHASE_DEBIT.name || s1 == TransactionType.PURCHASE_CREDITCARD.name
        if (z) {
            // For purchases, counterpartName is used first, then counterpartAlt, then an empty
            // string, so the result is never null.
            return domainItem.details.counterpartName ?: domainItem.details.counterpartAlt ?: ""
        }
        return ""
    }

    override fun getTextColor(context: Context): Int {
        return context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun buildAmountText(): SpannableString {
        val s = domainItem.type
        val z = s == TransactionType.PURCHASE_DEBIT.name || s == TransactionType.PURCHASE_CREDITCARD.name
        // nullableAmount is preferred and amountValue is the fallback, so the text always has a
        // number to format.
        val amount: Double = domainItem.details.nullableAmount ?: domainItem.details.amountValue
        if (z) {
            // Purchases get a prefix in front of the formatted amount
            val prefix = decryptString(0, charArrayOf()).intern()
            return SpannableString(prefix + amount.formatAmount())
        }
        return SpannableString(amount.formatAmount())
    }

    override fun getAmountColor(context: Context): Int {
        val s = domainItem.type
        val z = s == TransactionType.PURCHASE_DEBIT.name || s == TransactionType.PURCHASE_CREDITCARD.name
        // Both purchase types use the dark text colour, and every other type is shown in green.
        return if (z) context.getColorCompat(R.color.black_dark_2A2A2A)
        else context.getColorCompat(R.color.green_dark_0A6E3C)
    }

    override fun createDetails(): TimelineItemDetails {
        return TimelineItemDetailsDiscount(this)
    }

    override fun createReceipt(): TimelineItemReceipt {
        return TimelineItemReceiptDiscount(this)
    }

    override fun getAccessibilityDescription(context: Context): String {
        val s = domainItem.type
        if (s == TransactionType.PURCHASE_DEBIT.name) {
            val components = context.getString(R.string.timeline_transfer_debit_accessibility)
            // The format resource receives four arguments: header, time, counterpart and amount
            // text. Their order must match the placeholders in both accessibility strings.
            return String.format(components, getHeaderText(context), getTimeLabel(), getCounterpart(context), buildAmountText())
        }
        if (s == TransactionType.PURCHASE_CREDITCARD.name) {
            val components = context.getString(R.string.timeline_transfer_creditcard_accessibility)
            return String.format(components, getHeaderText(context), getTimeLabel(), getCounterpart(context), buildAmountText())
        }
        // Types other than the two purchase types get an empty description.
        return ""
    }

    override fun writeToParcel(out: Parcel, type: Int) {
        // Only the domain item is written, and readFromParcel reads back exactly that object, so
        // the two must change together.
        domainItem.writeToParcel(out, type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isEditable(): Boolean {
        return false
    }

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun getPriority(context: Context): Int {
        return 0
    }

    companion object {
        /**
         * The key starts at zero and is assigned by initKeys from the companion's init block,
         * before decryptString can read it.
         */
        private var stringKey = 0L

        init {
            initKeys()
        }

        fun initKeys() {
            stringKey = 5679963492475139714L
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDiscount> = Creator()

        // Decodes an obfuscated string using the shared decryptor state and the class key
        private fun decryptString(seed: Int, data: CharArray): String {
            // The lock serialises use of StringDecryptor's index and step fields, which are shared
            // by every caller.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.decode(stringKey, data, seed)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.step = StringDecryptor.index - 4
                    // From position 4 on, each char is XORed with one of the first four chars
                    // (index % 4) and with step times the key, then truncated back to a char. For
                    // example, index 6 uses chars[2] and step 2.
                    chars[StringDecryptor.index] = ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong()
                            xor (StringDecryptor.step * stringKey)).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four chars only feed the XOR and are left out of the returned string.
                return String(chars, 4, chars.size - 4)
            }
        }
    }

    class Creator : Parcelable.Creator<TimelineItemDiscount> {

        override fun createFromParcel(parcel: Parcel): TimelineItemDiscount {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TimelineItemDiscount?> {
            return newDiscountArray(size)
        }

        fun readFromParcel(parcel: Parcel): TimelineItemDiscount {
            // The domain item is rebuilt through its own creator, matching what writeToParcel
            // wrote.
            return TimelineItemDiscount(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        fun newDiscountArray(size: Int): Array<TimelineItemDiscount?> {
            // The slots start as null and are filled by the caller of newArray.
            return arrayOfNulls(size)
        }
    }
}
