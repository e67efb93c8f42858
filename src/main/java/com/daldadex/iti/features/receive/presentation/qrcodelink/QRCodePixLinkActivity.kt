/*
 * An Android screen that shows a Pix payment link built from the key list and the optional amount
 * passed in the intent, and lets the user change the key, add a message, copy or share the link.
 * onCreate puts the default key into the shared QRCodeLinkParams, binds the views, asks the view
 * model for a link and observes its state. Picking a key or entering a message changes the same
 * linkParams and asks for a new link. The observer switches between loading, success and error
 * views and keeps the latest link in qrCodeLink for copy and share.
 */
package com.daldadex.iti.features.receive.presentation.qrcodelink

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.background.BottomLeftRoundedBackground
import br.com.daldadex.iti.sdk.customviews.button.CardWithTextButtonIcon
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.MessageView
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageListener
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorView
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import br.com.daldadex.iti.sdk.customviews.utils.mask.MaskCpfCnpj
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.ContactNumberFormatter
import com.daldadex.iti.core.extensions.applyMask
import com.daldadex.iti.core.extensions.copyToClipboard
import com.daldadex.iti.core.extensions.focusForAccessibility
import com.daldadex.iti.core.extensions.getRootViewGroup
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.isNullOrZero
import com.daldadex.iti.core.extensions.onClickWithDebounce
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.shareText
import com.daldadex.iti.core.extensions.toErrorBody
import com.daldadex.iti.core.extensions.toMonetary
import com.daldadex.iti.core.extensions.unmaskMonetary
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.receive.analytics.QrCodePixLinkAdobeTracker
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeLinkParams
import com.daldadex.iti.features.receive.domain.model.QRCodePixItemKeyBO
import com.daldadex.iti.features.receive.domain.types.GeneratedQRCodeErrors
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType
import com.daldadex.iti.features.receive.domain.types.QRCodeLinkType
import com.daldadex.iti.features.receive.presentation.PixKeyItem
import com.daldadex.iti.features.receive.presentation.PixKeySelectionBottomSheet
import com.daldadex.iti.features.receive.ui.components.QRCodeLinkShareCard
import com.daldadex.iti.features.receive.ui.routers.ReceiveRouter
import javax.inject.Inject
import org.jetbrains.anko.dimen
import com.daldadex.iti.features.receive.R

/**
 * Implements InsertMessageListener so the message dialog reports the typed text back through
 * onInsertMessage.
 */
class QRCodePixLinkActivity : BaseCoreActivity(R.layout.activity_generated_qrcode_pix, true), InsertMessageListener {

    private val backgroundViewLazy by lazy { findViewById<BottomLeftRoundedBackground>(R.id.bottomLeftRoundedBackgroundGeneratedQrCode) }
    private val loadingBarLazy by lazy { findViewById<ProgressBar>(R.id.pbGeneratedQRCodeLoading) }
    private val errorViewLazy by lazy { findViewById<GenericErrorView>(R.id.errorGeneratedQRCodeView) }
    private val pixSelectionBoxLazy by lazy { findViewById<CardWithTextButtonIcon>(R.id.changePixKeyButtonQRCodeLinkPix) }
    private val messageBoxLazy by lazy { findViewById<MessageView>(R.id.messageViewQRCodeLinkPix) }
    /**
     * Created once on first use and reused on every open, with the message limited to
     * PIX_MAX_LENGTH (35) characters.
     */
    private val insertMessageDialogLazy by lazy { InsertMessageDialog().apply { setMaxLength(PIX_MAX_LENGTH) } }
    private val shareCardLazy by lazy { findViewById<QRCodeLinkShareCard>(R.id.qrCodeLinkShareCard) }
    /**
     * One mutable params object that every generateLink call sends as it stands, so key, amount
     * and message always travel together.
     */
    private val linkParams = QRCodeLinkParams()
    /**
     * Holds the link from the most recent StateSuccess and starts empty.
     */
    private var qrCodeLink: String = ""
    /**
     * Masked amount text from the extras, or null when the caller passed none.
     */
    private val qrCodeValueLazy by lazy { intent.extras?.getString(QR_CODE_VALUE) }
    /**
     * The extra must be present, since the non-null cast throws when it is missing.
     */
    private val qrCodeInfoLazy by lazy { intent?.getParcelableExtra<QRCodeInfoBO>(QR_CODE_INFO_BO_LABEL) as QRCodeInfoBO }

    @Inject
    lateinit var tracker: QrCodePixLinkAdobeTracker
    @Inject
    lateinit var viewModel: QRCodeLinkViewModel
    @Inject
    lateinit var router: ModularizationRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupViews. setupPixKeySelection and setupShareCard read
        // linkParams.key and the amount that this step fills in.
        loadSelectedPixKey()
        setupViews()

        viewModel.generateLink(linkParams)
        // Results of this first request and of every later generateLink call arrive through this
        // observer.
        observeQrCodeLink()
    }

    /**
     * Stores the message before requesting, so the new link carries it together with the current
     * key and amount.
     */
    override fun onInsertMessage(message: String) {
        linkParams.message = message
        viewModel.generateLink(linkParams)

        messageBoxLazy.onInsertMessage(message)
    }

    private fun setupViews(){
        tracker.trackScreenView()
        setupBackground()
        setupShareCard()
        setupPixKeySelection()
        setupMessageView()
    }

    // Starts from the key marked as default; fails when no key is marked
    private fun loadSelectedPixKey() {

        // The check is against true, so a key whose default flag is null counts as not default.
        qrCodeInfoLazy.keys.first { it.default == true }.let {
            val key = QRCodePixItemKeyBO(it.itemKey.value, it.itemKey.type)

            linkParams.type = QRCodeLinkType.PIX
            // The masked amount is unmasked and parsed; a missing extra leaves the amount null.
            linkParams.amount = getQrCodeValue()?.unmaskMonetary()?.toDouble()
            linkParams.enableOtherBanks = false
            linkParams.key = key
        }
    }

    private fun setupPixKeySelection() {
        // Built once from the keys passed in, each item carrying the key's label and description
        // for the bottom sheet.
        val pixKeys: List<PixKeyItem> = qrCodeInfoLazy.keys.map {
            PixKeyItem(
                it.itemKey.type,
                PixKeyDocumentType.getLabel(this, it.itemKey.type),
                it.itemKey.value,
                PixKeyDocumentType.getDescription(this, it.itemKey.type)
            )
        }

        // A new bottom sheet is built on each debounced click, and the chosen type and value go to
        // onPixKeySelected.
        pixSelectionBoxLazy.setOnActionClickedWithDebounce {
            PixKeySelectionBottomSheet(
                this@QRCodePixLinkActivity,
                pixKeys
            ) { type, value ->
                onPixKeySelected(type, value)
            }
        }

        // Shows the default key picked in loadSelectedPixKey; no request here because onCreate
        // makes the first one.
        linkParams.key?.let { pixKey ->
            bindPixKey(pixKey)
        }

        pixSelectionBoxLazy.titleView?.contentDescription = getString(R.string.receive_change_pix_key)
        messageBoxLazy.button.contentDescription = getString(R.string.receive_type_description)
    }

    /**
     * This updates both the labels and linkParams.key but does not request a new link. Callers
     * that change the key must call generateLink afterwards.
     */
    private fun bindPixKey(pixKey: QRCodePixItemKeyBO) {
        val formattedKey = getPixKeyText(pixKey)

        // Random (EVP) keys are shown without their type label
        pixSelectionBoxLazy.setCwtbiMessage(
            if (pixKey.type == PixKeyDocumentType.EVP) {
                formattedKey
            } else {
                "${PixKeyDocumentType.getLabel(this, pixKey.type)} - $formattedKey"
            }
        )
        // Unlike the visible text, the spoken description names the key type even for EVP keys.
        pixSelectionBoxLazy.messageView?.apply {
            contentDescription = getString(R.string.current_pix_key_type_acs,
                PixKeyDocumentType.getLabel(this@QRCodePixLinkActivity, pixKey.type),
                formattedKey
            )
        }

        // Keeps the params in step with the shown label, so a retry or later request uses the key
        // on screen.
        linkParams.key = pixKey

        shareCardLazy.setContactInfo(formattedKey)
        shareCardLazy.setContactInfoContentDescription(getString(R.string.receive_current_pix_key_acs,
            PixKeyDocumentType.getLabel(this, pixKey.type)))
    }


    /**
     * Builds a key from the sheet's selection, binds it, then requests a new link as bindPixKey
     * requires.
     */
    private fun onPixKeySelected(
        type: PixKeyDocumentType,
        value: String
    ) {
        // Update the selected key in data model
        val newPixKey = QRCodePixItemKeyBO(
            value,
            type
        )

        bindPixKey(newPixKey)

        // Sends the whole linkParams, so the current message and amount are kept with the new key.
        viewModel.generateLink(linkParams)
    }

    /**
     * The when has no else branch, so as an expression on the enum it must name every
     * PixKeyDocumentType. CPF and CNPJ get a mask chosen from the value, phone numbers go through
     * ContactNumberFormatter, and email and EVP keys are shown raw.
     */
    private fun getPixKeyText(pixKey: QRCodePixItemKeyBO): String =
        when (pixKey.type) {
            PixKeyDocumentType.CPF, PixKeyDocumentType.CNPJ -> {
                val mask = MaskCpfCnpj.getMask(pixKey.value)
                pixKey.value.applyMask(mask)
            }

            PixKeyDocumentType.PHONE -> {
                formatContactNumber(pixKey.value)
            }

            PixKeyDocumentType.EMAIL, PixKeyDocumentType.EVP -> {
                pixKey.value
            }
        }

    private fun formatContactNumber(phoneNumber: String): String = ContactNumberFormatter.format(phoneNumber)

    /**
     * Puts the link layout inside the rounded background, sets its title and gives it a fixed
     * height from resources.
     */
    private fun setupBackground() {
        backgroundViewLazy.apply {
            setBackgroundContainer(inflateView(R.layout.view_qrcode_pix_link))
            setupTitle(getString(R.string.created_link), true)
            setBackgroundHeight(dimen(R.dimen.receive_size_320))
        }
    }

    /**
     * With a null root the inflated view gets no parent, and the background container receives it
     * on its own.
     */
    private fun inflateView(layout: Int) = View.inflate(this, layout, null)

    /**
     * The amount appears on the card only when the intent carried one; copy and share are wired to
     * the methods below.
     */
    private fun setupShareCard() {
        getQrCodeValue()?.let { qrCodeValue ->
            shareCardLazy.setQrCodeValue(qrCodeValue)
        }

        shareCardLazy.apply {
            setContactName(SessionUtil.user.name.orEmpty())
            configureCopyButton { copyLinkToClipboard() }
            configureShareButton { onValueUpdated() }
        }
    }

    /**
     * maxLength is the hint's own length, so the size span covers the whole hint text.
     */
    private fun setupMessageView() {
        val messageHint = getString(R.string.description)
        val maxLength = messageHint.length

        messageBoxLazy.button.apply {
            setTextColor(ContextCompat.getColor(messageBoxLazy.context, R.color.pink_california_FF4B8D))

            onClickWithDebounce {
                dialogFor().apply {
                    setListener(this@QRCodePixLinkActivity)
                    val title = this@QRCodePixLinkActivity.getString(R.string.your_message_title)
                    setTitle(title)
                    setInputDescription(title)

                    // With no message yet, setMessage() is called with no text; otherwise the
                    // dialog opens prefilled with the current message for editing.
                    if (!messageBoxLazy.hasMessage) {
                        setMessage()
                    } else {
                        setMessageText(messageBoxLazy.currentMessage)
                    }

                    // The same dialog instance is shown each time, tagged with the activity's
                    // localClassName.
                    show(supportFragmentManager, localClassName)
                }
            }
        }

        messageBoxLazy.inputMessageText.let { editText ->
            val spannableString = SpannableString(messageHint)
            // AbsoluteSizeSpan takes pixels, read from the fontSize_14 dimension in the views
            // library.
            spannableString.setSpan(
                AbsoluteSizeSpan(messageBoxLazy.dimen(br.com.daldadex.iti.sdk.customviews.R.dimen.fontSize_14)),
                0,
                maxLength,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            editText.text = spannableString
        }
    }

    /**
     * States other than success, loading and error are ignored.
     */
    private fun observeQrCodeLink() {
        viewModel.linkState.observeChanges(this) {
            when (it) {
                is StateSuccess -> {
                    qrCodeLink = it.data
                    showSuccessState()
                }

                is StateLoading -> {
                    showLoadingState()
                }

                is StateError -> {
                    onGenerationError(it.error)
                }

                else -> Unit
            }
        }
    }

    private fun onGenerationError(throwable: Throwable) {
        // The error code is read from the throwable's error body and mapped to a
        // GeneratedQRCodeErrors value.
        val componentError = GeneratedQRCodeErrors.fromCode(throwable.toErrorBody().errorCode)
        when (componentError) {
            // Only an invalid key gets its own screen; every other code, including unmapped ones,
            // falls to the generic error.
            GeneratedQRCodeErrors.PIX_KEY_INVALID_ERROR -> showPixKeyNotFoundState()
            else -> showGenericErrorState()
        }
    }

    /**
     * Copies whatever link the last successful generation stored.
     */
    private fun copyLinkToClipboard() {
        tracker.trackCopyLink()
        qrCodeLink.copyToClipboard(getString(R.string.pix_copy_paste_clip_label), this)
        showCopiedToast()
    }

    /**
     * The amount is read again on each share. A null or zero value picks the empty-value text; a
     * value such as 50.0 goes through toMonetary into transfer_link_value. The label and the link
     * are then combined into one shared message.
     */
    private fun onValueUpdated() {
        tracker.trackShareLink()

        val value = getQrCodeValue()?.unmaskMonetary()?.toDouble()

        val valueLabel = if (value.isNullOrZero()) {
            getString(R.string.transfer_link_value_empty)
        } else {
            getString(R.string.transfer_link_value, value?.toMonetary())
        }

        shareText(getString(R.string.transfer_link_description, valueLabel, qrCodeLink))
    }

    /**
     * Shows the copied-link snackbar on the root view group, timed by TOAST_DURATION and
     * TOAST_START_DELAY.
     */
    private fun showCopiedToast() {
        val container = getRootViewGroup()

        showSnackbar(
            durationSnackbar = TOAST_DURATION,
            durationToComing = TOAST_START_DELAY,
            viewGroup = container,
            textSnackBar = getString(R.string.copied_link),
            colorIcon = R.color.ocean_light_54A1FB
        )
    }

    private fun getQrCodeValue() = qrCodeValueLazy

    /**
     * Hides the link content while a request runs.
     */
    private fun showLoadingState() {
        loadingBarLazy.visible()
        backgroundViewLazy.gone()
    }

    /**
     * Hides loading and content, then sets up the generic error view with a retry button.
     */
    private fun showGenericErrorState() {
        tracker.trackError()

        loadingBarLazy.gone()
        backgroundViewLazy.gone()

        errorViewLazy.apply {
            setup(
                title = getString(R.string.msg_generic_error_qrcode_link_title),
                description = getString(R.string.error_qrcode_description),
                buttonText = getString(R.string.error_qrcode_button),
                currentActivityClass = Class.forName(QRCodePixLinkActivity::class.java.name),
                accessibilityDescription = getString(R.string.error_qrcode_description),
                activity = this@QRCodePixLinkActivity,
                showCloseButton = false,
                showButton = true,
                drawable = R.drawable.ic_errinho_aviaozinho
            )

            // Retry sends the same linkParams again, so the key and message chosen so far are
            // kept.
            buttonView.onClickWithDebounce {
                tracker.trackTryAgain()
                viewModel.generateLink(linkParams)
            }

            // Moves accessibility focus to the error title so screen readers announce the failure.
            titleView.focusForAccessibility()

            visible()
        }
    }

    /**
     * Hides loading and content, then builds the error view only when a key is set.
     */
    private fun showPixKeyNotFoundState() {
        loadingBarLazy.setVisible(false)
        backgroundViewLazy.setVisible(false)

        linkParams.key?.let { pixKey ->

            val formattedKey = getPixKeyText(pixKey)

            errorViewLazy.apply {
                // The title names both the key type and its formatted value, so the user sees
                // which key was rejected.
                setup(
                    title = getString(R.string.pix_invalid_key_title, PixKeyDocumentType.getLabel(this@QRCodePixLinkActivity, pixKey.type), formattedKey),
                    description = getString(R.string.pix_invalid_key_description),
                    buttonText = getString(R.string.pix_manage_keys),
                    currentActivityClass = Class.forName(QRCodePixLinkActivity::class.java.name),
                    accessibilityDescription = getString(R.string.pix_invalid_key_description),
                    activity = this@QRCodePixLinkActivity,
                    showCloseButton = false,
                    showButton = true,
                    drawable = R.drawable.ic_chavepix_error
                )

                // Instead of retrying, the button opens the receive flow through ReceiveRouter to
                // manage keys.
                buttonView.onClickWithDebounce {
                    ReceiveRouter.start(this@QRCodePixLinkActivity, router)
                }

                titleView.focusForAccessibility()

                visible()
            }
        }
    }

    /**
     * Shows the link content, hides loading and any error view, and moves accessibility focus to
     * the content title.
     */
    private fun showSuccessState() {
        loadingBarLazy.gone()
        backgroundViewLazy.visible()
        errorViewLazy.gone()
        backgroundViewLazy.titleView.focusForAccessibility()
    }

    /**
     * Returns the single lazily created dialog rather than a new one.
     */
    private fun dialogFor() = insertMessageDialogLazy

    /**
     * QR_CODE_VALUE and QR_CODE_INFO_BO_LABEL are the extra keys a caller must use for the amount
     * and the key list.
     */
    companion object {
        const val TOAST_DURATION = 4000
        const val TOAST_START_DELAY = 500L
        const val PIX_MAX_LENGTH = 35
        const val QR_CODE_VALUE = "linkValueBundle"
        const val QR_CODE_INFO_BO_LABEL = "qrCodeInfoBundle"
    }

}
