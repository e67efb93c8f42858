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
        val captureMessage = CaptureMessage()
        captureMessage.ᐝ(orientation)
        when (messageType) {
            decodeFromBytes(byteArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 127, null, null).intern() -> {
                captureMessage.ˎ(builder.userInstructionMessageText)
                captureMessage.ˎ(builder.userInstructionMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.userInstructionMessageTextFont))
                captureMessage.ˊ(builder.userInstructionMessageTextSize)
                captureMessage.ᐝ(messageBackground(builder.userInstructionMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.userInstructionMessageBackgroundColor)
                captureMessage.ˋ(builder.userInstructionMessageHeight)
                captureMessage.ˏ(builder.userInstructionMessageWidth)
                captureMessage.ˏ(builder.userInstructionMessageVisibility)
                documentCaptureExperience.ˎ(captureMessage)
            }
            decodeFromBytes(byteArrayOf(), 127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, null).intern() -> {
                captureMessage.ˎ(builder.holdParallelMessageText)
                captureMessage.ˎ(builder.holdParallelMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.holdParallelMessageTextFont))
                captureMessage.ˊ(builder.holdParallelMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.holdParallelMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.holdParallelMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.holdParallelMessageBackgroundColor)
                captureMessage.ˋ(builder.holdParallelMessageHeight)
                captureMessage.ˏ(builder.holdParallelMessageWidth)
                captureMessage.ˏ(builder.holdParallelMessageVisibility)
                documentCaptureExperience.ᐝ(captureMessage)
            }
            decodeFromInts(false, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.ˎ(builder.holdSteadyMessageText)
                captureMessage.ˎ(builder.holdSteadyMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.holdSteadyMessageTextFont))
                captureMessage.ˊ(builder.holdSteadyMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.holdSteadyMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.holdSteadyMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.holdSteadyMessageBackgroundColor)
                captureMessage.ˋ(builder.holdSteadyMessageHeight)
                captureMessage.ˏ(builder.holdSteadyMessageWidth)
                captureMessage.ˏ(builder.holdSteadMessageVisibility)
                documentCaptureExperience.ˏ(captureMessage)
            }
            decodeFromBytes(byteArrayOf(), View.combineMeasuredStates(0, 0) + 127, null, null).intern() -> {
                captureMessage.ˎ(builder.capturedMessageText)
                captureMessage.ˎ(builder.capturedMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.capturedMessageTextFont))
                captureMessage.ˊ(builder.capturedMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.capturedMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.capturedMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_success_message_bg_circle_shape))
                captureMessage.ᐝ(builder.capturedMessageBackgroundColor)
                captureMessage.ˋ(builder.capturedMessageHeight)
                captureMessage.ˏ(builder.capturedMessageWidth)
                captureMessage.ˏ(builder.capturedMessageVisibility)
                documentCaptureExperience.ˋ(captureMessage)
            }
            // Captured message with the default background
            decodeFromInts(true, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.ˎ(builder.capturedMessageText)
                captureMessage.ˎ(builder.capturedMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.capturedMessageTextFont))
                captureMessage.ˊ(builder.capturedMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.capturedMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.capturedMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.capturedMessageBackgroundColor)
                captureMessage.ˋ(builder.capturedMessageHeight)
                captureMessage.ˏ(builder.capturedMessageWidth)
                captureMessage.ˏ(builder.capturedMessageVisibility)
                documentCaptureExperience.ˋ(captureMessage)
            }
            decodeFromInts(false, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.ˎ(builder.zoomInMessageText)
                captureMessage.ˎ(builder.zoomInMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.zoomInMessageTextFont))
                captureMessage.ˊ(builder.zoomInMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.zoomInMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.zoomInMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.zoomInMessageBackgroundColor)
                captureMessage.ˋ(builder.zoomInMessageHeight)
                captureMessage.ˏ(builder.zoomInMessageWidth)
                captureMessage.ˏ(builder.zoomInMessageVisibility)
                documentCaptureExperience.ʻ(captureMessage)
            }
            decodeFromInts(true, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.ˎ(builder.zoomOutMessageText)
                captureMessage.ˎ(builder.zoomOutMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.zoomOutMessageTextFont))
                captureMessage.ˊ(builder.zoomOutMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.zoomOutMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.zoomOutMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.zoomOutMessageBackgroundColor)
                captureMessage.ˋ(builder.zoomOutMessageHeight)
                captureMessage.ˏ(builder.zoomOutMessageWidth)
                captureMessage.ˏ(builder.zoomOutMessageVisibility)
                documentCaptureExperience.ͺ(captureMessage)
            }
            decodeFromBytes(byteArrayOf(), 127 - Color.red(0), null, null).intern() -> {
                captureMessage.ˎ(builder.centerMessageText)
                captureMessage.ˎ(builder.centerMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.centerMessageTextFont))
                captureMessage.ˊ(builder.centerMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.centerMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.centerMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.centerMessageBackgroundColor)
                captureMessage.ˋ(builder.centerMessageHeight)
                captureMessage.ˏ(builder.centerMessageWidth)
                captureMessage.ˏ(builder.centerMessageVisibility)
                documentCaptureExperience.ˊ(captureMessage)
            }
            decodeFromInts(true, intArrayOf(), byteArrayOf()).intern() -> {
                captureMessage.ˎ(builder.rotateMessageText)
                captureMessage.ˎ(builder.rotateMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.rotateMessageTextFont))
                captureMessage.ˊ(builder.rotateMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.rotateMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.userInstructionMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.rotateMessageBackgroundColor)
                captureMessage.ˋ(builder.rotateMessageHeight)
                captureMessage.ˏ(builder.rotateMessageWidth)
                captureMessage.ˏ(builder.rotateMessageVisibility)
                documentCaptureExperience.ι(captureMessage)
            }
            decodeFromBytes(byteArrayOf(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 128, null, null).intern() -> {
                captureMessage.ˎ(builder.tutorialDismissMessageText)
                captureMessage.ˎ(builder.tutorialDismissMessageTextColor)
                captureMessage.ˊ(Typeface.createFromAsset(context.assets, builder.tutorialDismissMessageTextFont))
                captureMessage.ˊ(builder.tutorialDismissMessageTextSize)
                captureMessage.ˊ(ImageCaptureUtils.uriToBitmap(context, builder.tutorialDismissMessageIcons))
                captureMessage.ᐝ(messageBackground(builder.tutorialDismissMessageNoBackground, context, R.drawable.itau_sdk_imagecapture_message_bg_circle_shape))
                captureMessage.ᐝ(builder.tutorialDismissMessageBackgroundColor)
                captureMessage.ˋ(builder.tutorialDismissMessageHeight)
                captureMessage.ˏ(builder.tutorialDismissMessageWidth)
                captureMessage.ˏ(builder.tutorialDismissMessageVisibility)
                documentCaptureExperience.ʼ(captureMessage)
            }
        }
        return captureMessage
    }


    private fun messageBackground(bgNone: Boolean, context: Context, backgroundResource: Int): Drawable? {
        return if (bgNone) {
            null
        } else ContextCompat.getDrawable(context, backgroundResource)
    }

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
    private var sequenceIndex = 0

    private var charTable: CharArray = CharArray(0)
    private var tableOffset: Int = 0
    private var useByteIndexMode: Boolean = false
    private var encodedTableB: CharArray = CharArray(0)
    private var useCharIndexMode: Boolean = false

    init {
        initDecodeTables()
        sequenceIndex = (sequenceCounter + 77) % 128
    }

    private fun decodeFromBytes(encoded: ByteArray?, baseValue: Int, onEncodedTableUsage: CharArray?, onBigCustomTableUsage: IntArray?): String {
        synchronized(DecodeState.lock) {
            val d = charTable
            val c = tableOffset
            if (useByteIndexMode) {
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

    private fun decodeFromInts(lowMemory: Boolean, index: IntArray?, bigCustomTable: ByteArray?): String {
        synchronized(DecodeState5.lock) {
            index as IntArray
            val index1 = index[0]
            val length = index[1]
            val elementsMod = index[2]
            val rotateBy = index[3]
            val e = encodedTableB
            var f: CharArray = CharArray(length)
            System.arraycopy(e, index1, f, 0, length)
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
            if (rotateBy > 0) {
                val rotated = CharArray(length)
                System.arraycopy(f, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, f, length - rotateBy, rotateBy)
                System.arraycopy(rotated, rotateBy, f, 0, length - rotateBy)
            }
            if (lowMemory) {
                val reversed = CharArray(length)
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    reversed[DecodeState5.index] = f[length - DecodeState5.index - 1]
                    DecodeState5.index += 1
                }
                f = reversed
            }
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

    private fun initDecodeTables() {
        useByteIndexMode = true
        charTable = CharArray(0)
        tableOffset = 62
        useCharIndexMode = true
        encodedTableB = CharArray(0)
    }
}
