/*
 * Collects extensions used by the auth UI: screen-reader detection and spoken announcements, theme
 * color and string lookup with fallbacks, and fragment replacement with slide animations. The
 * system-service name and the hex format pattern are not literals but are rebuilt at call time by
 * two private decoders, decodeChars and decodeBlocks, which read the file-level charTable and
 * keyTable. Each decoder holds a lock on its own state object while it runs, because its loop
 * index and cipher halves live in that shared object rather than in locals.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import com.daldadex.ids.components.extension.resolveColorAttr
import com.daldadex.ids.components.extension.resolveStringAttr
import obfuscation.CipherState2
import obfuscation.DecodeState5

// Encoded character table read by decodeChars
private var charTable: CharArray = charArrayOf()

// Key schedule read by decodeBlocks
private var keyTable: IntArray = intArrayOf()

/**
 * Returns false when accessibility is off; otherwise it returns true only if at least one enabled
 * service gives spoken feedback, so other kinds of assistive services alone do not count.
 */
fun Context.isScreenReaderEnabled(): Boolean {
    val manager = getSystemService(decodeChars(true, intArrayOf(), byteArrayOf()).intern()) as AccessibilityManager
    if (!manager.isEnabled) {
        return false
    }
    val services: Collection<AccessibilityServiceInfo>? =
        manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    return !services.isNullOrEmpty()
}

/**
 * Resolves the string resource first, then delegates to the String overload.
 */
fun Context.announceAccessibility(stringId: Int) {
    announceAccessibility(getString(stringId))
}

/**
 * Builds an announcement event carrying the given text, but the event is sent only while a
 * spoken-feedback service is active, so nothing is dispatched when isScreenReaderEnabled returns
 * false.
 */
fun Context.announceAccessibility(stringRes: String) {
    val event = AccessibilityEvent.obtain()
    event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
    event.className = event.javaClass.name
    event.packageName = event.packageName
    event.text.add(stringRes)
    if (isScreenReaderEnabled()) {
        accessibilityManager?.sendAccessibilityEvent(event)
    }
}

/**
 * Nullable variant of the lookup in isScreenReaderEnabled, so callers use a safe call instead of
 * failing on the cast.
 */
val Context.accessibilityManager: AccessibilityManager?
    get() = getSystemService(decodeChars(true, intArrayOf(), byteArrayOf()).intern()) as AccessibilityManager?

fun Context.getHexColorString(attrRes: Int, default: Int): String {
    // The theme attribute is tried first; because toHexFromColor adds a leading "#" by default,
    // the length check in isColorValid rejects results of fewer than three characters, and then
    // the default color resource is converted instead.
    val hexColor: String = resolveColorAttr(attrRes).toHexFromColor()
    if (hexColor.isColorValid()) {
        return hexColor
    }
    return ContextCompat.getColor(this, default).toHexFromColor()
}

/**
 * Null gives false; any other string passes once it has at least three characters, with no check
 * of its content.
 */
fun String?.isColorValid(): Boolean {
    if (this == null) {
        return false
    }
    return length >= 3
}

fun Int.toHexFromColor(includeAlpha: Boolean = false, includeHash: Boolean = true): String {
    // The format pattern comes from decodeBlocks with a length of 4, so only the first four
    // decoded characters form the pattern.
    var hex: String = String.format(decodeBlocks(4, intArrayOf()).intern(), this)
    if (!includeAlpha) {
        // Without alpha, the first two characters of the formatted text are dropped.
        hex = hex.substring(2)
    }
    return if (includeHash) "#$hex" else hex
}

fun Context?.getStringFromAttrWithDefault(attrRes: Int, default: String): String {
    if (this != null) {
        val resolved: String = try {
            // A null, blank or throwing lookup all fall back to default, so callers always get a
            // usable string.
            resolveStringAttr(attrRes)?.ifBlank { default } ?: default
        } catch (e: Exception) {
            default
        }
        return resolved
    }
    return default
}

fun FragmentManager.replaceFragment(
    fragment: Fragment,
    containerId: Int,
    addToBackStack: Boolean = true,
    reorderingAllowed: Boolean = true,
    enterAnim: Int = R.anim.itausdkauth_slide_in_right,
    exitAnim: Int = R.anim.itausdkauth_slide_out_left,
    popEnterAnim: Int = R.anim.itausdkauth_slide_in_left,
    popExitAnim: Int = R.anim.itausdkauth_slide_out_right
) {
    val transaction = beginTransaction()
    // The transition constant is passed straight to the transaction as given.
    transaction.setTransition(4097)
    transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
    transaction.replace(containerId, fragment, fragment.tag)
    transaction.setReorderingAllowed(reorderingAllowed)
    if (addToBackStack) {
        // The back-stack entry is named after the fragment's class, so popping by name targets
        // that class.
        transaction.addToBackStack(fragment.javaClass.canonicalName)
    }
    // commit runs asynchronously and, being commit rather than commitAllowingStateLoss, throws if
    // the manager's state is already saved.
    transaction.commit()
}

// Rebuilds a string from charTable: optional bit unpacking, rotation, reversal and shift
private fun decodeChars(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
    synchronized(DecodeState5.lock) {
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = CharArray(length)
        System.arraycopy(charTable, offset, chars, 0, length)
        if (bits != null) {
            val unpacked = CharArray(length)
            DecodeState5.index = 0
            var previous = '\u0000'
            while (DecodeState5.index < length) {
                // Unpacking doubles each stored code, adds the bit, then subtracts the previous
                // output char: stored 50 with bit 1 after 0 gives 101, then stored 60 with bit 0
                // gives 120 - 101 = 19.
                if (bits[DecodeState5.index] == 1.toByte()) {
                    unpacked[DecodeState5.index] =
                        ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                } else {
                    unpacked[DecodeState5.index] =
                        ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                }
                previous = unpacked[DecodeState5.index]
                DecodeState5.index++
            }
            chars = unpacked
        }
        // Rotates left by rotation places: for "abcde" with rotation 2, copy[0..1] lands at
        // positions 3..4 and copy[2..4] at 0..2, giving "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val rest = length - rotation
            System.arraycopy(copy, 0, chars, rest, rotation)
            System.arraycopy(copy, rotation, chars, 0, rest)
        }
        if (reverse) {
            val reversed = CharArray(length)
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                DecodeState5.index++
            }
            chars = reversed
        }
        // The shift is applied last, after unpacking, rotation and reversal, so the steps must
        // stay in this order to rebuild the same text.
        if (shift > 0) {
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                chars[DecodeState5.index] = chars[DecodeState5.index] - params[2]
                DecodeState5.index++
            }
        }
        return String(chars)
    }
}

// Decrypts pairs of ints with a 16-round Feistel network keyed by keyTable
private fun decodeBlocks(length: Int, blocks: IntArray): String {
    synchronized(CipherState2.lock) {
        val halves = CharArray(4)
        val out = CharArray(blocks.size shl 1)
        // The key schedule is cloned so permuteKeys changes only this call's copy and
        // charTable-style shared data stays unchanged across calls.
        val keys = keyTable.clone()
        CipherState2.index = 0
        // Each step consumes two ints and writes four chars at index shl 1, so blocks must hold an
        // even number of ints.
        while (CipherState2.index < blocks.size) {
            halves[0] = (blocks[CipherState2.index] shr 16).toChar()
            halves[1] = blocks[CipherState2.index].toChar()
            halves[2] = (blocks[CipherState2.index + 1] shr 16).toChar()
            halves[3] = blocks[CipherState2.index + 1].toChar()
            CipherState2.left = (halves[0].code shl 16) + halves[1].code
            CipherState2.right = (halves[2].code shl 16) + halves[3].code
            CipherState2.permuteKeys(keys)
            for (round in 0 until 16) {
                CipherState2.left = CipherState2.left xor keys[round]
                CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
            }
            // The last round's swap is undone before the two final whitening keys, keys[16] and
            // keys[17], are applied.
            val swap = CipherState2.left
            CipherState2.left = CipherState2.right
            CipherState2.right = swap
            CipherState2.right = swap xor keys[16]
            CipherState2.left = CipherState2.left xor keys[17]
            halves[0] = (CipherState2.left ushr 16).toChar()
            halves[1] = CipherState2.left.toChar()
            halves[2] = (CipherState2.right ushr 16).toChar()
            halves[3] = CipherState2.right.toChar()
            CipherState2.permuteKeys(keys)
            out[CipherState2.index shl 1] = halves[0]
            out[(CipherState2.index shl 1) + 1] = halves[1]
            out[(CipherState2.index shl 1) + 2] = halves[2]
            out[(CipherState2.index shl 1) + 3] = halves[3]
            CipherState2.index += 2
        }
        // The output is cut to the requested length, dropping any padding chars from the final
        // block.
        return String(out, 0, length)
    }
}
