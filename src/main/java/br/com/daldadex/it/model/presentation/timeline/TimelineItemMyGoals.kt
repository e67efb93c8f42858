/*
 * Presents one savings-goal timeline transaction by wrapping a TimelineItemVO and deriving its
 * title, description, amount text, colors, accessibility text and a details value from the item's
 * transaction type string. Every type-dependent method compares getTransactionType() with the
 * names of the P2P debit and P2P credit TransactionType constants, and falls back to a default for
 * any other string. Some labels come from encoded constants that two private companion routines
 * decode at call time, each under a lock on shared cipher state. Parceling stores only the wrapped
 * item, and Creator rebuilds the wrapper from it.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsMyGoals
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsTimelineDetailsV0
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.toCurrencyString
import crypto.CipherState
import crypto.CipherState2
import kotlin.math.sign

/**
 * The same TimelineItemVO goes to the TimelineItem base constructor and is also kept privately, so
 * every override here reads the one wrapped item.
 */
class TimelineItemMyGoals(private val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the wrapped item's own parcel form is written. Creator.createFromParcel reads it back
     * through TimelineItemVO.CREATOR, so any field added here must also be read there, in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        domainTimelineItem.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemMyGoals> = Creator()

        /**
         * Round keys for decrypt, which reads indices 0 through 17 of its private copy: 0 to 15 in
         * the rounds, then 16 and 17 at the end.
         */
        private val keySchedule = intArrayOf()
        /**
         * intMask, charMask and longMask are XORed together into every char that decryptChars
         * produces.
         */
        private const val intMask = 0
        private const val charMask = '\uf0f9'
        private const val longMask = 0L

        // Decodes an obfuscated string constant stored as 32-bit blocks.
        private fun decrypt(length: Int, data: IntArray): String {
            // CipherState2.index, left and right are shared static fields used as working
            // variables. The lock stops concurrent callers from corrupting each other's loop
            // counter and block halves.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each input int yields two chars, so the buffer is twice data.size. For example,
                // 4 ints give 8 chars, and the final length argument must not exceed that.
                val result = CharArray(data.size shl 1)
                // Working on a clone keeps the reversals below from changing the companion's key
                // schedule.
                val keys = keySchedule.clone()
                CipherState2.index = 0
                // Data is consumed two ints per block, which assumes an even size. Each int is
                // split into its high and low 16-bit chars, and these are recombined into the
                // 32-bit left and right halves.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // The keys are reversed before the rounds and reversed back afterward, so
                    // every block starts from the same key order.
                    CipherState2.reverseKeys(keys)
                    // Each of the 16 rounds XORs left with that round's key, mixes left through
                    // roundFunction into right, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val previousLeft = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = previousLeft
                    }
                    // This undoes the last round's swap, then applies the two final keys: keys[16]
                    // to right and keys[17] to left.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    // The halves are split back into four chars and stored at index*2 through
                    // index*2+3. For example, the block at index 2 fills result[4] to result[7].
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.reverseKeys(keys)
                    result[CipherState2.index shl 1] = block[0]
                    result[(CipherState2.index shl 1) + 1] = block[1]
                    result[(CipherState2.index shl 1) + 2] = block[2]
                    result[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Trailing chars beyond the requested length are dropped.
                return String(result, 0, length)
            }
        }

        // Decodes an obfuscated string constant with a linear congruential keystream.
        private fun decryptChars(seed: Char, initialState: CharArray, initialCarry: CharArray, data: CharArray, offset: Int): String {
            // As in decrypt, CipherState.index and current are shared statics, so the whole decode
            // runs under CipherState.lock.
            synchronized(CipherState.lock) {
                // The caller's arrays are cloned so they are never modified. The seed is XORed
                // into state[0] and the offset is added to carry[2] before the first step.
                val state = initialState.clone()
                val carry = initialCarry.clone()
                state[0] = (seed.code xor state[0].code).toChar()
                carry[2] = (carry[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // The four slots rotate with the index. At index 0 the step reads state[0] and
                    // carry[2] and writes slot 3; at index 1 it reads state[1] and carry[3] and
                    // writes slot 0.
                    val carryIndex = (CipherState.index + 2) % 4
                    val stateIndex = (CipherState.index + 3) % 4
                    // The next value is (state * 32718 + carry) mod 65535. The quotient of the
                    // same kind of product becomes the new carry, and the value replaces the state
                    // slot that was written.
                    CipherState.current = ((state[CipherState.index % 4].code * 32718 + carry[carryIndex].code) % 65535).toChar()
                    carry[stateIndex] = ((state[stateIndex].code * 32718 + carry[carryIndex].code) / 65535).toChar()
                    state[stateIndex] = CipherState.current
                    // state[stateIndex] now holds the value just generated. That value is XORed
                    // with the input char and the three masks, and the result is truncated to 16
                    // bits through toInt().toChar().
                    result[CipherState.index] = (state[stateIndex].code.toLong() xor data[CipherState.index].code.toLong() xor
                            longMask xor intMask.toLong() xor charMask.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }

    class Creator : Parcelable.Creator<TimelineItemMyGoals> {

        /**
         * This reads exactly what writeToParcel wrote, which is the wrapped TimelineItemVO alone.
         */
        override fun createFromParcel(parcel: Parcel): TimelineItemMyGoals = TimelineItemMyGoals(TimelineItemVO.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<TimelineItemMyGoals?> = arrayOfNulls(size)

    }

    override fun getIconLabel(context: Context): String {
        return context.getString(R.string.icon_safe_box)
    }

    /**
     * A debit type gets the cash-in resource, a credit type gets the cash-out resource, and any
     * other type string gets the default title.
     */
    override fun getTitle(context: Context): String {

        val transactionType = this.domainTimelineItem.getTransactionType()

        val description = when (transactionType) {
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name -> {
                context.getString(R.string.timeline_mygoals_title_cashin)
            }
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name -> {
                context.getString(R.string.timeline_mygoals_title_cashout)
            }
            else -> {
                context.getString(R.string.timeline_mygoals_title_default)
            }
        }

        return description
    }

    override fun getPrimaryColor(context: Context) = context.getColorCompat(R.color.grey_dark_6B6B6B)

    /**
     * Always clickable, which matches getDetails, since getDetails never returns null.
     */
    override fun isClickable(): Boolean {
        return true
    }

    /**
     * Debits show the debit-side name and credits show the credit-side name. Each becomes "" when
     * the name is null, and other types always give "".
     */
    override fun getDescription(): String {

        var description = ""

        val transactionType = this.domainTimelineItem.getTransactionType()

        description = when (transactionType) {
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name -> {
                domainTimelineItem.getTransactionInfo().getDebitName() ?: ""
            }
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name -> {
                domainTimelineItem.getTransactionInfo().getCreditName() ?: ""
            }
            else -> {
                ""
            }
        }

        return description
    }

    override fun getTextColor(context: Context) = context.getColorCompat(R.color.black_dark_2A2A2A)

    /**
     * A debit puts a decoded prefix in front of the currency-formatted amount. A credit shows the
     * formatted amount alone, and other types give an empty SpannableString.
     */
    override fun getAmountText(): SpannableString {

        val spannableString: SpannableString

        val transactionType = this.domainTimelineItem.getTransactionType()

         when (transactionType) {
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name -> {
                val prefix = decrypt(2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), intArrayOf()).intern()
                spannableString = SpannableString("$prefix${domainTimelineItem.getTransactionInfo().getAmount().toCurrencyString()}")
            }
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name -> {
                spannableString = SpannableString(domainTimelineItem.getTransactionInfo().getAmount().toCurrencyString())
            }
            else -> {
                 spannableString = SpannableString("")
            }
        }

        return spannableString
    }

    /**
     * Credits use the green resource, while debits and unrecognized types share the dark text
     * color.
     */
    override fun getAmountColor(context: Context): Int {

        val transactionType = this.domainTimelineItem.getTransactionType()

        return when (transactionType) {
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name -> {
                    context.getColorCompat(R.color.black_dark_2A2A2A)
            }
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name -> {
                    context.getColorCompat(R.color.green_00885A)
            }
            else -> {
                context.getColorCompat(R.color.black_dark_2A2A2A)
            }
        }
    }


    /**
     * A new TimelineItemDetailsMyGoals wrapping this item is built on every call.
     */
    override fun getDetails(): TimelineItemDetails? {

        return TimelineItemDetailsMyGoals(this)

    }

    /**
     * Four format arguments go into the same string resource in every branch: a decoded label, the
     * formatted date (null when the item has no date), a party name and the getAmountText()
     * result. Unrecognized types use the debit-side name, just as debits do.
     */
    override fun getAccessibilityDescription(context: Context): String {
        val res: String

        val transactionType = this.domainTimelineItem.getTransactionType()

        when (transactionType) {
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name -> {
                res = context.getString(R.string.timeline_accessibility_mygoals,
                        decryptChars((ViewConfiguration.getTapTimeout() shr 16).toChar(), charArrayOf(), charArrayOf(),
                                charArrayOf(), TextUtils.getTrimmedLength("")).intern(),
                        this.domainTimelineItem.getTransactionInfo().getDate()?.formatTimestamp(),
                        this.domainTimelineItem.getTransactionInfo().getDebitName(),
                        getAmountText()
                )
            }
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name -> {
                res = context.getString(R.string.timeline_accessibility_mygoals,
                        decryptChars((SystemClock.elapsedRealtime().sign - 1).toChar(), charArrayOf(), charArrayOf(),
                                charArrayOf(), 1775633437 - View.getDefaultSize(0, 0)).intern(),
                        this.domainTimelineItem.getTransactionInfo().getDate()?.formatTimestamp(),
                        this.domainTimelineItem.getTransactionInfo().getCreditName(),
                        getAmountText()
                )
            }
            else -> {
                res = context.getString(R.string.timeline_accessibility_mygoals,
                        decryptChars((android.os.Process.getGidForName("") + 1).toChar(), charArrayOf(), charArrayOf(),
                                charArrayOf(), View.MeasureSpec.getSize(0)).intern(),
                        this.domainTimelineItem.getTransactionInfo().getDate()?.formatTimestamp(),
                        this.domainTimelineItem.getTransactionInfo().getDebitName(),
                        getAmountText()
                )
            }
        }
        return res
    }


    /**
     * The date becomes "" when missing. The amount is passed through toString() rather than
     * currency formatting. operationType is a decoded constant for debits and credits and "" for
     * anything else.
     */
    fun toDomainDetails(): MyGoalsTimelineDetailsV0 {

        val amount = this.domainTimelineItem.getTransactionInfo().getAmount()
        val dateText = this.domainTimelineItem.getTransactionInfo().getDate()?.formatTimestamp() ?: ""
        val destinationName = getDestinationName()
        val originName = getOriginName()
        val operationType : String

        val transactionType = this.domainTimelineItem.getTransactionType()

        when (transactionType) {
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name -> {
                operationType = decryptChars((908 - TextUtils.getOffsetAfter("", 0)).toChar(), charArrayOf(), charArrayOf(),
                        charArrayOf(), Gravity.getAbsoluteGravity(0, 0)).intern()
            }
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name -> {
                operationType = decrypt(KeyEvent.getModifierMetaStateMask().toByte() + 6, intArrayOf()).intern()
            }
            else -> {
                operationType = ""
            }
        }


        return MyGoalsTimelineDetailsV0(originName, destinationName, dateText, amount.toString(), operationType)
    }

    /**
     * Debits and credits each get a decoded constant, with no transaction data mixed in. Other
     * types get "".
     */
    fun getOriginName(): String {

        var description = ""

        val transactionType = this.domainTimelineItem.getTransactionType()

        description = when (transactionType) {
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name -> {
                decryptChars((KeyEvent.getMaxKeyCode() shr 16).toChar(), charArrayOf(), charArrayOf(),
                        charArrayOf(), TextUtils.indexOf("", "")).intern()
            }
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name -> {
                decryptChars(ExpandableListView.getPackedPositionGroup(0L).toChar(), charArrayOf(), charArrayOf(),
                        charArrayOf(), 1775633437 - (android.os.Process.myPid() shr 22)).intern()
            }
            else -> {
                ""
            }
        }
        return description
    }

    /**
     * A decoded prefix is followed by the debit-side name for debits and by the credit-side name
     * for credits. Other types get "".
     */
    fun getDestinationName(): String {

        var description = ""

        val transactionType = this.domainTimelineItem.getTransactionType()

        description = when (transactionType) {
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name -> {
                decryptChars((ViewConfiguration.getScrollBarSize() shr 8).toChar(), charArrayOf(), charArrayOf(),
                        charArrayOf(), TextUtils.indexOf("", '0') + 1).intern() + domainTimelineItem.getTransactionInfo().getDebitName()
            }
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name -> {
                decrypt((android.os.Process.myPid() shr 22) + 8, intArrayOf()).intern() + domainTimelineItem.getTransactionInfo().getCreditName()
            }
            else -> {
                ""
            }
        }
        return description
    }

    /**
     * This item supplies no receipt, order index, balance, footer or header, and isExpandable
     * reports false.
     */
    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    override fun getOrderIndex(): Int? {
        return null
    }

    override fun getBalance(): Double? {
        return null
    }

    override fun getFooterText(): String? {
        return null
    }

    override fun getHeaderText(): String? {
        return null
    }

    override fun isExpandable(): Boolean {
        return false
    }
}
