/*
 * Holds the six text fields of an authorized payment as one timeline event and exposes each
 * through a getter. Equality, hashing and the string form all use all six values. A companion adds
 * a private routine that builds text by looking up a character table.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

import crypto.DecodeState

/**
 * Fields are non-null strings kept exactly as given, with no parsing, so the date and amount stay
 * text.
 */
class OPBAuthorizedPaymentVO(private val date :String,
                             private val status :String,
                             private val pispName :String,
                             private val amount :String,
                             private val title :String,
                             private val paymentId :String) : OpenFinanceBaseTimeLineEventsVO() {

    fun getDate() : String {
        return date
    }

    fun getStatus() : String {
        return status
    }

    fun getPispName() : String {
        return pispName
    }

    fun getAmount() : String {
        return amount
    }

    fun getTitle() : String {
        return title
    }

    fun getPaymentId() : String {
        return paymentId
    }

    /**
     * Two instances are equal only when all six fields match, so the same paymentId with a
     * different status counts as a different event.
     */
    override fun equals(other :Any?) : Boolean {
        if (this === other) return true
        if (other !is OPBAuthorizedPaymentVO) return false

        if (date != other.date) return false
        if (status != other.status) return false
        if (pispName != other.pispName) return false
        if (amount != other.amount) return false
        if (title != other.title) return false
        if (paymentId != other.paymentId) return false

        return true
    }

    /**
     * Combines the field hashes in the same order that equals compares them, multiplying by 31 at
     * each step so that the order of the values affects the result.
     */
    override fun hashCode() : Int {
        var result = date.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + pispName.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + paymentId.hashCode()
        return result
    }

    override fun toString() : String {
        return "OPBAuthorizedPaymentVO(date=$date, status=$status, pispName=$pispName, amount=$amount, title=$title, paymentId=$paymentId)"
    }


    companion object {
        /**
         * Subtracted from each character looked up in the table to give the output code.
         */
        private var keyOffset = 287
        /**
         * Together with useFirstKey this picks the branch: the first branch runs whenever
         * useFirstKey is set, and the second only when it is off.
         */
        private var useSecondKey = true
        private var useFirstKey = true
        private var keyChars = charArrayOf(
        )

        // Decodes an obfuscated string by reading the key table backwards through the given indices
        @JvmStatic
        private fun decodeString(bytes: ByteArray, keyOffsetValue: Int, charsKey: CharArray?, intsKey: IntArray?): String {
            // Takes the shared DecodeState lock because length and index live in that shared
            // object, and concurrent calls would otherwise overwrite each other's loop counters.
            return synchronized(DecodeState.lock) {
                val chars = keyChars
                val charsOffset = keyOffset
                val decoded: CharArray
                if (useFirstKey) {
                    DecodeState.length = bytes.size
                    decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads input position length-1-i, so for a three-byte
                        // input decoded[0] comes from bytes[2]; the signed byte plus
                        // keyOffsetValue must land inside keyChars.
                        decoded[DecodeState.index] = (chars[bytes[DecodeState.length - 1 - DecodeState.index].toInt() + keyOffsetValue].toInt() - charsOffset).toChar()
                        DecodeState.index++
                    }
                } else if (useSecondKey) {
                    // A null charsKey throws here, and this branch is reached only when
                    // useFirstKey is false.
                    DecodeState.length = charsKey!!.size
                    decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (chars[charsKey[DecodeState.length - 1 - DecodeState.index].code - keyOffsetValue].toInt() - charsOffset).toChar()
                        DecodeState.index++
                    }
                } else {
                    DecodeState.length = intsKey!!.size
                    decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (chars[intsKey[DecodeState.length - 1 - DecodeState.index] - keyOffsetValue].toInt() - charsOffset).toChar()
                        DecodeState.index++
                    }
                }
                String(decoded)
            }
        }

    }
}
