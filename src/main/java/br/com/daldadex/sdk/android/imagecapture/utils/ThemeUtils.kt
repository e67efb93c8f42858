/*
 * Picks the SDK's Android theme style, the guidance frame color and a Button's background drawable
 * for a theme string, falling back to a default when the string matches no known name. Each public
 * method switches on the string's hashCode, and only inside the matching branch rebuilds the
 * expected name with decodeByteTable or decodeIntKeyed and compares it. A call therefore decodes
 * at most one name. Both decoders read tables that initDecodeTables fills from the init block
 * before any public method runs. Each decoder holds a lock because it keeps its working values in
 * the shared CipherState or DecodeState fields. The three public methods share no call order and
 * can be used independently.
 */
package br.com.daldadex.sdk.android.imagecapture.utils

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import br.com.daldadex.sdk.android.imagecapture.R

import crypto.CipherState
import crypto.DecodeState

/**
 * As a Kotlin object, the tables below are process-wide state created once, on first access to
 * ThemeUtils, and shared by every caller and thread.
 */
object ThemeUtils {

    /**
     * Signed values that decodeByteTable turns into successive character steps; a call reaches its
     * run only through tablePosition + indexBase, so a tablePosition means nothing on its own.
     */
    private var byteTable: ByteArray? = null
    /**
     * Round keys for decodeIntKeyed: entries 0 to 15 feed the sixteen rounds and entries 16 and 17
     * the final step. Being lateinit, any read before initDecodeTables has run throws
     * UninitializedPropertyAccessException, which the init block prevents.
     */
    private lateinit var roundKeyInts: IntArray
    /**
     * Added to each length argument of decodeByteTable and to any length read from the table; a
     * sum of exactly -1 switches to reading the length from the table.
     */
    private var offsetBase = 0
    /**
     * A large negative offset that cancels the large tablePosition arguments so that their sum
     * lands inside byteTable.
     */
    private var indexBase = 0
    /**
     * Read by decodeByteTable only when byteTable is null, in place of byteTable.
     */
    private var shortTable: ShortArray? = null
    /**
     * Added to firstChar to form the first decoded character; the Int sum is narrowed by toChar,
     * which keeps only the low 16 bits, so a sum of 65601 becomes code 65.
     */
    private var charBase = 0
    private var sequenceCounter = 1
    private var sequenceSlot = 0

    /**
     * The init block runs once when the object is first touched, so the tables exist before
     * setTheme, getGuidanceSteadyFrameThemeColor or getChequeButtonTheme can decode a name.
     */
    init {
        initDecodeTables()
        val step = sequenceCounter + 15
        sequenceSlot = step % 128
        step % 2
    }

    /**
     * Applies the matching style resource through Context.setTheme. Android applies a context
     * theme only to views inflated after the call, so callers should run this before inflating the
     * capture screen.
     */
    fun setTheme(context: Context, theme: String) {
        val step = sequenceCounter + 1
        sequenceSlot = step % 128
        step % 2
        // hashCode only narrows the candidates: different strings can share a hash, so each branch
        // still checks full equality. A failed check leaves the when and reaches the default style
        // at the end. For example, "" has hash 0, which matches no branch, so it gets the default.
        when (theme.hashCode()) {
            -1369497389 -> {
                // The expected name is rebuilt on every call from the five arguments, which mix
                // Android framework return values with constants, so the text depends on what
                // those calls return on the device. intern yields the pooled instance, but
                // Kotlin's == compares content, so the result of the check is the same either way.
                if (theme == decodeByteTable(
                        (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                        (KeyEvent.getMaxKeyCode() shr 16) - 8,
                        -122100366 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        Color.red(0) + 431797329,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toByte()
                    ).intern()
                ) {
                    // Returning here keeps the default setTheme call at the end from overriding
                    // the style just chosen.
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_ItiForBusiness)
                    return
                }
            }
            -1267100879 -> {
                if (theme == decodeByteTable(
                        (Color.rgb(0, 0, 0) + 16777216).toShort(),
                        -16 - Process.getGidForName(""),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) - 122100368,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 431797306,
                        AudioTrack.getMinVolume().compareTo(0.0f).toByte()
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_Private)
                    return
                }
            }
            -1028365175 -> {
                if (theme == decodeByteTable(
                        View.MeasureSpec.getMode(0).toShort(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 12,
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) - 122100367,
                        415020065 - Color.rgb(0, 0, 0),
                        (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toByte()
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_CrediCard)
                    return
                }
            }
            -14698732 -> {
                // The fourteen ints decode as seven two-int blocks into a 28-character buffer, and
                // the first argument sets how many of those characters the expected name keeps.
                if (theme == decodeIntKeyed(
                        24 - Process.getGidForName(""),
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            -1230330572,
                            1628130103,
                            1829668039,
                            947799126,
                            153980424,
                            -530134993,
                            563699840,
                            2009286417
                        )
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_Empresas)
                    return
                }
            }
            // Each byte-table branch passes a different tablePosition, so each one reads its own
            // run of byteTable.
            78466134 -> {
                if (theme == decodeByteTable(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                        -15 - KeyEvent.getModifierMetaStateMask().toByte(),
                        -122100368 - TextUtils.indexOf("", '0', 0, 0),
                        ImageFormat.getBitsPerPixel(0) + 431797258,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte()
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_Uniclass)
                    return
                }
            }
            97544463 -> {
                if (theme == decodeIntKeyed(
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 24,
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            1567282754,
                            -380415436,
                            -34480050,
                            -2016850787,
                            153980424,
                            -530134993,
                            563699840,
                            2009286417
                        )
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_ItauCard)
                    return
                }
            }
            605634177 -> {
                if (theme == decodeByteTable(
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                        -9 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 122100367,
                        (Process.myTid() shr 22) + 431797228,
                        View.resolveSizeAndState(0, 0, 0).toByte()
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_MagazineLuiza)
                    return
                }
            }
            1233773064 -> {
                if (theme == decodeByteTable(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
                        TypedValue.complexToFloat(0).compareTo(0.0f) - 13,
                        -122100367 - (Process.myTid() shr 22),
                        431797204 - SystemClock.uptimeMillis().compareTo(0L),
                        (-1 - MotionEvent.axisFromString("")).toByte()
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_HiperCard)
                    return
                }
            }
            1279284353 -> {
                // Sixteen ints give eight blocks and a 32-character buffer, of which the leading
                // characters named by the first argument are compared.
                if (theme == decodeIntKeyed(
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 29,
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            1513723842,
                            83317129,
                            1595291338,
                            1855810211,
                            -142844656,
                            1103263883,
                            -1747860978,
                            170155455,
                            662783129,
                            -59389116
                        )
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_ItiForPersons)
                    val next = sequenceCounter + 113
                    sequenceSlot = next % 128
                    next % 2
                    return
                }
            }
            1376626995 -> {
                // Twelve ints give a 24-character buffer, so the first argument must not exceed 24
                // or String construction throws.
                if (theme == decodeIntKeyed(
                        23 - MotionEvent.axisFromString(""),
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            -239215689,
                            -487175131,
                            82389930,
                            1969703875,
                            917543844,
                            -1172900678
                        )
                    ).intern()
                ) {
                    // This branch sets the same style as the default at the end, so for this hash
                    // a match and a mismatch both produce that style; only the color and button
                    // methods give this name its own value.
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme)
                    return
                }
            }
            1381299368 -> {
                if (theme == decodeIntKeyed(
                        29 - (Process.myPid() shr 22),
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            1447632552,
                            -179070054,
                            -312866531,
                            1919740799,
                            -959694172,
                            1266613527,
                            153980424,
                            -530134993,
                            563699840,
                            2009286417
                        )
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_Personnalite)
                    return
                }
            }
            2087964738 -> {
                if (theme == decodeIntKeyed(
                        29 - ((Process.getThreadPriority(0) + 20) shr 6),
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            1447632552,
                            -179070054,
                            2077108370,
                            1757314277,
                            -1288817669,
                            1514329551,
                            153980424,
                            -530134993,
                            563699840,
                            2009286417
                        )
                    ).intern()
                ) {
                    context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme_PersonalBank)
                    val next = sequenceCounter + 65
                    sequenceSlot = next % 128
                    next % 2
                    return
                }
            }
            else -> {
            }
        }
        // Reached both for hashes outside the list and for strings whose hash matched but whose
        // text did not.
        context.setTheme(R.style.itau_sdk_imagecapture_ImageCapture_Theme)
    }

    /**
     * Returns a color int for the guidance frame. ResourcesCompat.getColor with a null theme
     * resolves the resource without applying theme attributes. Every branch that matches returns
     * at once, and anything else gets the default color at the end.
     */
    fun getGuidanceSteadyFrameThemeColor(context: Context, theme: String): Int {
        // Same hash-then-equality dispatch as setTheme, with the same twelve hashes. At most one
        // expected name is decoded per call.
        when (theme.hashCode()) {
            -1369497389 -> {
                if (theme == decodeByteTable(
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                        -8 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        TextUtils.getOffsetAfter("", 0) - 122100367,
                        TextUtils.indexOf("", "", 0, 0) + 431797329,
                        (-1 - TextUtils.lastIndexOf("", '0')).toByte()
                    ).intern()
                ) {
                    // A null theme is passed because the color resources here are read directly
                    // rather than through theme attributes of context.
                    return ResourcesCompat.getColor(
                        context.resources,
                        R.color.itau_sdk_imagecapture_iti_violet,
                        null
                    )
                }
            }
            -1267100879 -> {
                if (theme == decodeByteTable(
                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toShort(),
                        -15 - ((Process.getThreadPriority(0) + 20) shr 6),
                        -122100367 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 431797306,
                        Color.red(0).toByte()
                    ).intern()
                ) {
                    // Unlike setTheme, this method's branches pick colors that differ from the
                    // default, including the branch whose setTheme style equals the default.
                    return ResourcesCompat.getColor(context.resources, R.color.itau_private_gray, null)
                }
            }
            -1028365175 -> {
                if (theme == decodeByteTable(
                        TextUtils.getCapsMode("", 0, 0).toShort(),
                        View.combineMeasuredStates(0, 0) - 13,
                        -122100367 - (ViewConfiguration.getTapTimeout() shr 16),
                        431797281 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toByte()
                    ).intern()
                ) {
                    // The color is held in a local only so the branch can finish its other
                    // statements before returning; the value returned is the same as a direct
                    // return.
                    val color = ResourcesCompat.getColor(
                        context.resources,
                        R.color.itau_sdk_imagecapture_credicard_green,
                        null
                    )
                    val next = sequenceCounter + 87
                    sequenceSlot = next % 128
                    next % 2
                    return color
                }
            }
            -14698732 -> {
                if (theme == decodeIntKeyed(
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 24,
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            -1230330572,
                            1628130103,
                            1829668039,
                            947799126,
                            153980424,
                            -530134993,
                            563699840,
                            2009286417
                        )
                    ).intern()
                ) {
                    // The expected-name arrays here match the ones used for the same hash in
                    // setTheme, so a string that picks a style there picks the paired color here.
                    return ResourcesCompat.getColor(context.resources, R.color.itau_empresas_blue, null)
                }
            }
            78466134 -> {
                if (theme == decodeByteTable(
                        (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                        AudioTrack.getMinVolume().compareTo(0.0f) - 14,
                        -122100367 - TextUtils.getCapsMode("", 0, 0),
                        431797257 - TypedValue.complexToFloat(0).compareTo(0.0f),
                        Color.argb(0, 0, 0, 0).toByte()
                    ).intern()
                ) {
                    val color = ResourcesCompat.getColor(context.resources, R.color.itau_uniclass_gray, null)
                    val next = sequenceCounter + 113
                    sequenceSlot = next % 128
                    next % 2
                    return color
                }
            }
            97544463 -> {
                if (theme == decodeIntKeyed(
                        TextUtils.getOffsetAfter("", 0) + 25,
                        intArrayOf(900435179, 682123733, 136311386, -1159650023, 1805782557, 1149329580, 1567282754, -380415436, -34480050, -2016850787, 153980424, -530134993, 563699840, 2009286417)
                    ).intern()
                ) {
                    // The array is written on one line but holds the same fourteen ints as the
                    // setTheme branch for this hash.
                    return ResourcesCompat.getColor(context.resources, R.color.itau_itaucard_blue, null)
                }
            }
            605634177 -> {
                if (theme == decodeByteTable(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                        -16777225 - Color.rgb(0, 0, 0),
                        -122100367 - TextUtils.indexOf("", ""),
                        431797228 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toByte()
                    ).intern()
                ) {
                    return ResourcesCompat.getColor(
                        context.resources,
                        R.color.itau_sdk_imagecapture_magazineluiza_blue,
                        null
                    )
                }
            }
            1233773064 -> {
                if (theme == decodeByteTable(
                        (SystemClock.uptimeMillis().compareTo(0L) - 1).toShort(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 13,
                        SystemClock.uptimeMillis().compareTo(0L) - 122100368,
                        KeyEvent.keyCodeFromString("") + 431797203,
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte()
                    ).intern()
                ) {
                    return ResourcesCompat.getColor(
                        context.resources,
                        R.color.itau_sdk_imagecapture_hipercard_red,
                        null
                    )
                }
            }
            1279284353 -> {
                if (theme == decodeIntKeyed(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30,
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            1513723842,
                            83317129,
                            1595291338,
                            1855810211,
                            -142844656,
                            1103263883,
                            -1747860978,
                            170155455,
                            662783129,
                            -59389116
                        )
                    ).intern()
                ) {
                    // The byte-table and int-keyed branches return in the same way; only how the
                    // expected name is produced differs.
                    return ResourcesCompat.getColor(context.resources, R.color.itau_sdk_imagecapture_iti_pink, null)
                }
            }
            1376626995 -> {
                if (theme == decodeIntKeyed(
                        24 - Color.green(0),
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            -239215689,
                            -487175131,
                            82389930,
                            1969703875,
                            917543844,
                            -1172900678
                        )
                    ).intern()
                ) {
                    return ResourcesCompat.getColor(
                        context.resources,
                        R.color.itau_orange,
                        null
                    )
                }
            }
            1381299368 -> {
                if (theme == decodeIntKeyed(
                        29 - (ViewConfiguration.getEdgeSlop() shr 16),
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            1447632552,
                            -179070054,
                            -312866531,
                            1919740799,
                            -959694172,
                            1266613527,
                            153980424,
                            -530134993,
                            563699840,
                            2009286417
                        )
                    ).intern()
                ) {
                    return ResourcesCompat.getColor(
                        context.resources,
                        R.color.itau_personnalite_gold,
                        null
                    )
                }
            }
            2087964738 -> {
                if (theme == decodeIntKeyed(
                        TextUtils.lastIndexOf("", '0', 0) + 30,
                        intArrayOf(
                            900435179,
                            682123733,
                            136311386,
                            -1159650023,
                            1805782557,
                            1149329580,
                            1447632552,
                            -179070054,
                            2077108370,
                            1757314277,
                            -1288817669,
                            1514329551,
                            153980424,
                            -530134993,
                            563699840,
                            2009286417
                        )
                    ).intern()
                ) {
                    return ResourcesCompat.getColor(
                        context.resources,
                        R.color.itau_personal_bank_copper,
                        null
                    )
                }
            }
            else -> {
                val next = sequenceCounter + 19
                sequenceSlot = next % 128
                next % 2
            }
        }

        // Default color for any string that passed no branch's equality check.
        return ResourcesCompat.getColor(context.resources, R.color.itau_N0, null)
    }

    /**
     * Sets button's background to a drawable chosen by theme. With a null context nothing happens
     * and the button keeps its current background. Of the twelve hashes, only four branches pick a
     * drawable other than the default solid_check one; all the rest assign that same default
     * explicitly.
     */
    fun getChequeButtonTheme(context: Context?, button: Button, theme: String) {
        val step = sequenceCounter + 59
        sequenceSlot = step % 128
        step % 2

        // ContextCompat.getDrawable needs a non-null context, so the whole choice is skipped
        // without one.
        if (context != null) {
            when (theme.hashCode()) {
                -1369497389 -> {
                    if (theme == decodeByteTable(
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 8,
                            -122100367 - (Process.myTid() shr 22),
                            431797329 - Color.argb(0, 0, 0, 0),
                            View.resolveSizeAndState(0, 0, 0).toByte()
                        ).intern()
                    ) {
                        // Assigning background replaces any drawable the button had, including one
                        // set by an earlier call of this method.
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                            )
                        return
                    }
                }
                -1267100879 -> {
                    // This branch and the uniclass, default and personnalite branches are the only
                    // ones whose drawable differs from the one set at the end.
                    if (theme == decodeByteTable(
                            TextUtils.indexOf("", "").toShort(),
                            -16 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) - 122100367,
                            ExpandableListView.getPackedPositionType(0L) + 431797306,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toByte()
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check_pf_private
                            )
                        return
                    }
                }
                -1028365175 -> {
                    if (theme == decodeByteTable(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                            -12 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            Drawable.resolveOpacity(0, 0) - 122100367,
                            431797281 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (Process.getElapsedCpuTime().compareTo(0L) - 1).toByte()
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                            )
                        val next = sequenceSlot + 3
                        sequenceCounter = next % 128
                        next % 2
                        return
                    }
                }
                -14698732 -> {
                    if (theme == decodeIntKeyed(
                            25 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            intArrayOf(900435179, 682123733, 136311386, -1159650023, 1805782557, 1149329580, -1230330572, 1628130103, 1829668039, 947799126, 153980424, -530134993, 563699840, 2009286417)
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                            )
                        return
                    }
                }
                78466134 -> {
                    if (theme == decodeByteTable(
                            (-16777216 - Color.rgb(0, 0, 0)).toShort(),
                            -14 - Drawable.resolveOpacity(0, 0),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) - 122100367,
                            431797257 - Color.blue(0),
                            (ImageFormat.getBitsPerPixel(0) + 1).toByte()
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check_pf_uniclass
                            )
                        return
                    }
                }
                97544463 -> {
                    if (theme == decodeIntKeyed(
                            26 - SystemClock.uptimeMillis().compareTo(0L),
                            intArrayOf(900435179, 682123733, 136311386, -1159650023, 1805782557, 1149329580, 1567282754, -380415436, -34480050, -2016850787, 153980424, -530134993, 563699840, 2009286417)
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                            )
                        return
                    }
                }
                605634177 -> {
                    if (theme == decodeByteTable(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 9,
                            -122100367 - View.MeasureSpec.getSize(0),
                            431797228 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte()
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                            )
                        return
                    }
                }
                1233773064 -> {
                    if (theme == decodeByteTable(
                            (SystemClock.uptimeMillis().compareTo(0L) - 1).toShort(),
                            -14 - TextUtils.lastIndexOf("", '0', 0),
                            -122100367 - KeyEvent.getDeadChar(0, 0),
                            431797203 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            TextUtils.indexOf("", "").toByte()
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                            )
                        return
                    }
                }
                1279284353 -> {
                    if (theme == decodeIntKeyed(
                            SystemClock.uptimeMillis().compareTo(0L) + 29,
                            intArrayOf(
                                900435179,
                                682123733,
                                136311386,
                                -1159650023,
                                1805782557,
                                1149329580,
                                1513723842,
                                83317129,
                                1595291338,
                                1855810211,
                                -142844656,
                                1103263883,
                                -1747860978,
                                170155455,
                                662783129,
                                -59389116
                            )
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                            )
                        return
                    }
                }
                1376626995 -> {
                    // The condition is inverted here: a mismatch runs the statements below and
                    // leaves the when to the default drawable, while a match takes the else branch
                    // and sets the pf_default drawable.
                    if (theme != decodeIntKeyed(
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 24,
                            intArrayOf(900435179, 682123733, 136311386, -1159650023, 1805782557, 1149329580, -239215689, -487175131, 82389930, 1969703875, 917543844, -1172900678)
                        ).intern()
                    ) {
                        val next = sequenceCounter + 103
                        sequenceSlot = next % 128
                        next % 2
                    } else {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check_pf_default
                            )
                        return
                    }
                }
                1381299368 -> {
                    if (theme == decodeIntKeyed(
                            TextUtils.lastIndexOf("", '0', 0) + 30,
                            intArrayOf(
                                900435179,
                                682123733,
                                136311386,
                                -1159650023,
                                1805782557,
                                1149329580,
                                1447632552,
                                -179070054,
                                -312866531,
                                1919740799,
                                -959694172,
                                1266613527,
                                153980424,
                                -530134993,
                                563699840,
                                2009286417
                            )
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check_pf_personnalite
                            )
                        return
                    }
                }
                2087964738 -> {
                    if (theme == decodeIntKeyed(
                            TextUtils.indexOf("", '0', 0) + 30,
                            intArrayOf(
                                900435179,
                                682123733,
                                136311386,
                                -1159650023,
                                1805782557,
                                1149329580,
                                1447632552,
                                -179070054,
                                2077108370,
                                1757314277,
                                -1288817669,
                                1514329551,
                                153980424,
                                -530134993,
                                563699840,
                                2009286417
                            )
                        ).intern()
                    ) {
                        button.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                            )
                        return
                    }
                }
                else -> {
                }
            }
            // Reached for unknown hashes, for failed equality checks and after the mismatch path
            // of the inverted branch above; the drawable is the same one most matching branches
            // set.
            button.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.itau_sdk_imagecapture_capture_circle_button_solid_check
                )
        }
    }

    // Decodes a string packed two chars per int, using a 16-round block cipher keyed by roundKeyInts.
    private fun decodeIntKeyed(expectedLength: Int, keyInts: IntArray): String = synchronized(
        CipherState.lock
    ) {
        // keyChars holds one 64-bit block as four 16-bit chars. outputChars gets two chars per
        // input int, so fourteen ints yield 28 chars. keyInts must have an even size, because each
        // step reads index and index + 1.
        val keyChars = CharArray(4)
        val outputChars = CharArray(keyInts.size shl 1)
        // Working on a clone means that whatever expandKey does to local cannot reach
        // roundKeyInts, so the next call starts from the same keys.
        val local = roundKeyInts.clone()
        // CipherState.index is a shared field that keeps its value after a call, so it must be
        // reset before the loop uses it as the block cursor.
        CipherState.index = 0

        while (CipherState.index < keyInts.size) {
            // Each int is split into its high and low 16 bits and rebuilt below. Chars are
            // unsigned, so (high shl 16) + low restores the int exactly: 0x00010002 splits into 1
            // and 2 and comes back as 65536 + 2.
            keyChars[0] = (keyInts[CipherState.index] shr 16).toChar()
            keyChars[1] = keyInts[CipherState.index].toChar()
            keyChars[2] = (keyInts[CipherState.index + 1] shr 16).toChar()
            keyChars[3] = keyInts[CipherState.index + 1].toChar()
            CipherState.left = (keyChars[0].code shl 16) + keyChars[1].code
            CipherState.right = (keyChars[2].code shl 16) + keyChars[3].code
            CipherState.expandKey(local)

            // Each of the sixteen rounds XORs left with the next round key, mixes
            // roundFunction(left) into right, then swaps the halves.
            for (round in 0 until 16) {
                CipherState.left = CipherState.left xor local[round]
                CipherState.right = CipherState.roundFunction(CipherState.left) xor CipherState.right
                val swap = CipherState.left
                CipherState.left = CipherState.right
                CipherState.right = swap
            }

            // Swapping back undoes the swap at the end of the last round. The halves are then
            // XORed with local[16] and local[17]; swap still holds the pre-swap left, so right
            // becomes that value XOR local[16].
            val swap = CipherState.left
            CipherState.left = CipherState.right
            CipherState.right = swap
            CipherState.right = swap xor local[16]
            CipherState.left = CipherState.left xor local[17]
            val left = CipherState.left
            val right = CipherState.right
            // ushr fills the top with zeros, and toChar keeps 16 bits, so the high half is taken
            // the same way whatever the sign.
            keyChars[0] = (CipherState.left ushr 16).toChar()
            keyChars[1] = CipherState.left.toChar()
            keyChars[2] = (CipherState.right ushr 16).toChar()
            keyChars[3] = CipherState.right.toChar()
            CipherState.expandKey(local)
            // Block at index i fills chars 2i to 2i + 3, so index 0 writes chars 0 to 3 and index
            // 2 writes chars 4 to 7, with no gaps and no overlap.
            outputChars[CipherState.index shl 1] = keyChars[0]
            outputChars[(CipherState.index shl 1) + 1] = keyChars[1]
            outputChars[(CipherState.index shl 1) + 2] = keyChars[2]
            outputChars[(CipherState.index shl 1) + 3] = keyChars[3]
            // Advances by two ints, one whole block, per pass.
            CipherState.index += 2
        }

        // Keeps only the first expectedLength chars of the buffer. A value larger than the buffer,
        // or a negative one, makes the String constructor throw.
        String(outputChars, 0, expectedLength)
    }

    // Decodes a string whose chars are chained deltas read backwards from byteTable (or shortTable).
    private fun decodeByteTable(
        shift: Short,
        length: Int,
        firstChar: Int,
        tablePosition: Int,
        xorKey: Byte
    ): String = synchronized(DecodeState.lock) {
        // The first character comes straight from firstChar + charBase. Each later character is
        // the previous one plus a step: the table value plus shift, narrowed to the table's width
        // and XORed with xorKey. The table is read backwards, and the lock keeps concurrent calls
        // from sharing the DecodeState fields.
        val sb = StringBuilder()
        // For example, a length argument of -31 with offsetBase 39 gives 8 characters, and a
        // length argument of -40 gives -1, the marker for reading the count from the table.
        var charCount = length + offsetBase
        val lengthFromTable = charCount == -1

        if (lengthFromTable) {
            // The count is read at indexBase + tablePosition, shifted by offsetBase and narrowed
            // to the table's element width. A stored -30 gives -30 + 39 = 9 characters.
            charCount = if (byteTable != null) {
                (byteTable!![indexBase + tablePosition] + offsetBase).toByte().toInt()
            } else {
                (shortTable!![indexBase + tablePosition] + offsetBase).toShort().toInt()
            }
        }

        // A count of zero or below skips decoding and returns an empty string.
        if (charCount > 0) {
            // After the first character, charCount - 1 values are read, from the start index
            // downward. With a plain length the run covers indexBase + tablePosition up to that
            // plus charCount - 2. When the count came from the table, the extra 1 moves the run up
            // one slot, so the count value itself is skipped.
            DecodeState.index = tablePosition + charCount - 2 + indexBase + (if (lengthFromTable) 1 else 0)
            DecodeState.key = xorKey.toInt()
            // The first character is not read from the table, so a one-character result needs no
            // table access.
            DecodeState.current = (firstChar + charBase).toChar()
            sb.append(DecodeState.current)
            DecodeState.previous = DecodeState.current
            DecodeState.count = 1

            // Worked step: previous char code 100, table value 5, shift 0, key 2 gives 5 xor 2 =
            // 7, so the next char code is 107. A value of 120 with shift 10 sums to 130, which
            // toByte narrows to -126.
            while (DecodeState.count < charCount) {
                if (byteTable != null) {
                    // The post-decrement reads the current slot, then moves the cursor one slot
                    // lower for the next character.
                    val value = byteTable!![DecodeState.index--]
                    DecodeState.current =
                        (DecodeState.previous.code + ((value + shift).toByte().toInt() xor DecodeState.key.toInt())).toChar()
                } else {
                    val value = shortTable!![DecodeState.index--]
                    DecodeState.current =
                        (DecodeState.previous.code + ((value + shift).toShort().toInt() xor DecodeState.key.toInt())).toChar()
                }

                // Each character becomes previous for the next step, so one wrong table value
                // shifts every character after it.
                sb.append(DecodeState.current)
                DecodeState.previous = DecodeState.current
                DecodeState.count++
            }
        }

        // Returns all appended characters, or "" when charCount was not positive.
        sb.toString()
    }

    /**
     * Called from the init block, so the decoders' state is set before any public method can run;
     * calling it again only reassigns the same values.
     */
    @JvmStatic
    internal fun initDecodeTables() {
        // Eighteen ints, one per index from 0 to 17 read through the clone in decodeIntKeyed, so
        // the array must keep at least eighteen entries.
        roundKeyInts = intArrayOf(
            175717916, -411913588, 104548960, -14273187, 1154558652, -987404357, 1056336751,
            1972629170, 2128643446, 2099672830, 618249995, -1177948596, 1274022877, 1386307219, -389389053,
            -1757205458, -2139585794, -1267203389
        )
        // Large base that is added to each firstChar argument; only the low 16 bits of the sum
        // survive toChar.
        charBase = 122100440
        // Runs are read from high index to low through indexBase, and a run may begin with a
        // stored length when a call selects the table length path.
        byteTable = byteArrayOf(
            -8, 8, -3, -12, -8, 8, -3, 20, -16, -14, 17, -2, -15, 13, -11, 7, 33, -29, -13, -3, 1, 4,
            15, 30, -34, -2, 6, -12, 36, -8, 8, -3, 20, -13, -25, 17, -12, 41, -25, -9, 5, -17, 25, -6, 6, 20, -24,
            -13, -3, 1, 4, 15, 30, -34, -2, 6, -12, 36, -8, 8, -3, 20, -31, 0, 18, -11, 9, -6, -5, 25, -16, -13, -3,
            1, 4, 15, 30, -34, -2, 6, -12, 36, -8, 8, -3, 20, -16, -14, 17, -2, -6, 5, -1, -13, 47, -34, -13, -3, 1,
            4, 15, 30, -34, -2, 6, -12, 36, -8, 8, -3, 20, -17, -15, 19, -21, 13, -9, 34, -21, -13, -3, 1, 4, 15,
            30, -34, -2, 6, -12, 36, -8, 8, -3, 20, -31, 0, 14, -9, 5, -10, -2, 51, -48, 3, 41, -35, -11, 43, -28,
            -13, -3, 1, 4, 15, 30, -34, -2, 6, -12, 36, -4, 19, -15, 6, -1, 12, 0, 0, 0, 0, 0, 0, 0, 0
        )
        // Cancels the large tablePosition arguments: a tablePosition equal to 431797199 + k
        // addresses byteTable[k].
        indexBase = -431797199
        // Must stay paired with the length arguments passed to decodeByteTable, since each length
        // is only meaningful once this value is added to it.
        offsetBase = 39
    }
}
