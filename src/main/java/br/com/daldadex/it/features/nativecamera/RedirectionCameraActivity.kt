/*
 * Reads a scanned code from the launching intent, passes it to the injected view model, and reacts
 * to the camera screen states the view model emits. An instructions state goes to the payment
 * confirmation flow when its amount is above zero, and to a value entry screen otherwise. Owner,
 * timeout and generic error states open a generic error screen, but only when the state's code
 * equals the view model's current request counter. Intent extra keys are built at run time by two
 * companion helpers, each guarding shared index state with a lock.
 */
package br.com.daldadex.it.features.nativecamera

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.transfer.value.TransferValueActivity
import br.com.daldadex.it.model.presentation.payment.CameraScreenState
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice
import javax.inject.Inject
import decoding.DecodeState
import decoding.StringCipherState
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Needs the four injected fields set before onCreate reads them, and relies on
 * RedirectionCameraAdobeTracker for the two tracking calls.
 */
class RedirectionCameraActivity : BaseActivity(R.layout.activity_redirection_camera, true), RedirectionCameraAdobeTracker {

    /**
     * Supplies the feature check, code processing, the state stream and the request counter used
     * to filter errors.
     */
    @Inject
    lateinit var viewModel: RedirectionCameraViewModel
    @Inject
    lateinit var transferValidationViewModel: TransferValidationViewModel
    @Inject
    lateinit var paymentRouter: PaymentsModularizationRouter<TransferTypeState>
    @Inject
    lateinit var transferValidationViewSlice: TransferValidationViewSlice

    /**
     * Read once in onCreate; a missing extra stays null and is sent on as an empty string.
     */
    private var qrCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ends the screen when camera payment is switched off in the view model.
        if (viewModel.isCameraPaymentEnabled().not()) {
            finish()
        }

        qrCode = intent.getStringExtra(decodeString(byteArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, null).intern())

        // Registers the state handler before processQrCode is called, so the handler exists when
        // the response state arrives.
        observeQrCodeResponse()
        requestQrCodeData()
    }

    private fun requestQrCodeData() {
        viewModel.processQrCode(qrCode.orEmpty())
    }

    private fun observeQrCodeResponse() {
        // Any state not matched below is ignored through the else branch.
        viewModel.getCameraState().observeChanges(this) { state ->
            when (state) {
                is CameraScreenState.QrCodeInstructionsState -> routeTransfer(state.transferTypeState)
                is CameraScreenState.IsOwnerState -> {
                    trackOwnerCodeShown()
                    // The home class name is passed both as the button title and as the target
                    // activity class.
                    showErrorActivity(
                        R.string.title_owner_code,
                        R.string.msg_owner_code,
                        R.string.close,
                        state.code,
                        NavigateHome.getHomeClassName(),
                        NavigateHome.getHomeClassName()
                    )
                }
                is CameraScreenState.TimeoutErrorState -> showGenericError(state.code)
                is CameraScreenState.GenericErrorState -> {
                    trackGenericError()
                    showGenericError(state.code)
                }
                else -> Unit
            }
        }
    }

    private fun routeTransfer(transferTypeState: TransferTypeState) {
        // Holds the amount itself: a null or zero amount goes to the value entry screen, and any
        // positive amount goes to confirmation.
        val hasAmount = transferTypeState.paymentDTO.amount
        if (hasAmount != null && hasAmount > 0) {
            // Hands over the lifecycle, the root view and the shared validation view model so the
            // confirmation flow can attach to this screen.
            paymentRouter.navigateToConfirmation(
                lifecycle,
                window.decorView.rootView,
                transferTypeState,
                transferValidationViewModel
            )
        } else {
            // Starts TransferValueActivity with two extras, a true flag and the whole transfer
            // state, under keys computed by decodeString.
            AnkoInternals.internalStartActivity(
                this,
                TransferValueActivity::class.java,
                arrayOf(
                    decodeString(byteArrayOf(), applicationInfo.targetSdkVersion + 93, null, null).intern() to true,
                    decodeString(byteArrayOf(), resources.getString(R.string.abc_shareactionprovider_share_with).substring(7, 8).codePointAt(0) + 22, null, null).intern() to transferTypeState
                )
            )
        }
    }

    /**
     * Passes null for both the button title and the target class, unlike the owner-code case.
     */
    private fun showGenericError(code: Int) {
        showErrorActivity(R.string.msg_generic_error, R.string.msg_generic_error_read_qr_code,
                R.string.try_again, code, null, null)
    }

    /**
     * Resolves the title, message and button resource ids to text and sends them with titleButton,
     * a true flag and activityClass as six extras, each keyed by decipherString.
     */
    private fun showErrorActivity(title: Int, message: Int, positiveButton: Int, code: Int, titleButton: String?, activityClass: String?) {
        runIfCodeMatches(code) {
            startActivity(
                AnkoInternals.createIntent(
                    this,
                    GenericErrorActivity::class.java,
                    arrayOf(
                        decipherString(8 - TypedValue.complexToFloat(0).compareTo(0f), charArrayOf()).intern() to getString(title),
                        decipherString(14 - View.MeasureSpec.getMode(0), charArrayOf()).intern() to getString(message),
                        decipherString(22 + ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf()).intern() to getString(positiveButton),
                        decipherString(23 + (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern() to titleButton,
                        decipherString(13 + (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern() to true,
                        decipherString(30 + TextUtils.lastIndexOf("", '0'), charArrayOf()).intern() to activityClass
                    )
                )
            )
        }
    }

    /**
     * For example, with a request counter of 3, a state carrying code 2 skips the action, so
     * results from older requests open no screen.
     */
    private fun runIfCodeMatches(code: Int, action: () -> Unit) {
        if (code == viewModel.getRequestCounter()) {
            action()
        }
    }

    companion object {
        /**
         * The first flag that is true picks the input array in decodeString; while this one is
         * true the bytes branch always runs.
         */
        private var decodeFromBytes = true
        private var decodeFromChars = true
        private var decodeTable = charArrayOf()
        private var decodeShift = 260

        private var cipherKey0 = '\u0af8'
        private var cipherKey1 = '\u830b'
        private var cipherKey2 = '\uf10f'
        private var cipherKey3 = '\ue812'

        // Rebuilds a string by reading the encoded indices backwards and looking them up in the shifted table
        private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState.length and index are shared between calls, so the lock keeps two decodes
            // from overwriting each other's position.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val shift = decodeShift
                if (decodeFromBytes) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads input position length-1-i; with three bytes,
                        // result[0] comes from bytes[2]. The byte plus offset indexes the table,
                        // and shift is subtracted from that entry's code.
                        result[DecodeState.index] = (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (decodeFromChars) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Same reversed walk as the bytes branch, but offset is subtracted from
                        // each char code to form the table index.
                        result[DecodeState.index] = (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                // Runs only when both flags are false, and needs a non-null ints array.
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(result)
            }
        }

        // Decrypts the characters pairwise with a 16-round TEA-style cipher and keeps the first `length` characters
        private fun decipherString(length: Int, data: CharArray): String {
            // StringCipherState.index is shared state, so the lock serializes all callers.
            synchronized(StringCipherState.lock) {
                val result = CharArray(data.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Takes characters two at a time, so data must have an even size or reading
                // index+1 goes out of bounds.
                while (StringCipherState.index < data.size) {
                    block[0] = data[StringCipherState.index]
                    block[1] = data[StringCipherState.index + 1]
                    // Starts from a fixed sum and lowers it by a fixed step after each of the 16
                    // rounds.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Each round updates the second char from the first using keys 2 and 3,
                        // then the first from the new second using keys 0 and 1; toChar keeps only
                        // the low 16 bits.
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + cipherKey2.code) xor ((block[0].code ushr 5) + cipherKey3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + cipherKey0.code) xor ((block[1].code ushr 5) + cipherKey1.code))).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // length must not exceed data.size, and any characters past length are dropped.
                return String(result, 0, length)
            }
        }
    }
}
