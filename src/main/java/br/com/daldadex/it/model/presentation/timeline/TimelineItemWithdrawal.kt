/*
 * Presents a withdrawal entry in the timeline, wrapping a TimelineItemVO and deriving icon, title,
 * colours, description and accessibility text from Android resources and the item's info. Details
 * and receipt objects are built from this instance. Parcelling stores only the wrapped VO, so an
 * item is rebuilt from that alone.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawal
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptWithdrawal
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.toFormattedString
import cipher.CipherState3
import android.view.ViewConfiguration

open class TimelineItemWithdrawal(private val domainItem: TimelineItemVO): TimelineItem(domainItem), Parcelable {

    /**
     * getDescription and getDocumentNumber read through this method, so an override changes them,
     * while writeToParcel still uses the constructor value.
     */
    open fun getDomainTimelineItem(): TimelineItemVO = domainItem

    // REGION Implementation

    override fun getIconName(context: Context) = context.getString(R.string.icon_withdrawal_outline)
    override fun getTitle(context: Context) = context.getString(R.string.timeline_digital_withdrawal)
    override fun getTextColor(context: Context) = context.getColorCompat(R.color.black_dark_2A2A2A)
    /**
     * The prefix seed is the jump tap timeout shifted right 16 bits plus 14243, so any timeout
     * under 65536 gives seed 14243. The formatted info value is appended after it.
     */
    override fun getDescription(): SpannableString
            = SpannableString(decodeString((ViewConfiguration.getJumpTapTimeout() shr 16) + 14243, charArrayOf()).intern() + getDomainTimelineItem().info().value().toFormattedString())
    override fun getSecondaryText() = ""
    override fun getAccountInfo(context: Context): Int = 0
    override fun getTagColor(context: Context) = context.getColorCompat(R.color.black_dark_2A2A2A)
    override fun getDetails(): TimelineItemDetails = TimelineItemDetailsWithdrawal(this)
    override fun getReceipt(): TimelineItemReceipt? = TimelineItemReceiptWithdrawal(this)

    // ENDREGION

    fun getDocumentNumber(): String {
        return getDomainTimelineItem().info().documentNumber()
    }

    /**
     * The resource template receives the description first and the accessibility info second, so
     * its placeholders must follow that order.
     */
    override fun getContentDescription(context: Context): String {
        return String.format(context.getString(R.string.timeline_digital_withdrawal_accessibility), getDescription(), getAccessibilityInfo())
    }

    override fun getStatusCode(): Int? = null
    override fun getRawCode(): String? = null
    override fun getNote(): String? = null
    override fun getTransferTax(): Double? = null
    override val reference: String? = null
    override fun isCancelable(): Boolean = false
    override fun hasReceipt(): Boolean = false

    // parcel interfaces
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the wrapped VO is written, in its own format, and CREATOR reads it back the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        domainItem.writeToParcel(parcel, flags)
    }

    companion object {
        private const val STRING_KEY = -8986073776397319044L

        @JvmField val CREATOR: Parcelable.Creator<TimelineItemWithdrawal> = object : Parcelable.Creator<TimelineItemWithdrawal> {
            // This always builds a base TimelineItemWithdrawal, so a subclass instance comes back
            // as the base class.
            override fun createFromParcel(parcel: Parcel): TimelineItemWithdrawal = TimelineItemWithdrawal(TimelineItemVO.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<TimelineItemWithdrawal?> = arrayOfNulls(size)
        }

        // Decodes an obfuscated string constant using the shared cipher state.
        private fun decodeString(seed: Int, encoded: CharArray): String {
            // Seed and index live in the shared CipherState3, so the lock stops concurrent calls
            // from overwriting each other mid-loop. Index is reset to 0 before each pass.
            synchronized(CipherState3.lock) {
                CipherState3.seed = seed
                val decoded = CharArray(encoded.size)
                CipherState3.index = 0
                while (CipherState3.index < encoded.size) {
                    // Each char is XORed with index times seed, widened to Long, XORed with the
                    // key, then narrowed, so only the key's low 16 bits reach the char.
                    decoded[CipherState3.index] = ((encoded[CipherState3.index].code xor CipherState3.index * CipherState3.seed).toLong() xor STRING_KEY).toInt().toChar()
                    CipherState3.index++
                }
                return String(decoded)
            }
        }
    }


}
