/*
 * Holds a recent-payments section: a title, a subtitle, and optional myAccounts and payAgain
 * groups of RecentPaymentContactInfoBO. The constructor rejects a null title or subtitle through
 * Intrinsics.checkNotNullParameter; the title's parameter name comes from decrypt. The getters,
 * equals, hashCode and toString update stateCounter and opCounter, which the companion shares
 * across all instances, and so do the default-value blocks for title and payAgain. decrypt uses
 * the same per-block routine as the contact class, guarded by the CipherState2 lock.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations

import android.view.View
import kotlin.jvm.internal.Intrinsics
import o.CipherState2

/**
 * title and subtitle are declared nullable, but init throws on null, so only non-null strings are
 * ever stored.
 */
class RecentPaymentsContactsBO(
    title: String? = run {
        /**
         * This block is evaluated only when a caller omits title; it updates opCounter and then
         * yields the empty string.
         */
        opCounter = (stateCounter + 51) % 128
        ""
    },
    subtitle: String? = "",
    myAccounts: RecentPaymentContactInfoBO? = null,
    payAgain: RecentPaymentContactInfoBO? = run {
        // This runs only when payAgain is omitted; it writes stateCounter and defaults the group
        // to null.
        stateCounter = (opCounter + 95) % 128
        null
    }
) {

    private val titleValue: String
    private val subtitleValue: String
    private val myAccountsValue: RecentPaymentContactInfoBO?
    private val payAgainValue: RecentPaymentContactInfoBO?

    init {
        // The check must run before title!!, so that a null title fails here with the parameter's
        // name attached. The decrypt length is 5, because combineMeasuredStates(0, 0) is 0, taken
        // from the 8 chars decoded out of four ints.
        Intrinsics.checkNotNullParameter(
            title,
            decrypt(
                View.combineMeasuredStates(0, 0) + 5,
                intArrayOf(-1779948511, 717123248, 25453940, 64667550)
            ).intern()
        )
        Intrinsics.checkNotNullParameter(subtitle, "subtitle")
        // After the two checks above, these !! operators can no longer fail.
        titleValue = title!!
        subtitleValue = subtitle!!
        myAccountsValue = myAccounts
        payAgainValue = payAgain
    }

    fun getTitle(): String {
        val check = stateCounter + 11
        opCounter = check % 128
        val result: String
        if (check % 2 != 0) {
            result = titleValue
            48 / 0
        } else {
            result = titleValue
        }
        opCounter = (stateCounter + 1) % 128
        return result
    }

    fun getSubtitle(): String {
        val check = opCounter + 33
        stateCounter = check % 128
        val result: String
        if (check % 2 == 0) {
            result = subtitleValue
            41 / 0
        } else {
            result = subtitleValue
        }
        return result
    }

    fun getMyAccounts(): RecentPaymentContactInfoBO? {
        val check = opCounter + 3
        stateCounter = check % 128
        val result: RecentPaymentContactInfoBO?
        if (check % 2 == 0) {
            result = myAccountsValue
            (null as Array<Any>?)!!.size
        } else {
            result = myAccountsValue
        }
        return result
    }

    // Unlike the other getters, this one has no branch; both writes derive opCounter from the same
    // stateCounter value.
    fun getPayAgain(): RecentPaymentContactInfoBO? {
        opCounter = (stateCounter + 43) % 128
        val result: RecentPaymentContactInfoBO? = payAgainValue
        opCounter = (stateCounter + 45) % 128
        return result
    }

    // Identity short-circuits to true, and any other type returns false.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val check = opCounter + 19
            stateCounter = check % 128
            if (check % 2 == 0) 96 / 0
            return true
        }
        if (other !is RecentPaymentsContactsBO) {
            opCounter = (stateCounter + 33) % 128
            return false
        }

        // Titles are compared first; when the subtitles match, the result depends on myAccounts
        // and then on payAgain.
        if (titleValue != other.titleValue) return false
        if (subtitleValue == other.subtitleValue) {
            if (myAccountsValue != other.myAccountsValue) {
                stateCounter = (opCounter + 37) % 128
                return false
            }
            return payAgainValue == other.payAgainValue
        }
        val check = opCounter + 71
        stateCounter = check % 128
        val result = check % 2 == 0
        stateCounter = (opCounter + 23) % 128
        return result
    }

    // The four values are folded with a multiplier of 31, and a null group contributes 0; for
    // example, an empty title and subtitle with both groups null hash to 0.
    override fun hashCode(): Int {
        var result = titleValue.hashCode()
        result = 31 * result + subtitleValue.hashCode()
        val myAccountsHash: Int
        if (myAccountsValue == null) {
            stateCounter = (opCounter + 57) % 128
            myAccountsHash = 0
        } else {
            myAccountsHash = myAccountsValue.hashCode()
        }
        result = 31 * result + myAccountsHash
        var payAgainHash = 0
        if (payAgainValue != null) {
            payAgainHash = payAgainValue.hashCode()
            opCounter = (stateCounter + 93) % 128
        }
        result = 31 * result + payAgainHash
        return result
    }

    override fun toString(): String {
        val result = "RecentPaymentsContactsBO(title=$titleValue, subtitle=$subtitleValue, myAccounts=$myAccountsValue, payAgain=$payAgainValue)"
        stateCounter = (opCounter + 77) % 128
        return result
    }

    companion object {
        // call counters; the faulting branches never run because the two counters keep opposite parity
        private var stateCounter = 1
        private var opCounter = 0
        /**
         * Nothing in this class refills the schedule, and decrypt clones it for each call, so the
         * stored array is never changed.
         */
        private val keySchedule = IntArray(18) // placeholder

        // decodes an encoded string with a 16-round Feistel cipher
        private fun decrypt(length: Int, data: IntArray): String {
            // The lock serializes access to CipherState2's shared index and halves across threads.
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
                        CipherState2.right =
                            CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val i = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = i
                    }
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
                // Only the first length chars are kept from the data.size*2 chars that were
                // decoded.
                String(chars, 0, length)
            }
        }
    }
}
