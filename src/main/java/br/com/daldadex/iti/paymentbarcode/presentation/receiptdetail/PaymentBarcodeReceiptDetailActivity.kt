/*
 * Shows the details of one payment receipt and lets the user share it as an image. onCreate reads
 * the receipt key from the launching Intent, shows a progress dialog, asks the view model to load
 * the receipt and observes its state. The observer binds the data into an adapter on success, or
 * hands off to the navigator on error or when the feature is disabled, closing the dialog in each
 * of these cases. Sharing draws a layout into a bitmap, hides the header actions and opens a share
 * chooser through a result launcher whose callback restores them.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receiptdetail

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.databinding.ActivityPaymentBarcodeReceiptDetailBinding
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailModel
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcodeInternal
import br.com.daldadex.iti.paymentbarcode.presentation.extensions.getLoadingState
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import br.com.daldadex.iti.paymentbarcode.tracker.ReceiptDetailsAnalytics
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bitmapToUri
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnClickListenerWithDelay
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import crypto.DecodeState6
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentBarcodeReceiptDetailActivity :
    BaseComponentCoreActivity(R.layout.activity_payment_barcode_receipt_detail, true),
    PaymentBarcodeKoinComponent {

    private val viewModel: PaymentBarcodeReceiptDetailViewModel by viewModel()
    private val navigator: NavigatePaymentBarcodeInternal by inject()
    private val externalRoutes: PaymentBarcodeExternalRoutes by inject()
    /**
     * The cast throws ClassCastException if provideAnalytics returns any other analytics type;
     * lazy defers both the call and the cast to the first track call in onCreate.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    /**
     * Assigned by onExit, which must run before loadReceiptDetail, since reading an unset lateinit
     * throws.
     */
    private lateinit var receiptAuth: String
    private var binding: ActivityPaymentBarcodeReceiptDetailBinding? = null
    /**
     * Set only when a StateSuccess arrives; nothing else in this class reads it, so no code path
     * touches it before it is assigned.
     */
    private lateinit var receiptData: PaymentBarcodeReceiptDetailModel
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var progressDialog: ProgressDialog? = null

    /**
     * The order is needed: the key is read before the load that uses it, and the observer is
     * attached before the load so no state update is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBarcodeReceiptDetailBinding.inflate(layoutInflater)
        setContentView(binding?.scrollRoot)

        analytics.track(ReceiptDetailsAnalytics.receiptDetailsState())
        // The dialog stays up until bindReceipt, navigateToHome or closeAndOpenRoutes cancels it.
        progressDialog = getLoadingState()
        progressDialog?.show()
        onExit()

        setupObservers()
        setupButtons()
        viewModel.loadReceiptDetail(receiptAuth)
        // Registered during onCreate, as the Activity Result API requires, and before any share
        // click can reach resultLauncher.
        registerResultLauncher()
    }

    private fun onExit() {
        // A missing extra throws, so onCreate fails rather than loading with no key.
        receiptAuth = intent.getStringExtra("KEY_RECEIPT_AUTH")
            ?: throw IllegalArgumentException()
    }

    /**
     * The adapter is built from the model passed in and attached to receiptView; the loading
     * dialog closes only once it is attached.
     */
    private fun bindReceipt(receiptsDetail: PaymentBarcodeReceiptDetailModel) {
        setupHeaderListeners()
        binding?.receiptView
            ?.setAdapter(PaymentBarcodeReceiptDetailsAdapter(this, receiptsDetail))

        progressDialog?.cancel()
    }

    private fun setupHeaderListeners() {
        val headerView = binding?.receiptDetailHeader
        // The close button opens the external routes and then finishes this screen.
        headerView?.closeButton?.setOnClickListener {
            onBackClicked()
        }

        // The back button only finishes this screen, with no navigation.
        headerView?.backButton?.setOnClickListener {
            onCloseClicked()
        }
    }

    private fun setupButtons() {
        // Header actions are hidden before the screenshot is taken; registerResultLauncher shows
        // them again when the chooser returns.
        binding?.btShare?.setOnClickListenerWithDelay {
            resetHeaderActions()
            shareReceipt()
        }
    }

    private fun setupObservers() {
        // Only success, error and disabled states act; any other state, such as loading, falls
        // through to Unit and leaves the dialog open.
        viewModel.state.observeNonNull(this) {
            when(it) {
                is StateSuccess -> {
                    receiptData = it.data
                    bindReceipt(receiptData)
                }

                is StateError -> closeAndOpenRoutes()
                is StateDisabled -> navigateToHome()
                else -> Unit
            }
        }
    }

    private fun onCloseClicked() =
        this@PaymentBarcodeReceiptDetailActivity.finish()

    private fun onBackClicked() {
        navigator.navigateToExternalRoutes(this, externalRoutes)
        this@PaymentBarcodeReceiptDetailActivity.finish()
    }

    /**
     * Draws viewScreenshot at its current laid-out size; Bitmap.createBitmap throws if the width
     * or height is still 0. If binding is null, both bitmap and uri stay null.
     */
    private fun shareReceipt() {
        val bitmap = binding?.viewScreenshot
            ?.let { layout ->
                val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                layout.draw(canvas)
                bitmap
            }

        val uri = bitmap?.bitmapToUri(this)

        val intent = Intent(Intent.ACTION_SEND).apply {
            // The MIME type comes from decodeString: the key is derived from a code point of
            // packageName and the length from a code point of a string resource; intern returns
            // the pooled copy of the result.
            type = decodeString(
                (packageName.codePointAt(4) + 18).toByte(),
                charArrayOf(),
                resources.getString(com.cyvaren.R.string.KMC_LO_USER_NOT_LOGGED_IN_ON_LOGOUT_DESC)
                    .substring(0, 72).codePointAt(35) - 111
            ).intern()
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the app chosen in the chooser read the content URI put in EXTRA_STREAM.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooser = Intent.createChooser(intent, getString(R.string.share))
        // Launched through the result launcher, not startActivity, so the callback can restore the
        // header.
        resultLauncher.launch(chooser)
    }

    private fun navigateToHome() {
        progressDialog?.cancel()
        navigator.navigateToFeatureDisabled(this)
    }


    private fun closeAndOpenRoutes() {
        progressDialog?.cancel()
        // The navigator passes itself as an argument, so the error screen gets the same navigation
        // instance.
        navigator.navigateToReceiptGenerationError(this, navigator)
    }

    private fun resetHeaderActions() {
        // Both header actions are hidden together; showHeaderActions is their inverse.
        binding?.receiptDetailHeader?.applyVisibility(false, false)
    }

    private fun showHeaderActions() {
        binding?.receiptDetailHeader?.applyVisibility(true, true)
    }

    private fun registerResultLauncher() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The header is restored whether the share was completed or cancelled
            when (result.resultCode) {
                RESULT_OK, RESULT_CANCELED -> showHeaderActions()
            }
        }
    }

    /**
     * Clearing the binding drops view references; every use in this class is null-safe, so late
     * callbacks do nothing rather than crash.
     */
    override fun onDestroy() {
        this.binding = null
        super.onDestroy()
    }

    companion object {
        /**
         * Set once by the companion init, before any decodeString call; the grid side length is
         * decodeBase, so valid table indexes run from 0 to base*base - 1.
         */
        private lateinit var decodeTable: CharArray
        private var decodeBase: Char = '\u0000'

        init {
            initDecodeTables()
        }

        private fun initDecodeTables() {
            decodeTable = charArrayOf()
            decodeBase = '\u0003'
        }

        // Decodes an obfuscated string: character pairs are substituted through decodeTable,
        // then every character is XOR-ed with a fixed mask.
        private fun decodeString(key: Byte, src: CharArray, strLen: Int): String {
            // The working fields live in DecodeState6 and are shared by every caller, so the whole
            // decode holds its lock.
            synchronized(DecodeState6.lock) {
                val table = decodeTable
                val base = decodeBase.code
                val out = CharArray(strLen)
                val pairsEnd: Int
                // With an odd length, the final character has no partner and is only shifted down
                // by key.
                if (strLen % 2 != 0) {
                    pairsEnd = strLen - 1
                    out[pairsEnd] = (src[pairsEnd].code - key).toChar()
                } else {
                    pairsEnd = strLen
                }
                // Characters are handled two at a time; index advances by 2 and stops at pairsEnd,
                // so index + 1 stays in range.
                if (pairsEnd > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairsEnd) {
                        DecodeState6.firstChar = src[DecodeState6.index]
                        DecodeState6.secondChar = src[DecodeState6.index + 1]
                        // A pair of identical characters skips the table and is shifted by key,
                        // like the odd trailing character.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            out[DecodeState6.index] = (DecodeState6.firstChar.code - key).toChar()
                            out[DecodeState6.index + 1] = (DecodeState6.secondChar.code - key).toChar()
                        } else {
                            // Each code is placed on a base-by-base grid; with base 3, code 7
                            // gives row 2, column 1.
                            DecodeState6.firstRow = DecodeState6.firstChar.code / base
                            DecodeState6.firstColumn = DecodeState6.firstChar.code % base
                            DecodeState6.secondRow = DecodeState6.secondChar.code / base
                            DecodeState6.secondColumn = DecodeState6.secondChar.code % base
                            // Same column: both rows move up one and wrap, since adding base - 1
                            // mod base equals subtracting 1. With base 3, codes 7 and 4 (rows 2
                            // and 1) become rows 1 and 0, reading table[4] and table[1].
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + base - 1) % base
                                DecodeState6.secondRow = (DecodeState6.secondRow + base - 1) % base
                                val firstIndex = DecodeState6.firstRow * base + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * base + DecodeState6.secondColumn
                                out[DecodeState6.index] = table[firstIndex]
                                out[DecodeState6.index + 1] = table[secondIndex]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + base - 1) % base
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + base - 1) % base
                                val firstIndex = DecodeState6.firstRow * base + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * base + DecodeState6.secondColumn
                                out[DecodeState6.index] = table[firstIndex]
                                out[DecodeState6.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = DecodeState6.firstRow * base + DecodeState6.secondColumn
                                val secondIndex = DecodeState6.secondRow * base + DecodeState6.firstColumn
                                out[DecodeState6.index] = table[firstIndex]
                                out[DecodeState6.index + 1] = table[secondIndex]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The mask is applied to every output character, including those shifted by key,
                // and only after all pairs are filled in.
                for (i in 0 until strLen) {
                    out[i] = (out[i].code xor 0x359a).toChar()
                }
                return String(out)
            }
        }
    }
}
