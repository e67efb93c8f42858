/*
 * Shows a payment link for receiving money and lets the user copy or share it. The amount comes
 * from an intent extra. onCreate fills params, wires up the background, banner, share card and
 * switch area, asks the view model to generate a link, then observes linkState. Each Loading,
 * Success or Error state decides which of the progress bar, background and error view is visible.
 * The share card's toggle and the error retry button both call generateLink again with the same
 * mutable params object. qrCodeLink keeps the last successful link for copy and share.
 */
package com.daldadex.iti.features.receive.presentation.qrcodelink

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import br.com.daldadex.iti.sdk.customviews.background.BottomLeftRoundedBackground
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorView
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.copyToClipboard
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatValueToMonetary
import com.daldadex.iti.core.extensions.getRootViewGroup
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.isCpf
import com.daldadex.iti.core.extensions.isTalkBackEnabled
import com.daldadex.iti.core.extensions.isZeroValue
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setAccessibilityInfo
import com.daldadex.iti.core.extensions.setButtonAccessibility
import com.daldadex.iti.core.extensions.setButtonRole
import com.daldadex.iti.core.extensions.setDebouncedClick
import com.daldadex.iti.core.extensions.setHeadingRole
import com.daldadex.iti.core.extensions.shareText
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.core.extensions.unformatValue
import com.daldadex.iti.core.extensions.viewString
import com.daldadex.iti.core.extensions.viewStringFormat
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.analytics.QrCodeItiLinkAdobeTracker
import com.daldadex.iti.features.receive.domain.model.QRCodeLinkParams
import com.daldadex.iti.features.receive.domain.types.QRCodeLinkType
import com.daldadex.iti.features.receive.ui.components.QRCodeLinkShareCard
import com.daldadex.iti.features.receive.ui.routers.ReceiveRouter
import javax.inject.Inject
import org.jetbrains.anko.dimen

class QRCodeItiLinkActivity : BaseCoreActivity(R.layout.activity_generated_qrcode_pix, true) {

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var tracker: QrCodeItiLinkAdobeTracker

    @Inject
    lateinit var viewModel: QRCodeLinkViewModel

    private val background by lazy { findViewById<BottomLeftRoundedBackground>(R.id.bottomLeftRoundedBackgroundGeneratedQrCode) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.pbGeneratedQRCodeLoading) }
    private val errorView by lazy { findViewById<GenericErrorView>(R.id.errorGeneratedQRCodeView) }
    private val bannerTitle by lazy { findViewById<TextView>(R.id.generatedQrCodeItiBannerTitle) }
    private val bannerAction by lazy { findViewById<TextView>(R.id.generatedQrCodeBannerButton) }
    private val shareCard by lazy { findViewById<QRCodeLinkShareCard>(R.id.qrCodeItiLinkShareCard) }

    private val switchAreaScreenReader by lazy { findViewById<View>(R.id.clSwitchAreaScreenReader) }
    private val switchArea by lazy { findViewById<View>(R.id.clSwitchArea) }

    /**
     * One instance is reused for every request. loadParams sets all three fields once, and
     * afterwards only the toggle listener changes enableOtherBanks.
     */
    private val params = QRCodeLinkParams()
    /**
     * Replaced with state.data on each StateSuccess. Copy and share read it at click time, so they
     * always use the most recent link.
     */
    private var qrCodeLink = ""

    /**
     * Set by the toggle listener and cleared in updateAccessibilityFocus, so only the success that
     * follows a toggle sends focus back to the switch area.
     */
    private var switchToggled = false

    /**
     * Formatted amount text from the "linkValueBundle" extra, or null when the extra is absent.
     */
    private val qrCodeValue: String? by lazy { intent.extras?.getString("linkValueBundle") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before generateLink, which sends params as they stand at that moment.
        loadParams()
        setUp()
        viewModel.generateLink(params)
        observeLinkGenerated()
    }

    private fun setUp() {
        tracker.trackScreen()
        setupBackground()
        initBanner()
        initShareCard()
        configureSwitchArea()
    }

    private fun loadParams() {
        params.type = QRCodeLinkType.P2P
        // With no extra, the safe-call chain yields null and the link is requested without an
        // amount.
        params.amount = qrCodeValue?.unformatValue()?.toDouble()
        params.enableOtherBanks = false
    }

    private fun inflateView(@LayoutRes id: Int): View = View.inflate(this, id, null)

    private fun setupBackground() {
        background.setBackgroundContainer(inflateView(R.layout.view_qrcode_iti_link))
        background.setupTitle(
            title = background.viewString(R.string.created_link),
            isCenter = true
        )
        background.setBackgroundHeight(background.context.dimen(R.dimen.receive_size_320))
    }

    private fun initBanner() {
        bannerTitle.setHeadingRole()
        bannerAction.setButtonRole()
        bannerAction.setDebouncedClick { ReceiveRouter.start(this, router) }
    }

    private fun initShareCard() {
        qrCodeValue?.let { shareCard.setQrCodeValue(it) }
        shareCard.setContactName(SessionUtil.user.name.orEmpty())
        val formattedDocument = SessionUtil.user.document.orEmpty().formatDocument()
        shareCard.setContactInfo(formattedDocument)
        // The CPF or CNPJ label is chosen by checking the raw document, but the spoken text uses
        // the formatted document.
        shareCard.setContactInfoContentDescription(
            if (SessionUtil.user.document.orEmpty().isCpf()) {
                shareCard.viewStringFormat(R.string.cpf_acs_label, formattedDocument)
            } else {
                shareCard.viewStringFormat(R.string.cnpj_acs_label, formattedDocument)
            }
        )
        shareCard.showReceiveFromOthersBanks()
        // Each change announces the new state, refreshes the screen-reader area's description and
        // marks that focus should return to the switch. It then tracks the event and requests a
        // new link with enableOtherBanks set to the new status.
        shareCard.receiveToggle.setOnCheckedChangeListener { _, status ->
            shareCard.receiveToggle.announceForAccessibility(getSwitchText(status))
            // Inside the listener isChecked already holds the new status, so this matches the text
            // announced just above.
            switchAreaScreenReader.contentDescription = getSwitchStateText()
            switchToggled = true

            tracker.trackSwitchToggle()
            params.enableOtherBanks = status
            viewModel.generateLink(params)
        }
        shareCard.configureCopyButton { copyQrCodeLink() }
        shareCard.configureShareButton { shareCharge() }
    }

    // With TalkBack on, the screen-reader area acts as the switch itself
    private fun configureSwitchArea() {
        // Only one of the two areas gets a click handler. Both forward to
        // receiveToggle.performClick, so the toggle listener in initShareCard runs either way.
        if (isTalkBackEnabled()) {
            switchAreaScreenReader.setAccessibilityInfo(
                contentDescription = switchAreaScreenReader.viewString(R.string.receive_from_other_banks_switch_acs),
                classInfo = "android.widget.Switch"
            )
            switchAreaScreenReader.setDebouncedClick { shareCard.receiveToggle.performClick() }
        } else {
            switchArea.setDebouncedClick { shareCard.receiveToggle.performClick() }
        }
    }

    /**
     * Uses the status passed in, while getSwitchStateText below reads the toggle's current
     * isChecked.
     */
    private fun getSwitchText(status: Boolean) = if (status) {
        getString(R.string.switch_on)
    } else {
        getString(R.string.switch_off)
    }

    private fun getSwitchStateText() = if (shareCard.receiveToggle.isChecked) {
        getString(R.string.switch_on)
    } else {
        getString(R.string.switch_off)
    }

    private fun copyQrCodeLink() {
        tracker.trackCopy()
        qrCodeLink.copyToClipboard(getString(R.string.pix_copy_paste_clip_label), this)
        showCopiedToast()
    }

    private fun shareCharge() {
        tracker.trackShare()
        var value: String? = null

        // The block always runs, so value is set whether or not there is an amount. isZeroValue
        // picks the empty-value text; otherwise the amount, for example 25.5, is formatted as
        // money into the charge_value string.
        qrCodeValue?.unformatValue()?.toDouble().also {
            value = if (it.isZeroValue()) {
                getString(R.string.charge_value_empty)
            } else {
                getString(R.string.charge_value, it?.formatValueToMonetary())
            }
        }

        // Combines the value text with the current qrCodeLink into the message handed to the
        // system share sheet.
        val description = getString(R.string.charge_description, value, qrCodeLink)
        shareText(description)
    }

    private fun showCopiedToast() {
        showSnackbar(
            durationSnackbar = 4000,
            durationToComing = 500L,
            viewGroup = getRootViewGroup(),
            textSnackBar = getString(R.string.copied_link),
            colorIcon = R.color.ocean_light_54A1FB
        )
    }

    private fun observeLinkGenerated() {
        // Observed with this activity as owner. States other than Success, Loading and Error are
        // ignored.
        viewModel.linkState.observeState(this) { state ->
            when (state) {
                is StateSuccess -> {
                    // Stored before showSuccess so that any copy or share after this point uses
                    // the new link.
                    qrCodeLink = state.data
                    showSuccess()
                }
                is StateLoading -> showLoading()
                is StateError -> showError()
                else -> Unit
            }
        }
    }

    /**
     * Hides the background and the error view, so during a retry or a toggle only the progress bar
     * is visible.
     */
    private fun showLoading() {
        progressBar.show()
        background.hide()
        errorView.hide()
    }

    private fun showSuccess() {
        progressBar.hide()
        background.show()
        errorView.hide()

        // Runs on every success, including those caused by a toggle or a retry.
        updateAccessibilityFocus()
    }

    private fun updateAccessibilityFocus() {
        // After a toggle, focus goes back to the switch area so a screen-reader user stays where
        // they acted. The flag is reset, so later successes focus the title instead.
        if (switchToggled) {
            switchAreaScreenReader.requestAccessibilityFocus()
            switchToggled = false
        } else {
            background.titleView.requestAccessibilityFocus()
        }
    }

    private fun showError() {
        tracker.trackError()
        progressBar.hide()
        background.hide()

        // Reconfigured on every error. currentActivityClass resolves this same class by its name.
        errorView.setup(
            title = errorView.viewString(R.string.msg_generic_error_qrcode_link_title),
            description = errorView.viewString(R.string.error_qrcode_description),
            activity = this,
            currentActivityClass = Class.forName(QRCodeItiLinkActivity::class.java.name),
            accessibilityDescription = errorView.viewString(R.string.error_qrcode_description),
            showCloseButton = false,
            showButton = true,
            buttonText = errorView.viewString(R.string.error_qrcode_button),
            drawable = R.drawable.ic_errinho_aviaozinho
        )

        // The listener is replaced on each error. A retry resends the shared params, including the
        // latest toggle value, and the resulting loading state hides this view again.
        errorView.buttonView.setDebouncedClick {
            tracker.trackErrorRetry()
            viewModel.generateLink(params)
        }
        errorView.buttonView.setButtonAccessibility()

        errorView.show()
    }

    companion object
}
