/*
 * Provides Android view helpers for visibility, delayed or immediate animations, a two-layer
 * progress drawable, a clickable styled phrase, HTML text and an accessibility delegate that sets
 * role and content descriptions. Two of these helpers get a string at run time from a private
 * decoder. setClickablePhrase uses decodeChars and the delegate uses its own decodeString. Each
 * decoder holds the lock of DecodeState4 or DecodeState3 and keeps its loop counters in that
 * object's shared fields. The other helpers work only on the receiver view.
 */
package br.com.daldadex.sdk.auth_bio.utils.extension

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityManager
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import br.com.daldadex.sdk.auth_bio.R

import crypto.DecodeState3
import crypto.DecodeState4

/**
 * Maps the flag to a visibility constant. true gives VISIBLE. false gives INVISIBLE, which keeps
 * the layout space, when useInvisible is set, and GONE, which frees the space, otherwise.
 */
fun View.setVisible(visible: Boolean, useInvisible: Boolean = false) {
    this.visibility = if (!visible) {
        if (useInvisible) View.INVISIBLE else View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * Posts both the visibility change and the fade_in animation to the main looper after delayMillis,
 * so the view is touched on the UI thread. The animation is loaded at once but starts only inside
 * the runnable, and it also plays when the view is hidden.
 */
fun View.setVisibleHandlerAnimation(delayMillis: Long, visible: Boolean = true, useInvisible: Boolean = false) {
    val anim = AnimationUtils.loadAnimation(this.context, R.anim.fade_in)
    Handler(Looper.getMainLooper()).postDelayed(Runnable {
        val visibleOrNot = if (visible) View.VISIBLE else if (useInvisible) View.INVISIBLE else View.GONE
        this.visibility = visibleOrNot
        // Resetting the animation and clearing any running one makes repeated calls restart the
        // fade from the beginning instead of continuing an earlier run.
        anim.reset()
        clearAnimation()
        startAnimation(anim)
    }, delayMillis)
}

/**
 * Runs the same reset, clear and start sequence without delay, for any animation resource id
 * passed in.
 */
fun View.loadingAnimation(animation: Int) {
    val anim = AnimationUtils.loadAnimation(this.context, animation)
    anim.reset()
    clearAnimation()
    this.startAnimation(anim)
}

/**
 * color is a resolved color int, not a resource id, because it is assigned straight to
 * paint.color. The background layer always uses the gray resource color.
 */
fun ProgressBar.progressBarDrawable(color: Int) {
    val d1 = ShapeDrawable().apply {
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(this@progressBarDrawable.context, R.color.gray_generic_background_color)
    }
    d1.apply {
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(this@progressBarDrawable.context, R.color.gray_generic_background_color)
        paint.strokeWidth = 1f
    }
    val d2 = ShapeDrawable().apply {
        paint.style = Paint.Style.FILL
        paint.color = color
    }
    // ProgressBar sets the ClipDrawable level (0 to 10000) from its progress, and the level
    // decides how much width shows from the start edge. For example, progress 50 of max 100 gives
    // level 5000, which shows half the width.
    val d3 = ClipDrawable(d2, Gravity.START, ClipDrawable.HORIZONTAL)

    val layerDrawable = LayerDrawable(arrayOf(d1, d3))
    // ProgressBar looks up its layers by these ids to decide which layer gets the progress level
    // and which stays full width.
    layerDrawable.setId(0, android.R.id.background)
    layerDrawable.setId(1, android.R.id.progress)

    this.progressDrawable = layerDrawable
}

/**
 * This method apply settings to clickable phrase into string.
 * @param clickablePhrase to be clickable in it.
 * @param color to clickable phrases.
 * @param clickCallback for callback.
 */
fun AppCompatTextView.setClickablePhrase(
    clickablePhrase: String,
    color: Int? = null,
    clickCallback: () -> Unit
) {
    // Spans are set on a SpannableString made from the current text, so the phrase must already be
    // in the text when this is called.
    val spannableString = SpannableString.valueOf(this.text)
    // LinkMovementMethod sends touches on the text to ClickableSpan.onClick, so without it the
    // phrase would not react to taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    val clickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickCallback()
            }

            // Runs each time the span is drawn. super applies the default link styling, and then
            // the color is replaced by the given color or, when it is null, by the itau_blue
            // resource.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                color.let {
                    if (color != null) {
                        ds.color = color
                    } else {
                        // Default colors.
                        ds.color = ContextCompat.getColor(this@setClickablePhrase.context, R.color.itau_blue)
                    }
                }
            }
        }

    // Only the first occurrence of the phrase is styled. For example, text "Read terms" with
    // phrase "terms" gives start 5 and end 10.
    val startIndexOfClick = this.text.toString().indexOf(clickablePhrase)
    val endIndexOfClick = startIndexOfClick + clickablePhrase.length
    // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the phrase falls outside the click
    // region. The underline and bold spans below are INCLUSIVE_INCLUSIVE, so they grow to cover
    // such text.
    spannableString.setSpan(clickableSpan, startIndexOfClick, endIndexOfClick, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    //UnderlineSpan for making bottom line to the destine text
    spannableString.setSpan(
        UnderlineSpan(),
        startIndexOfClick,
        endIndexOfClick,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    //StyleSpan for making bold to the clickable text
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndexOfClick,
        endIndexOfClick,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    // The styled text is set before the accessibility check that follows. The system service name
    // for that check comes from decodeChars, is interned, and is then cast to
    // AccessibilityManager.
    this.setText(spannableString)
    // if accessibility is activated and explore by touch
    val am: AccessibilityManager = this.context.getSystemService(
        decodeChars(
            13 - (android.os.Process.myPid() shr 22),
            164 - (ViewConfiguration.getScrollBarSize() shr 8),
            true,
            charArrayOf(),
            ImageFormat.getBitsPerPixel(0) + 5
        ).intern()
    ) as AccessibilityManager
    val isAccessibilityEnabled = am.isEnabled
    val isExploreByTouchEnabled = am.isTouchExplorationEnabled
    // When accessibility and explore-by-touch are both on, the callback runs once, right away at
    // setup, instead of waiting for a tap on the phrase.
    if (isAccessibilityEnabled) {
        if (isExploreByTouchEnabled) {
            clickCallback()
        }
    }
}

/**
 * Uses flag 0 (legacy mode) on API 24 and up and the deprecated one-argument form below that, so
 * both branches parse HTML the same way.
 */
fun TextView.setTextHTML(html: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = Html.fromHtml(html,  0)
    } else {
        @Suppress("DEPRECATION")
        this.text = Html.fromHtml(html)
    }
}

/**
 * Replaces any existing accessibility delegate on this view. The content description becomes
 * value, and the role description becomes the result of decodeString.
 */
fun TextView.setLinkContentDescription(value: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        // These fields are read only by decodeString. encodedBytes is non-null, so the byte branch
        // is the one taken. The three offsets are added to the char, table index and length
        // arguments.
        private val encodedShorts: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val charOffset = -773018209
        private val indexOffset = 315514504
        private val lengthOffset = 77

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The sign of this packed position (-1, 0 or 1) is passed to the decoder as its shift
            // argument.
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            info.roleDescription = (
                decodeString(
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toShort(),
                    -73 - View.MeasureSpec.getSize(0),
                    KeyEvent.getModifierMetaStateMask().toByte() + 773018286,
                    -315514498 - Color.red(0),
                    KeyEvent.getDeadChar(0, 0).toByte()
                ).intern()
            )
            // A screen reader announces contentDescription for the view in place of its visible
            // text.
            info.contentDescription = value
        }

        // Builds a string from the encoded table, each char derived from the previous one.
        private fun decodeString(shift: Short, lengthBase: Int, firstChar: Int, tableIndex: Int, key: Byte): String {
            // Every read and write of the shared DecodeState3 fields happens under its lock, so
            // concurrent callers cannot interleave. The result is built in a local StringBuilder.
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                // The length is lengthBase plus lengthOffset. Only when that sum is exactly -1 is
                // the length read instead from the table at indexOffset + tableIndex.
                var length = lengthBase + lengthOffset
                val lengthFromTable = length == -1
                if (lengthFromTable) {
                    length = if (encodedBytes != null) {
                        (encodedBytes[indexOffset + tableIndex] + lengthOffset).toByte().toInt()
                    } else {
                        (encodedShorts!![indexOffset + tableIndex] + lengthOffset).toShort().toInt()
                    }
                }
                // A length of zero or less returns an empty string. Otherwise the first char is
                // firstChar + charOffset, and position starts at the far end of the run, so the
                // loop reads the table backwards.
                if (length > 0) {
                    DecodeState3.position = tableIndex + length - 2 + indexOffset + (if (lengthFromTable) 1 else 0)
                    DecodeState3.key = key.toInt()
                    DecodeState3.currentChar = (firstChar + charOffset).toChar()
                    builder.append(DecodeState3.currentChar)
                    DecodeState3.previousChar = DecodeState3.currentChar
                    DecodeState3.index = 1
                    // Each later char is the previous char plus the table entry, with shift added
                    // and narrowed to byte or short, XORed with key. This chains every char to the
                    // one before it.
                    while (DecodeState3.index < length) {
                        if (encodedBytes != null) {
                            val encoded = encodedBytes[DecodeState3.position--]
                            DecodeState3.currentChar = (DecodeState3.previousChar +
                                    ((encoded + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                        } else {
                            val encoded = encodedShorts!![DecodeState3.position--]
                            DecodeState3.currentChar = (DecodeState3.previousChar +
                                    ((encoded + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                        }
                        builder.append(DecodeState3.currentChar)
                        DecodeState3.previousChar = DecodeState3.currentChar
                        DecodeState3.index++
                    }
                }
                return builder.toString()
            }
        }
    })
}

// Shifts each char, rotates the result left and optionally reverses it.
private fun decodeChars(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
    // Holds the DecodeState4 lock because its index, currentChar and rotation fields serve as loop
    // state shared by all callers.
    synchronized(DecodeState4.lock) {
        val decoded = CharArray(length)
        DecodeState4.index = 0
        // Each output char is the input char plus offset minus 58, taken for the first length
        // input chars.
        while (DecodeState4.index < length) {
            DecodeState4.currentChar = chars[DecodeState4.index]
            decoded[DecodeState4.index] = (DecodeState4.currentChar + offset).toChar()
            decoded[DecodeState4.index] = (decoded[DecodeState4.index] - 58).toChar()
            DecodeState4.index++
        }
        var array = decoded
        // Rotates left by rotation places. For example, length 5, rotation 2 turns "abcde" into
        // "cdeab". The copy is needed because array is the same array as decoded, which arraycopy
        // writes back into.
        if (rotation > 0) {
            DecodeState4.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(array, 0, copy, 0, length)
            System.arraycopy(copy, 0, array, length - DecodeState4.rotation, DecodeState4.rotation)
            System.arraycopy(copy, DecodeState4.rotation, array, 0, length - DecodeState4.rotation)
        }
        // Reversal runs after rotation, so with both the result is the rotated text read
        // backwards. For example, "cdeab" becomes "baedc".
        if (reverse) {
            val reversed = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                reversed[DecodeState4.index] = array[(length - DecodeState4.index) - 1]
                DecodeState4.index++
            }
            array = reversed
        }
        return String(array)
    }
}
