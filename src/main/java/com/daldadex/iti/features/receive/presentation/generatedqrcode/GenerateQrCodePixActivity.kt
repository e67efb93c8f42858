/*
 * Shows a Pix QR code for receiving money and lets the user change the key, add a message, copy
 * the code or share it. On creation, the intent extras fill two shared objects with the default
 * key, the type and the amount: `qrCodeParams`, which is sent to the view model, and
 * `exportFileParams`, which is handed to the share screen. The view model first returns the QR
 * payload string, which is stored and then turned into a bitmap; only a bitmap success reveals the
 * content. Changing the key or inserting a message changes `qrCodeParams` and asks for a new code.
 * Errors swap the content for either an invalid-key screen or a generic retry screen.
 */
package com.daldadex.iti.features.receive.presentation.generatedqrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.View.inflate
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import br.com.daldadex.iti.sdk.customviews.background.BottomLeftRoundedBackground
import br.com.daldadex.iti.sdk.customviews.button.CardWithTextButtonIcon
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.MessageView
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageListener
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorView
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import br.com.daldadex.iti.sdk.customviews.qrcode.QRCodeShareCard
import br.com.daldadex.iti.sdk.customviews.utils.mask.MaskCpfCnpj

import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.ContactNumberFormatter
import com.daldadex.iti.core.extensions.announce
import com.daldadex.iti.core.extensions.copyToClipboard
import com.daldadex.iti.core.extensions.formatCpfCnpj
import com.daldadex.iti.core.extensions.removeCurrencyMask
import com.daldadex.iti.core.extensions.getRootViewGroup
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setClickDebounced
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.toErrorCode
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.analytics.GenerateQrCodePixAdobeTracker
import com.daldadex.iti.features.receive.analytics.QRCodePixInfoBottomSheetAdobeTracker
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeParams
import com.daldadex.iti.features.receive.domain.model.QRCodePixItemKeyBO
import com.daldadex.iti.features.receive.domain.types.GeneratedQRCodeErrors
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType
import com.daldadex.iti.features.receive.presentation.PixKeyItem
import com.daldadex.iti.features.receive.presentation.PixKeySelectionBottomSheet
import com.daldadex.iti.features.receive.presentation.QRCodePixInfoBottomSheet
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity
import com.daldadex.iti.features.receive.ui.routers.ReceiveRouter

import javax.inject.Inject

import org.jetbrains.anko.dimen
import org.jetbrains.anko.intentFor

/**
 * Implements `InsertMessageListener` so that the message dialog opened from `initMessageView`
 * reports back through `onInsertMessage`.
 */
@Suppress("TooManyFunctions")
class GenerateQrCodePixActivity :
    BaseCoreActivity(R.layout.activity_generated_qrcode_pix, true),
    InsertMessageListener {

    /**
     * Holds the whole QR content; the loading and error handlers hide it, and only a bitmap
     * success shows it again.
     */
    val background by lazy {
        findViewById<BottomLeftRoundedBackground>(R.id.bottomLeftRoundedBackgroundGeneratedQrCode)
    }
    internal val qrCodeShareCard by lazy {
        findViewById<QRCodeShareCard>(R.id.qrCodeShareCardGeneratedeQrCodePix)
    }
    internal val changePixKeyButton by lazy {
        findViewById<CardWithTextButtonIcon>(R.id.changePixKeyButtonGeneratedQrCodePix)
    }
    private val messageView by lazy {
        findViewById<MessageView>(R.id.messageViewGeneratedQrCodePix)
    }
    val progressBar by lazy {
        findViewById<ProgressBar>(R.id.pbGeneratedQRCodeLoading)
    }
    val errorView by lazy {
        findViewById<GenericErrorView>(R.id.errorGeneratedQRCodeView)
    }
    /**
     * Looks up the same view id as `messageView`, so it is the same view, and the share button
     * later reads the message from it.
     */
    private val generatedMessageView by lazy {
        findViewById<MessageView>(R.id.messageViewGeneratedQrCodePix)
    }

    private val insertMessageDialog: InsertMessageDialog by lazy {
        InsertMessageDialog()
    }

    /**
     * Request sent to `generateQrCode`; `populateKeyInfo` fills it, then key selection and message
     * insertion change it before each new request.
     */
    internal val qrCodeParams = QRCodeParams()

    /**
     * Travels as an extra to the share screen; its `qrcode` field is set only after a successful
     * generation, and its message only when sharing.
     */
    internal val exportFileParams = QRCodeExportFileParams()

    @Inject
    lateinit var viewModel: GeneratedQRCodeViewModel
    @Inject
    lateinit var router: ModularizationRouter
    @Inject
    lateinit var tracker: GenerateQrCodePixAdobeTracker
    @Inject
    lateinit var qrCodePixInfoBottomSheetAdobeTracker: QRCodePixInfoBottomSheetAdobeTracker

    /**
     * Currency-masked text from the `keyTransferValue` extra; it is shown on the card and parsed
     * into the numeric amount, and it is null when the extra is absent.
     */
    private val qrCodeValue: String? by lazy {
        intent.extras?.getString("keyTransferValue")
    }

    private val qrCodeInfo: QRCodeInfoBO by lazy {
        // The activity requires this extra, because `initViews` reads it during `onCreate` and
        // casting a missing (null) extra throws there.
        intent?.getParcelableExtra<QRCodeInfoBO>("keyQRCodeInfo") as QRCodeInfoBO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before `generateQrCode`, because `populateKeyInfo` is what puts the key, type
        // and amount into `qrCodeParams`.
        initViews()
        viewModel.generateQrCode(qrCodeParams)
        viewModel.loadPerson()
        observeQrCodeGenerated()
        observeQrCodeBitmap()
        observeBottomSheetAllowed()
        viewModel.checkPixSheetAllowed()
    }

    private fun inflateView(id: Int): View = inflate(this, id, null)

    private fun initViews() {
        background.setBackgroundContainer(inflateView(R.layout.view_generate_qrcode_pix))
        background.setupTitle(getString(R.string.qrcode_pix_created), true)
        initQrCodeShareCard()
        initChangePixKeyButton()
        initMessageView()
        initErrorView()
        populateKeyInfo()
    }

    private fun initMessageView() {
        messageView.apply {
            // The description text is wrapped in a span below so that the input's text is drawn at
            // the SDK's `fontSize_14` size.
            val descriptionText = getString(R.string.description)
            val lengthDescription = descriptionText.length
            button.setTextColor(ContextCompat.getColor(context, R.color.pink_california_FF4B8D))
            button.setClickDebounced {
                insertMessageDialog.apply {
                    setListener(this@GenerateQrCodePixActivity)
                    setTitle(this@GenerateQrCodePixActivity.getString(R.string.your_message_title))
                    setHint(this@GenerateQrCodePixActivity.getString(R.string.your_message_title))
                    // A dialog with no existing message is opened empty; otherwise it is
                    // pre-filled with the current message so the user edits it rather than
                    // retyping it.
                    if (!messageView.hasMessage) setMessage() else setMessage(messageView.currentMessage)
                    show(supportFragmentManager, localClassName)
                }
            }
            inputMessageText.apply {
                val spannable = SpannableString(descriptionText)
                // The span covers the whole string: for a description of length 9 it spans 0 to 9,
                // and `SPAN_INCLUSIVE_INCLUSIVE` extends it to text inserted at either end.
                spannable.setSpan(
                    AbsoluteSizeSpan(
                        messageView.dimen(br.com.daldadex.iti.sdk.customviews.R.dimen.fontSize_14)
                    ),
                    0,
                    lengthDescription,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                text = spannable
            }
        }
    }

    private fun initQrCodeShareCard() {
        qrCodeValue?.let { qrCode ->
            qrCodeShareCard.apply {
                setQrCodeValue(qrCode)
            }
        }
        // The message is copied at click time, so edits made after the last regeneration still
        // reach the share screen.
        qrCodeShareCard.configureShareButton {
            tracker.onShare()
            exportFileParams.message = messageView.validMessage
            startActivity(
                intentFor<ShareQRCodePixActivity>("keyQRCodeExportFileParams" to exportFileParams)
            )
        }
        qrCodeShareCard.configureCopyButton {
            tracker.onCopy()
            // Copies the payload stored by `onQrCodeSuccess`; before the first success the field
            // holds whatever `QRCodeExportFileParams` starts with.
            exportFileParams.qrcode.copyToClipboard(
                getString(R.string.pix_copy_paste_clip_label),
                this
            )
            showCopiedToast()
        }
        // A missing session name becomes an empty string, and both the card and the exported file
        // use it.
        val contactName = SessionUtil.user.name.orEmpty()
        qrCodeShareCard.setContactName(contactName)
        exportFileParams.name = contactName
    }

    private fun showCopiedToast() {
        showSnackbar(
            4000,
            500L,
            viewGroup = getRootViewGroup(),
            textSnackBar = getString(R.string.copied_code),
            colorIcon = R.color.ocean_light_54A1FB
        )
    }

    private fun initChangePixKeyButton() {
        // The list is built once from the intent's keys, with each type mapped to its title and
        // icon through the two `when` helpers below.
        val pixKeys = qrCodeInfo.keys.map {
            PixKeyItem(
                type = it.itemKey.type,
                label = getPixKeyTypeTitle(it.itemKey.type),
                value = it.itemKey.value,
                icon = getPixKeyIcon(it.itemKey.type)
            )
        }

        changePixKeyButton.setOnActionClickedWithDebounce {
            PixKeySelectionBottomSheet(
                this,
                pixKeys
            ) { type, key ->
                val selectedKey = QRCodePixItemKeyBO(key, type)
                // The new key goes into both parameter objects so that the next generated code and
                // a later share use the same key.
                qrCodeParams.key = selectedKey
                exportFileParams.key = selectedKey
                qrCodeShareCard.setContactInfo(formatPixKey(selectedKey))
                viewModel.generateQrCode(qrCodeParams)
            }
        }
    }

    private fun initErrorView() {
        errorView.apply {
            setup(
                title = getString(R.string.error_qrcode_title),
                description = getString(R.string.error_qrcode_description),
                buttonText = getString(R.string.error_qrcode_button),
                currentActivityClass = Class.forName(GenerateQrCodePixActivity::class.java.name),
                accessibilityDescription = getString(R.string.error_qrcode_description),
                activity = this@GenerateQrCodePixActivity,
                showCloseButton = false,
                showButton = true,
                drawable = R.drawable.ic_errinho_qrcode
            )
            // First retry handler; `onQrCodeSuccess`, `showPixKeyNotFoundError` and
            // `showGenericError` each replace it later with their own action.
            buttonView.setClickDebounced { viewModel.generateQrCode(qrCodeParams) }
        }
    }

    /**
     * The `when` is exhaustive over the enum, so adding a key type requires a branch here to
     * compile. For CPF and CNPJ, the mask is chosen from the value itself; phones go through
     * `ContactNumberFormatter`; email and random keys are returned unchanged.
     */
    internal fun formatPixKey(bo: QRCodePixItemKeyBO): String =
        when (bo.type) {
            PixKeyDocumentType.CPF,
            PixKeyDocumentType.CNPJ -> {
                val cpfCnpjMask = MaskCpfCnpj.getMask(bo.value)
                bo.value.formatCpfCnpj(cpfCnpjMask)
            }
            PixKeyDocumentType.PHONE -> formatPhoneNumber(bo.value)
            PixKeyDocumentType.EMAIL,
            PixKeyDocumentType.EVP -> bo.value
        }

    private fun formatPhoneNumber(phone: String): String =
        ContactNumberFormatter.format(phone)

    // Selects the default pix key and fills the screen and the QR code parameters with it
    private fun populateKeyInfo() {
        // `first` throws `NoSuchElementException` when no key has `default == true`, so the screen
        // needs at least one default key.
        val defaultKey = qrCodeInfo.keys.first { it.default == true }
        val keyValue = defaultKey.itemKey.value
        val type = defaultKey.itemKey.type
        val pixKey = QRCodePixItemKeyBO(keyValue, type)
        val amount = qrCodeValue?.removeCurrencyMask()?.toDouble()
        // A random key is shown as its formatted value alone, while other types get a "Title -
        // value" label.
        changePixKeyButton.setMessage(
            if (type != PixKeyDocumentType.EVP) {
                "${getPixKeyTypeTitle(type)} - ${formatPixKey(pixKey)}"
            } else {
                formatPixKey(pixKey)
            }
        )
        qrCodeShareCard.setContactInfo(formatPixKey(pixKey))
        qrCodeParams.type = qrCodeInfo.type
        qrCodeParams.key = pixKey
        qrCodeParams.amount = amount
        exportFileParams.key = pixKey
        exportFileParams.amount = amount
    }

    private fun observeQrCodeGenerated() {
        // Drives the first stage; states outside loading, success and error are ignored.
        viewModel.qrCodeState.observeChanges(this) { state ->
            when (state) {
                is StateLoading -> showLoadingState()
                is StateSuccess -> state.onQrCodeSuccess()
                is StateError -> handleError(state.error)
                else -> Unit
            }
        }
    }

    private fun observeQrCodeBitmap() {
        // Second stage: it only emits after `onQrCodeSuccess` requests a bitmap, and its success
        // is the only path that shows the content.
        viewModel.bitmapState.observeChanges(this) { state ->
            when (state) {
                is StateLoading -> showLoadingState()
                is StateSuccess -> state.showQrCodeBitmap()
                is StateError -> handleError(state.error)
                else -> Unit
            }
        }
    }

    private fun handleError(error: Throwable) {
        // The throwable is converted to a backend code; only `PIX_KEY_INVALID_ERROR` gets its own
        // screen, and every other code, unknown ones included, falls to the generic error.
        val errorCode = GeneratedQRCodeErrors.fromCode(
            error.toErrorCode().errorCode
        )
        when (errorCode) {
            GeneratedQRCodeErrors.PIX_KEY_INVALID_ERROR -> showPixKeyNotFoundError()
            else -> showGenericError()
        }
    }

    private fun observeBottomSheetAllowed() {
        // Opens the info sheet only for a success whose data is true; false, loading and error
        // states do nothing.
        viewModel.pixSheetAllowedState.observeChanges(this) { state ->
            if (
                state is StateSuccess &&
                state.data
            ) {
                showQrCodeInfoBottomSheet()
            }
        }
    }

    private fun showQrCodeInfoBottomSheet() {
        qrCodePixInfoBottomSheetAdobeTracker.onOpen()
        val sheet = QRCodePixInfoBottomSheet()
        sheet.show(supportFragmentManager, this.javaClass.name)
    }

    private fun showPixKeyNotFoundError() {
        tracker.onError()
        progressBar.setVisible(false)
        background.setVisible(false)
        // The error view is filled and made visible only when a key is set; with a null key, this
        // method just hides the progress bar and the content.
        qrCodeParams.key?.let { key ->
            val pixKeyInfo = QRCodePixItemKeyBO(key.value, key.type)
            val formattedKey = formatPixKey(pixKeyInfo)
            errorView.apply {
                imageView.setImageResource(R.drawable.ic_chavepix_error)
                titleView.text = getString(
                    R.string.pix_invalid_key_title,
                    getPixKeyTypeTitle(pixKeyInfo.type), formattedKey
                )
                descriptionView.text = getString(
                    R.string.pix_invalid_key_description
                )
                buttonView.apply {
                    text = getString(R.string.pix_manage_keys)
                    // Replaces the retry action with navigation to key management, because
                    // regenerating with a key the server rejected would fail again.
                    setClickDebounced {
                        ReceiveRouter.start(this@GenerateQrCodePixActivity, router)
                    }
                    setAccessibilityHeading()
                }
                this.setVisible(true)
                contentView.announce()
            }
        }
    }

    private fun showGenericError() {
        tracker.onGenericError()
        errorView.apply {
            // Rebinds retry to a full regeneration, since an earlier invalid-key screen or a
            // payload success may have changed this button's action.
            buttonView.setClickDebounced { viewModel.generateQrCode(qrCodeParams) }
            setAccessibilityHeading()
        }
        progressBar.setVisible(false)
        background.setVisible(false)
    }

    private fun showLoadingState() {
        progressBar.setVisible(true)
        background.setVisible(false)
        errorView.setVisible(false)
    }

    private fun showQrCodeContent() {
        progressBar.setVisible(false)
        background.setVisible(true)
        errorView.setVisible(false)
        // Announces the title for accessibility services once the QR content appears.
        background.titleView.announce()
    }

    /**
     * Runs when the payload arrives: the payload is stored for copying and sharing, then turned
     * into a bitmap.
     */
    private fun StateSuccess<String>.onQrCodeSuccess() {
        tracker.onSuccess()
        exportFileParams.qrcode = this.data
        viewModel.generateQrCodeBitmap(this.data)
        // This retry closes over this payload, so a failed bitmap is retried without asking the
        // server for a new code.
        errorView.buttonView.setClickDebounced {
            viewModel.generateQrCodeBitmap(this.data)
        }
    }

    private fun StateSuccess<Bitmap>.showQrCodeBitmap() {
        val bitmap = data
        qrCodeShareCard.setQrCodeBitmap(bitmap)
        showQrCodeContent()
    }

    internal fun getPixKeyTypeTitle(type: PixKeyDocumentType): String {
        return when (type) {
            PixKeyDocumentType.CPF -> getString(R.string.receive_cpf)
            PixKeyDocumentType.CNPJ -> getString(R.string.receive_cnpj)
            PixKeyDocumentType.PHONE -> getString(R.string.receive_phone)
            PixKeyDocumentType.EMAIL -> getString(R.string.receive_email)
            PixKeyDocumentType.EVP -> getString(R.string.receive_random_key)
        }
    }

    /**
     * Returns the string resource that the key-selection sheet uses as each item's icon, chosen by
     * key type.
     */
    private fun getPixKeyIcon(type: PixKeyDocumentType): String {
        return when (type) {
            PixKeyDocumentType.CPF -> getString(R.string.icon_pf)
            PixKeyDocumentType.CNPJ -> getString(R.string.icon_pj)
            PixKeyDocumentType.PHONE -> getString(R.string.icon_cellphone)
            PixKeyDocumentType.EMAIL -> getString(R.string.icon_email)
            PixKeyDocumentType.EVP -> getString(R.string.icon_password)
        }
    }

    override fun onInsertMessage(message: String) {
        // The message is stored and the code regenerated so the new payload carries it; updating
        // the view also keeps `validMessage` in sync for sharing.
        qrCodeParams.message = message
        viewModel.generateQrCode(qrCodeParams)
        generatedMessageView.onInsertMessage(message)
    }

    companion object
}
