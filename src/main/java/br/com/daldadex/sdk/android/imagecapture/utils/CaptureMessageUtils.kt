/*
 * Builds CaptureMessage objects for the document capture screen from SdkSettings and registers
 * each one on a DocumentCaptureExperience. createNewCaptureProcessMessage picks a message state by
 * comparing the caller's messageType with strings produced at run time by decodeFromBytes and
 * decodeFromInts. It then copies that state's text, color, font, size, icon, background,
 * dimensions and visibility into a fresh message. setInstructionMessagesOrientation turns an
 * integer setting into the orientation that builder takes. The decoders read tables and mode flags
 * that initDecodeTables fills when the object is initialized, and each decoder holds its own lock
 * while it drives a shared loop counter.
 */
package br.com.daldadex.sdk.android.imagecapture.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import br.com.daldadex.sdk.android.imagecapture.R
import br.com.daldadex.sdk.android.imagecapture.SdkSettings
import com.cyvaren.kmc.kui.uicontrols.captureanimations.CaptureMessage
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience
import crypto.DecodeState
import crypto.DecodeState5

/**
 * As a Kotlin object it has a single instance for the whole process, so the decode tables, flags
 * and counters below are shared by every caller, and its init block runs before any of its methods
 * is first used.
 */
object CaptureMessageUtils {
    /**
     * Method used to create and provide messages for some capture states.
     *
     * @param builder current builder set with default values
     * @param documentCaptureExperience instance of the page capture experience
     * @param messageType message states available for message display
     * @param context application context to find instruction message icons
     * @param orientation defines orientation of instruction messages
     */
    fun createNewCaptureProcessMessage(builder: SdkSettings, documentCaptureExperience:
    DocumentCaptureExperience, messageType: String, context: Context, orientation: CaptureMessage.KUIMessageOrientation): CaptureMessage {
        // A new message is created on every call, so each state gets its own instance even when
        // the same messageType is passed again.
        val captureMessage = CaptureMessage()
        // Orientation is applied before the state branch and whatever messageType is, so a
        // messageType that matches no branch still returns a message carrying this orientation and
        // nothing else.
        captureMessage.setOrientation(orientation)
        // Branch keys are computed as the when is evaluated, top to bottom, and Kotlin takes the
        // first key equal to messageType and skips the rest. The comparison uses equals, so
        // matching depends on the string content, not on the interned instance.
        when (messageType) {
            decodeFromBytes(byteArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 127, null, null).intern() -> {
                captureMessage.setMessage(builder.userInstructionMessageText)
                captureMessage.setTextColor(builder.userInstructionMessageTextColor)
                // The font is loaded from the app's assets by the path held in SdkSettings.
                // Typeface.createFromAsset throws when that asset cannot be opened, which ends the
                // whole call before the message is handed to the experience.
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.userInstructionMessageTextFont))
                captureMessage.setTextSize(builder.userInstructionMessageTextSize)
                // messageBackground gives null when the no-background flag is set, and otherwise
                // the shared circle drawable.
                captureMessage.setBackground(messageBackground(builder.userInstructionMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.userInstructionMessageBackgroundColor)
                captureMessage.setHeight(builder.userInstructionMessageHeight)
                captureMessage.setWidth(builder.userInstructionMessageWidth)
                captureMessage.setVisible(builder.userInstructionMessageVisibility)
                // The user instruction state sets no icon, unlike the other states, and reaches
                // the experience through its own setter.
                documentCaptureExperience.setUserInstructionMessage(captureMessage)
            }
            decodeFromBytes(byteArrayOf(), 127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, null).intern() -> {
                captureMessage.setMessage(builder.holdParallelMessageText)
                captureMessage.setTextColor(builder.holdParallelMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.holdParallelMessageTextFont))
                captureMessage.setTextSize(builder.holdParallelMessageTextSize)
                // The icon setting is passed with this context through
                // ImageCaptureUtils.uriToBitmap before it is set on the message.
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.holdParallelMessageIcons))
                captureMessage.setBackground(messageBackground(builder.holdParallelMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.holdParallelMessageBackgroundColor)
                captureMessage.setHeight(builder.holdParallelMessageHeight)
                captureMessage.setWidth(builder.holdParallelMessageWidth)
                captureMessage.setVisible(builder.holdParallelMessageVisibility)
                // Each branch finishes by giving the fully configured message to the experience
                // setter for its state, so the setter call has to stay after all the property
                // assignments.
                documentCaptureExperience.setHoldParallelMessage(captureMessage)
            }
            decodeFromInts(false, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.setMessage(builder.holdSteadyMessageText)
                captureMessage.setTextColor(builder.holdSteadyMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.holdSteadyMessageTextFont))
                captureMessage.setTextSize(builder.holdSteadyMessageTextSize)
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.holdSteadyMessageIcons))
                captureMessage.setBackground(messageBackground(builder.holdSteadyMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.holdSteadyMessageBackgroundColor)
                captureMessage.setHeight(builder.holdSteadyMessageHeight)
                captureMessage.setWidth(builder.holdSteadyMessageWidth)
                captureMessage.setVisible(builder.holdSteadMessageVisibility)
                documentCaptureExperience.setHoldSteadyMessage(captureMessage)
            }
            decodeFromBytes(byteArrayOf(), View.combineMeasuredStates(0, 0) + 127, null, null).intern() -> {
                captureMessage.setMessage(builder.capturedMessageText)
                captureMessage.setTextColor(builder.capturedMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.capturedMessageTextFont))
                captureMessage.setTextSize(builder.capturedMessageTextSize)
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.capturedMessageIcons))
                // This branch uses the success background drawable. The branch below fills the
                // same captured-message fields but uses the general circle drawable, and both end
                // in setCapturedMessage.
                captureMessage.setBackground(messageBackground(builder.capturedMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_success_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.capturedMessageBackgroundColor)
                captureMessage.setHeight(builder.capturedMessageHeight)
                captureMessage.setWidth(builder.capturedMessageWidth)
                captureMessage.setVisible(builder.capturedMessageVisibility)
                documentCaptureExperience.setCapturedMessage(captureMessage)
            }
            // Captured message with the default background
            decodeFromInts(true, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.setMessage(builder.capturedMessageText)
                captureMessage.setTextColor(builder.capturedMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.capturedMessageTextFont))
                captureMessage.setTextSize(builder.capturedMessageTextSize)
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.capturedMessageIcons))
                captureMessage.setBackground(messageBackground(builder.capturedMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.capturedMessageBackgroundColor)
                captureMessage.setHeight(builder.capturedMessageHeight)
                captureMessage.setWidth(builder.capturedMessageWidth)
                captureMessage.setVisible(builder.capturedMessageVisibility)
                documentCaptureExperience.setCapturedMessage(captureMessage)
            }
            decodeFromInts(false, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.setMessage(builder.zoomInMessageText)
                captureMessage.setTextColor(builder.zoomInMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.zoomInMessageTextFont))
                captureMessage.setTextSize(builder.zoomInMessageTextSize)
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.zoomInMessageIcons))
                captureMessage.setBackground(messageBackground(builder.zoomInMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.zoomInMessageBackgroundColor)
                captureMessage.setHeight(builder.zoomInMessageHeight)
                captureMessage.setWidth(builder.zoomInMessageWidth)
                captureMessage.setVisible(builder.zoomInMessageVisibility)
                documentCaptureExperience.setZoomInMessage(captureMessage)
            }
            decodeFromInts(true, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.setMessage(builder.zoomOutMessageText)
                captureMessage.setTextColor(builder.zoomOutMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.zoomOutMessageTextFont))
                captureMessage.setTextSize(builder.zoomOutMessageTextSize)
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.zoomOutMessageIcons))
                captureMessage.setBackground(messageBackground(builder.zoomOutMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.zoomOutMessageBackgroundColor)
                captureMessage.setHeight(builder.zoomOutMessageHeight)
                captureMessage.setWidth(builder.zoomOutMessageWidth)
                captureMessage.setVisible(builder.zoomOutMessageVisibility)
                documentCaptureExperience.setZoomOutMessage(captureMessage)
            }
            decodeFromBytes(byteArrayOf(), 127 - Color.red(0), null, null).intern() -> {
                captureMessage.setMessage(builder.centerMessageText)
                captureMessage.setTextColor(builder.centerMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.centerMessageTextFont))
                captureMessage.setTextSize(builder.centerMessageTextSize)
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.centerMessageIcons))
                captureMessage.setBackground(messageBackground(builder.centerMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.centerMessageBackgroundColor)
                captureMessage.setHeight(builder.centerMessageHeight)
                captureMessage.setWidth(builder.centerMessageWidth)
                captureMessage.setVisible(builder.centerMessageVisibility)
                documentCaptureExperience.setCenterMessage(captureMessage)
            }
            decodeFromInts(true, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.setMessage(builder.rotateMessageText)
                captureMessage.setTextColor(builder.rotateMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.rotateMessageTextFont))
                captureMessage.setTextSize(builder.rotateMessageTextSize)
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.rotateMessageIcons))
                captureMessage.setBackground(messageBackground(builder.userInstructionMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.rotateMessageBackgroundColor)
                captureMessage.setHeight(builder.rotateMessageHeight)
                captureMessage.setWidth(builder.rotateMessageWidth)
                captureMessage.setVisible(builder.rotateMessageVisibility)
                documentCaptureExperience.setRotateMessage(captureMessage)
            }
            decodeFromBytes(byteArrayOf(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 128, null, null).intern() -> {
                captureMessage.setMessage(builder.tutorialDismissMessageText)
                captureMessage.setTextColor(builder.tutorialDismissMessageTextColor)
                captureMessage.setTypeface(Typeface.createFromAsset(context.assets, builder.tutorialDismissMessageTextFont))
                captureMessage.setTextSize(builder.tutorialDismissMessageTextSize)
                captureMessage.setIcon(ImageCaptureUtils.uriToBitmap(context, builder.tutorialDismissMessageIcons))
                captureMessage.setBackground(messageBackground(builder.tutorialDismissMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.setBackgroundColor(builder.tutorialDismissMessageBackgroundColor)
                captureMessage.setHeight(builder.tutorialDismissMessageHeight)
                captureMessage.setWidth(builder.tutorialDismissMessageWidth)
                captureMessage.setVisible(builder.tutorialDismissMessageVisibility)
                documentCaptureExperience.setTutorialDismissMessage(captureMessage)
            }
        }
        // The returned object is the same instance just given to the experience setter in the
        // matched branch, or a message with only its orientation set when nothing matched.
        return captureMessage
    }


    /**
     * Returns null when bgNone is true, so the message gets no background drawable; otherwise it
     * resolves backgroundResource through ContextCompat.getDrawable with the given context.
     */
    private fun messageBackground(bgNone: Boolean, context: Context, backgroundResource: Int): Drawable? {
        return if (bgNone) {
            null
        } else ContextCompat.getDrawable(context, backgroundResource)
    }

    /**
     * Maps the integers 0 to 4 to the five orientation constants. Any other value, for example 7
     * or -1, keeps the PORTRAIT default assigned on the first line.
     */
    internal fun setInstructionMessagesOrientation(value: Int): CaptureMessage.KUIMessageOrientation {
        var orientation : CaptureMessage.KUIMessageOrientation = CaptureMessage.KUIMessageOrientation.PORTRAIT
        when (value) {
            0 -> orientation = CaptureMessage.KUIMessageOrientation.PORTRAIT
            1 -> orientation = CaptureMessage.KUIMessageOrientation.LANDSCAPE
            2 -> orientation = CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT
            3 -> orientation = CaptureMessage.KUIMessageOrientation.REVERSELANDSCAPE
            4 -> orientation = CaptureMessage.KUIMessageOrientation.UNKNOWN
        }
        return orientation
    }



    //Parte ofuscada
    private var sequenceCounter = 1
    /**
     * Starts at 0 and is then set by the init block to (1 + 77) % 128 = 78, using
     * sequenceCounter's starting value of 1.
     */
    private var sequenceIndex = 0

    /**
     * Lookup table for decodeFromBytes: each shifted input value is used as an index into it.
     */
    private var charTable: CharArray = CharArray(0)
    /**
     * Subtracted from the code of every char read out of charTable; initDecodeTables sets it to
     * 62.
     */
    private var tableOffset: Int = 0
    /**
     * When true, decodeFromBytes reads its ByteArray argument and returns before useCharIndexMode
     * is checked.
     */
    private var useByteIndexMode: Boolean = false
    /**
     * Source array for decodeFromInts, which copies out a slice of it chosen by the index array.
     */
    private var encodedTableB: CharArray = CharArray(0)
    /**
     * Selects the CharArray path in decodeFromBytes; it is consulted only when useByteIndexMode is
     * false.
     */
    private var useCharIndexMode: Boolean = false

    /**
     * Property initializers and init blocks run in source order, so the fields above are set to
     * their defaults first and initDecodeTables then overwrites them. Moving this block above
     * those declarations would let the initializers reset the tables and flags after it runs.
     */
    init {
        initDecodeTables()
        sequenceIndex = (sequenceCounter + 77) % 128
    }

    /**
     * Rebuilds a string by walking the chosen input from its last element to its first, so output
     * position i comes from input position size - 1 - i. Each element is shifted by baseValue,
     * added for bytes and subtracted for chars and ints, then used as an index into charTable, and
     * the char found there is lowered by tableOffset. For example, bytes [2, 5] with baseValue 10
     * and tableOffset 62 give charTable[15] - 62 followed by charTable[12] - 62. Only the first
     * enabled mode runs, and the other array arguments are ignored.
     */
    private fun decodeFromBytes(encoded: ByteArray?, baseValue: Int, onEncodedTableUsage: CharArray?, onBigCustomTableUsage: IntArray?): String {
        // DecodeState.size and DecodeState.index are shared loop state, so the lock keeps two
        // threads from advancing the same counter. decodeFromInts uses a separate lock and a
        // separate counter.
        synchronized(DecodeState.lock) {
            val d = charTable
            val c = tableOffset
            if (useByteIndexMode) {
                // The cast fails on null, so this mode needs a non-null encoded array. Any shifted
                // value outside charTable's bounds throws ArrayIndexOutOfBoundsException.
                encoded as ByteArray
                return String(CharArray(encoded.size).apply {
                    DecodeState.size = encoded.size
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.size) {
                        this[DecodeState.index] = (d[encoded[DecodeState.size - 1
                                - DecodeState.index].plus(baseValue)].code.minus(c)).toChar()
                        DecodeState.index += 1
                    }
                })
            }
            if (useCharIndexMode) {
                // Here baseValue is subtracted from each char code, the opposite direction from
                // the byte path.
                onEncodedTableUsage as CharArray
                return String(CharArray(onEncodedTableUsage.size).apply {
                    DecodeState.size = onEncodedTableUsage.size
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.size) {
                        this[DecodeState.index] = (d[onEncodedTableUsage[DecodeState.size - 1 - DecodeState.index].code.minus(baseValue)].code.minus(c)).toChar()
                        DecodeState.index += 1
                    }
                })
            }
            // Reached only when both mode flags are false; the int values also have baseValue
            // subtracted before they index charTable.
            onBigCustomTableUsage as IntArray
            return String(CharArray(onBigCustomTableUsage.size).apply {
                DecodeState.size = onBigCustomTableUsage.size
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.size) {
                    this[DecodeState.index] = (d[onBigCustomTableUsage[DecodeState.size - 1 - DecodeState.index].minus(baseValue)].code.minus(c)).toChar()
                    DecodeState.index += 1
                }
            })
        }
    }

    /**
     * Decodes a slice of encodedTableB described by index as start, length, a value to subtract
     * from every char and a left-rotation count. index therefore needs at least four entries, and
     * start + length must lie within the table. The steps run in a fixed order: optional delta
     * decoding with bigCustomTable, then rotation, then reversal when lowMemory is true, then
     * subtraction. Reordering them changes the result, because the delta step depends on the
     * previous output char in the original order.
     */
    private fun decodeFromInts(lowMemory: Boolean, index: IntArray?, bigCustomTable: ByteArray?): String {
        synchronized(DecodeState5.lock) {
            index as IntArray
            val index1 = index[0]
            val length = index[1]
            val elementsMod = index[2]
            val rotateBy = index[3]
            val e = encodedTableB
            var f: CharArray = CharArray(length)
            // The working copy is separate from the table, so the later in-place steps never write
            // into encodedTableB.
            System.arraycopy(e, index1, f, 0, length)
            // Each output char is twice the copied char, plus its flag bit, minus the previous
            // output char. For example, codes [3, 4] with flags [1, 0] give 2*3+1-0 = 7 and then
            // 2*4+0-7 = 1. bigCustomTable must be at least length long.
            bigCustomTable?.let {
                val destination = CharArray(length)
                var previousValue = 0
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    destination[DecodeState5.index] = if (bigCustomTable[DecodeState5.index] == 1.toByte()) {
                        ((f[DecodeState5.index].code shl 1) + 1 - previousValue).toChar()
                    } else {
                        ((f[DecodeState5.index].code shl 1) - previousValue).toChar()
                    }
                    previousValue = destination[DecodeState5.index].code
                    DecodeState5.index += 1
                }
                f = destination
            }
            // Rotates left through a snapshot, because both copies write into f while reading
            // pieces of its old content. For example, length 5 and rotateBy 2 turn abcde into
            // cdeab; rotateBy must not exceed length, or arraycopy throws.
            if (rotateBy > 0) {
                val rotated = CharArray(length)
                System.arraycopy(f, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, f, length - rotateBy, rotateBy)
                System.arraycopy(rotated, rotateBy, f, 0, length - rotateBy)
            }
            // Reverses into a new array. lowMemory affects only this step.
            if (lowMemory) {
                val reversed = CharArray(length)
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    reversed[DecodeState5.index] = f[length - DecodeState5.index - 1]
                    DecodeState5.index += 1
                }
                f = reversed
            }
            // Lowers each char code by index[2], the same value as elementsMod; zero or a negative
            // value skips the step.
            if (elementsMod > 0) {
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    f[DecodeState5.index] = f[DecodeState5.index].minus(index[2])
                    DecodeState5.index += 1
                }
            }
            return String(f)
        }
    }

    /**
     * Sets both mode flags to true and tableOffset to 62. With these values decodeFromBytes takes
     * its byte path.
     */
    private fun initDecodeTables() {
        useByteIndexMode = true
        charTable = CharArray(0)
        tableOffset = 62
        useCharIndexMode = true
        encodedTableB = CharArray(0)
    }
}
