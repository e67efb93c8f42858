/*
 * Draws the face-positioning overlay for a liveness check and passes each feedback result on to an
 * UpdateView. The liveness library supplies the canvas, area of interest and width scale through
 * onCanvasUpdateCallback, which only stores them. The first feedback callback then builds the
 * paint and draws the overlay on the UI thread, so the canvas callback must arrive first or the
 * assertion on the area of interest throws. The overlay fills the canvas with the background
 * colour, then clears a racetrack shape (top half-ellipse, rectangle, bottom half-ellipse) with a
 * SRC_OUT paint. A private companion rebuilds, at runtime from character tables, the strings used
 * for error logging, serialising each helper on a shared lock object.
 */
package br.com.daldadex.sdk.auth_bio.ui

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.ViewConfiguration

import androidx.core.content.ContextCompat

import br.com.daldadex.sdk.auth_bio.R
import br.com.daldadex.sdk.auth_bio.observability.ObservabilitySdk
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import br.com.daldadex.sdk.auth_bio.ui.biometry.UpdateView

import com.aware.face_liveness.api.interfaces.CanvasUpdateCallback
import com.aware.face_liveness.api.interfaces.DevicePositionCallback
import com.aware.face_liveness.api.interfaces.FeedbackCallback

import crypto.CipherState
import crypto.DecodeState5

/**
 * Implements the three liveness callbacks; device position updates are accepted and ignored.
 */
class LivenessFeedbackView(val context: Activity, val updateView: UpdateView) :
    FeedbackCallback,
    DevicePositionCallback,
    CanvasUpdateCallback {

    /**
     * Also serves as the "already drawn" flag: it stays null until the first feedback calls
     * initializePaint, and setPaint fills it directly.
     */
    private var mOvalPaint: Paint? = null
    private var mAreaOfInterest: RectF? = null
    private var mDisplayWidthScale = 0f
    private var mPorterDuffPaint: Paint? = null
    /**
     * Assigned only at the end of paintRaceTrack, so getCanvas throws
     * UninitializedPropertyAccessException before the first paint.
     */
    private lateinit var mCanvasTest: Canvas
    private var mCanvas: Canvas? = null

    // Define the callback method that receives new feedback
    override fun onFeedbackResultCallback(feedbackCallback: FeedbackCallback.FeedbackResult?) {
        // The callback may arrive off the main thread, and all drawing and view updates happen
        // inside this UI-thread block.
        context.runOnUiThread {

            // The overlay is drawn only once per instance; later feedback only updates the
            // directions.
            if (mOvalPaint == null) {
                initializePaint()
                drawRaceTrackNew()
            }
            // Use the additional feedback information in the FeedbackResult object to update the display
            updateTextDirections(feedbackCallback!!)
        }
    }

    override fun onCanvasUpdateCallback(canvas: Canvas?, areaOfInterest: RectF?, displayWidthScale: Float) {
        mCanvas = canvas
        mAreaOfInterest = areaOfInterest
        mDisplayWidthScale = displayWidthScale
    }

    fun drawRaceTrackNew() {
        // Requires an area of interest from onCanvasUpdateCallback or setReacf beforehand.
        val mReacf = mAreaOfInterest!!
        if (mCanvas != null) {
            // Begin with a transparent canvas, to ensure the oval is on a clear background.
            mCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
        // Draw the background and a "racetrack" oval.
        val draw = RectF(
            mReacf.left + (mReacf.width() - mReacf.height() * mDisplayWidthScale) / 2,
            mReacf.top + (mReacf.height() - mReacf.height()) / 2,
            mReacf.right - (mReacf.width() - mReacf.height() * mDisplayWidthScale) / 2,
            mReacf.bottom - (mReacf.height() - mReacf.height()) / 2,
        )
        // The rectangle keeps the area's top and bottom, because the vertical terms cancel to
        // zero, and centres a width of height times scale. For an area 1000 wide and 800 tall with
        // scale 0.75, each side moves in by (1000 - 600) / 2 = 200. Without a canvas nothing is
        // painted.
        mCanvas?.let {
            paintRaceTrack(it, draw)
        }
    }

    /**
     * Paints a shape for the user to position their face in
     *
     * @param canvas a Canvas object to draw the face detection racetrack on
     * @param aoi a rect representing the area of interest
     */
    fun paintRaceTrack(canvas: Canvas, aoi: RectF) {
        // Any failure while painting is reported and logged, not rethrown, and the canvas is still
        // recorded afterwards.
        try {
            val tempPaint = mOvalPaint
            // The alpha (192 from initializePaint) is read before setColor, which replaces it with
            // the colour's own alpha. It is then given to the cut-out paint.
            val alpha = tempPaint!!.alpha
            mOvalPaint!!.color = ContextCompat.getColor(context, R.color.background_biometry)
            // The oval paint's STROKE style is overwritten with FILL here, so getPaint returns a
            // fill paint after the first draw.
            mOvalPaint!!.style = Paint.Style.FILL
            canvas.drawRect(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                mOvalPaint!!,
            )
            // Created once and reused on later paints.
            if (mPorterDuffPaint == null) {
                mPorterDuffPaint = Paint()
            }
            mPorterDuffPaint?.run {
                setAlpha(alpha)
                style = Paint.Style.FILL
                color = Color.TRANSPARENT
                // With SRC_OUT, a transparent source yields transparent pixels, so every shape
                // drawn with this paint erases the background fill rather than painting over it.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            }
            val display = context.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // The racetrack width comes from the full display width, not from the area of
            // interest.
            val arcWidth = size.x
            val centerHorizontal: Float = aoi.run { left + (right - left) / 2.0f }
            val density = context.resources.displayMetrics.density
            val leftAux: Float
            val topAux: Float
            val rightAux: Float
            // Example: display 1080 wide at density 2.75 gives halfWidth 540 * 0.9 = 486. With the
            // area centred at 540, the sides land at 54 and 1026 and the top at aoi.top + 42.
            // Density 3 or more uses 0.85 and +104. Below 0.5 every coordinate is zero, so the
            // shapes collapse.
            if (density >= 0.5 && density < 3.0) {
                val halfWidth = arcWidth / 2.0f * 0.9f
                leftAux = centerHorizontal - halfWidth
                rightAux = halfWidth + centerHorizontal
                topAux = aoi.top + 42
            } else if (density >= 3.0) {
                val halfWidth = arcWidth / 2.0f * 0.85f
                leftAux = centerHorizontal - halfWidth
                rightAux = halfWidth + centerHorizontal
                topAux = aoi.top + 104
            } else {
                leftAux = 0f
                rightAux = 0f
                topAux = 0f
            }
            // One and a half times the track width, used below as an absolute y coordinate rather
            // than an offset from topAux. For the 972-wide track above it is 1458.
            val height = 1.5f * (rightAux - leftAux)
            val rectTop = RectF(leftAux, topAux - 50, rightAux, topAux + aoi.height() / 2 - 50)
            // A sweep of -180 degrees from 0 takes the upper half of the oval, and useCenter fills
            // it as a solid half-ellipse.
            canvas.drawArc(rectTop, 0f, -180f, true, mPorterDuffPaint!!)
            // The middle band runs from a quarter of the area's height below topAux down to half
            // the area's height above the computed bottom, all shifted up by 50.
            val rectCenter = RectF(
                leftAux,
                topAux + aoi.height() / 4 - 50,
                rightAux,
                height - aoi.height() / 2 - 50,
            )
            canvas.drawRect(rectCenter, mPorterDuffPaint!!)
            val rectBottom = RectF(leftAux, height - aoi.height() - 50, rightAux, height - 50)
            // A +180 degree sweep fills the lower half of this oval, closing the racetrack.
            canvas.drawArc(rectBottom, 0f, 180f, true, mPorterDuffPaint!!)
        } catch (outException: Exception) {
            // The operation name, log tag and message prefix are rebuilt by the companion helpers;
            // intern keeps a single shared instance of each.
            ObservabilitySdk.observabilityData.operation = decodeChars(true, intArrayOf(), byteArrayOf()).intern()
            outException.sendLog()
            val msg = outException.message
            // The cipher seed and offset take the upper 16 bits of two ViewConfiguration values.
            val prefix = decodeCipher(
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                -299827475 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            ).intern()
            Log.e(decodeChars(true, intArrayOf(), byteArrayOf()).intern(), prefix + msg)
        }
        mCanvasTest = canvas
    }

    fun initializePaint() {
        // The text size below scales with density: at density 2 it is 80 pixels.
        val density = context.resources.displayMetrics.density
        mOvalPaint = Paint(Paint.LINEAR_TEXT_FLAG)
        mOvalPaint!!.color = ContextCompat.getColor(context, R.color.background_biometry)
        mOvalPaint?.style = Paint.Style.STROKE
        mOvalPaint?.strokeWidth = 10f
        // This alpha is what paintRaceTrack later copies onto the cut-out paint.
        mOvalPaint?.alpha = 192
        // Calculate the desired text height and size, and set up a paint object to draw the guide text with
        val textPaint = Paint(Paint.LINEAR_TEXT_FLAG)
        textPaint.color = ContextCompat.getColor(context, R.color.background_biometry)
        textPaint.style = Paint.Style.FILL
        val guideTextSize = density * 40
        textPaint.textSize = guideTextSize
        val textBounds = Rect()
        // Measures the bounds of the first character of the rebuilt string only.
        textPaint.getTextBounds(decodeChars(true, intArrayOf(), null).intern(), 0, 1, textBounds)
    }

    private fun updateTextDirections(feedbackResult: FeedbackCallback.FeedbackResult) {
        val af = feedbackResult.feedback
        // runOnUiThread runs at once when already on the UI thread, so the nested call adds no
        // delay inside the feedback block.
        context.runOnUiThread {
            updateView.updateView(af)
        }
    }

    fun getPaint(): Paint? = mOvalPaint

    fun setCanvas(canvas: Canvas) {
        mCanvas = canvas
    }

    fun setReacf(rectF: RectF) {
        mAreaOfInterest = rectF
    }

    fun setPaint(paint: Paint) {
        // Setting a paint also marks the view as initialised, so the next feedback skips
        // initializePaint and drawRaceTrackNew.
        mOvalPaint = paint
    }

    fun getCanvas(): Canvas = mCanvasTest

    /**
     * Pitch is ignored; positioning guidance comes only from feedback results.
     */
    override fun onDevicePositionCallback(pitch: Float) {}

    /**
     * Both helpers keep their loop counters in shared state objects rather than locals, which is
     * why each whole decode runs under that object's lock.
     */
    private companion object {
        private val encodedChars = charArrayOf()
        private val keyMaskInt = 0
        private val keyMaskChar = '\u0000'
        /**
         * XORed into every output character; only its low 16 bits survive the conversion to Char.
         */
        private const val KEY_MASK_LONG = 610676921384046777L

        // Rebuilds a string from a slice of the encoded table: optional flag decoding, rotation, reversal and shift
        private fun decodeChars(reverse: Boolean, params: IntArray, flags: ByteArray?): String =
            synchronized(DecodeState5.lock) {
                // params holds start, length, shift and rotation, in that order, for a slice of
                // encodedChars.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                // When flags are given, each output is twice the input code, plus 1 if its flag is
                // 1, minus the previous output. For example, input 65 with flag 0 after a zero
                // start gives 130, then input 70 with flag 1 gives 141 - 130 = 11.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation: "abcde" with rotation 2 becomes "cdeab", because the
                // first two characters are copied to the end.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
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
                // Subtracts shift from every character code; this is the last step, after any
                // reversal.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - shift).toChar()
                        DecodeState5.index++
                    }
                }
                String(chars)
            }

        // Decodes a string with a keystream derived from the seed, key and state chars
        private fun decodeCipher(seed: Char, keyChars: CharArray, stateChars: CharArray, data: CharArray, offset: Int): String =
            synchronized(CipherState.lock) {
                // Works on clones so the caller's key and state arrays are left unchanged.
                val key = keyChars.clone()
                val state = stateChars.clone()
                key[0] = (seed.code xor key[0].code).toChar()
                state[2] = state[2] + offset
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Each step computes key[i % 4] * 32718 + state[(i + 2) % 4]. The remainder
                    // modulo 65535 becomes key[(i + 3) % 4], and the quotient is stored in
                    // state[(i + 3) % 4]. That new key value, XORed with the data character and
                    // the masks, gives output i. At i = 0 this reads state[2] and writes slot 3.
                    val stateIndex = (CipherState.index + 2) % 4
                    val keyIndex = (CipherState.index + 3) % 4
                    CipherState.value =
                        ((key[CipherState.index % 4].code * 32718 + state[stateIndex].code) % 65535).toChar()
                    state[keyIndex] = ((key[keyIndex].code * 32718 + state[stateIndex].code) / 65535).toChar()
                    key[keyIndex] = CipherState.value
                    result[CipherState.index] = ((key[keyIndex].code xor data[CipherState.index].code).toLong()
                        xor KEY_MASK_LONG xor keyMaskInt.toLong() xor keyMaskChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(result)
            }
    }
}
