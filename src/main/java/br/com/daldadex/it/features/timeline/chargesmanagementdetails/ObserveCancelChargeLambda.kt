/*
 * Handles the result of a charge cancellation request for the charges details activity. On success
 * it tags the cancel click, puts the cancelled charge's message string into a result intent, sets
 * result code 5000 and leaves the screen through back navigation. On error it opens the activity's
 * error screen, and any other state is ignored. Intent keys and exception messages are built at
 * run time by a companion helper that shifts, rotates and optionally reverses characters while
 * holding a shared lock.
 */
package br.com.daldadex.it.features.timeline.chargesmanagementdetails

import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.it.features.timeline.details.TagType
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import crypto.DecodeState4

/**
 * Implements the function type so an instance can be passed wherever a (StateResponse<Any>) ->
 * Unit observer is expected, with each state going to handleCancelResponse.
 */
class ObserveCancelChargeLambda(private val activity: TimelineChargesManagementDetailsActivity) : Function1<StateResponse<Any>, Unit> {
    override fun invoke(state: StateResponse<Any>) {
        handleCancelResponse(state)
    }

    fun handleCancelResponse(response: StateResponse<Any>) {
        when (response) {
            is StateSuccess<*> -> {
                // If the activity has no timeline item, this throws an
                // UninitializedPropertyAccessException whose message is assembled at run time.
                val timelineItem = TimelineChargesManagementDetailsActivity.getTimelineItem(this.activity)
                    ?: throw UninitializedPropertyAccessException("lateinit property " + getActivityString(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 12,
                        223 - Color.argb(0, 0, 0, 0),
                        true, charArrayOf(), 12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ).intern() + " has not been initialized")
                timelineItem.getDetails()?.applyTag(this.activity, TagType.CLICK_CANCEL)
                val intent = Intent()
                // The item is fetched again through the activity with the same null check, so a
                // missing item here also throws instead of reaching the forced unwrap below.
                val cancelledItem = TimelineChargesManagementDetailsActivity.getTimelineItem(this.activity)
                    ?: throw UninitializedPropertyAccessException("lateinit property " + getActivityString(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 12,
                        223 - Color.red(0),
                        true, charArrayOf(), 12 - View.resolveSizeAndState(0, 0, 0)
                    ).intern() + " has not been initialized")

                intent.putExtra(getActivityString(((Process.getThreadPriority(0) + 20) shr 6) + 18,
                        Process.getGidForName("") + 222,
                        true, charArrayOf(), 11 - TextUtils.getTrimmedLength("")).intern(),
                    this.activity.getString(cancelledItem.getDetails()!!.getChargeCancelRes()))

                // The result is set before onBackPressed so that it is already in place when the
                // screen is left.
                this.activity.setResult(5000, intent)
                this.activity.onBackPressed()
            }

            is StateError<*> -> {
                TimelineChargesManagementDetailsActivity.openErrorScreen(this.activity)
            }
            else -> Unit
        }
    }

    private companion object {
        /**
         * This is subtracted from every decoded character after the offset has been added, and one
         * value is shared by all calls.
         */
        private var cipherKey: Int = 119

        /** Decodifica um texto ofuscado: desloca, rotaciona e, se pedido, inverte os caracteres. */
        private fun getActivityString(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
            // The DecodeState4 fields hold the loop index, the current character and the rotation
            // for every call, so this lock keeps concurrent calls from overwriting each other's
            // progress.
            synchronized(DecodeState4.lock) {
                var result = CharArray(length)
                DecodeState4.index = 0
                // Each output character is the input character plus offset minus cipherKey; for
                // example, code 100 with offset 50 and key 119 gives 31.
                while (DecodeState4.index < length) {
                    DecodeState4.currentChar = chars[DecodeState4.index]
                    result[DecodeState4.index] = DecodeState4.currentChar + offset
                    result[DecodeState4.index] -= cipherKey
                    DecodeState4.index++
                }
                // This moves the first rotation characters to the end, so "abcde" with rotation 2
                // becomes "cdeab".
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, result, 0, length - DecodeState4.rotation)
                }
                // Reversal runs after rotation, so "cdeab" would come out as "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }
    }
}
