/*
 * Two Activity extensions each fill an Intent for GenericErrorActivity with extras, start that
 * activity and finish the current one. The error screen sends a title, description, retry label,
 * drawable and three booleans; the toggle-disabled screen sends a title, description, a different
 * drawable and three booleans. Every extra key is built by decryptString, which shifts each char
 * code, rotates the array left and may reverse it, and the result is interned. Both extensions
 * also step the file-level counter and lastCounter, which are kept in 0..127.
 */
package br.com.daldadex.it.sdkinitializer.features.notificationcenter.legacyext

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity

import decoder.DecodeState4

/** Offset subtracted from every decoded character. */
private var keyOffset: Int = 74

/**
 * Wrapping counters shared by both extensions; each update reduces modulo 128, so they stay in
 * 0..127.
 */
private var counter: Int = 1;

private var lastCounter: Int = 0;

fun Activity.showErrorScreen() {
    val errorIntent = Intent(this, GenericErrorActivity::class.java)
    // Group 0 packs to 0L, so the sign test below yields 0 and the rotation argument is 8.
    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
    // Each key argument is a constant adjusted by a platform call; the interned key is paired with
    // the localized error title.
    errorIntent.putExtra(
        decryptString(
            8 - (ViewConfiguration.getLongPressTimeout() shr 16),
            179 - TextUtils.indexOf("", ""),
            false,
            charArrayOf(),
            8 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        ).intern(), this.getString(R.string.notif_center_title_error_message)
    )

    errorIntent.putExtra(
        decryptString(
            (ViewConfiguration.getTouchSlop() shr 8) + 14,
            180 - TextUtils.indexOf("", ""),
            true,
            charArrayOf(),
            (android.os.Process.myPid() shr 22) + 6
        ).intern(), this.getString(R.string.notif_center_description_error_message)
    )

    // Color.red(0) is 0, so the rotation amount passed here is 16.
    errorIntent.putExtra(
        decryptString(
            View.getDefaultSize(0, 0) + 23,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 179,
            true,
            charArrayOf(),
            16 - Color.red(0)
        ).intern(), this.getString(R.string.try_again)
    )

    // Complex value 0 converts to a fraction of 0.0, so the sign test gives 0 and the length
    // argument is 15.
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    errorIntent.putExtra(
        decryptString(
            15 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
            181 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            true,
            charArrayOf(),
            (android.os.Process.myTid() shr 22) + 15
        ).intern(), R.drawable.ic_error_loading
    )

    val threadTime = SystemClock.currentThreadTimeMillis()
    errorIntent.putExtra(
        decryptString(
            33 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
            176 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            true,
            charArrayOf(),
            16 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        ).intern(), true
    )

    // Color.argb(0, 0, 0, 0) packs to 0, giving a rotation of 6.
    errorIntent.putExtra(
        decryptString(
            12 - (ViewConfiguration.getLongPressTimeout() shr 16),
            TextUtils.indexOf("", '0') + 175,
            true,
            charArrayOf(),
            Color.argb(0, 0, 0, 0) + 6
        ).intern(), false
    )

    errorIntent.putExtra(
        decryptString(
            12 - TextUtils.lastIndexOf("", '0', 0),
            View.combineMeasuredStates(0, 0) + 177,
            true,
            charArrayOf(),
            2 - TextUtils.getCapsMode("", 0, 0)
        ).intern(), true
    )

    // The activity is launched only after every extra is set; finish() then removes this screen,
    // so going back does not return to it.
    this.startActivity(errorIntent)
    this.finish()
    // With counter at 1, (1 + 105) % 128 leaves lastCounter at 106.
    lastCounter = (counter + 105) % 128
}

fun Activity.showToggleDisabledScreen() {
    val errorIntent = Intent(this, GenericErrorActivity::class.java)
    // The sign of the minimum volume shifts the shift argument around 179.
    val minVolume = AudioTrack.getMinVolume()
    errorIntent.putExtra(
        decryptString(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 179,
            false,
            charArrayOf(),
            7 - TextUtils.indexOf("", '0', 0, 0)
        ).intern(), this.getString(R.string.notif_center_title_toggle_disabled_message)
    )

    errorIntent.putExtra(
        decryptString(
            14 - (android.os.Process.myPid() shr 22),
            179 - ExpandableListView.getPackedPositionChild(0L),
            true,
            charArrayOf(),
            6 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern(), this.getString(R.string.notif_center_description_toggle_disabled_message)
    )

    errorIntent.putExtra(
        decryptString(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 15,
            181 - ExpandableListView.getPackedPositionType(0L),
            true,
            charArrayOf(),
            15 - ExpandableListView.getPackedPositionGroup(0L)
        ).intern(), R.drawable.ic_funcao_fora
    )

    errorIntent.putExtra(
        decryptString(
            View.resolveSizeAndState(0, 0, 0) + 32,
            176 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            true,
            charArrayOf(),
            16 - Drawable.resolveOpacity(0, 0)
        ).intern(), true
    )

    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    errorIntent.putExtra(
        decryptString(
            12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            175 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1),
            true,
            charArrayOf(),
            6 - TextUtils.getCapsMode("", 0, 0)
        ).intern(), false
    )

    val cpuTime = android.os.Process.getElapsedCpuTime()
    errorIntent.putExtra(
        decryptString(
            Color.argb(0, 0, 0, 0) + 13,
            TextUtils.indexOf("", "") + 177,
            true,
            charArrayOf(),
            3 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
        ).intern(), true
    )

    this.startActivity(errorIntent)
    this.finish()
    // The parity test below reads the unreduced sum; from lastCounter 106, next is 145 and counter
    // becomes 17.
    val next = lastCounter + 39
    counter = next % 128
    // lastCounter stays even, so this branch is never taken.
    if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

/** Decodes an obfuscated string: shifts each character, rotates the result left and optionally reverses it. */
private fun decryptString(
    length: Int,
    shiftAmount: Int,
    shouldReverse: Boolean,
    chars: CharArray,
    unshiftAmount: Int
): String {
    // All scratch state lives in the shared DecodeState4 fields, so the lock stops concurrent
    // callers from overwriting each other's index and shift.
    synchronized(DecodeState4.lock) {
        var decoded = CharArray(length)
        DecodeState4.index = 0
        while (DecodeState4.index < length) {
            DecodeState4.current = chars[DecodeState4.index]
            // The net change per char is shiftAmount minus keyOffset; with 179 and 74 each code
            // rises by 105, and Char arithmetic keeps only the low 16 bits.
            decoded[DecodeState4.index] = DecodeState4.current + shiftAmount
            decoded[DecodeState4.index] = decoded[DecodeState4.index] - keyOffset
            DecodeState4.index++
        }

        // Rotates left by unshiftAmount through a copy: for length 8 and shift 3, abcdefgh becomes
        // defghabc. The shift must not exceed length, or arraycopy throws.
        if (unshiftAmount > 0) {
            DecodeState4.shift = unshiftAmount
            val finalChars = CharArray(length)
            System.arraycopy(decoded, 0, finalChars, 0, length)
            System.arraycopy(finalChars, 0, decoded, length - DecodeState4.shift, DecodeState4.shift)
            System.arraycopy(finalChars, DecodeState4.shift, decoded, 0, length - DecodeState4.shift)
        }

        // Reversal runs after rotation, so defghabc becomes cbahgfed.
        if (shouldReverse) {
            val reversedChars = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                reversedChars[DecodeState4.index] = decoded[length - DecodeState4.index - 1]
                DecodeState4.index++
            }
            decoded = reversedChars
        }
        return String(decoded)
    }
}
