/*
 * Presents a barcode cashout timeline entry on a detail screen by adapting a
 * TimelineItemBarcodeCashout to the TimelineItemDetails contract. The recipient line, the hint and
 * the help message are built from the wrapped cashout's personType, details, event and transaction
 * through Android string resources. Most flags return fixed values, and several info objects are
 * built with no arguments. applyTag picks an analytics state by transaction type and builds its
 * name at run time through the two private decoding helpers, each of which holds its decoder's
 * lock for the whole run. Parceling writes and reads only the wrapped cashout.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.event
import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.transaction
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.features.timeline.toTransactionType
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeCashout
import cipher.BlockDecoder
import cipher.XorDecoder
import com.daldadex.iti.core.extensions.toDateText
import com.daldadex.iti.core.extensions.toDisplayDate

// Keys of the encoded string constants
private const val CHAR_KEY = -3181213787630072542L
private val BLOCK_KEYS = intArrayOf()

// Decodes a string constant stored as xor-encoded chars
private fun decryptChars(offset: Int, data: CharArray): String {
    // The lock is needed because index and position are shared fields on XorDecoder, so two
    // threads decoding at once would overwrite each other's loop state.
    synchronized(XorDecoder.lock) {
        val chars = XorDecoder.prepare(CHAR_KEY, data, offset)
        XorDecoder.index = 4
        while (XorDecoder.index < chars.size) {
            XorDecoder.position = XorDecoder.index - 4
            // Each char after the first four is xored with one of those four, picked by index mod
            // 4, and with position times CHAR_KEY, then cut to 16 bits. For example, index 6 uses
            // chars[2] and position 2, so 2 * CHAR_KEY.
            chars[XorDecoder.index] = (chars[XorDecoder.index].code.toLong() xor
                    chars[XorDecoder.index % 4].code.toLong() xor
                    XorDecoder.position * CHAR_KEY).toInt().toChar()
            XorDecoder.index++
        }
        // The four leading chars only serve as the repeating key and are left out of the result.
        return String(chars, 4, chars.size - 4)
    }
}

// Decodes a string constant stored as 64-bit blocks, two ints each
private fun decryptInts(length: Int, data: IntArray): String {
    // The lock is held because index, left and right live on BlockDecoder and are shared by every
    // caller.
    synchronized(BlockDecoder.lock) {
        val block = CharArray(4)
        // Each int holds two 16-bit chars, so n ints give 2n chars. The length argument later
        // trims this buffer.
        val out = CharArray(data.size shl 1)
        val keys = BLOCK_KEYS.clone()
        BlockDecoder.index = 0
        while (BlockDecoder.index < data.size) {
            // The ints at index and index + 1 form one 64-bit block, split into four chars and
            // then into the left and right halves. An odd data size would read past the end.
            block[0] = (data[BlockDecoder.index] shr 16).toChar()
            block[1] = data[BlockDecoder.index].toChar()
            block[2] = (data[BlockDecoder.index + 1] shr 16).toChar()
            block[3] = data[BlockDecoder.index + 1].toChar()
            BlockDecoder.left = (block[0].code shl 16) + block[1].code
            BlockDecoder.right = (block[2].code shl 16) + block[3].code
            BlockDecoder.swapKeys(keys)
            // Each of the sixteen rounds xors left with that round's key, mixes left into right
            // through round(), and swaps the halves.
            for (round in 0 until 16) {
                BlockDecoder.left = BlockDecoder.left xor keys[round]
                BlockDecoder.right = BlockDecoder.round(BlockDecoder.left) xor BlockDecoder.right
                val left = BlockDecoder.left
                BlockDecoder.left = BlockDecoder.right
                BlockDecoder.right = left
            }
            // This swap cancels the last round's swap. Then keys[16] and keys[17] are applied, so
            // keys needs at least 18 entries.
            val left = BlockDecoder.left
            BlockDecoder.left = BlockDecoder.right
            BlockDecoder.right = left
            BlockDecoder.right = left xor keys[16]
            BlockDecoder.left = BlockDecoder.left xor keys[17]
            block[0] = (BlockDecoder.left ushr 16).toChar()
            block[1] = BlockDecoder.left.toChar()
            block[2] = (BlockDecoder.right ushr 16).toChar()
            block[3] = BlockDecoder.right.toChar()
            BlockDecoder.swapKeys(keys)
            // Because index steps by 2, the block read from ints i and i + 1 fills chars 2i to 2i
            // + 3. For example, index 2 writes chars 4 to 7.
            out[BlockDecoder.index shl 1] = block[0]
            out[(BlockDecoder.index shl 1) + 1] = block[1]
            out[(BlockDecoder.index shl 1) + 2] = block[2]
            out[(BlockDecoder.index shl 1) + 3] = block[3]
            BlockDecoder.index += 2
        }
        // Only the first length chars are kept, which drops any padding in the last block.
        return String(out, 0, length)
    }
}

/**
 * The same cashout is passed to the superclass, where it is reached as item, and is also kept here
 * for the type-specific fields.
 */
class TimelineItemDetailsBarcodeCashout(val cashout: TimelineItemBarcodeCashout) :
    TimelineItemDetails(cashout), Parcelable, TimelineAdobeTracker {

    /**
     * The date is shown without the time of day.
     */
    override fun getFormattedDate(): String = item.event.timestamp.toDisplayDate(withTime = false)

    override fun descriptionText(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    override fun hint(context: Context): String {
        // The event's raw transaction type string is compared with the enum name. Any type other
        // than BILL_PAYMENT_DEBIT gets an empty hint.
        return if (cashout.event.transactionType == TransactionType.BILL_PAYMENT_DEBIT.name) {
            context.getString(R.string.payment_sent)
        } else ""
    }

    override fun localizedName(context: Context): String {
        // PF uses name. PJ prefers companyName and falls back to name. A null result becomes "",
        // so to_name always gets an argument.
        val person = when (cashout.personType) {
            PersonType.PF_PERSON -> cashout.details.name
            PersonType.PJ_PERSON -> cashout.details.companyName ?: cashout.details.name
        } ?: ""
        return context.getString(R.string.to_name, person)
    }

    override fun avatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        return TimelineItemDetailsAvatarInfo(
            context.getString(R.string.icon_money),
            backgroundRes = R.drawable.background_transparent
        )
    }

    override fun accountInfo(context: Context): TimelineItemDetailsAccountInfo? {
        return TimelineItemDetailsAccountInfo()
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax = TimelineItemDetailsTransferTax()

    override fun supportInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    /**
     * This check reads the transaction, not the event, and is true only for a reversal credit.
     * isRecurring and isBillPaymentDebit below make the same BILL_PAYMENT_DEBIT test.
     */
    override fun getReadStatus(): Boolean = cashout.transaction.transactionType == TransactionType.BILL_PAYMENT_REVERSAL_CREDIT.toString()

    override fun isRecurring(): Boolean = cashout.transaction.transactionType == TransactionType.BILL_PAYMENT_DEBIT.toString()

    override fun isBillPaymentDebit(): Boolean = cashout.transaction.transactionType == TransactionType.BILL_PAYMENT_DEBIT.toString()

    override fun history(context: Context): List<TimelineItemDetailsHistory> {
        return emptyList()
    }

    override fun icon(context: Context): Drawable {
        return ShapeDrawable()
    }

    override fun creditCard(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    override fun applyTag(context: Context, type: TagType?) {
        // The event's string is converted to an enum here. Types without their own branch fall
        // through to the superclass tagging.
        val transactionType = cashout.event.transactionType.toTransactionType()
        when (transactionType) {
            TransactionType.BILL_PAYMENT_DEBIT -> {
                // pageName only gates the call. The state sent is the decoded constant, interned
                // so that repeated taps share one String instance.
                if (transactionType.pageName != null) {
                    trackState(decryptChars(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()).intern())
                }
            }
            TransactionType.BILL_PAYMENT_REVERSAL_CREDIT -> {
                if (transactionType.pageName != null) {
                    trackState(decryptInts(View.MeasureSpec.getMode(0) + 26, intArrayOf()).intern())
                }
            }
            else -> super.applyTag(context, type)
        }
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        val vo = cashout.details
        // The recipient line is filled from the name, document, bank and account in the cashout
        // details.
        val recipient = String.format(
            context.getString(R.string.timeline_help_info, vo.name, vo.document, vo.bank, vo.account)
        )
        // The help message combines the display text, the transaction's date and the recipient
        // line built above.
        return TimelineItemDetailsHelpInfo(
            context.getString(R.string.attendance_faqs_iti_pay),
            context.getString(
                R.string.attendance_faqs_balance_generic_message,
                getDisplayText(),
                cashout.transaction.timestamp.toDateText(),
                recipient
            )
        )
    }

    override fun subtitle(context: Context): String {
        return ""
    }

    override fun footer(context: Context): String {
        return ""
    }

    /**
     * Like the flags below it, this constant hides the status, refund, cancel, receipt, share and
     * help features for this entry type.
     */
    override fun getStatus(): String = ""

    override fun isRefundable(): Boolean = false

    override fun hasHeader(): Boolean = true

    override fun isCancelable(): Boolean = false

    override fun isScheduled(): Boolean = false

    override fun hasReceipt(): Boolean = false

    override fun hasLocation(): Boolean = false

    override fun isPending(): Boolean = false

    override fun canRepeat(): Boolean = false

    override fun isCredit(): Boolean = false

    override fun hasInstallments(): Boolean = false

    override fun isSplit(): Boolean = false

    override fun hasComment(): Boolean = false

    override fun hasCategory(): Boolean = false

    override fun isReversed(): Boolean = false

    override fun canShare(): Boolean = false

    override fun isFavorite(): Boolean = false

    override fun hasHelp(): Boolean = false

    /**
     * Restoring reads a TimelineItemBarcodeCashout from the parcel, which matches writeToParcel
     * writing only that object.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsBarcodeCashout> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsBarcodeCashout {
            return TimelineItemDetailsBarcodeCashout(TimelineItemBarcodeCashout.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemDetailsBarcodeCashout?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No fields of this wrapper are written, because all of its state comes from cashout.
        cashout.writeToParcel(parcel, flags)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
