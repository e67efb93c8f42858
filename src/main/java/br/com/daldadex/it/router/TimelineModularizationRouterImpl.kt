/*
 * Routes a timeline item to the detail screen that matches its transaction type. The router
 * interface entry point casts the item and hands it to a Context extension, which compares the
 * type against key strings built at class load by two character-table and pair-cipher helpers in
 * the companion object. Those helpers share key fields set once in the companion's init block and
 * loop counters held in lock-guarded holder objects. Each branch then builds an Intent for one
 * activity, carrying the item or data taken from it as named extras.
 */
package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsActivity
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemSalaryPortability
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.presentation.timeline.TimelineItemMyGoals
import br.com.daldadex.iti.mygoals.presentation.mygoals.timeline.MyGoalsTimelineDetailsActivity
import br.com.daldadex.iti.portability.presentation.feature.timeline.SalaryPortabilityTimelineDetailsActivity

import com.daldadex.iti.core.router.TimelineModularizationRouter

import crypto.DecodeState
import crypto.StringCipherState

import org.jetbrains.anko.internals.AnkoInternals

class TimelineModularizationRouterImpl : TimelineModularizationRouter {

    companion object {

        /**
         * Selects the byte-array branch in decodeString; initCipherTables sets it to true and
         * nothing here resets it, so the char and int branches are not reached.
         */
        private var useByteKeyMode = false

        private var useCharKeyMode = false

        /**
         * Lookup table for decodeString; every decoded index must fall inside it or the read
         * throws ArrayIndexOutOfBoundsException.
         */
        private var charTable = CharArray(0)

        /**
         * Subtracted from every looked-up char, so a table entry of 'b' with offset 1 yields 'a'.
         */
        private var charOffset: Int = 0

        /**
         * The four teaKey fields are the round keys for decryptString; A and C mix into the first
         * half of each pair, B and D into the second.
         */
        private var teaKeyA: Char = '\u0000'

        private var teaKeyB: Char = '\u0000'

        private var teaKeyC: Char = '\u0000'

        private var teaKeyD: Char = '\u0000'

        /**
         * Kotlin runs companion initializers in textual order, so this block must stay above the
         * key properties below; moved after them, decodeString would run with an empty table and
         * unset flags.
         */
        init {
            initCipherTables()
        }

        /**
         * Built once at class load and compared by resolveIntent to route P2P debit items to the
         * goals screen; intern() keeps one shared instance of the string.
         */
        private val p2pDebitTypeKey: String =
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_DEBIT.name + decodeString(
                byteArrayOf(),
                127 - Drawable.resolveOpacity(0, 0),
                null,
                null
            ).intern()

        private val p2pCreditTypeKey: String =
            TransactionType.ACCOUNT_SUBACCOUNT_SAVINGS_P2P_CREDIT.name + decodeString(
                byteArrayOf(),
                View.MeasureSpec.getMode(0) + 127,
                null,
                null
            ).intern()

        private val salaryPortabilityTypeKey: String =
            TransactionType.SALARY_PORTABILITY_CREDIT.name + decodeString(
                byteArrayOf(),
                127 - TextUtils.indexOf("", ""),
                null,
                null
            ).intern()

        /**
         * Must run before any decode or decrypt call, because both helpers read these fields
         * without checking that they are set.
         */
        private fun initCipherTables() {
            useByteKeyMode = true
            charTable = charArrayOf()
            charOffset = 1
            useCharKeyMode = true
            teaKeyD = '\uA597'
            teaKeyA = '\u2141'
            teaKeyB = '\uEFF8'
            teaKeyC = '\u68A7'
        }

        // Decodes a string by looking up its reversed codes in the character table.
        private fun decodeString(bytes: ByteArray?, base: Int, chars: CharArray?, ints: IntArray?): String {
            // The loop counters live in the shared DecodeState object rather than in locals, so
            // calls on two threads without this lock would overwrite each other's index and
            // length.
            synchronized(DecodeState.lock) {
                val table = charTable
                val offset = charOffset

                if (useByteKeyMode) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)

                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Reads the input back to front: with length 3, result[0] comes from
                        // bytes[2] and result[2] from bytes[0], and each byte plus base selects
                        // the table entry.
                        result[DecodeState.index] =
                            table[bytes[DecodeState.length - 1 - DecodeState.index] + base] - offset
                        DecodeState.index = DecodeState.index + 1
                    }

                    return String(result)
                }

                // Same walk as the byte branch, except the base is subtracted from each char code.
                if (useCharKeyMode) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)

                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            table[chars[DecodeState.length - 1 - DecodeState.index].code - base] - offset
                        DecodeState.index = DecodeState.index + 1
                    }

                    return String(result)
                }

                // Reached only when both mode flags are false; it also subtracts base from each
                // int.
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)

                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        table[ints[DecodeState.length - 1 - DecodeState.index] - base] - offset
                    DecodeState.index = DecodeState.index + 1
                }

                return String(result)
            }
        }

        // Decrypts the data in pairs of characters with a 16-round TEA-style cipher.
        private fun decryptString(length: Int, data: CharArray): String {
            // Guards the shared StringCipherState.index the same way DecodeState.lock guards
            // decodeString.
            synchronized(StringCipherState.lock) {
                val result = CharArray(data.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Works on two chars per pass and reads data[index + 1], so data must have even
                // length.
                while (StringCipherState.index < data.size) {
                    block[0] = data[StringCipherState.index]
                    block[1] = data[StringCipherState.index + 1]

                    // The running sum is an Int; after 16 subtractions of 40503 it has dropped by
                    // 648048, and each toChar below keeps only the low 16 bits.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val first = block[0].code
                        // The second half is undone before the first in every round, so the two
                        // updates must stay in this order.
                        block[1] = (block[1].code - ((first + sum) xor ((first shl 4) + teaKeyB.code)
                                xor ((first ushr 5) + teaKeyD.code))).toChar()

                        val second = block[1].code
                        block[0] = (block[0].code - ((second + sum) xor ((second shl 4) + teaKeyA.code)
                                xor ((second ushr 5) + teaKeyC.code))).toChar()

                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index = StringCipherState.index + 2
                }
                // Only the first `length` chars are returned, which drops padding; length must not
                // exceed data.size.
                return String(result, 0, length)
            }
        }
    }

    /**
     * A null item passes the cast, but an object of any other type throws ClassCastException.
     */
    override fun getTimelineDetailsIntent(context: Context, item: Any?): Intent {
        return context.resolveIntent(item as TimelineItem?)
    }

    fun Context.resolveIntent(item: TimelineItem?): Intent {

        // A null item or VO gives a null type, which matches no key and falls to the generic
        // details screen.
        val transactionType = item?.getTimelineItemVO()?.transactionType

        // Any of the four listed keys, or the one in the else branch, marks the item as a
        // charges-management entry.
        val isChargesManagement = when (transactionType) {
            decodeString(
                byteArrayOf(),
                TextUtils.indexOf("", '0', 0) + 128,
                null,
                null
            ).intern(),
            decryptString(
                Color.alpha(0) + 21,
                charArrayOf()
            ).intern(),
            decryptString(
                38 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                charArrayOf()
            ).intern(),
            decodeString(
                byteArrayOf(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 127,
                null,
                null
            ).intern() -> true

            else -> transactionType == decryptString(
                MotionEvent.axisFromString("") + 23,
                charArrayOf()
            ).intern()
        }

        // Branch order sets priority: charges management is tested before the goals and
        // salary-portability keys.
        val intent = when {
            isChargesManagement -> {
                buildChargesManagementIntent(item)
            }

            transactionType == p2pDebitTypeKey || transactionType == p2pCreditTypeKey -> {
                buildMyGoalsIntent(item)
            }

            transactionType == salaryPortabilityTypeKey ->
                buildSalaryPortabilityIntent(item)

            else -> buildItemDetailsIntent(item)
        }

        return intent
    }

    private fun Context.buildSalaryPortabilityIntent(item: TimelineItem?): Intent {
        // An item of another type still opens this screen, with a null details extra rather than
        // an exception.
        val details = if (item is TimeLineItemSalaryPortability) item.portabilityDetails else null
        return AnkoInternals.createIntent(
            this,
            SalaryPortabilityTimelineDetailsActivity::class.java,
            arrayOf(
                decryptString(
                    24 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    charArrayOf()
                ).intern() to details
            )
        )
    }

    /**
     * Passes the whole item as one extra, so the receiving activity gets the same object the
     * router received.
     */
    private fun Context.buildChargesManagementIntent(item: TimelineItem?): Intent {
        return AnkoInternals.createIntent(
            this,
            TimelineChargesManagementDetailsActivity::class.java,
            arrayOf(
                decryptString(
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 21,
                    charArrayOf()
                ).intern() to item
            )
        )
    }

    /**
     * Both extras are null when the item is null, because of the safe calls.
     */
    private fun Context.buildItemDetailsIntent(item: TimelineItem?): Intent {
        return AnkoInternals.createIntent(
            this,
            TimelineItemDetailsActivity::class.java,
            arrayOf(
                decryptString(
                    24 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    charArrayOf()
                ).intern() to item?.getDetails(),
                decryptString(
                    -16777193 - Color.rgb(0, 0, 0),
                    charArrayOf()
                ).intern() to item?.getReceipt()
            )
        )
    }

    private fun Context.buildMyGoalsIntent(item: TimelineItem?): Intent {
        // Unlike the salary-portability builder, this is a hard cast: a null item or any other
        // subtype throws ClassCastException here.
        val goals = item as TimelineItemMyGoals
        return AnkoInternals.createIntent(
            this,
            MyGoalsTimelineDetailsActivity::class.java,
            arrayOf(
                decryptString(
                    23 - (ViewConfiguration.getTapTimeout() shr 16),
                    charArrayOf()
                ).intern() to goals.toDomainDetails()
            )
        )
    }
}
