/*
 * Holds shared configuration for the image-capture SDK. Most of it is compile-time constants
 * grouped into nested objects. A few mutable properties hold captured images and their bytes for
 * as long as the process keeps this singleton. SELECTED_IMAGE is the one value that is not a
 * literal: its initializer rebuilds it with decodeString from a private key table that initKeys
 * fills. Kotlin runs property initializers and init blocks in textual order, so the init block
 * near the top must call initKeys before that initializer reads the table. The
 * processing-parameter strings are runs of underscore-delimited tokens, and those tokens are the
 * ones listed in PostTakenConfig.
 */
package br.com.daldadex.sdk.android.imagecapture

import android.graphics.Color
import com.cyvaren.kmc.ken.engines.data.Image
import crypto.DecodeState2

/**
 * Reading a const val member does not initialize this object, because const values are inlined
 * where they are used. The first access to any other member, such as SELECTED_IMAGE or BACK_IMAGE,
 * runs the initializers and init block below.
 */
object Constants {

    // Key table used by decodeString; must be set before any encoded string is read
    private lateinit var keyChars: CharArray
    /**
     * Declared above the init block, so this 0L initializer runs first and initKeys then
     * overwrites it. If this declaration moved below the init block, it would reset to 0 after
     * initKeys, and the multiplier term would drop out of every decoded character.
     */
    private var keyMultiplier: Long = 0L

    /**
     * Must stay above SELECTED_IMAGE. That initializer calls decodeString, which reads the
     * lateinit keyChars and would throw UninitializedPropertyAccessException if initKeys had not
     * run yet.
     */
    init {
        initKeys()
    }

    ///region Images Folder Local
    object SharedPreferences {
        /**
         * Preference key string; any code that saves or loads this entry must use this exact
         * value.
         */
        const val KEY_IMAGE_CAPTURE_BUILDER = "image_capture_builder"
    }
    ///endregion

    ////region Images Captured Folder
    var BACK_IMAGE: Image? = null
    /**
     * Like BACK_IMAGE, this is nullable and starts as null. It lives in the singleton, so a value
     * one caller sets stays visible to all other code in the process until it is replaced or set
     * back to null.
     */
    var SELFIE_IMAGE: Image? = null
    ////endregion

    ////region Biometry Images Captured Folder
    var FRONT_IMAGE_BYTES: ByteArray? = null
    /**
     * These hold array references, so changing the array's contents after assigning it changes
     * what every other reader of these properties sees.
     */
    var BACK_IMAGE_BYTES: ByteArray? = null
    ////endregion

    ///region Messages
    object CaptureMessageTypes {
        /**
         * Each value equals its own constant name, so all ten are distinct and read the same in
         * logs as in code. Callers compare them as plain strings.
         */
        const val CENTER_MESSAGE               = "CENTER_MESSAGE"
        const val ZOOM_IN_MESSAGE              = "ZOOM_IN_MESSAGE"
        const val ZOOM_OUT_MESSAGE             = "ZOOM_OUT_MESSAGE"
        const val ROTATE_MESSAGE               = "ROTATE_MESSAGE"
        const val HOLD_STEADY_MESSAGE          = "HOLD_STEADY_MESSAGE"
        const val HOLD_PARALLEL_MESSAGE        = "HOLD_PARALLEL_MESSAGE"
        const val CAPTURED_MESSAGE             = "CAPTURED_MESSAGE"
        const val USER_INSTRUCTION_MESSAGE     = "USER_INSTRUCTION_MESSAGE"
        const val TUTORIAL_DISMISS_MESSAGE     = "TUTORIAL_DISMISS_MESSAGE"
        const val CAPTURED_MESSAGE_CHECK       = "CAPTURED_MESSAGE_CHECK"
    }
    ///endregion

    ///region Selected Image
    var SELECTED_IMAGE: String = decodeString(15, 0, 0x5FCD.toChar()).intern()
    ///endregion

    ///region Buttons
    object Buttons {
        // Button labels are literal Portuguese text, not resource lookups, so changing the shown
        // wording means editing these values.
        const val BUTTON_IMAGE_REVIEW_POSITIVE = "Sim"
        const val BUTTON_IMAGE_REVIEW_NEGATIVE = ""
    }
    ///endregion

    ///region Check Capture
    object CheckCapture {
        /**
         * CHECK_FRONT is an identifier, while the two CHECK_MESSAGE values are literal Portuguese
         * texts meaning "continue" and "try again".
         */
        const val CHECK_FRONT = "checkFront"
        const val CHECK_MESSAGE_CONTINUE = "continuar"
        const val CHECK_MESSAGE_TRY_AGAIN = "tente novamente"
    }
    ///endregion

    ///region Stability Parameters
    object Margin {
        /**
         * DEFAULT_MARGIN is 10 and NO_MARGIN is 0; zero means no margin at all.
         */
        const val DEFAULT_MARGIN = 10
        const val NO_MARGIN = 0
    }
    ///endregion

    ///region Keys
    object ScreenOrientation {
        /**
         * KEY_DEFAULT_SCREEN_ORIENTATION is the lookup key; the value stored under it is 0 for
         * landscape or 1 for portrait.
         */
        const val KEY_DEFAULT_SCREEN_ORIENTATION = "SCREEN_ORIENTATION"
        const val DEFAULT_SCREEN_ORIENTATION_LANDSCAPE = 0
        const val DEFAULT_SCREEN_ORIENTATION_PORTRAIT = 1
    }

    object RotateDegree {
        /**
         * These are mode codes from 1 to 9, not degree amounts; codes 4 to 9 are the automatic
         * variants. The numbers 4 and 9 are also the values after _Do90DegreeRotation_ in
         * PROCESSING_DEFAULT_PARAMS and PROCESSING_DEFAULT_CHECK_PARAMS.
         */
        const val ROTATE_DEGREE_270 = 1
        const val ROTATE_DEGREE_180= 2
        const val ROTATE_DEGREE_90 = 3
        const val ROTATE_DEGREE_AUTOMATIC = 4
        const val ROTATE_DEGREE_AUTOMATIC_DEGREE_270 = 5
        const val ROTATE_DEGREE_AUTOMATIC_DEGREE_180 = 6
        const val ROTATE_DEGREE_AUTOMATIC_DEGREE_90 = 7
        const val ROTATE_DEGREE_AUTOMATIC_DEGREE_270_LANDSCAPE = 8
        const val ROTATE_DEGREE_AUTOMATIC_DEGREE_90_LANDSCAPE = 9
    }
    ///endregion

    ///region Angles
    object Angles {
        /**
         * Rotations are float degrees; the negative values turn the opposite way from their
         * positive counterparts.
         */
        const val ZERO_DEGREE_ROTATION = 0.0f
        const val NINETY_DEGREE_ROTATION = 90.0f
        const val ONE_HUNDRED_EIGHTY_DEGREE_ROTATION = 180.0f
        const val INVERSED_NINETY_DEGREE_ROTATION = -90.0f
        const val INVERSED_ONE_HUNDRED_EIGHTY_DEGREE_ROTATION = -180.0f
    }
    ///endregion

    ///region Bias
    object Bias {
        /**
         * Both biases are 0.95, a fraction between 0 and 1 that sits close to the upper end.
         */
        const val HORIZONTAL_BIAS = 0.95f
        const val VERTICAL_BIAS = 0.95f
    }
    ///endregion

    ///region Constants
    object Sharpen {
        /**
         * Three ascending levels from 1 to 3. The _DoSharpen_2 token in both processing strings
         * uses the same number as SHARPEN_MORE.
         */
        const val SHARPEN_LITTLE = 1
        const val SHARPEN_MORE = 2
        const val SHARPEN_MOST = 3
    }

    object Threshold {
        /**
         * Thresholds run from 0 to 100 with a midpoint of 50, and are enabled by default.
         */
        const val DEFAULT_THRESHOLD_MINIMUM_VALUE = 0
        const val DEFAULT_THRESHOLD_MIDDLE_VALUE = 50
        const val DEFAULT_THRESHOLD_MAXIMUM_VALUE = 100
        const val DEFAULT_THRESHOLD_ENABLED = true
    }

    object CameraOrientation {
        /**
         * Back camera is 0 and front camera is 1.
         */
        const val DEFAULT_CAMERA_ORIENTATION_BACK = 0
        const val DEFAULT_CAMERA_ORIENTATION_FRONT = 1
    }

    object CropType {
        /**
         * Here and in DeskewType, 0 means no processing; a nonzero value picks a method.
         */
        const val CROP_NONE = 0
        const val CROP_AUTO = 1
    }

    object DeskewType {
        const val DESKEW_NONE = 0
        const val DESKEW_BY_DOCUMENT_EDGES = 1
        const val DESKEW_BY_DOCUMENT_CONTENT = 2
    }

    object CaptureMessagesOrientation {
        /**
         * Codes 0 to 3 name the four orientations; UNKNOWN, 4, covers a state that matches none of
         * them.
         */
        const val PORTRAIT = 0
        const val LANDSCAPE = 1
        const val REVERSEPORTRAIT = 2
        const val REVERSELANDSCAPE = 3
        const val UNKNOWN = 4
    }

    object ColorOutputDepth {
        /**
         * Ordered from fewest to most colors: 0 is bitonal, 1 is grayscale and 2 is full color.
         */
        const val COLOR_BITDEPTH_BITONAL = 0
        const val COLOR_BITDEPTH_GRAYSCALE = 1
        const val COLOR_BITDEPTH_COLORFUL = 2
    }
    ///endregion

    ///region DPI values
    object Dpi {
        /**
         * DPI values ascend from 150 to 500. DPI_MID, 200, equals the FinalImageDPI value in both
         * processing strings and the text of PostTakenConfig.DPI_FOR_FINAL_IMAGE.
         */
        const val DPI_LOW = 150
        const val DPI_MID = 200
        const val DPI_HIGH = 240
        const val DPI_HIGHEST = 300
        const val DPI_BEST = 500
    }
    ///endregion

    ///region Filters values
    object FilterMasks {
        /**
         * Each mask value equals its constant name. Document masks come in FRONT/BACK pairs per
         * document, apart from the single-sided signatures, passport and residential-proof
         * entries.
         */
        const val FILTER_MASK_NOMASK = "FILTER_MASK_NOMASK"
        const val DOCUMENT_MASK_SIGNATURES = "DOCUMENT_MASK_SIGNATURES"
        const val DOCUMENT_MASK_RG_FRONT = "DOCUMENT_MASK_RG_FRONT"
        const val DOCUMENT_MASK_RG_BACK = "DOCUMENT_MASK_RG_BACK"
        const val DOCUMENT_MASK_CNH_FRONT = "DOCUMENT_MASK_CNH_FRONT"
        const val DOCUMENT_MASK_CNH_BACK = "DOCUMENT_MASK_CNH_BACK"
        const val DOCUMENT_MASK_RNE_FRONT = "DOCUMENT_MASK_RNE_FRONT"
        const val DOCUMENT_MASK_RNE_BACK = "DOCUMENT_MASK_RNE_BACK"
        const val DOCUMENT_MASK_CTPS_FRONT = "DOCUMENT_MASK_CTPS_FRONT"
        const val DOCUMENT_MASK_CTPS_BACK = "DOCUMENT_MASK_CTPS_BACK"
        const val DOCUMENT_MASK_PASSAPORT = "DOCUMENT_MASK_PASSAPORT"
        const val DOCUMENT_MASK_FUNCTIONAL_FRONT = "DOCUMENT_MASK_FUNCTIONAL_FRONT"
        const val DOCUMENT_MASK_FUNCTIONAL_BACK = "DOCUMENT_MASK_FUNCTIONAL_BACK"
        const val DOCUMENT_MASK_RESIDENTIAL_PROOF = "DOCUMENT_MASK_RESIDENTIAL_PROOF"
        const val DOCUMENT_MASK_RIC_FRONT = "DOCUMENT_MASK_RIC_FRONT"
        const val DOCUMENT_MASK_RIC_BACK = "DOCUMENT_MASK_RIC_BACK"

        /**
         * Selfie masks share this object with the document masks, so their names must not collide
         * with any document mask string.
         */
        const val SELFIE_MASK_FRONT = "SELFIE_MASK_FRONT"
        const val SELFIE_MASK_LEFT_SIDE = "SELFIE_MASK_LEFT_SIDE"
    }
    ///endregion

    ///region Errors Values
    const val PARSE_EXCEPTION_MESSAGE = "ParseException: Bitmap must be valid"
    /**
     * Error texts are fixed English strings; the hex color message gives #FFFFFF as the expected
     * format.
     */
    const val HEXCOLOR_FORMAT_MESSAGE = "hexColor param must be on valid hexadecimal format - #FFFFFF"

    ///region Processing Parameters
    const val PROCESSING_DEFAULT_PARAMS = "_DeviceType_2_DoAbortIfPageReject__DoBlankPageDetection__DoBlurAndIlluminationCheck__DoColorDetection__DoCropCorrection__DoIlluminationCorrection__Do90DegreeRotation_4_DoSharpen_2_FinalImageDPI_200"
    /**
     * Both processing strings chain PostTakenConfig tokens. A flag token with no value is followed
     * straight by the next token, which is why "__" appears. A valued token has its value
     * appended, as in "_FinalImageDPI_" plus "200". This check string also sets document
     * dimensions of 6.88 by 2.95 and carries bracketed LoadInlineSetting entries, each with a
     * dotted setting name, a type and a value.
     */
    const val PROCESSING_DEFAULT_CHECK_PARAMS = "_DeviceType_2__DocDimLarge_6.88_DocDimSmall_2.95_DoBlankPageDetection__DoBlurAndIlluminationCheck__DoIlluminationCorrection__DoSharpen_2_FinalImageDPI_200_DoCropCorrection__Do90DegreeRotation_9__DoBinarization__LoadInlineSetting_[CSkewDetect.convert_to_gray.Bool=1]_LoadInlineSetting_[CSkewDetect.scale_image_down.Bool=1]_LoadInlineSetting_[CSkewDetect.scale_down_factor.Int=80]_LoadInlineSetting_[CSkewDetect.correct_illumination.Bool=0]_LoadInlineSetting_[CDetectMpHp.RegionOfInterestPercX1.Int=4]_LoadInlineSetting_[CDetectMpHp.RegionOfInterestPercX2.Int=96]_LoadInlineSetting_[CDetectMpHp.RegionOfInterestPercY1.Int=4]_LoadInlineSetting_[CDetectMpHp.RegionOfInterestPercY2.Int=96]_LoadInlineSetting_[CBinarize.Contrast_Slider_Pos.Int=4]_LoadInlineSetting_[CBinarize.Cleanup_Slider_Pos.Int=1]_DoScaleImageToDPI_200_DoBackgroundSmoothing__DoDespeck_1__DoScaleImageToDPI_200_DoNoPageDetection__DoDocumentDetectorBasedCrop__DoCropCorrection_"

    object PostTakenConfig {
        /**
         * DPI_FOR_FINAL_IMAGE is the String "200", not an Int, so it can be appended right after
         * DEFINE_DPI_FOR_FINAL_IMAGE. Together they give "_FinalImageDPI_200", the same text that
         * ends PROCESSING_DEFAULT_PARAMS.
         */
        const val DPI_FOR_FINAL_IMAGE = "200"
        /**
         * DEFINE_ tokens expect a value appended after them. For example, DEFINE_DIMENSION_LARGE
         * plus "6.88" gives "_DocDimLarge_6.88", as in the check string. Every token here starts
         * and ends with an underscore.
         */
        const val DEFINE_DIMENSION_LARGE = "_DocDimLarge_"
        const val DEFINE_DIMENSION_SMALL = "_DocDimSmall_"
        const val DEFINE_DPI_FOR_FINAL_IMAGE = "_FinalImageDPI_"
        const val DEFINE_FINAL_IMAGE_LARGER_PIXEL_DIM = "_FinalImageLargerPixelDim_"
        const val DEFINE_FINAL_IMAGE_SMALLER_PIXEL_DIM = "_FinalImageSmallerPixelDim_"
        const val DO90_DEGREE_ROTATION = "_Do90DegreeRotation_"
        const val DO_ABORT_IF_PAGE_REJECT = "_DoAbortIfPageReject_"
        const val DO_BACKGROUND_SMOOTHING = "_DoBackgroundSmoothing_"
        const val DO_BINARIZATION = "_DoBinarization_"
        const val DO_BLANK_PAGE_DETECTION = "_DoBlankPageDetection_"
        const val DO_BLUR_AND_ILLUMINATION_CHECK = "_DoBlurAndIlluminationCheck_"
        const val DO_COLOR_DETECTION = "_DoColorDetection_"
        const val DO_COLOR_DROP_OUT = "_DoColorDropOut_"
        const val DO_CROP_CORRECTION = "_DoCropCorrection_"
        const val DO_DESPECK = "_DoDespeck_"
        /**
         * Unlike its neighbours, this constant holds two tokens, so appending it also appends crop
         * correction; the check string ends with exactly this pair.
         */
        const val DO_DOCUMENT_DETECTOR_BASED_CROP = "_DoDocumentDetectorBasedCrop__DoCropCorrection_"
        const val DO_EDGE_CLEANUP = "_DoEdgeCleanup_"
        const val DO_ENHANCED_BINARIZATION = "_DoEnhancedBinarization_"
        const val DO_FIND_GRAPHIC_LINES = "_DoFindGraphicLines_"
        const val DO_FIND_TEXT_HAND_PRINT = "_DoFindTextHP_"
        const val DO_FIND_TEXT_MACHINE_PRINT = "_DoFindTextMP_"
        const val DO_GRAY_OUTPUT = "_DoGrayOutput_"
        const val DO_HOLE_FILL = "_DoHoleFill_"
        const val DO_ILLUMINATION_CORRECTION = "_DoIlluminationCorrection_"
        const val DO_NO_PAGE_DETECTION = "_DoNoPageDetection_"
        const val DO_REMOVE_GRAPHIC_LINES = "_DoRemoveGraphicLines_"
        const val DO_SCALE_AFTER_PAGE_DETECTION = "_DoScaleAfterPageDetection_"
        const val DO_SCALE_BWIMAGE_TO_DPI = "_DoScaleBWImageToDPI_"
        const val DO_SCALE_CGIMAGE_TO_DPI = "_DoScaleCGImageToDPI_"
        const val DO_SCALE_IMAGE_TO_DPI = "_DoScaleImageToDPI_"
        const val DO_SHARPEN = "_DoSharpen_"
        const val DO_SKEW_CORRECTION_ALT = "_DoSkewCorrectionAlt_"
        const val DO_SKEW_CORRECTION_PAGE = "_DoSkewCorrectionPage_"
        const val PROCESS_CHECK_BACK = "_ProcessCheckBack_"
        const val PROCESS_CHECK_FRONT = "_ProcessCheckFront_"
    }
    ///endregion

    ///region Camera Id
    object CAMERA {
        /**
         * Two distinct signal identifiers, 0 for focus and 1 for stability.
         */
        const val FOCUS_SIGNAL_ID = 0
        const val STABILITY_SIGNAL_ID = 1
    }
    ///endregion

    ///region Capture Values

    object ImageCapture {
        /**
         * KEY_SDK_SETTINGS and KEY_INTERFACE are lookup keys. The seven request codes below are
         * all distinct and all below 0x10000, so they fit the 16-bit range that FragmentActivity
         * allows for request codes.
         */
        const val KEY_SDK_SETTINGS = "sdkImageCapture"
        const val KEY_INTERFACE = "interface"

        //Gallery Image Capture
        const val CAPTURED_IMAGE_FRONT_IMAGE_SELECTION = 0x1556
        const val CAPTURED_IMAGE_BACK_IMAGE_SELECTION = 0x1414

        //Document Image Capture Front And Back Images Capture Request Code
        const val CAPTURED_IMAGE_FRONT_IMAGE_CAPTURE = 0x1420
        const val CAPTURED_IMAGE_BACK_IMAGE_CAPTURE = 0x103C

        //Document Image Capture Front And Back Images Preview Confirmation Request Code
        const val CAPTURED_IMAGE_PREVIEW_REQUEST_CODE = 0x5AE

        //Selfie Images Capture Request Code
        const val CAPTURED_IMAGE_SELFIE_IMAGE_CAPTURE = 0x5DE

        //Show Selfie Capture Results Request Code
        const val CAPTURED_IMAGE_SELFIE_SHOW_RESULTS = 0x225B
    }
    ///endregion

    ///region Document Dimensions
    object DocumentDimension {
        //Large Sides For Supported Documents
        const val DOCUMENT_DIMENSION_CHEQUE_LARGE = 7.1
        /**
         * Sizes are in inches: the A4 pair, 11.69 by 8.27, is the A4 sheet in inches. Each
         * document has a LARGE entry for its longer side and a SMALL entry for its shorter side.
         */
        const val DOCUMENT_DIMENSION_RG_LARGE = 4.01
        const val DOCUMENT_DIMENSION_RG_OPEN_LARGE = 8.19
        const val DOCUMENT_DIMENSION_CNH_LARGE = 3.5
        const val DOCUMENT_DIMENSION_CNH_OPEN_LARGE = 4.72
        const val DOCUMENT_DIMENSION_RNE_LARGE = 3.95
        const val DOCUMENT_DIMENSION_PASSAPORTE_LARGE = 4.92
        const val DOCUMENT_DIMENSION_TITULO_LARGE = 4.13
        const val DOCUMENT_DIMENSION_ASSINATURA_LARGE = 11.72
        const val DOCUMENT_DIMENSION_CPF_LARGE = 3.35
        const val DOCUMENT_DIMENSION_CARTAO_LARGE = 3.35
        const val DOCUMENT_DIMENSION_CARTEIRA_TRABALHO_LARGE = 4.72
        const val DOCUMENT_DIMENSION_GENERIC_A4_LARGE = 11.69
        const val DOCUMENT_DIMENSION_GENERIC_A5_LARGE = 8.27
        const val DOCUMENT_DIMENSION_GENERIC_A6_LARGE = 5.83
        const val DOCUMENT_DIMENSION_GENERIC_A7_LARGE = 4.13
        const val DOCUMENT_DIMENSION_GENERIC_A8_LARGE = 2.91


        //Small Sides For Supported Documents
        const val DOCUMENT_DIMENSION_CHEQUE_SMALL = 3.1
        /**
         * Every SMALL value is no larger than its LARGE partner. For the A sizes, each small side
         * equals the next size's large side: A4 small 8.27 is A5 large, and A7 small 2.91 is A8
         * large.
         */
        const val DOCUMENT_DIMENSION_RG_SMALL = 2.75
        const val DOCUMENT_DIMENSION_RG_OPEN_SMALL = 2.75
        const val DOCUMENT_DIMENSION_CNH_SMALL = 2.36
        const val DOCUMENT_DIMENSION_RNE_SMALL = 2.7
        const val DOCUMENT_DIMENSION_PASSAPORTE_SMALL = 3.54
        const val DOCUMENT_DIMENSION_TITULO_SMALL = 2.75
        const val DOCUMENT_DIMENSION_ASSINATURA_SMALL = 8.79
        const val DOCUMENT_DIMENSION_CARTAO_SMALL = 2.29
        const val DOCUMENT_DIMENSION_CPF_SMALL = 2.29
        const val DOCUMENT_DIMENSION_CNH_OPEN_SMALL = 3.5
        const val DOCUMENT_DIMENSION_CARTEIRA_TRABALHO_SMALL = 3.5
        const val DOCUMENT_DIMENSION_GENERIC_A4_SMALL = 8.27
        const val DOCUMENT_DIMENSION_GENERIC_A5_SMALL = 5.83
        const val DOCUMENT_DIMENSION_GENERIC_A6_SMALL = 4.13
        const val DOCUMENT_DIMENSION_GENERIC_A7_SMALL = 2.91
        const val DOCUMENT_DIMENSION_GENERIC_A8_SMALL = 2.04

        //Large Sides Custom Frames For Supported Documents
        const val DOCUMENT_DIMENSION_ASSINATURA_LARGE_FRAME = 6.99

        //Small Sides Custom Frames For Supported Documents
        const val DOCUMENT_DIMENSION_ASSINATURA_SMALL_FRAME = 4.85
    }
    ///endregion

    ///region Document Types
    object DocumentType {
        //Document Type
        const val DOCUMENT_TYPE_PDF = ".pdf"

        //Document Type By Document Side
        const val DOCUMENT_TYPE_CHEQUE_FRONT = "ChequeFrente"
        /**
         * Values are Portuguese side names: "Frente" for front, "Verso" for back and "Aberto" for
         * the open variants. They are matched as exact strings.
         */
        const val DOCUMENT_TYPE_CHEQUE_BACK = "ChequeVerso"
        const val DOCUMENT_TYPE_RG_FRONT = "RGFrente"
        const val DOCUMENT_TYPE_RG_OPEN = "RGAberto"
        const val DOCUMENT_TYPE_RG_BACK = "RGVerso"
        const val DOCUMENT_TYPE_CNH_FRONT = "CNHFrente"
        const val DOCUMENT_TYPE_CNH_OPEN = "CNHAberto"
        const val DOCUMENT_TYPE_CNH_BACK = "CNHVerso"
        const val DOCUMENT_TYPE_RNE_FRONT = "RNEFrente"
        const val DOCUMENT_TYPE_RNE_BACK = "RNEVerso"
        const val DOCUMENT_TYPE_CARTEIRA_TRABALHO_FRONT = "CarteiraDeTrabalhoFrente"
        const val DOCUMENT_TYPE_CARTEIRA_TRABALHO_BACK = "CarteiraDeTrabalhoVerso"
        const val DOCUMENT_TYPE_TITULO_ELEITOR_FRONT = "TituloEleitorFrente"
        const val DOCUMENT_TYPE_TITULO_ELEITOR_BACK = "TituloEleitorVerso"
        const val DOCUMENT_TYPE_PASSAPORTE = "Passaporte"
        const val DOCUMENT_TYPE_ASSINATURA = "Assinatura"
        const val DOCUMENT_TYPE_CARTAO_FRONT = "CartaoFrente"
        const val DOCUMENT_TYPE_CARTAO_BACK = "CartaoVerso"
        const val DOCUMENT_TYPE_CPF = ""
        const val DOCUMENT_TYPE_GENERIC_A4 = "DocumentoGenericoTamanhoA4"
        const val DOCUMENT_TYPE_GENERIC_A5 = "DocumentoGenericoTamanhoA5"
        const val DOCUMENT_TYPE_GENERIC_A6 = "DocumentoGenericoTamanhoA6"
        const val DOCUMENT_TYPE_GENERIC_A7 = "DocumentoGenericoTamanhoA7"
        const val DOCUMENT_TYPE_GENERIC_A8 = "DocumentoGenericoTamanhoA8"
    }
    ///endregion

    ///region Document Image Types
    object ImageType {
        /**
         * Extensions include the leading dot so they can be appended directly to a base name; JPEG
         * uses ".jpg".
         */
        const val IMAGE_TYPE_BMP = ".bmp"
        const val IMAGE_TYPE_TIFF = ".tiff"
        const val IMAGE_TYPE_PNG = ".png"
        const val IMAGE_TYPE_JPEG = ".jpg"
    }
    ///endregion

    ///region Flash Mode
    object FlashMode {
        /**
         * OFF is 1 and ON is 0, so the values do not follow declaration order. Compare against
         * these names rather than assuming any numeric order.
         */
        const val DEFALT_FLASH_MODE_OFF = 0x1
        const val DEFALT_FLASH_MODE_ON = 0x0
        const val DEFALT_FLASH_MODE_AUTO = 0x2
        const val DEFALT_FLASH_MODE_TORCH = 0x3
        const val DEFALT_FLASH_MODE_AUTOTORCH = 0x4
    }
    ///endregion

    ///region Default Values For Chaining
    object DefaultValues {
        const val DEFAULT_CAPTURE_MESSAGE_VISIBILITY = true
        /**
         * 0xFFFFFFFF.toInt() is -1, opaque white in ARGB. It is the same value as -0x1 in
         * DEFAULT_CAPTURE_MESSAGE_TEXT_COLOR and as Color.WHITE in DEFAULT_MENU_TITLE_TEXT_COLOR.
         */
        const val DEFAULT_TUTORIAL_BACK_BUTTON_COLOR = 0xFFFFFFFF.toInt()
        const val DEFAULT_FRAME_PADDING_PERCENT = 15.0
        const val DEFAULT_GUIDANCE_FRAME_THICKNESS = 10
        /**
         * A width of 4.0 and a height of 3.0 give a 4:3 guidance frame, padded by 15 percent.
         */
        const val DEFAULT_FRAME_WIDTH_ASPECT_RATIO = 4.0
        const val DEFAULT_FRAME_HEIGHT_ASPECT_RATIO = 3.0
        const val DEFAULT_CAPTURE_MESSAGE_NO_BACKGROUND = false
        /**
         * 0x00000000 has alpha 0, so this default background is fully transparent.
         */
        const val DEFAULT_CAPTURE_MESSAGE_BACKGROUND_COLOR = 0x00000000
        const val DEFAULT_CAPTURE_MESSAGE_TEXT_FONT = "itau_text_app_regular.ttf"
        const val DEFAULT_CAPTURE_MESSAGE_TEXT_SIZE = 16
        const val DEFAULT_CAPTURE_MESSAGE_TEXT_COLOR = -0x1
        const val DEFAULT_CAPTURE_MESSAGE_ICON_WIDTH_HEIGHT = 350
        /**
         * Icon names come in A/B pairs per message type and carry no file extension.
         */
        const val DEFAULT_IMAGE_ZOOM_IN_MESSAGE_ICON_FILE_NAME_A = "icon_image_zoom_in_A"
        const val DEFAULT_IMAGE_ZOOM_IN_MESSAGE_ICON_FILE_NAME_B = "icon_image_zoom_in_B"
        const val DEFAULT_IMAGE_ZOOM_OUT_MESSAGE_ICON_FILE_NAME_A = "icon_image_zoom_out_A"
        const val DEFAULT_IMAGE_ZOOM_OUT_MESSAGE_ICON_FILE_NAME_B = "icon_image_zoom_out_B"
        const val DEFAULT_IMAGE_ROTATE_MESSAGE_ICON_FILE_NAME_A = "icon_image_rotate_A"
        const val DEFAULT_IMAGE_ROTATE_MESSAGE_ICON_FILE_NAME_B = "icon_image_rotate_B"
        const val DEFAULT_IMAGE_HOLD_STEADY_MESSAGE_ICON_FILE_NAME_A = "icon_image_hold_steady_A"
        const val DEFAULT_IMAGE_HOLD_STEADY_MESSAGE_ICON_FILE_NAME_B = "icon_image_hold_steady_B"
        const val DEFAULT_IMAGE_HOLD_PARALLEL_MESSAGE_ICON_FILE_NAME_A = "icon_image_hold_parallel_A"
        const val DEFAULT_IMAGE_HOLD_PARALLEL_MESSAGE_ICON_FILE_NAME_B = "icon_image_hold_parallel_B"
        const val DEFAULT_IMAGE_CAPTURED_MESSAGE_ICON_FILE_NAME_A = "icon_image_captured_A"
        const val DEFAULT_IMAGE_CAPTURED_MESSAGE_ICON_FILE_NAME_B = "icon_image_captured_B"
        const val DEFAULT_IMAGE_CENTER_MESSAGE_ICON_FILE_NAME_A = "icon_image_center_A"
        const val DEFAULT_IMAGE_CENTER_MESSAGE_ICON_FILE_NAME_B = "icon_image_center_B"
        const val DEFAULT_USER_INSTRUCTION_MESSAGE_ICON_FILE_NAME_A = "icon_image_user_instruction_A"
        const val DEFAULT_USER_INSTRUCTION_MESSAGE_ICON_FILE_NAME_B = "icon_image_user_instruction_B"
        const val DEFAULT_TUTORIAL_DISMISS_MESSAGE_ICON_FILE_NAME_A = "icon_image_tutorial_dismiss_A"
        const val DEFAULT_TUTORIAL_DISMISS_MESSAGE_ICON_FILE_NAME_B = "icon_image_tutorial_dismiss_B"
        /**
         * A Long of 0 means no button delay by default.
         */
        const val DEFAULT_BUTTON_DELAY_VALUE = 0L
        const val DEFAULT_MENU_TITLE_TEXT_FONT = "itau_text_app_regular.ttf"
        const val DEFAULT_MENU_TITLE_TEXT_SIZE = 16
        const val DEFAULT_MENU_TITLE_TEXT_COLOR = Color.WHITE
        const val DEFAULT_PROGRESS_LOADING_PRE_IMAGE_REVIEW = ""
        const val DEFAULT_PROGRESS_LOADING_POST_IMAGE_REVIEW = ""
    }
    ///endregion

    object Themes {
        /**
         * Theme identifiers are plain strings, so any lookup by name must match them exactly,
         * including case.
         */
        const val IMAGECAPTURE_THEME_DEFAULT = "ImageCaptureDefaultTheme"
        const val IMAGECAPTURE_THEME_MAGAZINELUIZA = "ImageCaptureMagazineLuizaTheme"
        const val IMAGECAPTURE_THEME_ITAUCARD = "ImageCaptureItaucardTheme"
        const val IMAGECAPTURE_THEME_HIPERCARD = "ImageCaptureHipercardTheme"
        const val IMAGECAPTURE_THEME_CREDICARD = "ImageCaptureCredicardTheme"
        const val IMAGECAPTURE_THEME_UNICLASS = "ImageCaptureUniclassTheme"

        const val IMAGECAPTURE_THEME_ITI_FOR_PERSONS = "ImageCaptureItiForPersonsTheme"
        const val IMAGECAPTURE_THEME_ITI_FOR_BUSINESS = "ImageCaptureItiForBusinessTheme"
        const val IMAGECAPTURE_THEME_PERSONAL_BANK = "ImageCapturePersonalBankTheme"
        const val IMAGECAPTURE_THEME_PRIVATE = "ImageCapturePrivateTheme"
        const val IMAGECAPTURE_THEME_PERSONNALITE = "ImageCapturePersonnaliteTheme"
        const val IMAGECAPTURE_THEME_EMPRESAS = "ImageCaptureEmpresasTheme"
    }
    ///endregion

    // Rebuilds an encoded string by XOR-ing entries of the key table
    private fun decodeString(length: Int, offset: Int, key: Char): String =
        synchronized(DecodeState2.lock) {
            // Builds a length-long string by reading keyChars from offset onward. Each character
            // is the key-table char XOR keyMultiplier times its index XOR key, cut to 16 bits by
            // toChar. At index 0 the multiplier term is 0, so the first char is keyChars[offset]
            // XOR key. The call needs offset plus length entries in keyChars. The work runs while
            // holding the monitor of DecodeState2.lock, so callers that share that lock run one at
            // a time.
            String(CharArray(length) {
                (keyChars[it + offset].toLong().xor(keyMultiplier * it).xor(key.toLong())).toChar()
            })
        }

    /**
     * Called only from the init block, and it sets both key fields that decodeString reads.
     */
    private fun initKeys() {
        keyChars = "".toCharArray()
        // keyMultiplier times an index overflows Long from index 2 onward and wraps silently; only
        // the low 16 bits survive the toChar in decodeString.
        keyMultiplier = 5929034829445766133L
    }

}
