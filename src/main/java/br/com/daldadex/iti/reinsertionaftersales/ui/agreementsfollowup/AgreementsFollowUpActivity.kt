/*
 * Shows the agreements and promises carried in the launching intent as a list, tracks each
 * selection and sends the user to the matching next screen. Tapping a card stores the agreement in
 * the view model, publishes a redirection and observes the resulting state; each state is tracked
 * through trackSelection and then opens a detail screen, a bank slip or contact flow, a summary,
 * or a message dialog. An optional message in the same extra is shown as a dialog at start, and
 * its taggings are tracked. Closing that dialog ends the screen when the list has no items.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.enums.AgreementType
import br.com.daldadex.iti.reinsertionaftersales.domain.model.enums.MessageType
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.MessageAndTagging
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.Tagging
import br.com.daldadex.iti.reinsertionaftersales.extensions.capitalize
import br.com.daldadex.iti.reinsertionaftersales.extensions.isNumber
import br.com.daldadex.iti.reinsertionaftersales.extensions.observeNonNull
import br.com.daldadex.iti.reinsertionaftersales.extensions.putPairExtras
import br.com.daldadex.iti.reinsertionaftersales.extensions.startContactFlow
import br.com.daldadex.iti.reinsertionaftersales.extensions.startRenegotiationBankSlipFlow
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementsfollowup.AgreementFollowUpTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementdetails.AgreementDetailsAfterSalesLoadingActivity
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup.adapter.AgreementsAdapter
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreActivity
import br.com.daldadex.iti.reinsertionaftersales.ui.bottomsheet.ApiErrorListener
import br.com.daldadex.iti.reinsertionaftersales.ui.bottomsheet.RenegotiationApiErrorDialog
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessibilityFocusable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor

import com.elrerix.headerview.ItiHeaderView
import com.elrerix.ititextviewicon.ItiTextViewIcon

import kotlin.LazyThreadSafetyMode
import kotlin.Pair

import cipher.CipherState3

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf


internal class AgreementsFollowUpActivity : BaseReinsertionAfterSalesCoreActivity(R.layout.activity_agreements_follow_up),
    ApiErrorListener {

    private val warningMessageTextView: TextView by lazy {
        findViewById<TextView>(R.id.text_view_message_text_disclaimer)
    }

    private val warningMessageIconTextView: ItiTextViewIcon by lazy {
        findViewById<ItiTextViewIcon>(R.id.text_view_icon_message_icon_disclaimer)
    }

    private val titleTextView: TextView by lazy {
        findViewById<TextView>(R.id.activity_agreements_follow_up_title)
    }

    private val headerView: ItiHeaderView by lazy {
        findViewById<ItiHeaderView>(R.id.activity_agreements_follow_up_header_view)
    }

    private val agreementsRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.activity_agreements_follow_up_card_recycler_view)
    }

    private val tracker by inject<AgreementFollowUpTracker> { parametersOf(this) }

    /**
     * Read once from the "agreementsResponseExtra" parcelable and is null when the extra is
     * absent; both agreementResponses and message derive from it.
     */
    private val agreementsAndMessagesResponse by lazy {
        intent.getParcelableExtra<AgreementsAndMessageResponse>("agreementsResponseExtra")
    }

    /**
     * Falls back to an empty list when the extra or its agreements are missing, so the adapter
     * always gets a list.
     */
    private val agreementResponses: List<AgreementResponse> by lazy {
        agreementsAndMessagesResponse?.agreements ?: mutableListOf()
    }

    private val message by lazy { agreementsAndMessagesResponse?.message }

    private val viewModel by inject<AgreementsFollowUpViewModel>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    private val provider by inject<ReinsertionAfterSalesProvider>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    private val routes by inject<ReinsertionAfterSalesExternalRoutes>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    // A new dialog instance is created on every access.
    private val errorDialog: RenegotiationApiErrorDialog
        get() = RenegotiationApiErrorDialog(this)

    /**
     * On each tap the agreement is stored and a redirection published before the state is
     * observed, so the observer acts on the state for this agreement. Every branch records the
     * selection before navigating.
     */
    private val oneAgreementSelected: (AgreementResponse) -> Unit = { agreementResponse: AgreementResponse ->
        viewModel.setAgreement(agreementResponse)
        viewModel.publishRedirection()
        viewModel.redirectionState.observeNonNull(this) {
            when (it) {
                is AgreementsFollowUpRedirectionState.HubRedirectionState -> {
                    trackSelection(
                        it.debtOwner.capitalize(defaultLocale),
                        it.agreementType
                    )
                    // The agreement details loading screen receives the selected agreement under
                    // "agreementExtra".
                    val intent = Intent(this@AgreementsFollowUpActivity, AgreementDetailsAfterSalesLoadingActivity::class.java)
                    intent.putPairExtras("agreementExtra" to it.selectedAgreement)
                    this@AgreementsFollowUpActivity.startActivity(intent)
                }
                is AgreementsFollowUpRedirectionState.RenegotiationBankSlipRedirectionState -> {
                    trackSelection(
                        it.debtOwner.capitalize(defaultLocale),
                        it.agreementType
                    )
                    startRenegotiationBankSlipFlow(provider)
                }
                is AgreementsFollowUpRedirectionState.ContactsScreenRedirectionState -> {
                    trackSelection(
                        it.debtOwner.capitalize(defaultLocale),
                        it.agreementType
                    )
                    startContactFlow(
                        it.debtOwner,
                        provider
                    )
                }
                is AgreementsFollowUpRedirectionState.ReinsertionFollowUpRedirectionState -> {
                    trackSelection(
                        it.debtOwner.capitalize(defaultLocale),
                        it.agreementType
                    )
                    // The summary intent built by the external routes gets
                    // FLAG_ACTIVITY_CLEAR_TASK added before it is started.
                    startActivity(
                        routes
                            .createSummaryIntent(
                                this@AgreementsFollowUpActivity,
                                it.renegotiationSummaryVO
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                }
                is AgreementsFollowUpRedirectionState.ShowBottomSheetState -> {
                    // Unlike the other branches, this one also passes status and bottom sheet
                    // message type, and a missing agreement type becomes an empty string.
                    trackSelection(
                        it.agreement.debtOwner.capitalize(defaultLocale),
                        it.agreement.agreementType.orEmpty(),
                        it.agreement.agreementStatus,
                        it.agreement.bottomSheet?.messageType()
                    )

                    // With no bottom sheet message, only the tracking runs and no dialog is shown.
                    it.agreement.bottomSheet?.let { message ->
                        handleMessage(message)
                    }
                }
            }
        }
    }

    /**
     * setupDialog runs after the adapter is set, and the screen view event is tracked last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupAdapter(agreementResponses)
        setupDialog()
        setupAccessibility()
        tracker.trackAgreementsAndPromises()
    }

    /**
     * Called when the error dialog is dismissed. Leaving the screen only when the list shows no
     * cards avoids leaving an empty screen behind the closed dialog.
     */
    override fun onDismiss() {
        if (agreementsRecyclerView.childCount == 0) {
            finish()
        }
    }

    /**
     * Back on the header closes the screen and the right icon opens the help intent from the
     * external routes.
     */
    private fun initViews() {
        warningMessageTextView.text = getString(R.string.activity_agreements_and_promises_follow_up_warning).capitalize()
        warningMessageIconTextView.text = getString(R.string.icon_lamp)

        headerView.apply {
            setOnIconLeftClickListener { finish() }

            setOnIconRightClickListener {
                startActivity(routes.createHelpIntent(this@AgreementsFollowUpActivity))
            }
        }

        titleTextView.apply {
            text = getString(R.string.activity_agreements_and_promises_follow_up_title).capitalize()
        }
        setStatusBarColor(R.color.iti_c_white)
    }

    /**
     * A single dialog instance is taken from the getter, shown, then filled with the message
     * title, text and type as subtitle. Tagging runs whether or not a message exists.
     */
    private fun setupDialog() {
        message?.let {
            errorDialog.apply {
                show(supportFragmentManager, this@AgreementsFollowUpActivity.javaClass.name)
                setTitle(it.title())
                setDescription(it.message())
                setSubtitle(it.messageType())
            }
        }
        loadTagging()
    }

    private fun setupAccessibility() {
        headerView.apply {
            setIconLeftContentDescription(getString(R.string.back_accessibility))
            setIconRightContentDescription(getString(R.string.button_icon_help_text))
        }
        titleTextView.makeAccessibilityFocusable()
    }

    /**
     * Nothing is tracked when there is no message or its taggings are null. Partner messages track
     * each tagging, and any other type tracks the out-of-hours promise event instead.
     */
    private fun loadTagging() {
        message?.let { messageAndTagging ->
            messageAndTagging.taggings()?.let { taggings ->
                if (message?.messageType().isPartnerMessage()) {
                    taggings.trackTaggings()
                } else {
                    tracker.trackPromisesOutOfHours()
                }
            }
        }
    }

    /**
     * Each tagging produces one API error event. A numeric column name such as "42" is sent as is,
     * and other names are capitalized with the default locale.
     */
    private fun List<Tagging>.trackTaggings() {
        forEach { tagging ->
            val columnName = tagging.columnName()
                .let {
                    if (!it.isNumber()) it.capitalize(defaultLocale)
                    else it
                }
            tracker.trackAgreementsApiError(columnName)
        }
    }

    /**
     * Branches are checked in order, so a recovery exception message type wins over the agreement
     * type. For example, an AGREEMENT with that message type only tracks the recovery unavailable
     * event. A type that is neither AGREEMENT nor PROMISE tracks nothing.
     */
    private fun trackSelection(
        agreementName: String,
        agreementType: String,
        agreementStatus: String? = null,
        messageType: String? = null
    ) {
        when {
            MessageType.RECOVERY_EXCEPTION.type == messageType -> {
                tracker.trackBoletoRecoveryUnavailable()
            }
            agreementType == AgreementType.AGREEMENT.agreementType -> {
                // The status is compared with a string decoded at run time from the target SDK
                // version plus an offset. A match tracks the canceled recovery event, and any
                // other status tracks the follow-up with the agreement name.
                if (agreementStatus == decryptString(applicationInfo.targetSdkVersion + 41845, charArrayOf()).intern()) {
                    tracker.trackAgreementCanceledRecovery()
                } else {
                    tracker.trackAgreementFollowUp(agreementName)
                }
            }
            agreementType == AgreementType.PROMISE.agreementType -> {
                tracker.trackPromise(agreementName)
            }
        }
    }

    /**
     * A null type is never a partner message.
     */
    private fun String?.isPartnerMessage() = this == MessageType.PARTNER_MESSAGE.type

    /**
     * Gets a new dialog instance from the getter on each call. The subtitle is the message type,
     * or null when the receiver is null.
     */
    private fun MessageAndTagging?.showMessageDialog() {
        val (title, description) = messageTexts()

        errorDialog.apply {
            show(supportFragmentManager, this@AgreementsFollowUpActivity.javaClass.name)
            setTitle(title)
            setDescription(description)
            setSubtitle(this@showMessageDialog?.messageType())
        }
    }

    /**
     * Each text falls back to its own bank slip exception string when the receiver or that field
     * is null. For example, a title with no message text pairs that title with the default
     * description.
     */
    private fun MessageAndTagging?.messageTexts(): Pair<String, String> {
        val title = this?.title()
            ?: getString(R.string.activity_agreements_follow_up_bankslip_exception_modal_title)

        val description = this?.message()
            ?: getString(R.string.activity_agreements_follow_up_bankslip_exception_modal_description)

        return Pair(title, description)
    }

    /**
     * The comparison ignores case.
     */
    private fun String?.isPromiseWithoutBankslip() =
        equals(MessageType.PROMISE_WITHOUT_BANKSLIP.type, true)

    private fun setupAdapter(agreementsList: List<AgreementResponse>) {
        agreementsRecyclerView.adapter = AgreementsAdapter(agreementsList, oneAgreementSelected)
    }

    /**
     * The dialog is shown first, then a promise without bank slip tracks the bank slip unavailable
     * event and every other type tracks the promise recovery unavailable event.
     */
    private fun handleMessage(message: MessageAndTagging) {
        message.showMessageDialog()
        if (message.messageType().isPromiseWithoutBankslip()) {
            tracker.trackBoletoUnavailableError()
        } else {
            tracker.trackPromiseRecoveryUnavailable()
        }
    }

    companion object {
        /**
         * Mixed into every decoded character by decryptString.
         */
        private const val STRING_KEY = -2826726815246459819L

        // Decodes an obfuscated string constant.
        private fun decryptString(key: Int, chars: CharArray): String {
            // CipherState3 is shared, so its key and index are set and used only while holding its
            // lock. Each output character is the input code XOR index times key, then XOR
            // STRING_KEY, cut to a Char. An empty input yields an empty result.
            synchronized(CipherState3.lock) {
                CipherState3.key = key
                val result = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    result[CipherState3.index] =
                        ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor STRING_KEY)
                            .toInt()
                            .toChar()
                    CipherState3.index++
                }
                return String(result)
            }
        }
    }
}
