/*
 * Shows the success screen after a cross-device transfer and reports it to analytics when the
 * screen is created. onCreate tracks the event, sets the layout, then fills the finish template
 * from a header, an inflated container and one fixed button. The back key, the header's dismiss
 * control and the primary button all share one action, which opens the payment contacts screen as
 * a fresh task and closes this one.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.crossdevicesuccessful

import android.content.Intent
import android.os.Bundle
import android.view.View

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

import com.daldadex.ids.components.IdsFinishTemplate
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader

import crypto.StringCipherState

import org.koin.android.ext.android.inject

class CrossDeviceTransferSuccessfulActivity : OpenFinancePaymentBaseInjectActivity() {

    /**
     * Resolved by Koin on first use and used only by navigateHome.
     */
    private val routes: OpenFinancePaymentExternalRoutes by inject()
    /**
     * The cast assumes getAnalytics returns an ItauAnalytics; any other type throws
     * ClassCastException when the value is first read.
     */
    private val analytics: ItauAnalytics by lazy { getAnalytics() as ItauAnalytics }
    private val genericTracker: OPFPTrackerGeneric by lazy { OPFPTrackerGeneric() }

    /**
     * Nullable, so if the layout has no view with this id, setupFinishTemplate quietly does
     * nothing.
     */
    private val finishTemplate: IdsFinishTemplate? by lazy {
        findViewById<IdsFinishTemplate>(R.id.opfp_finish_template_redirect)
    }

    /**
     * Every exit path calls this one lambda, so changing where the screen leads only needs a
     * change in navigateHome.
     */
    private val goToHomeAction: () -> Unit = {
        navigateHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The label passed to buildState comes from decryptString, with its length taken as the
        // code point at index 13 of a resource string's first 23 characters, minus 17; intern
        // returns the shared pooled copy of that string.
        analytics.track(
            genericTracker.buildState(
                getString(R.string.opfp_pgto_open_finance_successful_cross_device),
                decryptString(
                    resources.getString(br.com.daldadex.it.R.string.itau_sdk_imagecapture_tutorial_capture_image_title)
                        .substring(0, 23).codePointAt(13) - 17,
                    charArrayOf()
                ).intern()
            )
        )
        setContentView(R.layout.opfp_transfer_open_banking_successful_activity)
        // Must follow setContentView, because the lazy finishTemplate lookup only finds the view
        // once the layout is set.
        setupFinishTemplate()
    }

    /**
     * Replaces the default back behaviour, so back goes to the contacts screen instead of the
     * previous activity.
     */
    override fun onBackPressed() {
        goToHomeAction.invoke()
    }

    private fun setupFinishTemplate() {
        finishTemplate?.setupView(buildFinishTemplateData())
    }

    private fun buildFinishTemplateData(): FinishTemplateData =
        FinishTemplateData(
            finishTemplateHeader = buildHeader(),
            finishTemplateContainer = buildContainer(),
            finishTemplateButtons = buildButtons()
        )

    private fun buildHeader(): FinishTemplateHeader =
        FinishTemplateHeader(
            title = getString(R.string.opfp_transfer_open_banking_successful_title),
            subtitle = getString(R.string.opfp_transfer_open_banking_successful_subtitle),
            onDismissClickListener = goToHomeActionClick()
        )

    private fun buildContainer(): FinishTemplateContainer =
        FinishTemplateContainer(inflatedView = inflateContainer())

    private fun buildButtons(): FinishTemplateFixedButtons =
        FinishTemplateFixedButtons(
            primaryButton = FinishFixedButtonData(
                text = getString(R.string.opfp_transfer_open_banking_successful_button_text),
                onClickListener = goToHomeActionClick()
            )
        )

    /**
     * Each call builds a new listener, but all of them run the same goToHomeAction.
     */
    private fun goToHomeActionClick(): View.OnClickListener = View.OnClickListener {
        goToHomeAction.invoke()
    }

    private fun inflateContainer(): View {
        val inflater = layoutInflater
        // Inflated with no parent, so the template container decides the layout params for this
        // view.
        return inflater.inflate(R.layout.opfp_transfer_successful_container, null)
    }

    private fun navigateHome() {
        // CLEAR_TASK together with NEW_TASK empties the current task before the contacts screen
        // starts, so back cannot return to this flow.
        startActivity(routes.getPaymentContactsIntent(this)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    companion object {
        private val cipherKey0 = '\u3651'
        private val cipherKey1 = '\u6764'
        private val cipherKey2 = '\u354d'
        private val cipherKey3 = '\ua062'

        // Decodes an encoded string literal, two chars per block over 16 rounds.
        private fun decryptString(length: Int, encrypted: CharArray): String {
            // The shared index lives in StringCipherState, so the lock stops concurrent calls from
            // moving each other's position.
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    // Reads pairs of chars, so the input length is assumed to be even.
                    block[1] = encrypted[StringCipherState.index + 1]
                    // Each block runs 16 rounds starting from this sum, and 40503 is subtracted
                    // after every round.
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - (((block[0].code + sum) xor
                            ((block[0].code shl 4) + cipherKey1.code)) xor
                            ((block[0].code ushr 5) + cipherKey3.code))).toChar()
                        block[0] = (block[0].code - (((block[1].code + sum) xor
                            ((block[1].code shl 4) + cipherKey0.code)) xor
                            ((block[1].code ushr 5) + cipherKey2.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are returned, so length must not be greater than the
                // input size.
                return String(decrypted, 0, length)
            }
        }
    }
}
