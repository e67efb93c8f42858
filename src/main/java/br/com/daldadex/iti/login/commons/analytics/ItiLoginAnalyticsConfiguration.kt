/*
 * Sends analytics for the login failure page through the provider in ItiLoginSession.dependencies,
 * so the initializer must have built the session before any method here runs. trackPageView
 * reports a screen view. trackCloseEvents and trackNoticeEvents each fill a Bundle with two
 * entries, whose keys come from decodeString and whose values come from ItiLoginAnalyticsEvent,
 * then add the page name and report an event. decodeString rebuilds each key from the byte table
 * below and keeps its cursor and last character in shared DecodeState3 fields under that object's
 * lock.
 */
package br.com.daldadex.iti.login.commons.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.login.ItiLoginSession
import codec.DecodeState3

internal object ItiLoginAnalyticsConfiguration {

    /**
     * Added to seed to give the first character of every decoded string.
     */
    private val charBias = -1450027226
    /**
     * Signed deltas that decodeString reads backwards; a string's slice starts at its offset plus
     * indexBias.
     */
    private val encodedBytes: ByteArray? = byteArrayOf(
        -48, 7, 3, 8, 2, -15, 19, -2, -17, 6, 9, -17, 17, 6, -21, 11, -50, -1, 6, -11, 17, 2, -19,
        6, 9, -17, 17, 6, -21, 11
    )
    /**
     * Added to each caller's offset so that the large offsets land inside the table.
     */
    private val indexBias = -40142659
    /**
     * Added to the requested length, so a length argument of -65 yields -1, which tells
     * decodeString to read the length from the table.
     */
    private val lengthBias = 64
    /**
     * Null here, so decodeString uses encodedBytes whenever that is non-null.
     */
    private val encodedShorts: ShortArray? = null

    /**
     * Reports a screen view, with the page name both in the bundle and as the screen argument.
     */
    fun trackPageView(activity: FragmentActivity){
        val bundle = Bundle()
        bundle.putString(ItiLoginAnalyticsEvent.Keys.PAGE_NAME, ItiLoginAnalyticsEvent.Page.LOGIN_FAILURE)
        ItiLoginSession.dependencies.analytics.trackScreen(activity, bundle, ItiLoginAnalyticsEvent.Page.LOGIN_FAILURE)
    }

    fun trackCloseEvents(){
        val bundle = Bundle()
        // Only the sign of this value is used, as the shift argument below.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        bundle.putString(
            decodeString(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toShort(),
                -65 - KeyEvent.normalizeMetaState(0),
                1450027331 - ExpandableListView.getPackedPositionType(0L),
                Color.red(0) + 40142659,
                (-1 - MotionEvent.axisFromString("")).toByte()
            ).intern(),
            ItiLoginAnalyticsEvent.Action.VIEW
        )
        // The second entry pairs another decoded key with the close label.
        bundle.putString(
            decodeString(
                View.resolveSize(0, 0).toShort(),
                -66 - TextUtils.indexOf("", '0', 0, 0),
                1450027331 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                ExpandableListView.getPackedPositionType(0L) + 40142675,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte()
            ).intern(),
            ItiLoginAnalyticsEvent.Label.CLOSE_CLICK
        )
        // Added last, so this entry replaces any earlier one under the same key.
        bundle.putString(ItiLoginAnalyticsEvent.Keys.PAGE_NAME, ItiLoginAnalyticsEvent.Page.LOGIN_FAILURE)
        // The page name is also passed as the event's second argument.
        ItiLoginSession.dependencies.analytics.trackEvent(bundle, ItiLoginAnalyticsEvent.Page.LOGIN_FAILURE)
    }

    /**
     * Builds the same three entries as trackCloseEvents, with the notice label in place of the
     * close label.
     */
    fun trackNoticeEvents(){
        val bundle = Bundle()
        bundle.putString(
            decodeString(
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 65,
                1450027330 - ImageFormat.getBitsPerPixel(0),
                40142659 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                KeyEvent.keyCodeFromString("").toByte()
            ).intern(),
            ItiLoginAnalyticsEvent.Action.VIEW
        )
        // The decoding arguments are held in locals, and the last argument passes only the sign of
        // the packed position.
        val shift = (-1 - ImageFormat.getBitsPerPixel(0)).toShort()
        val length = -65 - TextUtils.indexOf("", "", 0)
        val seed = Color.blue(0) + 1450027331
        val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 40142675
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        bundle.putString(
            decodeString(
                shift,
                length,
                seed,
                offset,
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toByte()
            ).intern(),
            ItiLoginAnalyticsEvent.Label.NOTICE_CLICK
        )
        bundle.putString(ItiLoginAnalyticsEvent.Keys.PAGE_NAME, ItiLoginAnalyticsEvent.Page.LOGIN_FAILURE)
        ItiLoginSession.dependencies.analytics.trackEvent(bundle, ItiLoginAnalyticsEvent.Page.LOGIN_FAILURE)
    }

    // Rebuilds a string from the encoded table: each char is the previous one plus a keyed delta.
    private fun decodeString(shift: Short, length: Int, seed: Int, offset: Int, key: Byte): String {
        // The lock stops two threads from sharing index, key and previous partway through a
        // string; without it, characters from different strings could interleave.
        return synchronized(DecodeState3.lock) {
            val builder = StringBuilder()
            // Example: a length of -60 gives a count of 4 and a four-character result, while -65
            // gives -1, the table-length flag.
            var count = length + lengthBias
            val lengthFromTable = count == -1
            if (lengthFromTable) {
                // The stored byte plus lengthBias, truncated to a byte, becomes the character
                // count.
                count = if (encodedBytes != null) {
                    (encodedBytes[indexBias + offset] + lengthBias).toByte().toInt()
                } else {
                    (encodedShorts!![indexBias + offset] + lengthBias).toShort().toInt()
                }
            }
            // A count of zero or less skips the loop, and the method returns an empty string.
            if (count > 0) {
                // Starts at the top of the count - 1 deltas. With a table length they sit just
                // above the length byte; otherwise they begin at indexBias + offset.
                DecodeState3.index = offset + count - 2 + indexBias + (if (lengthFromTable) 1 else 0)
                DecodeState3.key = key.toInt()
                // The first character needs no delta, since it is seed + charBias.
                DecodeState3.current = (seed + charBias).toChar()
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.counter = 1
                while (DecodeState3.counter < count) {
                    if (encodedBytes != null) {
                        val value = encodedBytes[DecodeState3.index--]
                        // Example: previous 'A' (65), stored 3, shift 0 and key 0 give 65 + 3 =
                        // 68, which is 'D'. The byte truncation wraps the shifted value into
                        // -128..127 before the XOR.
                        DecodeState3.current =
                            (DecodeState3.previous.code + ((value + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                    } else {
                        val value = encodedShorts!![DecodeState3.index--]
                        DecodeState3.current =
                            (DecodeState3.previous.code + ((value + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                    }
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.counter++
                }
            }
            builder.toString()
        }
    }
}
