/*
 * Drives a document capture session: it configures the capture experience from SdkSettings and
 * registers its guidance messages, processes the captured image, receives the processed result
 * through an image-out listener, and writes it to disk for each configured MIME type. Each stage
 * reports through its own LiveDataCallState, posting loading before success or error. processImage
 * must run before configureAndProcessImageCheck, because it stores the unprocessed image and
 * registers the listener that fills capturedImage through onImageOut. Focus and stability
 * readiness are kept in two booleans and merged into one signal. Message-type and comparison
 * strings are rebuilt at runtime by two synchronized companion helpers that share static state
 * objects.
 */
package br.com.daldadex.sdk.android.imagecapture.capture.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.ViewModel

import br.com.daldadex.sdk.android.imagecapture.ImageCaptureEventsListener
import br.com.daldadex.sdk.android.imagecapture.LiveDataCallState
import br.com.daldadex.sdk.android.imagecapture.SdkSettings
import br.com.daldadex.sdk.android.imagecapture.capture.CyvarenProvider
import br.com.daldadex.sdk.android.imagecapture.utils.BmpConverter
import br.com.daldadex.sdk.android.imagecapture.utils.BmpConverterImp
import br.com.daldadex.sdk.android.imagecapture.utils.CaptureMessageUtils
import br.com.daldadex.sdk.android.imagecapture.utils.ImageCaptureUtils
import br.com.daldadex.sdk.android.imagecapture.utils.PdfConverter
import br.com.daldadex.sdk.android.imagecapture.utils.PdfConverterImp

import com.cyvaren.kmc.ken.engines.ImageProcessor
import com.cyvaren.kmc.ken.engines.data.Image
import com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration
import com.cyvaren.kmc.kui.uicontrols.ImgReviewEditCntrl
import com.cyvaren.kmc.kui.uicontrols.captureanimations.CaptureMessage
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience

import crypto.DeltaDecodeState
import crypto.ShiftDecodeState

import java.util.Date

/**
 * The three constructor values stay fixed for the session. sdkSettings is read by the
 * configuration, processing and saving stages. imageCaptureEventsListener receives the
 * review-screen callbacks.
 */
class CaptureViewModel(
    val sdkSettings: SdkSettings,
    val imageCaptureEventsListener: ImageCaptureEventsListener,
    val orientation: Int
) : ViewModel(),
    ViewModelContract {

    /**
     * Processed image delivered by onImageOut. It is null until the first image-out event, and
     * onCleared sets it back to null.
     */
    var capturedImage: Image? = null
    /**
     * Unprocessed image stored by processImage. The matching branch of
     * configureAndProcessImageCheck consumes it and nulls it, so it is saved at most once per
     * processImage call.
     */
    var originalCapturedImage: Image? = null
    /**
     * Both converters are created on first use by their save methods and reused afterwards. Only
     * pdfConverter is cleared in onCleared.
     */
    var pdfConverter: PdfConverter? = null
    var bmpConverter: BmpConverter? = null

    /**
     * Shared by saveCaptureImageToPdf, saveCapturedBmp and saveCapturedImage, so an observer
     * cannot tell from the state alone which save produced a result.
     */
    val saveCapturedImageState = LiveDataCallState<Image>()
    val reviewImageState = LiveDataCallState<Any>()
    val imageConfigurationProcessorState = LiveDataCallState<Any>()
    /**
     * Carries the merged focus and stability readiness; see updateSignal for how the value is
     * combined.
     */
    val updateSignalState = LiveDataCallState<Boolean>()
    /**
     * Both signals start true, so the first false reported for either id counts as a change and
     * causes a post.
     */
    var currentFocusSignal: Boolean = true
    var currentStabilitySignal: Boolean = true
    val onImageOutState = LiveDataCallState<Image>()

    /**
     * Mutates the given experience in place and returns that same instance. It applies capture
     * criteria and frame styling first, then registers the guidance messages, all sharing one
     * message orientation.
     */
    override fun createDocumentCaptureExperience(
        documentCaptureExperience: DocumentCaptureExperience,
        application: Application
    ): DocumentCaptureExperience {

        // Computed once and reused for every message registered below, so all messages share the
        // same orientation.
        val guideUserMessagesOrientation = CaptureMessageUtils.setInstructionMessagesOrientation(
            sdkSettings.guideUserMessagesOrientation
        )

        // The threshold and its enabled flag are written only when the feature is on. Otherwise
        // the criteria keep whatever stability settings they already had.
        if (sdkSettings.isStabilityThresholdEnabled) {
            documentCaptureExperience.getCaptureCriteria().setStabilityThreshold(sdkSettings.stabilityThreshold)
            documentCaptureExperience.getCaptureCriteria().setStabilityThresholdEnabled(sdkSettings.isStabilityThresholdEnabled)
        }

        // Detection settings are replaced on every call, unlike the stability settings above.
        documentCaptureExperience.getCaptureCriteria().setDetectionSettings(
            ImageCaptureUtils.createDocumentDetectionSettings(sdkSettings)
        )
        documentCaptureExperience.setGuidanceFrameColor(sdkSettings.guidanceFrameColor)
        documentCaptureExperience.setGuidanceFrameThickness(sdkSettings.guidanceFrameThickness)
        documentCaptureExperience.setSteadyGuidanceFrameColor(sdkSettings.guidanceFrameSteadyColor)
        documentCaptureExperience.setOuterViewFinderColor(sdkSettings.guidanceFrameOuterViewFinderColor)
        documentCaptureExperience.setDiagnosticsInfoEnabled(sdkSettings.isDiagnosticsInfoEnabled)
        documentCaptureExperience.setVibrationEnabled(sdkSettings.isVibrationEnabled)
        // Each message type string is decoded at call time and interned, so equal texts share one
        // String instance. Messages are registered in this fixed order.
        application.createNewCaptureProcessMessage(
            this, documentCaptureExperience, guideUserMessagesOrientation,
            decodeDelta(
                (android.os.Process.getGidForName("") + 1).toShort(),
                TextUtils.indexOf("", '0', 0, 0) - 74,
                -810425643 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 653661647,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toByte()
            ).intern()
        )
        application.createNewCaptureProcessMessage(
            this, documentCaptureExperience, guideUserMessagesOrientation,
            decodeShifted(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24,
                Color.blue(0) + 187,
                true,
                charArrayOf(),
                TextUtils.getTrimmedLength("") + 21
            ).intern()
        )
        // Exactly one of these two message types is registered, chosen by isCheckCaptureEnabled.
        if (sdkSettings.isCheckCaptureEnabled) {
            application.createNewCaptureProcessMessage(
                this, documentCaptureExperience, guideUserMessagesOrientation,
                decodeDelta(
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    -83 - Color.blue(0),
                    TextUtils.indexOf("", '0') - 810425660,
                    653661671 - (KeyEvent.getMaxKeyCode() shr 16),
                    TextUtils.getOffsetBefore("", 0).toByte()
                ).intern()
            )
        } else {
            application.createNewCaptureProcessMessage(
                this, documentCaptureExperience, guideUserMessagesOrientation,
                decodeDelta(
                    Color.alpha(0).toShort(),
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) - 77,
                    -810425661 - Gravity.getAbsoluteGravity(0, 0),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 653661686,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toByte()
                ).intern()
            )
        }
        // The remaining messages are registered unconditionally, in the same way as the first two.
        application.createNewCaptureProcessMessage(
            this, documentCaptureExperience, guideUserMessagesOrientation,
            decodeShifted(
                22 - SystemClock.uptimeMillis().compareTo(0L),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 184,
                false,
                charArrayOf(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 3
            ).intern()
        )
        application.createNewCaptureProcessMessage(
            this, documentCaptureExperience, guideUserMessagesOrientation,
            decodeShifted(
                19 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                185 - (ViewConfiguration.getEdgeSlop() shr 16),
                true,
                charArrayOf(),
                7 - (android.os.Process.myPid() shr 22)
            ).intern()
        )
        application.createNewCaptureProcessMessage(
            this, documentCaptureExperience, guideUserMessagesOrientation,
            decodeShifted(
                View.resolveSize(0, 0) + 15,
                187 - TextUtils.getOffsetBefore("", 0),
                true,
                charArrayOf(),
                7 - ExpandableListView.getPackedPositionGroup(0L)
            ).intern()
        )
        application.createNewCaptureProcessMessage(
            this, documentCaptureExperience, guideUserMessagesOrientation,
            decodeDelta(
                Color.blue(0).toShort(),
                -83 - (ViewConfiguration.getTapTimeout() shr 16),
                -810425638 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                653661707 - View.MeasureSpec.getMode(0),
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toByte()
            ).intern()
        )
        application.createNewCaptureProcessMessage(
            this, documentCaptureExperience, guideUserMessagesOrientation,
            decodeShifted(
                15 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                184 - View.combineMeasuredStates(0, 0),
                true,
                charArrayOf(),
                1 - TextUtils.indexOf("", '0')
            ).intern()
        )
        application.createNewCaptureProcessMessage(
            this, documentCaptureExperience, guideUserMessagesOrientation,
            decodeShifted(
                14 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 185,
                false,
                charArrayOf(),
                11 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            ).intern()
        )

        return documentCaptureExperience
    }

    /**
     * Builds a processor configuration from the settings and runs the processor on the image. Any
     * exception, whether from building the configuration or from processing, posts an error on
     * imageConfigurationProcessorState, and processing is then skipped.
     */
    override fun onImageProcessConfigurations(
        imageProcessor: ImageProcessor,
        image: Image
    ) {
        imageConfigurationProcessorState.postLoading()

        val imageProcessorConfiguration: ImageProcessorConfiguration
        val outputColor: Image.OutputColor

        try {
            imageProcessorConfiguration =
                ImageProcessorConfiguration((sdkSettings.imageProcessorConfig))
            // Maps the integer setting onto an output color: 0 is bitonal, 1 is grayscale and 2 is
            // color. Any other value, for example 5 or -1, also falls back to color.
            outputColor = when (sdkSettings.imageOutputColor) {
                0 -> Image.OutputColor.BITDEPTH_BITONAL
                1 -> Image.OutputColor.BITDEPTH_GRAYSCALE
                2 -> Image.OutputColor.BITDEPTH_COLOR
                else -> Image.OutputColor.BITDEPTH_COLOR
            }
            try {
                // The output color must be set on the image before processImage, because that call
                // reads the image as configured.
                image.setImageOutputColor(outputColor)
                imageProcessor.processImage(image, imageProcessorConfiguration)
                // Success here only means processImage returned without throwing. The resulting
                // image arrives separately through imageOutListener and onImageOut.
                imageConfigurationProcessorState.postSuccess()
            } catch (illegalStateException: Exception) {
                imageConfigurationProcessorState.postError(illegalStateException)
            }

        } catch (illegalStateException: Exception) {
            imageConfigurationProcessorState.postError(illegalStateException)
        }
    }

    /**
     * Saves one file per entry in sdkSettings.imageMimeType. Before each save, capturedImage gets
     * a fresh path made of the saving path, the current epoch milliseconds and the type string.
     * For example, saving path "/x/" at 123456 ms with type ".t" gives "/x/123456.t".
     */
    override fun configureAndProcessImageCheck() {
        for (imageMimeType: String in sdkSettings.imageMimeType) {
            capturedImage?.setFilePath(sdkSettings.imageSavingPath + Date().time + imageMimeType)
            // The image format follows the type string. A match with the first decoded string
            // gives TIFF, a match with the second gives PNG, and anything else, including unknown
            // types, gives JPEG.
            capturedImage?.setMimeType(
                if (imageMimeType == decodeShifted(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5,
                        View.resolveSize(0, 0) + 203,
                        false,
                        charArrayOf(),
                        TextUtils.getCapsMode("", 0, 0) + 2
                    ).intern()
                ) {
                    Image.ImageMimeType.MIMETYPE_TIFF
                } else if (imageMimeType == decodeDelta(
                        (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                        View.MeasureSpec.getMode(0) - 95,
                        SystemClock.elapsedRealtime().compareTo(0L) - 810425683,
                        653661609 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        TextUtils.getTrimmedLength("").toByte()
                    ).intern()
                ) {
                    Image.ImageMimeType.MIMETYPE_PNG
                } else {
                    Image.ImageMimeType.MIMETYPE_JPEG
                }
            )
            // One decoded type is routed to the unprocessed original, which is saved as a color
            // JPEG. Every other type saves the processed capturedImage with the path and MIME type
            // set above.
            when (imageMimeType) {
                decodeDelta(
                    AudioTrack.getMinVolume().compareTo(0.0f).toShort(),
                    -94 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    -810425682 - (ViewConfiguration.getTouchSlop() shr 8),
                    TextUtils.indexOf("", "", 0) + 653661611,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte()
                ).intern() -> {
                    // The original gets its own timestamped path because its output color and MIME
                    // type are overridden here. Its memory is freed right after writing.
                    originalCapturedImage?.let { image ->
                        image.setFilePath(
                            sdkSettings.imageSavingPath + Date().time + imageMimeType
                        )
                        image.setImageOutputColor(Image.OutputColor.BITDEPTH_COLOR)
                        image.setMimeType(Image.ImageMimeType.MIMETYPE_JPEG)
                        saveCapturedImage(image)
                        ImageCaptureUtils.clearImageMemoryData(image)
                    }
                    // Cleared even when it was already null, so if this type appears twice in the
                    // list, the second occurrence saves nothing.
                    originalCapturedImage = null
                }
                else -> {
                    // This type saves the original capture above; every other type saves the processed image
                    val currentImage = capturedImage
                    currentImage?.let {
                        saveCapturedImage(it)
                    }
                }
            }
        }
    }

    /**
     * Creates the PDF converter on first use. On success it posts the same image it received. Any
     * exception from creation or conversion becomes an error on saveCapturedImageState.
     */
    override fun saveCaptureImageToPdf(image: Image) {
        saveCapturedImageState.postLoading()
        try {
            if (pdfConverter == null) {
                pdfConverter = PdfConverterImp()
            }
            pdfConverter?.saveCapturedToPDF(image, sdkSettings)
            saveCapturedImageState.postSuccess(image)
        } catch (e: Exception) {
            saveCapturedImageState.postError(e)
        }
    }

    /**
     * Same flow as the PDF save, but writes a bitmap to the caller-supplied path with the lazily
     * created BmpConverterImp.
     */
    override fun saveCapturedBmp(
        path: String,
        image: Image
    ) {
        saveCapturedImageState.postLoading()
        try {
            if (bmpConverter == null) {
                bmpConverter = BmpConverterImp()
            }
            bmpConverter?.saveBitmap(image, path, sdkSettings)
            saveCapturedImageState.postSuccess(image)
        } catch (e: Exception) {
            saveCapturedImageState.postError(e)
        }
    }

    /**
     * Each step has its own try block. The first failure posts an error and returns, so success is
     * never posted after an error and only one error is posted per call.
     */
    override fun saveCapturedImage(
        image: Image
    ) {
        saveCapturedImageState.postLoading()
        try {
            // The file is written to whatever path and MIME type were set on the image before this
            // call, as in configureAndProcessImageCheck.
            image.writeToFile()
        } catch (e: Exception) {
            saveCapturedImageState.postError(e)
            return
        }

        val hasMimeTypes = try {
            sdkSettings.imageMimeType.isNotEmpty()
        } catch (e: Exception) {
            saveCapturedImageState.postError(e)
            return
        }

        val imagePath = try {
            if (hasMimeTypes) {
                image.getFilePath() + decodeShifted(
                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1,
                    153 - AudioTrack.getMinVolume().compareTo(0.0f),
                    true,
                    charArrayOf(),
                    KeyEvent.keyCodeFromString("") + 1
                ).intern()
            } else {
                image.getFilePath()
            }
        } catch (e: Exception) {
            saveCapturedImageState.postError(e)
            return
        }

        try {
            // On success, the posted value is the image object itself, not a path.
            saveCapturedImageState.postSuccess(image)
        } catch (e: Exception) {
            saveCapturedImageState.postError(e)
        }
    }

    /**
     * Signal id 0 updates focus and id 1 updates stability. Other ids, or an unchanged value, post
     * only loading. The merged value is false while focus is false, and otherwise equals
     * stability. Trace from both true: (1,false) posts false; (0,false) posts false; (1,true)
     * posts false because focus is still false; (0,true) posts true.
     */
    override fun updateSignal(
        signalId: Int,
        signal: Boolean
    ) {
        // Loading is posted on every call, even when no success follows.
        updateSignalState.postLoading()
        var updateSignal = false
        when {
            signalId == 0
                    && signal != currentFocusSignal -> {
                updateSignal = true
                currentFocusSignal = signal
            }
            signalId == 1 &&
                    signal != currentStabilitySignal -> {
                updateSignal = true
                currentStabilitySignal = signal
            }
        }

        if (updateSignal) {
            // Focus takes priority: stability is reported only once focus is true.
            if (!currentFocusSignal) {
                updateSignalState.postSuccess(false)
            } else if (currentFocusSignal) {
                updateSignalState.postSuccess(currentStabilitySignal)
            }
        }
    }

    /**
     * The listener is registered before processing starts, so the image-out event that follows
     * cannot be missed. The original image is stored first, so configureAndProcessImageCheck can
     * save it later.
     */
    override fun processImage(image: Image, cyvarenProvider: CyvarenProvider) {
        val imageProcessor = cyvarenProvider.cyvarenImageProcessor
        imageProcessor.addImageOutEventListener(imageOutListener)
        originalCapturedImage = image
        onImageProcessConfigurations(imageProcessor, image)
    }

    /**
     * When automatic photo is on, the listener is told about the automatic shot before review
     * starts. That callback fires even if setting the image then fails. The review-screen callback
     * fires only after setImage succeeds.
     */
    override fun reviewImage(image: Image, imgReviewEditCntrl: ImgReviewEditCntrl) {
        reviewImageState.postLoading()

        if (sdkSettings.isAutomaticPhoto) {
            imageCaptureEventsListener.onAutomaticTakePicture()
        }
        try {
            imgReviewEditCntrl.setImage(image)
            imageCaptureEventsListener.onShowReviewImageScreen()
            reviewImageState.postSuccess()
        } catch (e: Exception) {
            reviewImageState.postError(e)
        }
    }

    /**
     * Replaces capturedImage with the event's image. When processImageAfterReview is set, success
     * carries the image; otherwise success is posted with no value. A null image posts an error
     * with a decoded message and leaves capturedImage null.
     */
    override fun onImageOut(imageOutEvent: ImageProcessor.ImageOutEvent) {
        onImageOutState.postLoading()
        capturedImage = imageOutEvent.getImage()
        capturedImage?.let {
            if (sdkSettings.processImageAfterReview) {
                onImageOutState.postSuccess(it)
            } else {
                onImageOutState.postSuccess()
            }
        } ?: run {
            onImageOutState.postError(
                Throwable(
                    decodeDelta(
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toShort(),
                        View.MeasureSpec.getMode(0) - 77,
                        TextUtils.getOffsetAfter("", 0) - 810425661,
                        653661782 - AndroidCharacter.getMirror('0').code,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte()
                    ).intern()
                )
            )
        }
    }

    /**
     * Created on first access, which is processImage, and reused afterwards. Every registration
     * therefore passes the same listener instance, and each event is forwarded to onImageOut.
     */
    val imageOutListener by lazy {
        ImageProcessor.ImageOutListener { data ->
            onImageOut(data)
        }
    }

    /**
     * Drops both image references and clears the PDF converter when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        capturedImage = null
        originalCapturedImage = null
        pdfConverter?.clear()
    }

    /**
     * The constants below are offsets used only by the two decode helpers.
     */
    companion object {
        private val BYTE_TABLE: ByteArray? = byteArrayOf()
        private val SHORT_TABLE: ShortArray? = null
        private const val CHAR_BASE = 810425728
        private const val TABLE_OFFSET = -653661598
        private const val LENGTH_OFFSET = 99
        private const val SHIFT_OFFSET = 109

        /**
         * Passes the receiver Application as the context, together with the model's settings, to
         * CaptureMessageUtils. The call order above decides the order in which messages are
         * created.
         */
        @JvmSynthetic
        private fun Application.createNewCaptureProcessMessage(
            model: CaptureViewModel,
            documentCapture: DocumentCaptureExperience,
            orientation: CaptureMessage.KUIMessageOrientation,
            messageType: String
        ): CaptureMessage {
            return CaptureMessageUtils.createNewCaptureProcessMessage(
                model.sdkSettings, documentCapture, messageType, this, orientation
            )
        }

        // Rebuilds an embedded string: each char is the previous one plus a keyed delta read backwards from the table
        private fun decodeDelta(seed: Short, length: Int, firstChar: Int, tableIndex: Int, key: Byte): String {
            // The whole decode holds DeltaDecodeState.lock because its working values live in that
            // shared object. Two threads decoding at once would otherwise overwrite each other's
            // position and previous char.
            synchronized(DeltaDecodeState.lock) {
                val builder = StringBuilder()
                // The character count is length plus 99. A sum of exactly -1 means the count is
                // stored in the table at TABLE_OFFSET + tableIndex, read with 99 added and
                // narrowed to a byte or short. For example, a length of -96 gives 3 characters
                // directly.
                var count = length + LENGTH_OFFSET
                val lengthFromTable = count == -1
                if (lengthFromTable) {
                    val bytes = BYTE_TABLE
                    count = if (bytes != null) {
                        (bytes[TABLE_OFFSET + tableIndex] + LENGTH_OFFSET).toByte().toInt()
                    } else {
                        (SHORT_TABLE!![TABLE_OFFSET + tableIndex] + LENGTH_OFFSET).toShort().toInt()
                    }
                }
                // A count of zero or less returns an empty string without touching the table.
                if (count > 0) {
                    // Reading starts at the last delta for this string and walks backward. When
                    // the count came from the table, the deltas sit one slot past the count entry,
                    // hence the extra 1. Count minus one deltas are read in total.
                    DeltaDecodeState.position =
                        tableIndex + count - 2 + TABLE_OFFSET + (if (lengthFromTable) 1 else 0)
                    DeltaDecodeState.key = key.toInt()
                    // The first character is not read from the table; it is firstChar plus
                    // CHAR_BASE.
                    DeltaDecodeState.current = (firstChar + CHAR_BASE).toChar()
                    builder.append(DeltaDecodeState.current)
                    DeltaDecodeState.previous = DeltaDecodeState.current
                    DeltaDecodeState.counter = 1
                    while (DeltaDecodeState.counter < count) {
                        val bytes = BYTE_TABLE
                        if (bytes != null) {
                            val value = bytes[DeltaDecodeState.position--]
                            // Each next char is the previous code plus ((entry + seed) narrowed to
                            // a signed byte) xor key. For example, previous 'A' (65), entry 3,
                            // seed 2 and key 1 give (5 xor 1) = 4, so the next char is 'E' (69).
                            DeltaDecodeState.current = (DeltaDecodeState.previous.code +
                                    ((value + seed).toByte().toInt() xor DeltaDecodeState.key)).toChar()
                        } else {
                            // The short-table path is the same but narrows to 16 bits, so larger
                            // deltas fit.
                            val value = SHORT_TABLE!![DeltaDecodeState.position--]
                            DeltaDecodeState.current = (DeltaDecodeState.previous.code +
                                    ((value + seed).toShort().toInt() xor DeltaDecodeState.key)).toChar()
                        }
                        builder.append(DeltaDecodeState.current)
                        DeltaDecodeState.previous = DeltaDecodeState.current
                        DeltaDecodeState.counter++
                    }
                }
                return builder.toString()
            }
        }

        // Rebuilds an embedded string by shifting each char, rotating the result and optionally reversing it
        private fun decodeShifted(length: Int, offset: Int, reverse: Boolean, data: CharArray, rotation: Int): String {
            // The index, current char and rotation live in the shared ShiftDecodeState, so the
            // lock keeps concurrent decodes from overwriting each other. data must hold at least
            // length chars.
            synchronized(ShiftDecodeState.lock) {
                var chars = CharArray(length)
                ShiftDecodeState.index = 0
                // Each output char is the input char plus offset minus SHIFT_OFFSET (109). For
                // example, an offset of 110 raises each char by one.
                while (ShiftDecodeState.index < length) {
                    ShiftDecodeState.current = data[ShiftDecodeState.index]
                    chars[ShiftDecodeState.index] = (ShiftDecodeState.current.code + offset).toChar()
                    chars[ShiftDecodeState.index] = (chars[ShiftDecodeState.index].code - SHIFT_OFFSET).toChar()
                    ShiftDecodeState.index++
                }
                // Rotates left by rotation places: the chars from rotation onward move to the
                // front and the first rotation chars move to the end. For example, "abcde" with
                // rotation 2 becomes "cdeab". The rotation must not exceed length; zero or a
                // negative rotation skips this step.
                if (rotation > 0) {
                    ShiftDecodeState.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation)
                    System.arraycopy(copy, ShiftDecodeState.rotation, chars, 0, length - ShiftDecodeState.rotation)
                }
                // Reversal runs after rotation, so "cdeab" becomes "baedc". Swapping the two steps
                // would give a different string.
                if (reverse) {
                    val reversed = CharArray(length)
                    ShiftDecodeState.index = 0
                    while (ShiftDecodeState.index < length) {
                        reversed[ShiftDecodeState.index] = chars[length - ShiftDecodeState.index - 1]
                        ShiftDecodeState.index++
                    }
                    chars = reversed
                }
                return String(chars)
            }
        }
    }
}
