/*
 * Maps a toggle response for changing a credit card's due day into ChangeDueDayData, whose state
 * is either an enabled marker or one of several disabled states. Disabled responses are routed by
 * reasonId through the Reason enum. Minimum-time and overdue-statement reasons copy details from
 * the response's additionalInfo map into DueDayViewData. Four other reasons carry only the reason
 * id, and feature-disabled, unknown or missing ids all give DueDayDisabled. A companion helper
 * rebuilds one lookup key from a character table, guarded by a shared lock.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers.duedaybychat

import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapper
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

import com.daldadex.iti.core.extensions.defaultString
import com.daldadex.iti.features.creditcard.presentation.model.DueDayViewData
import com.daldadex.iti.features.creditcard.presentation.model.StatementInfo

import crypto.StringDecoderState

class ChangeDueDayToggleMapper : ToggleMapper() {

    /**
     * Widens the result to ToggleData so callers of the base mapper get the due-day specific data
     * class.
     */
    override fun toData(response: ToggleResponse): ToggleData = toChangeDueDayData(response)

    /**
     * The id is copied unchanged, and the state comes from the inherited toState.
     */
    fun toChangeDueDayData(toggle: ToggleResponse): ChangeDueDayData =
        ChangeDueDayData(
            id = toggle.id,
            state = toState(toggle),
        )

    override fun ToggleResponse.toEnabled(): ToggleState.Enabled {
        return DueDayEnabled()
    }

    override fun ToggleResponse.toDisabled(): ToggleState.Disabled {
        val response = this
        // fromReasonId returns null for a null or unrecognised id, and that null falls through to
        // the else branch.
        val reason = Reason.fromReasonId(response.reasonId)
        return when (reason) {
            Reason.MINIMUM_TIME_FOR_CHANGE -> createMinimumTimeError(response)
            Reason.STATEMENT_OVERDUE -> createStatementOverdue(response)
            Reason.INSTALLMENT_WITH_INTEREST,
            Reason.STATEMENT_COMPULSORY,
            Reason.STATEMENT_AGREEMENT,
            Reason.STATEMENT_INSTALLMENT,
            -> createOtherImpossibilityReasons(response)
            // Feature-disabled and the else branch produce the same DueDayDisabled result, so a
            // new reason needs its own branch to get any detail.
            Reason.FEATURE_DISABLED -> createDueDayDisabled()
            else -> createDueDayDisabled()
        }
    }

    fun createDueDayDisabled(): DueDayDisabled = DueDayDisabled()

    /**
     * Both keys must hold strings. If additionalInfo is null or a key is missing, the value is
     * null and the cast to String throws.
     */
    fun createMinimumTimeError(response: ToggleResponse): MinimumTimeError =
        MinimumTimeError(
            DueDayViewData(
                reason = response.reasonId,
                intervalOfDaysForChange = response.additionalInfo
                    ?.get("INTERVAL_OF_DAYS_FOR_CHANGE") as String,
                remainingDaysForTheNextChange = response.additionalInfo
                    ?.get("REMAINING_DAYS_FOR_THE_NEXT_CHANGE") as String,
            ),
        )

    /**
     * A null additionalInfo gives a null statementInfo instead of throwing, unlike
     * createMinimumTimeError.
     */
    fun createStatementOverdue(response: ToggleResponse): StatementOverdue =
        StatementOverdue(
            DueDayViewData(
                reason = response.reasonId,
                statementInfo = response.additionalInfo?.parseStatementInfo(),
            ),
        )

    /**
     * STATEMENT_INFO must be a map or the cast throws. Missing amounts default to 0.0, but an
     * amount stored as another number type such as Int fails the Double? cast.
     */
    fun Map<String, *>.parseStatementInfo(): StatementInfo =
        (this["STATEMENT_INFO"] as Map<*, *>).let { statementInfo ->
            StatementInfo(
                (statementInfo[decodeString(false, intArrayOf(), byteArrayOf()).intern()] ?: defaultString()) as String,
                totalDueAmount = statementInfo["totalDueAmount"] as Double? ?: 0.0,
                currentBalance = statementInfo["currentBalance"] as Double? ?: 0.0,
                minimumPayableBalance = statementInfo["minimumPayableBalance"] as Double? ?: 0.0,
                minimumPayment = statementInfo["minimumPayment"] as Double? ?: 0.0,
            )
        }

    fun createOtherImpossibilityReasons(response: ToggleResponse): OtherImpossibilityReasons {
        return OtherImpossibilityReasons(DueDayViewData(reason = response.reasonId))
    }

    class DueDayEnabled : ToggleState.Enabled

    class DueDayDisabled : ToggleState.Disabled

    data class MinimumTimeError(val dueDayViewData: DueDayViewData) : ToggleState.Disabled

    data class StatementOverdue(val dueDayViewData: DueDayViewData) : ToggleState.Disabled

    data class OtherImpossibilityReasons(val dueDayViewData: DueDayViewData) : ToggleState.Disabled

    data class ChangeDueDayData(
        override val id: String,
        override val state: ToggleState,
    ) : ToggleData

    /**
     * Each reasonId equals the constant's name, and matching in fromReasonId is exact and
     * case-sensitive.
     */
    enum class Reason(val reasonId: String) {
        MINIMUM_TIME_FOR_CHANGE("MINIMUM_TIME_FOR_CHANGE"),
        STATEMENT_OVERDUE("STATEMENT_OVERDUE"),
        STATEMENT_INSTALLMENT("STATEMENT_INSTALLMENT"),
        STATEMENT_AGREEMENT("STATEMENT_AGREEMENT"),
        STATEMENT_COMPULSORY("STATEMENT_COMPULSORY"),
        INSTALLMENT_WITH_INTEREST("INSTALLMENT_WITH_INTEREST"),
        FEATURE_DISABLED("FEATURE_DISABLED"),
        ;

        companion object {
            fun fromReasonId(value: String?) = values().find { it.reasonId == value }
        }
    }

    companion object {
        /**
         * decodeString copies its working characters from this table, using params[0] as the start
         * and params[1] as the length.
         */
        private val encodedChars: CharArray = charArrayOf()

        // Rebuilds a string from the encoded character table: optional mask step, rotation, reversal and offset.
        private fun decodeString(reverse: Boolean, params: IntArray, mask: ByteArray?): String {
            // StringDecoderState.index is shared, mutable loop state used by every pass below, so
            // the whole decode holds the lock to stop concurrent calls from moving each other's
            // index.
            synchronized(StringDecoderState.lock) {
                val start = params[0]
                val length = params[1]
                val offset = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                if (mask != null) {
                    val decoded = CharArray(length)
                    StringDecoderState.index = 0
                    var previous = '\u0000'
                    while (StringDecoderState.index < length) {
                        // Each output char is twice the input code plus the mask bit, minus the
                        // previous output. With codes 40 and 50, masks 1 and 0, and a starting
                        // previous of 0, this gives 81, then 100 - 81 = 19, so the passes must run
                        // in order.
                        if (mask[StringDecoderState.index] == 1.toByte()) {
                            decoded[StringDecoderState.index] =
                                ((chars[StringDecoderState.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[StringDecoderState.index] =
                                ((chars[StringDecoderState.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[StringDecoderState.index]
                        StringDecoderState.index++
                    }
                    chars = decoded
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // This rotates left by rotation places. With length 5 and rotation 2, rest is
                    // 3 and "abcde" becomes "cdeab".
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < length) {
                        reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1]
                        StringDecoderState.index++
                    }
                    chars = reversed
                }
                // Subtracts params[2], the same value as offset, from every char code, and skips
                // this step when offset is zero or negative.
                if (offset > 0) {
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < length) {
                        chars[StringDecoderState.index] = (chars[StringDecoderState.index].code - params[2]).toChar()
                        StringDecoderState.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
