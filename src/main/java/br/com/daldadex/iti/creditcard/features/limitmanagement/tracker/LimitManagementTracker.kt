/*
 * Reports credit-limit screens to analytics: screen views go to trackEvent under one category, and
 * the other methods pass a screen name and an element name to trackError. Most methods first
 * update one companion counter from the other and then follow the analytics call with a parity
 * check. The counters are shared by all instances, so each check's outcome depends on which calls
 * came before. A private decoder shifts, rotates and optionally reverses characters using
 * charOffset from the companion init, under a lock on shared DecodeState4 fields.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker
import cipher.DecodeState4

class LimitManagementTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {
    companion object {
        // Counters driving the opaque branch checks
        private var branchSeed: Int = 1
        private var branchState: Int = 0

        private var charOffset: Int = 0

        /**
         * With branchSeed 1, x is 52, so branchState starts at 52 and the odd branch is skipped.
         */
        init {
            initCipherKeys3()
            val x = branchSeed + 51
            branchState = x % 128
            if (x % 2 != 0) {
                val missing: Array<Any>? = null
                missing!!.size
            }
        }

        private fun initCipherKeys3() {
            charOffset = 198
        }
    }

    fun trackLimitFeedback() {
        val x = branchState + 3
        branchSeed = x % 128
        try {
            analytics.trackEvent("CartaoCred", "feedback-solicitacaolimite")
            // Traced from the state right after init: x is 55, so branchSeed becomes 55. next is
            // 52 + 79 = 131, so branchSeed becomes 3, and because 131 is odd the method returns
            // after the event is sent.
            val next = branchState + 79
            branchSeed = next % 128
            if (next % 2 != 0) return
            (null as LimitManagementTracker?)!!.hashCode()
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * No parity check follows the sums here, so the counters change but no branch depends on them.
     */
    fun trackFeedbackTipClick() {
        val temp = 75 + branchState
        branchSeed = temp % 128
        try {
            analytics.trackError("feedback-solicitacaolimite", "btn-dicasaumentolimite")
            val newTemp = 93 + branchState
            branchSeed = newTemp % 128
        } catch (e: Exception) {
            throw e
        }
    }

    fun trackLimitTip(tip: Int) {
        try {
            // Any tip other than 0 or 1, negative values included, keeps this default screen.
            var screen = "dicalimite3-openfinance"
            if (tip == 0) {
                val first = branchSeed + 29
                branchState = first % 128
                screen = "dicalimite1-cartaovirtual"
            } else if (tip == 1) {
                screen = "dicalimite2-pagamentofatura"
            } else {
                val other = branchSeed + 7
                branchState = other % 128
                if (other % 2 != 0) {
                    (null as LimitManagementTracker?)!!.hashCode()
                }
            }
            analytics.trackEvent("CartaoCred", screen)
            // With branchSeed 1 this gives 98, which is even. An odd sum reaches the division by
            // zero, and the catch rethrows the resulting ArithmeticException.
            val next = branchSeed + 97
            branchState = next % 128
            if (next % 2 != 0) {
                val fail = 58 / 0
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun trackOpenFinanceClick() {
        val x = 109 + branchSeed
        branchState = x % 128
        try {
            analytics.trackError("dicalimite3-openfinance", "btn-limiteacessarof")
            val value = 117 + branchSeed
            branchState = value % 128
            if (value % 2 != 0) {
                val missing: Array<Any>? = null
                missing!!.size
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun trackIdealLimit() {
        val temp = branchState + 93
        branchSeed = temp % 128
        try {
            analytics.trackEvent("CartaoCred", "limiteideal")

            // branchSeed here is the value set at the start of the method, so newTemp equals
            // (branchState + 93) % 128 + 27.
            val newTemp = branchSeed + 27

            branchState = newTemp % 128
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun trackIncreaseReason() {
        val newTemp = branchSeed + 55
        branchState = newTemp % 128
        try {
            analytics.trackEvent("CartaoCred", "motivoaumentolimite")
            val next = branchSeed + 21
            branchState = next % 128
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun trackAdjustLimit() {
        val newTemp = branchSeed + 39
        branchState = newTemp % 128
        try {
            // Both branches send the same event, and the odd branch then divides by zero. With
            // branchSeed 1, newTemp is 40 and last is 26, so neither exception path runs.
            if (newTemp % 2 == 0) {
                analytics.trackEvent("CartaoCred", "ajustelimite")
            } else {
                analytics.trackEvent("CartaoCred", "ajustelimite")
                val fail = 33 / 0
            }
            val last = branchSeed + 25
            branchState = last % 128
            if (last % 2 != 0) {
                val fail = 24 / 0
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun trackSliderAdjusted() {
        val newTemp = branchSeed + 49
        branchState = newTemp % 128
        try {
            analytics.trackError("ajustelimite", "slider-limiteajustado")
            // branchState, just set from branchSeed, feeds back into branchSeed, so the two
            // counters stay linked across calls.
            val newValue = branchState + 121
            branchSeed = newValue % 128
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun trackAdjustButtonClick() {
        val newState = branchSeed + 103
        branchState = newState % 128
        try {
            analytics.trackError("ajustelimite", "btn-ajustarlimite")
            val updatedState = branchSeed + 53
            branchState = updatedState % 128
            if (updatedState % 2 != 0) {
                (null as LimitManagementTracker?)!!.hashCode()
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun trackLimitInputAdjusted() {
        val newState = branchState + 69
        branchSeed = newState % 128
        try {
            analytics.trackError("ajustelimite", "input-limiteajustado")
            val nextStateValue = branchState + 111
            branchSeed = nextStateValue % 128
            // An odd sum returns normally; an even sum reaches the next line, which throws
            // NullPointerException.
            if (nextStateValue % 2 != 0) return
            (null as LimitManagementTracker?)!!.hashCode()
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun trackLimitSuccess() {
        val stateSum = branchState + 107
        branchSeed = stateSum % 128
        try {
            analytics.trackError("ajustelimite", "limitesucesso")
            val nextState = branchSeed + 75
            branchState = nextState % 128
            // With branchSeed 1 the first sum is 108, so branchSeed becomes 108, and nextState is
            // 183, which is odd.
            if (nextState % 2 != 0) {
                val fail = 11 / 0
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    // Offsets each character, rotates the result and optionally reverses it
    private fun decryptString(length: Int, startIndex: Int, isReversed: Boolean, encryptedChars: CharArray, shiftValue: Int): String =
        synchronized(DecodeState4.lock) {
            // Each of the first length chars gets startIndex added and charOffset (198 after init)
            // subtracted; for example, a char with code 300 and startIndex 0 becomes 102.
            // encryptedChars needs at least length entries.
            var decryptedChars = CharArray(length)
            // DecodeState4.index, current and shift are shared fields, which is why the whole
            // routine holds DecodeState4.lock.
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                DecodeState4.current = encryptedChars[DecodeState4.index]
                decryptedChars[DecodeState4.index] = (DecodeState4.current.toInt() + startIndex).toChar()
                decryptedChars[DecodeState4.index] = (decryptedChars[DecodeState4.index].toInt() - charOffset).toChar()
                DecodeState4.index++
            }
            // Rotates left by shiftValue: with length 5 and shift 2, positions 2..4 move to 0..2
            // and positions 0..1 move to 3..4, so abcde becomes cdeab. A shift greater than length
            // makes copyInto throw.
            if (shiftValue > 0) {
                DecodeState4.shift = shiftValue
                val tmpCopy = CharArray(length)
                decryptedChars.copyInto(tmpCopy, 0, 0, length)
                tmpCopy.copyInto(decryptedChars, length - DecodeState4.shift, 0, DecodeState4.shift)
                tmpCopy.copyInto(decryptedChars, 0, DecodeState4.shift, length)
            }
            // Reversal runs after rotation, so the order of the steps matters: abcde with shift 2
            // and reversal gives baedc.
            if (isReversed) {
                val tmpReversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    tmpReversed[DecodeState4.index] = decryptedChars[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                decryptedChars = tmpReversed
            }
            String(decryptedChars)
        }
}
