/*
 * Shows a generated QR code for receiving a transfer. The amount and the QR info come from the
 * launching intent. The view model first produces a QR payload string, then renders that payload
 * as a bitmap on the share card. LiveData observers switch the screen between loading, error and
 * QR-visible states. A separate person state fills the card's contact name and phone. onCreate
 * registers the observers and fills qrCodeParams before the generation request, because the
 * request reads those params.
 */
package com.daldadex.iti.features.receive.presentation.generatedqrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.background.BottomLeftRoundedBackground
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorView
import br.com.daldadex.iti.sdk.customviews.qrcode.QRCodeShareCard
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.formatPhone
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setAccessibilityButton
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setOnClickDebounced
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.unformatValue
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeParams
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import com.daldadex.iti.features.receive.ui.routers.ReceiveRouter
import javax.inject.Inject

class GeneratedQRCodeItiActivity : BaseCoreActivity(
    layoutId = R.layout.activity_generated_qrcode_pix,
    inject = true
) {
    @Inject
    lateinit var viewModel: GeneratedQRCodeViewModel

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var tracker: GenerateQRCodeItiAdobeTracker

    private val backgroundView by lazy {
        findViewById<BottomLeftRoundedBackground>(R.id.bottomLeftRoundedBackgroundGeneratedQrCode)
    }

    private val qrCodeShareCardView by lazy {
        findViewById<QRCodeShareCard>(R.id.qrCodeShareCardGeneratedeQrCodeIti)
    }

    private val loadingProgressBar by lazy {
        findViewById<ProgressBar>(R.id.pbGeneratedQRCodeLoading)
    }

    private val errorView by lazy {
        findViewById<GenericErrorView>(R.id.errorGeneratedQRCodeView)
    }

    private val bannerTitleView by lazy {
        findViewById<TextView>(R.id.generatedQrCodeBannerTitle)
    }

    private val bannerActionView by lazy {
        findViewById<TextView>(R.id.generatedQrCodeBannerButton)
    }

    /**
     * Mutable parameters, filled by applyQrCodeParams; both generation requests read them.
     */
    private val qrCodeParams = QRCodeParams()

    /**
     * Null when the intent has no "keyTransferValue" extra; then the amount stays null and the
     * card gets no value text.
     */
    private val qrCodeValue by lazy {
        intent.extras?.getString("keyTransferValue")
    }

    /**
     * The intent must carry a "keyQRCodeInfo" parcelable; without it the non-null cast throws on
     * first access, which observeState makes happen during onCreate.
     */
    private val qrCodeInfo by lazy {
        intent?.getParcelableExtra<QRCodeInfoBO>("keyQRCodeInfo") as QRCodeInfoBO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers go up before the generation request so its loading and result states update
        // the screen.
        observeState()

        viewModel.loadPerson()
        observeClientInfo()
        applyQrCodeParams()
        setupViews()
        requestQRCodeGeneration()
    }

    private fun applyQrCodeParams() {
        qrCodeParams.amount = qrCodeValue?.unformatValue()?.toDouble()
        qrCodeParams.type = qrCodeInfo.type
    }

    private fun requestQRCodeGeneration() {
        // The LEGACY type generates from the amount alone; every other type sends the full params,
        // including the type.
        if (qrCodeInfo.type == QRCodeType.LEGACY) {
            viewModel.generateItiQrCode(qrCodeParams.amount)
        } else {
            viewModel.generateQrCode(qrCodeParams)
        }
    }

    private fun inflateView(id: Int): View = View.inflate(this, id, null)

    private fun setupViews() {
        setupBackground()
        bindQrCodeValue()
        setupErrorView()
        setupBanner()
    }

    private fun setupBackground() = backgroundView.apply {
        // The background panel's height is fixed to the size_240 dimension, converted to whole
        // pixels.
        setBackgroundHeight(resources.getDimension(R.dimen.size_240).toInt())
        setBackgroundContainer(inflateView(R.layout.view_generated_qrcode_iti))
        setupTitle(
            title = getString(R.string.qrcode_iti_created),
            isCenter = true
        )
    }

    private fun setupBanner() {
        bannerTitleView.setAccessibilityHeading()
        bannerActionView.setAccessibilityButton()
        bannerActionView.setOnClickDebounced {
            tracker.trackClick()
            // Each debounced banner tap is tracked before the receive flow starts.
            ReceiveRouter.start(this, router)
        }
    }

    private fun bindQrCodeValue() {
        qrCodeValue?.let { value ->
            qrCodeShareCardView.setQrCodeValue(value)
        }
    }

    private fun setupErrorView() {
        // The error view keeps its retry button and hides its close button, so retrying is the way
        // forward from this state.
        errorView.setup(
            title = getString(R.string.error_qrcode_title),
            buttonText = getString(R.string.error_qrcode_button),
            currentActivityClass = Class.forName(GeneratedQRCodeItiActivity::class.java.name),
            accessibilityDescription = getString(R.string.error_qrcode_description),
            drawable = R.drawable.ic_errinho_qrcode,
            description = getString(R.string.error_qrcode_description),
            activity = this,
            showCloseButton = false,
            showButton = true
        )

        // Retrying from the error screen restarts the QR code generation
        errorView.buttonView.setOnClickDebounced {
            requestQRCodeGeneration()
        }
    }

    private fun observeClientInfo() {
        viewModel.personState.observeState(this) { response ->
            if (response is StateSuccess) bindClientInfo(response)
        }
    }

    private fun bindClientInfo(state: StateSuccess<PersonBO>) {
        val data = state.data

        // Prefers the social name; a null or empty social name falls back to the legal name, so
        // socialName "" shows name.
        val contactName = when {
            data.socialName.isNullOrEmpty() -> data.name
            else -> data.socialName
        }

        // Only the first phone is used, with area code and number joined before formatting; a null
        // or empty phone list gives an empty contact line.
        val contactInfo = data.phones?.firstOrNull()?.let { phone ->
            (phone.ddd + phone.number).formatPhone()
        } ?: ""

        // A null name leaves the card's name untouched, while the contact line is always set,
        // possibly to empty.
        contactName?.let { qrCodeShareCardView.setContactName(it) }
        qrCodeShareCardView.setContactInfo(contactInfo)
    }

    private fun observeState() {
        // Only one payload stream is observed, picked by the same type check as
        // requestQRCodeGeneration, so results from the other stream never reach this screen.
        if (qrCodeInfo.type == QRCodeType.LEGACY) {
            viewModel.itiQrCodeState.observeState(this) { state ->
                when (state) {
                    is StateLoading -> showLoading()
                    is StateSuccess -> onQRCodeStateSuccess(state)
                    is StateError -> showError()
                    else -> Unit
                }
            }
        } else {
            viewModel.qrCodeState.observeState(this) { state ->
                when (state) {
                    is StateLoading -> showLoading()
                    is StateSuccess -> onQRCodeStateSuccess(state)
                    is StateError -> showError()
                    else -> Unit
                }
            }
        }

        // The bitmap stream is observed for both types; its loading and error states reuse the
        // same spinner and error screen as payload generation.
        viewModel.bitmapState.observeState(this) { state ->
            when (state) {
                is StateLoading -> showLoading()
                is StateSuccess -> onQRCodeBitmapSuccess(state)
                is StateError -> showError()
                else -> Unit
            }
        }
    }

    private fun onQRCodeStateSuccess(response: StateSuccess<String>) {
        // Success is tracked at the payload stage, before the bitmap exists.
        tracker.trackSuccess()
        viewModel.generateQrCodeBitmap(qrCode = response.data)
        // Rebinds retry so that after a payload exists, a bitmap failure retries only the
        // rendering with the same payload instead of generating a new code.
        errorView.buttonView.setOnClickDebounced {
            viewModel.generateQrCodeBitmap(qrCode = response.data)
        }
    }

    private fun onQRCodeBitmapSuccess(response: StateSuccess<Bitmap>) {
        qrCodeShareCardView.setQrCodeBitmap(response.data)
        showQRCodeBitmap()
    }

    private fun showError() {
        // An error is tracked on every error state from either stream, and all other content is
        // hidden.
        tracker.trackError()
        errorView.setVisible(true)
        loadingProgressBar.setVisible(false)
        backgroundView.setVisible(false)
    }

    private fun showLoading() {
        loadingProgressBar.setVisible(true)
        backgroundView.setVisible(false)
        errorView.setVisible(false)
    }

    private fun showQRCodeBitmap() {
        loadingProgressBar.setVisible(false)
        backgroundView.setVisible(true)
        errorView.setVisible(false)
        // Moves screen-reader focus to the title once the QR code becomes visible.
        backgroundView.titleView.requestAccessibilityFocus()
    }

    companion object
}
