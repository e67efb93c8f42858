/*
 * Holds one pay-again contact: a transaction id, a participant account, and an optional display
 * name, document number and destination. These are exposed through the RecentPaymentContactBO
 * overrides plus getDocumentNumber. Every accessor, as well as equals, hashCode and toString,
 * rewrites opCounter and stateCounter, which live in the companion and are shared by all
 * instances, so even plain reads change class-wide state. nameInitials splits displayName on a
 * separator produced at runtime by decrypt. decrypt holds the CipherState2 lock because it works
 * through that object's shared fields.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations

import android.view.ViewConfiguration
import com.elrerix.core.extensions.firstElement
import com.elrerix.core.extensions.initial
import o.CipherState2

/**
 * The constructor values stay private and are read only through the getters, so equals, hashCode
 * and toString also go through the getters and move the counters.
 */
class RecentPaymentContactPayAgain(
    private val transactionIdValue: String,
    private val participantAccountValue: ParticipantAccountBO,
    private val displayNameValue: String?,
    private val documentNumberValue: String?,
    private val displayDestinationValue: String?,
) : RecentPaymentContactBO() {

    override val transactionId: String get() {
        // The parity of check picks the branch, and the modulo keeps stateCounter in 0..127; for
        // example, with opCounter 1, check is 114, stateCounter becomes 114 and the else branch
        // runs.
        val check = opCounter + 113
        stateCounter = check % 128
        val result: String
        if (check % 2 != 0) {
            result = transactionIdValue
            67 / 0
        } else {
            result = transactionIdValue
        }
        // opCounter is derived from the stateCounter value just written, so each read leaves the
        // two counters changed in sequence.
        opCounter = (stateCounter + 33) % 128
        return result
    }

    override val participantAccount: ParticipantAccountBO get() {
        val check = opCounter + 15
        stateCounter = check % 128
        val result: ParticipantAccountBO
        if (check % 2 == 0) {
            result = participantAccountValue
        } else {
            result = participantAccountValue
            (null as Array<Any>?)!!.size
        }
        stateCounter = (opCounter + 9) % 128
        return result
    }

    override val displayName: String? get() {
        opCounter = (stateCounter + 51) % 128
        val result: String? = displayNameValue
        val check = stateCounter + 123
        opCounter = check % 128
        if (check % 2 == 0) (null as Array<Any>?)!!.size
        return result
    }

    /**
     * This is a plain function rather than an override, and it writes stateCounter twice, once for
     * each check.
     */
    fun getDocumentNumber(): String? {
        val check = opCounter + 31
        stateCounter = check % 128
        val result: String?
        if (check % 2 == 0) {
            result = documentNumberValue
        } else {
            result = documentNumberValue
            (null as Array<Any>?)!!.size
        }
        val check2 = opCounter + 39
        stateCounter = check2 % 128
        if (check2 % 2 != 0) (null as Array<Any>?)!!.size
        return result
    }

    override val displayDestination: String? get() {
        stateCounter = (opCounter + 9) % 128
        val result: String? = displayDestinationValue
        val check = stateCounter + 77
        opCounter = check % 128
        if (check % 2 == 0) (null as Array<Any>?)!!.size
        return result
    }

    /**
     * Each read of displayName here goes through its getter, so the counters move on every check
     * as well as on the split.
     */
    override val nameInitials: String? get() {
        val check = stateCounter + 55
        opCounter = check % 128
        if (check % 2 == 0) {
            val name = displayName
            (null as Array<Any>?)!!.size
            if (name == null) return null
        } else if (displayName == null) {
            return null
        }
        // splits the display name and combines its first and last parts
        val splitNames = displayName!!.split(
            decrypt(
                1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                intArrayOf(-318654449, -741904280)
            ).intern()
        )
        // The first piece of the split name supplies the opening initial.
        val builder = StringBuilder().append((splitNames.firstElement() as CharSequence?).initial())
        val lastIndex = splitNames.lastIndex
        // split always returns at least one piece, so this condition holds and the last piece is
        // used; for a one-word name lastIndex is 0, first and last are the same piece, and its
        // initial is appended twice.
        val lastName: String = if (lastIndex >= 0 && lastIndex <= splitNames.lastIndex) {
            val check2 = stateCounter + 113
            opCounter = check2 % 128
            if (check2 % 2 == 0) {
                val element = splitNames[lastIndex]
                (null as Array<Any>?)!!.size
                element
            } else {
                splitNames[lastIndex]
            }
        } else {
            ""
        }
        // The result is the first piece's initial followed by the last piece's initial.
        return builder.append((lastName as CharSequence).initial()).toString()
    }

    companion object {
        /**
         * initKeySchedule fills this once, and decrypt clones it for each call so that permuteKey
         * never alters the stored array.
         */
        private var keySchedule: IntArray = intArrayOf()

        // call counters; the faulting branches never run because the two counters keep opposite parity
        private var opCounter: Int = 1
        private var stateCounter: Int = 0

        /**
         * This runs once, when the class loads, so the 18-entry schedule exists before any call to
         * decrypt; decrypt reads indices 0 through 17.
         */
        init {
            initKeySchedule()
            stateCounter = (opCounter + 105) % 128
        }

        private fun initKeySchedule() {
            keySchedule = IntArray(18) // placeholder
        }

        // decodes an encoded string with a 16-round Feistel cipher
        private fun decrypt(length: Int, data: IntArray): String {
            // index, left and right are shared fields of CipherState2, so without this lock two
            // concurrent calls would corrupt each other's blocks.
            return synchronized(CipherState2.lock) {
                val block = CharArray(4)
                val chars = CharArray(data.size shl 1)
                val key = keySchedule.clone()
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.permuteKey(key)
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor key[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val i = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = i
                    }
                    // This undoes the swap from the last round, and then the halves are mixed with
                    // the final two schedule entries.
                    val swapped = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swapped
                    CipherState2.right = swapped xor key[16]
                    CipherState2.left = CipherState2.left xor key[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.permuteKey(key)
                    chars[CipherState2.index shl 1] = block[0]
                    chars[(CipherState2.index shl 1) + 1] = block[1]
                    chars[(CipherState2.index shl 1) + 2] = block[2]
                    chars[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                String(chars, 0, length)
            }
        }
    }

    /**
     * All five values are compared through their getters in field order, and the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            opCounter = (stateCounter + 7) % 128
            return true
        }
        if (other !is RecentPaymentContactPayAgain) {
            stateCounter = (opCounter + 61) % 128
            return false
        }

        if (transactionId != other.transactionId) {
            val check = opCounter + 85
            stateCounter = check % 128
            if (check % 2 != 0) (null as Array<Any>?)!!.size
            return false
        }
        if (participantAccount != other.participantAccount) return false
        if (displayName != other.displayName) {
            stateCounter = (opCounter + 101) % 128
            return false
        }
        if (getDocumentNumber() != other.getDocumentNumber()) {
            opCounter = (stateCounter + 91) % 128
            return false
        }
        if (displayDestination != other.displayDestination) return false

        return true
    }

    /**
     * The five values are folded with a multiplier of 31, and a null optional contributes 0, which
     * matches the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + participantAccount.hashCode()
        val displayNameHash: Int
        if (displayName == null) {
            opCounter = (stateCounter + 13) % 128
            displayNameHash = 0
        } else {
            displayNameHash = displayName!!.hashCode()
            opCounter = (stateCounter + 45) % 128
        }
        result = 31 * result + displayNameHash
        val documentNumberHash: Int
        if (getDocumentNumber() == null) {
            opCounter = (stateCounter + 119) % 128
            documentNumberHash = 0
        } else {
            documentNumberHash = getDocumentNumber()!!.hashCode()
        }
        result = 31 * result + documentNumberHash
        result = 31 * result + (if (displayDestination != null) displayDestination!!.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        // The document number is read through getDocumentNumber, so building this string also
        // moves the counters.
        val result = "RecentPaymentContactPayAgain(transactionId=${transactionId}, participantAccount=${participantAccount}, displayName=${displayName}, documentNumber=${getDocumentNumber()}, displayDestination=${displayDestination})"
        val check = opCounter + 83
        stateCounter = check % 128
        if (check % 2 != 0) (null as Array<Any>?)!!.size
        return result
    }
}
