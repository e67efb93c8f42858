/*
 * Reads a split-payment request out of a Bundle into a SplitPaymentVO, gives every contact a
 * default amount, and then returns a LiveData that works out either equal shares or the unassigned
 * remainder for manually typed shares. readSplitPayment must run before buildSplitValues, because
 * it fills the contacts and contactValues lists that both calculations index into. Each
 * calculation runs inside onActive and mutates the same VO in place, so it repeats every time the
 * LiveData becomes active again. The Bundle keys and one default value come from two companion
 * routines that build strings from the companion's tables and offsets under shared locks.
 */
package br.com.daldadex.it.model.usecases

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData

import br.com.daldadex.it.features.divisionaccounts.SplitPaymentToContactsActivity
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.splitpayment.SplitPaymentVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAvatarInfo
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode

import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.unformatCurrency

import java.math.BigDecimal
import java.math.RoundingMode

import decoding.DecodeState
import decoding.DecodeState3

/**
 * Holds no instance state; all working data lives in the SplitPaymentVO passed in or in the
 * companion fields.
 */
class SplitUseCase {

    fun readSplitPayment(bundle: Bundle): SplitPaymentVO {
        val isEqualSplit = bundle.getBoolean(
            decodeStringA(byteArrayOf(), 126 - TextUtils.lastIndexOf("", '0'), null, null).intern(), false)
        val valueKey = decodeStringA(byteArrayOf(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null, null).intern()
        // The second argument is the fallback text used when the key is absent, and it is built by
        // the same table routine as the keys.
        val value: String = bundle.getString(valueKey, decodeStringB(
            (-108 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
            -6345 - TextUtils.lastIndexOf("", '0', 0),
            -1504789683 - TextUtils.indexOf("", '0', 0, 0),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1137372608,
            (93 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte()).intern())
        // The currency text is unformatted and trimmed before parsing; a result that is not a
        // plain number makes the BigDecimal constructor throw NumberFormatException.
        val totalValue = BigDecimal(value.unformatCurrency().trim())
        // Missing message or description entries fall back to an empty string, so neither is ever
        // null.
        val message = bundle.getString(decodeStringB(
            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
            Color.rgb(0, 0, 0) + 16770904,
            -1504789631 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            1137372656 - TextUtils.lastIndexOf("", '0'),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 116).toByte()).intern(), "")
        val description = bundle.getString(decodeStringA(byteArrayOf(),
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 126, null, null).intern(), "")
        // getParcelable returns null when the entry is absent, so avatarInfo may be null.
        val avatarInfo = bundle.getParcelable<TimelineItemDetailsAvatarInfo>(decodeStringB(
            (-118 - View.resolveSize(0, 0)).toShort(),
            TextUtils.indexOf("", "", 0) - 6305,
            TextUtils.getOffsetAfter("", 0) - 1504789631,
            View.MeasureSpec.makeMeasureSpec(0, 0) + 1137372689,
            (Color.alpha(0) - 122).toByte()).intern())

        val splitPaymentVO = SplitPaymentVO(
            totalValue = totalValue,
            isEqualSplit = isEqualSplit,
            message = message,
            description = description,
            avatarInfo = avatarInfo
        )
        // The VO is built first so this call can fill its contact lists in place.
        applyBundleContacts(splitPaymentVO, bundle)
        return splitPaymentVO
    }

    private fun applyBundleContacts(splitPaymentVO: SplitPaymentVO, bundle: Bundle) {
        // The bundle must carry this list; if it is absent, the cast to a non-null MutableList
        // fails.
        splitPaymentVO.contacts = bundle.getParcelableArrayList<ContactsBeneficiariesResponse>(
            decodeStringA(byteArrayOf(), (android.os.Process.myTid() shr 22) + 127, null, null).intern()
        ) as MutableList<ContactsBeneficiariesResponse>

        // Keeps contactValues parallel to contacts: with 3 contacts and an empty contactValues,
        // indices 0..2 each get the default, so contactValues[i] belongs to contacts[i].
        splitPaymentVO.contacts.forEachIndexed { index, contact ->
            contact.amount = SplitPaymentToContactsActivity.SplitConst.defaultValue.toDouble()
            splitPaymentVO.contactValues.add(index, SplitPaymentToContactsActivity.SplitConst.defaultValue.toDouble())
        }
    }

    /**
     * Chooses the calculation from isEqualSplit; no arithmetic happens until the returned LiveData
     * gets an active observer.
     */
    fun buildSplitValues(splitPaymentVO: SplitPaymentVO): LiveData<SplitPaymentVO> =
        if (splitPaymentVO.isEqualSplit) {
            splitEqualValues(splitPaymentVO)
        } else {
            splitDiffValues(splitPaymentVO)
        }

    private fun splitEqualValues(splitPaymentVO: SplitPaymentVO): LiveData<SplitPaymentVO> {
        return object : LiveData<SplitPaymentVO>() {
            /**
             * Runs when the active observer count goes from zero to one, so re-activation
             * recomputes and overwrites any edits made to the VO in between.
             */
            public override fun onActive() {
                super.onActive()
                splitPaymentVO.isEqualValues = true
                // The owner counts as a share, hence size plus one, and divide(divisor,
                // roundingMode) keeps totalValue's scale: 100.00 over 2 contacts gives 100.00 / 3
                // = 33.33.
                splitPaymentVO.splitValue = splitPaymentVO.totalValue.divide(splitPaymentVO.contacts.size.plus(1).toBigDecimal(),
                    RoundingMode.HALF_EVEN)
                // The owner absorbs the rounding remainder: 100.00 - 33.33 * 2 = 33.34.
                splitPaymentVO.ownerValue = splitPaymentVO.totalValue.subtract(splitPaymentVO.splitValue.multiply(splitPaymentVO.contacts.size.toBigDecimal()))
                // No contact may be charged more than the maximum value
                if (splitPaymentVO.splitValue > splitPaymentVO.maxValue) {
                    // With a cap of 20.00, a total of 100.00 and 2 contacts, each contact pays
                    // 20.00 and the owner pays 100.00 - 40.00 = 60.00.
                    splitPaymentVO.splitValue = splitPaymentVO.maxValue
                    splitPaymentVO.ownerValue = splitPaymentVO.totalValue.subtract(splitPaymentVO.maxValue.multiply(splitPaymentVO.contacts.size.toBigDecimal()))
                }
                splitPaymentVO.formattedValue = splitPaymentVO.splitValue.toString().formatCurrency()

                // Every contact is overwritten with the equal share and marked unchanged, which
                // discards any per-contact amounts set earlier.
                splitPaymentVO.contacts.forEach { contact ->
                    contact.amount = splitPaymentVO.splitValue.toDouble()
                    contact.type = PaymentEntryMode.SPLIT
                    contact.isValueChanged = false
                }
                // onActive runs on the main thread, so assigning value here delivers the VO
                // straight to the observer.
                value = splitPaymentVO
            }
        }
    }

    private fun splitDiffValues(splitPaymentVO: SplitPaymentVO): LiveData<SplitPaymentVO> {
        return object : LiveData<SplitPaymentVO>() {
            public override fun onActive() {
                super.onActive()
                splitPaymentVO.isEqualValues = false
                splitPaymentVO.isDiffValues = true
                // This formats the whole total rather than a share, and the arithmetic below
                // switches from BigDecimal to Double.
                splitPaymentVO.formattedValue = splitPaymentVO.totalValue.toDouble().toString().formatCurrency()
                // remainingValue = total - sum of contactValues - ownerValue: for example 100.0 -
                // (30.0 + 20.0) - 10.0 = 40.0.
                splitPaymentVO.remainingValue = splitPaymentVO.totalValue.toDouble()
                splitPaymentVO.contactValues.forEach {
                    splitPaymentVO.remainingValue = splitPaymentVO.remainingValue - it
                }
                // ownerValue is whatever the VO already holds, for example the amount left by an
                // earlier equal split.
                splitPaymentVO.remainingValue = splitPaymentVO.remainingValue - splitPaymentVO.ownerValue.toDouble()

                // contactValues needs at least as many entries as contacts, otherwise indexing
                // throws IndexOutOfBoundsException.
                splitPaymentVO.contacts.forEachIndexed { index, contact ->
                    contact.amount = splitPaymentVO.contactValues[index]
                    contact.isValueChanged = false
                }

                value = splitPaymentVO
            }
        }
    }

    fun hasDifferentValues(splitPaymentVO: SplitPaymentVO): Boolean {
        var hasValueDiff = false
        // The loop visits every contact without stopping early, and it compares Doubles exactly
        // against the default.
        splitPaymentVO.contacts.forEach {
            if (it.amount != SplitPaymentToContactsActivity.SplitConst.defaultValue.toDouble()) {
                hasValueDiff = true
            }
        }
        return hasValueDiff
    }

    companion object {
        /**
         * When null, decodeStringB reads from shortTable instead.
         */
        private var byteTable: ByteArray? = null
        /**
         * useByteKeys and useCharKeys decide, in that order, which input array decodeStringA
         * reads; if both are false it reads the int array.
         */
        private var useByteKeys: Boolean = true
        private var charTable: CharArray = charArrayOf()
        private var charShift: Int = 286
        private var useCharKeys: Boolean = true
        private var shortTable: ShortArray = shortArrayOf()
        /**
         * charOffset, positionOffset and lengthOffset are added to decodeStringB's arguments
         * before use.
         */
        private var charOffset: Int = 1504789730
        private var positionOffset: Int = -1137372461
        private var lengthOffset: Int = 6345

        // Reads the characters of the given key array backwards and maps them through the char table
        @JvmStatic
        private fun decodeStringA(bytes: ByteArray?, offset: Int, chars: CharArray?,
                                  ints: IntArray?): String = synchronized(DecodeState.lock) {
            val table = charTable
            val shift = charShift
            if (useByteKeys) {
                DecodeState.length = bytes!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Output position i reads input position length-1-i, so with 3 inputs, output
                    // 0 comes from input 2; byte input adds offset to the table index, while char
                    // and int input subtract it, and then shift is subtracted from the table
                    // character's code.
                    result[DecodeState.index] =
                        (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                    DecodeState.index++
                }
                return@synchronized String(result)
            }
            if (useCharKeys) {
                DecodeState.length = chars!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return@synchronized String(result)
            }
            DecodeState.length = ints!!.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                result[DecodeState.index] =
                    (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                DecodeState.index++
            }
            String(result)
        }

        // Builds each character from the previous one and a key-masked entry of the byte or short table
        @JvmStatic
        private fun decodeStringB(shift: Short, lengthValue: Int, firstChar: Int, tableIndex: Int,
                                  key: Byte): String = synchronized(DecodeState3.lock) {
            val builder = StringBuilder()
            // Length is lengthValue plus lengthOffset; a sum of exactly -1 means the real length
            // is read from the table at positionOffset + tableIndex.
            var length = lengthValue + lengthOffset
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                val bytes = byteTable
                length = if (bytes != null) {
                    (bytes[positionOffset + tableIndex] + lengthOffset).toByte().toInt()
                } else {
                    (shortTable[positionOffset + tableIndex] + lengthOffset).toShort().toInt()
                }
            }

            // A length of zero or less returns an empty string.
            if (length > 0) {
                // Reading runs downward from this position: with length 3 and a length not taken
                // from the table, the reads hit tableIndex + positionOffset + 1 and then
                // tableIndex + positionOffset.
                DecodeState3.position = tableIndex + length - 2 + positionOffset + (if (lengthFromTable) 1 else 0)
                DecodeState3.key = key
                // The first character is taken from firstChar + charOffset alone, with no table
                // read.
                DecodeState3.current = (firstChar + charOffset).toChar()
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.index = 1
                while (DecodeState3.index < length) {
                    val bytes = byteTable
                    DecodeState3.current = if (bytes != null) {
                        val encoded = bytes[DecodeState3.position--]
                        (DecodeState3.previous.code + ((encoded + shift).toByte().toInt() xor DecodeState3.key.toInt())).toChar()
                    } else {
                        val encoded = shortTable[DecodeState3.position--]
                        (DecodeState3.previous.code + ((encoded + shift).toShort().toInt() xor DecodeState3.key.toInt())).toChar()
                    }
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.index++
                }
            }
            builder.toString()
        }
    }
}
