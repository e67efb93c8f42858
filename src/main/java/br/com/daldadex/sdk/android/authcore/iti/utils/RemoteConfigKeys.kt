/*
 * Reads feature flags and the mobile-events interval from RemoteBundle, each under a key decoded
 * from the shared sTail table. Each getter derives a length, an offset and an xor char from
 * platform calls, passes them to decodeString, interns the result and supplies a default. The
 * defaults are false for mobile events and plug-and-play, true for forgotten password, WhatsApp
 * OTP and SMS OTP, and TIME_MOBILE_EVENTS for the interval. The initializer sets the table and the
 * multiplier once, before any getter runs.
 */
package br.com.daldadex.sdk.android.authcore.iti.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.sdk.android.core.RemoteBundle
import decoder.DecodeState2

object RemoteConfigKeys {
    /**
     * Interval that getTimeMobileEvents returns when RemoteBundle has no value for its key.
     */
    private const val TIME_MOBILE_EVENTS = 30
    private lateinit var sTail: CharArray
    /**
     * Multiplier for the per-index xor term; index * size wraps on Long overflow, and only the low
     * 16 bits survive toInt().toChar().
     */
    private var size: Long = 0

    init {
        initStringTable()
    }

    @JvmStatic fun getEnabledMobileEvents(): Boolean {
        return RemoteBundle.getBoolean(decodeString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 26,
                26 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                (Color.argb(0, 0, 0, 0) + 62059).toChar()).intern(), false)
    }
    @JvmStatic fun getEnabledPluAndPlay(): Boolean {
        // The volume is reduced to its sign (1, 0 or -1) before it adjusts the offset.
        val minVolume = AudioTrack.getMinVolume()
        return RemoteBundle.getBoolean(decodeString(TextUtils.getOffsetAfter("", 0) + 23,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 95,
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()).intern(), false)
    }
    @JvmStatic fun getTimeMobileEvents(): Int {
        return RemoteBundle.getInt(decodeString(22 - ExpandableListView.getPackedPositionGroup(0L),
                Drawable.resolveOpacity(0, 0) + 118,
                (174 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()).intern(), TIME_MOBILE_EVENTS)
    }
    @JvmStatic fun getEnabledForgottenPassword(): Boolean {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The length is 27 moved by the sign of the packed position compared with zero.
        val length = packedPositionForChild.compareTo(0L) + 27
        val defaultSize = View.getDefaultSize(0, 0)
        val complexToFloat = TypedValue.complexToFloat(0)
        return RemoteBundle.getBoolean(decodeString(length, defaultSize,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()).intern(), true)
    }
    @JvmStatic fun getEnabledOTPWhatsapp(): Boolean {
        return RemoteBundle.getBoolean(decodeString(24 - KeyEvent.normalizeMetaState(0),
                71 - TextUtils.getOffsetBefore("", 0),
                (ExpandableListView.getPackedPositionGroup(0L) + 28704).toChar()).intern(), true)
    }
    @JvmStatic fun getEnabledOTPSMS(): Boolean {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        return RemoteBundle.getBoolean(decodeString(20 - elapsedRealtimeNanos.compareTo(0L),
                TextUtils.indexOf("", "", 0, 0) + 52,
                (View.MeasureSpec.getMode(0) + 58033).toChar()).intern(), true)
    }
    // Decodes an entry of the string table by xor with the index-scaled key and the given char.
    private fun decodeString(length: Int, offset: Int, key: Char): String {
        // The lock is held because DecodeState2.index is a shared counter that a concurrent decode
        // would overwrite.
        synchronized (DecodeState2.lock) {
            val output = CharArray(length)
            DecodeState2.index = 0
            while (DecodeState2.index < length) {
                // This needs offset + length <= sTail.size; at index 0 the multiplier term is 0,
                // so table char 65 with key 3 gives 65 xor 3 = 66.
                output[DecodeState2.index] = (sTail[DecodeState2.index + offset].code.toLong() xor
                        (DecodeState2.index * size) xor
                        key.code.toLong()).toInt().toChar()
                DecodeState2.index++
            }
            return String(output)
        }
    }
    /**
     * Sets both the table and the multiplier; decodeString depends on both, so this must run
     * first, which the initializer ensures.
     */
    private fun initStringTable() {
        sTail = charArrayOf()
        size = -8613192204688402659L
    }
}
