/*
 * Adapts a Pix timeline item for the timeline detail screen by overriding every query of
 * TimelineItemDetails. Most overrides return fixed flags, empty strings or default-built info
 * objects. The data-backed members read the transaction through item.getTimelineItemVO() and its
 * detailsVo. Parcelling writes and reads only the wrapped TimelineItemPixCtl. The date format
 * pattern comes from decodeString, which serialises on CipherState3.lock because it uses the
 * shared CipherState3.index counter.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixCtl
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCpf
import com.daldadex.iti.core.extensions.formatTimestamp
import crypto.CipherState3

/**
 * The one constructor argument is kept as timelineItem and also handed to TimelineItemDetails, and
 * it is the only state that writeToParcel saves.
 */
class TimelineItemDetailsPixCtl(val timelineItem: TimelineItemPixCtl) : TimelineItemDetails(timelineItem), Parcelable {


    /**
     * The flag overrides from here to isCancelable return constants: visible, avatar shown,
     * enabled and cancelable are true, and every other flag is false.
     */
    override fun isScheduled(): Boolean {
        return false
    }

    override fun hasAttachment(): Boolean {
        return false
    }

    override fun isConfirmed(): Boolean {
        return false
    }

    override fun isRefundable(): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return true
    }

    /**
     * The text getters in this class return an empty string where the Pix detail has nothing to
     * show, so callers get "" rather than null.
     */
    override fun getLocalizedName(context: Context): String {
        return  ""
    }

    override fun hasReceipt(): Boolean {
        return false
    }

    override fun isAvatarShown(): Boolean {
        return true
    }

    override fun isBlocked(): Boolean {
        return false
    }

    override fun isPending(): Boolean {
        return false
    }

    override fun getDescriptionText(context: Context): String {
        return ""
    }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        return emptyList()
    }

    override fun getBankName(context: Context): String {
        return ""
    }

    override fun isReversible(): Boolean {
        return false
    }


    override fun isLocked(): Boolean {
        return false
    }

    override fun isSelected(): Boolean {
        return false
    }


    override fun isEnabled(): Boolean {
        return true
    }


    override fun isInternational(): Boolean {
        return false
    }



    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * Compares the VO's transactionType string with enum constant names. An unblock gives the
     * unblock title, a suspected-fraud credit gives the block title, and any other type, including
     * an unknown string, gives "".
     */
    override fun getHint(context: Context): String {
        return when(item.getTimelineItemVO().transactionType) {
            TransactionType.PIX_CTL_UNBLOCK.name ->{
                context.getString(R.string.pix_ctl_unblock_details_title)
            }
            TransactionType.PIX_CREDIT_SUSPECTED_FRAUD.name -> {
                context.getString(R.string.pix_ctl_block_details_title)
            }
            else -> {
                ""
            }
        }
    }

    override fun isShared(): Boolean {
        return false
    }

    override fun getRawCode(): String {
        return ""
    }

    override fun isFavorite(): Boolean {
        return false
    }

    override fun isRecurring(): Boolean {
        return false
    }

    override fun hasDiscount(): Boolean {
        return false
    }

    /**
     * These getters return freshly built default objects on each call, with no data taken from the
     * transaction.
     */
    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax {
        return TimelineItemDetailsTransferTax()
    }

    override fun getIcon(context: Context): Drawable {
        return ShapeDrawable()
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }


    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    /**
     * The avatar uses one orange colour for both foreground and background. The description is
     * null when the item has none.
     */
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        return TimelineItemDetailsAvatarInfo(
            description = timelineItem.getDescription()?.toString(),
            avatarColor = R.color.orange_dark_EC7000,
            avatarBackgroundColor = R.color.orange_dark_EC7000,
            avatarBackgroundDrawable = R.drawable.background_circle_orange_edge,
            avatarBackgroundEnabled = true
        )
    }

    /**
     * Each account field falls back to "" when the details VO holds null, so callers never receive
     * null strings here.
     */
    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        return TimelineItemDetailsAccountInfo(
            holderName = item.getTimelineItemVO().detailsVo.accountHolder ?: "",
            branch = item.getTimelineItemVO().detailsVo.accountBranch ?: "",
            account = item.getTimelineItemVO().detailsVo.accountNumber ?: "",
            accountType = item.getTimelineItemVO().detailsVo.accountType ?: "",
            accountBank = item.getTimelineItemVO().detailsVo.accountBank ?: ""
        )
    }

    /**
     * useToday is passed to formatTimestamp along with the pattern, which decodeString builds and
     * intern() turns into the canonical String instance.
     */
    override fun getFormattedDate(): String {
        return item.getTimelineItemVO().timestamp.formatTimestamp(
            format = decodeString(true, intArrayOf(), null).intern(),
            useToday = true
        )
    }

    override fun getSubtitle(context: Context): String {
        return context.getString(R.string.from_name, timelineItem.getDescription())
    }

    fun getDetails(): TimelineItemDetailsVO {
        return item.getTimelineItemVO().detailsVo
    }

    fun getTimestamp(): String {
        return item.getTimelineItemVO().timestamp
    }


    fun getDetailsNote(): String {
       return item.getTimelineItemVO().detailsVo.detailNote ?: ""
    }

    /**
     * The holder name comes from getAccountInfo, so it is "" when accountHolder is null. The CPF
     * is formatted only when present and is "" otherwise.
     */
    fun getSenderInfo(context: Context): String {
        val senderCpf = item.getTimelineItemVO().detailsVo.senderCpf?.formatCpf() ?: ""
        return context.getString(R.string.pix_details_sender_info, getAccountInfo(context).holderName, context.getString(R.string.cpf), senderCpf)
    }



    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the wrapped item is written, so this parcel's layout is exactly TimelineItemPixCtl's.
     * CREATOR below reads it back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        timelineItem.writeToParcel(dest,flags)
    }

    companion object {

        // Encoded character table read by decodeString.
        private var stringTable: CharArray = charArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsPixCtl> = object :
            Parcelable.Creator<TimelineItemDetailsPixCtl> {
            // Rebuilds the wrapped item from the same parcel and wraps it again. This mirrors
            // writeToParcel, which adds nothing of its own.
            override fun createFromParcel(source: Parcel): TimelineItemDetailsPixCtl {
                return TimelineItemDetailsPixCtl(
                    TimelineItemPixCtl.CREATOR.createFromParcel(source)
                )
            }

            // The array slots start as null and are filled by the Parcel machinery.
            override fun newArray(size: Int): Array<TimelineItemDetailsPixCtl?> {
                return arrayOfNulls<TimelineItemDetailsPixCtl?>(size)
            }
        }

        // Decodes a slice of the string table: optional bit expansion, rotation, reversal and shift.
        private fun decodeString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // The lock is needed because every loop below counts with the shared
            // CipherState3.index. Two concurrent callers would otherwise advance each other's
            // counter.
            synchronized(CipherState3.lock) {
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(stringTable, offset, chars, 0, length)
                // Each expanded code is twice the input code, plus the bit, minus the previous
                // output. For codes 3 and 5 with bits 1 and 0, the first output is 6+1-0=7 and the
                // second is 10-7=3.
                if (bits != null) {
                    val expanded = CharArray(length)
                    CipherState3.index = 0
                    var previous = '\u0000'
                    while (CipherState3.index < length) {
                        if (bits[CipherState3.index] == 1.toByte()) {
                            expanded[CipherState3.index] = ((chars[CipherState3.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            expanded[CipherState3.index] = ((chars[CipherState3.index].code shl 1) - previous.code).toChar()
                        }
                        previous = expanded[CipherState3.index]
                        CipherState3.index++
                    }
                    chars = expanded
                }
                // Rotates left by rotation places. With length 5 and rotation 2, tail is 3, so
                // copy[0..1] moves to the end and copy[2..4] to the front, turning abcde into
                // cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                // Reversal runs after rotation, so the two steps are not interchangeable.
                // Reversing first and then rotating gives a different order.
                if (reverse) {
                    val reversed = CharArray(length)
                    CipherState3.index = 0
                    while (CipherState3.index < length) {
                        reversed[CipherState3.index] = chars[length - CipherState3.index - 1]
                        CipherState3.index++
                    }
                    chars = reversed
                }
                // The shift is applied last, to the already reordered characters, by subtracting
                // params[2] from each character code.
                if (shift > 0) {
                    CipherState3.index = 0
                    while (CipherState3.index < length) {
                        chars[CipherState3.index] = (chars[CipherState3.index].code - params[2]).toChar()
                        CipherState3.index++
                    }
                }
                return String(chars)
            }
        }
    }

}
