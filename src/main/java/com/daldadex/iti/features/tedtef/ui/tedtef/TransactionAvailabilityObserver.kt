/*
 * Reacts to the transaction availability result for a picked institution. A success hands the
 * institution back to the activity. An error records tracking and opens a generic error screen
 * configured entirely through intent extras, and any other state is ignored. The class is itself a
 * function from state to Unit, so it can be passed wherever a state callback is expected, and
 * invoke only forwards to handleTransactionResponse. The companion's decode routine rebuilds one
 * extra key from a byte array while holding a shared lock.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import android.content.Intent
import android.widget.ExpandableListView
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.features.tedtef.R
import decoding.DecodeState

/**
 * Handles the transaction availability result for the picked institution.
 */
internal class TransactionAvailabilityObserver(
    private val activity: TransferPickInstitutionActivity
) : (StateResponse<InstitutionBO>) -> Unit {

    /**
     * Delegates so that the same handling can also be called directly through
     * handleTransactionResponse.
     */
    override fun invoke(state: StateResponse<InstitutionBO>) {
        handleTransactionResponse(state)
    }

    fun handleTransactionResponse(state: StateResponse<InstitutionBO>) {
        when (state) {
            is StateSuccess -> {
                // In the ViewModel, success carries the institution the availability check ran
                // for, so the activity continues with that same institution.
                activity.proceedWithInstitution(state.data)
            }
            is StateError -> {
                // Every error state is handled as the out-of-hours case, both for tracking and for
                // the screen content set below.
                activity.adobeTracking.trackOutOfHoursError()
                
                val intent = Intent(activity, GenericErrorActivity::class.java)
                val encodedKey = byteArrayOf(-126, -121, -122, -123, -124, -125, -126, -127)
                // The offset passed to decode is 126 minus the sign of this packed position, taken
                // as -1, 0 or 1.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                intent.putExtra(
                    decode(
                        encodedKey,
                        126 - when {
                            packedPosition < 0L -> -1
                            packedPosition == 0L -> 0
                            else -> 1
                        },
                        null,
                        null
                    ).intern(),
                    activity.getString(R.string.payment_out_of_time)
                )
                // The message may be null; from the ViewModel it is the backend error message, or
                // an empty string when the backend sent none.
                intent.putExtra("keyDescription", state.error.message)
                intent.putExtra("keyAllowClose", true)

                // The secondary button receives a ready-made home intent, marked as not coming
                // from login, for the error screen to launch.
                val intentHome = activity.router.buildHomeIntent(activity)
                intentHome.putExtra("keyComingFromLogin", false)
                intent.putExtra("keyButtonSecondaryClick", intentHome)
                intent.putExtra(
                    "keyButtonSecondaryTitle",
                    activity.getString(R.string.back_home)
                )
                intent.putExtra("keyIllustration", R.drawable.ic_out_of_time)
                intent.putExtra("keyCloseShouldBackToLastActivity", true)
                activity.startActivity(intent)
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Lookup table indexed by each input value plus the offset; each picked char is then
         * lowered by charShift.
         */
        private val charTable = charArrayOf('\u00d8', '\u00d2', '\u00e6', '\u00c1', '\u00d6', '\u00e1', '\u00d9')
        private val charShift = 109
        /**
         * Both flags are true, so decode always takes the byte path and never reads the chars or
         * ints arguments.
         */
        private val decodeFromBytes = true
        private val decodeFromChars = true

        // Rebuilds an encoded string, reading the input backwards through the character table.
        private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // Every loop keeps its index and length in the shared DecodeState, so the lock stops
            // concurrent decodes from overwriting each other's counters.
            synchronized(DecodeState.lock) {
                val table = charTable
                val shift = charShift
                if (decodeFromBytes) {
                    // Precondition: bytes must be non-null, or this throws; any byte whose value
                    // plus offset falls outside the table also throws.
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads input position length-1-i, so the mapped input
                        // comes out reversed; a three-byte input is read at 2, 1, 0.
                        result[DecodeState.index] =
                            table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (decodeFromChars) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Same reversal, but the offset is subtracted from each char code instead
                        // of added.
                        result[DecodeState.index] =
                            table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
