/*
 * Binds two buttons to the view model's enriched-phone check; each button is shown only when its
 * channel's toggle is on, and the chosen channel is remembered. A successful check opens the code
 * confirmation screen with the phone as displayed, the channel and the validation id, and any
 * other state shows the system error dialog. When the code screen finishes with result 801, this
 * screen passes that result and its data back to its own caller and closes.
 */
package com.daldadex.iti.features.onboarding.phone

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

/**
 * Confirmation of identity by the enriched phone (the router opens it with request code 700): shows
 * the phone the session holds and sends a code to it by SMS or WhatsApp, then opens the code screen.
 */
class OnboardEnrichedPhoneNumberActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardPhoneViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    private val tvPhoneNumber by lazy { findViewById<TextView>(R.id.tvPhoneNumber) }
    private val btnSmsValidation by lazy { findViewById<Button>(R.id.btnSmsValidation) }
    private val btnWhatsAppValidation by lazy { findViewById<Button>(R.id.btnWhatsAppValidation) }

    /**
     * Set just before each check, so openCodeConfirmation sends the channel of the latest tap.
     */
    private var isWhatsAppValidation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set here, before the lazy views below are first touched.
        setContentView(R.layout.activity_onboard_enriched_phone_number)
        updateHeaderTitle(R.string.title_onboard_validate_contact)
        // With both toggles off, neither button shows and the screen offers no action.
        btnSmsValidation.visibility = if (viewModel.isEnrichedSmsEnabled()) View.VISIBLE else View.GONE
        btnWhatsAppValidation.visibility = if (viewModel.isEnrichedWhatsAppEnabled()) View.VISIBLE else View.GONE
        btnSmsValidation.setOnClickListener { requestCode(false) }
        btnWhatsAppValidation.setOnClickListener { requestCode(true) }
        // The phone text comes from the view model; openCodeConfirmation later reads it back from
        // this view.
        viewModel.phoneLiveData.observe(this) { tvPhoneNumber.text = it }
        // Any state that is not StateSuccess, not only a failure, opens the error dialog.
        viewModel.enrichedPhoneLiveData.observeState(this) { state ->
            if (state is StateSuccess) openCodeConfirmation(state.data.validationId) else showSystemError()
        }
        viewModel.onRetryStateChanged(isSecondaryFlow, requestCode)
    }

    /**
     * There is no primary button; the screen moves on only through the two channel buttons, which
     * is why onContinue does nothing.
     */
    override fun getPrimaryButton(): Button? = null

    override fun getFocusView(): View? = tvPhoneNumber

    override fun onContinue() {}

    override fun getScreenName(): String = "ConfirmacaoIdentidade"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, whatever request produced it. 801 is also the request
        // code used in openCodeConfirmation, and the result is forwarded unchanged with its data.
        if (resultCode == 801) {
            setResult(801, data)
            finish()
        }
    }

    private fun requestCode(isWhatsApp: Boolean) {
        isWhatsAppValidation = isWhatsApp
        viewModel.checkEnrichedPhone(isWhatsApp)
    }

    private fun openCodeConfirmation(validationId: String) {
        // Progress is computed from the current and next-screen progress, with both extra
        // arguments set to 1.
        val intent = createRouteIntent(
            OnboardPhoneCodeConfirmationActivity::class.java,
            onboardRouter.computeProgress(currentProgress, nextScreenProgress, 1, 1),
            nextScreenProgress
        ).apply {
            // The code screen receives the enriched flag, the phone as displayed, the channel and
            // the validation id from the check.
            putExtra("keyEnrichedPhoneValidation", true)
            putExtra("keyEnrichedPhoneData", tvPhoneNumber.text.toString())
            putExtra("keyWhatsappValidation", isWhatsAppValidation)
            putExtra("keyValidationId", validationId)
        }
        startActivityForResult(intent, 801)
    }

    private fun showSystemError() {
        // Prevents showing the injected dialog fragment again while it is still attached, which
        // the fragment manager refuses with an exception.
        if (!systemErrorDialog.isAdded) {
            systemErrorDialog.show(supportFragmentManager, localClassName)
        }
    }
}
