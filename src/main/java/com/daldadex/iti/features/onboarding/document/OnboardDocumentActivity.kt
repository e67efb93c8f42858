/*
 * On create, the screen sets up the masked CPF field, fills in a document passed by the caller and
 * registers its observers, then asks the view model to start its flow features. Continue passes
 * the typed document to the view model twice: first to store it, then with the device's
 * Settings.Secure.ANDROID_ID to start the document flow. A fallback signal makes the view model
 * load the document screen, and any error shows the injected SystemErrorDialog.
 */
package com.daldadex.iti.features.onboarding.document

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

/**
 * The onboarding's first screen: the user types the CPF; the flow for it is fetched and its first screen
 * opens. A document the caller gives ("keyUserDocument") is filled in.
 */
class OnboardDocumentActivity : BaseOnboardActivity() {

    @Inject
    lateinit var viewModel: OnboardDocumentViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    private val documentEditText by lazy { findViewById<EditTextOnboard>(R.id.onboardEditText) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateHeaderTitle(R.string.title_onboard_document)
        // maxLength is the mask's length, 14 characters: 11 digits plus two dots and a dash.
        documentEditText.setUpEditText(
            tilHint = R.string.til_hint_document,
            inputType = InputType.TYPE_CLASS_NUMBER,
            maxLength = CPF_MASK.length,
            mask = EditTextMask(CPF_MASK)
        )
        intent.getStringExtra(KEY_USER_DOCUMENT)?.let { documentEditText.setText(it) }
        observeScreen(viewModel.screenState)
        viewModel.error.observeNonNull(this) {
            systemErrorDialog.show(supportFragmentManager, SystemErrorDialog::class.java.name)
        }
        viewModel.fallbackSignal.observeNonNull(this) { viewModel.loadDocumentScreen() }
        // Started after the observers are registered, so the first screen state and any error
        // already have a listener.
        viewModel.initFlowFeatures()
    }

    override fun getPrimaryButton(): Button = findViewById(R.id.btnOnboardNext)

    override fun getScreenName(): String = SCREEN_NAME

    /**
     * Lint flags reads of ANDROID_ID as hardware identifiers, and the annotation silences that
     * warning for this method.
     */
    @SuppressLint("HardwareIds")
    override fun onContinue() {
        val document = documentEditText.getText()
        viewModel.updateDocument(document)
        // A null ANDROID_ID is sent as an empty string.
        viewModel.startDocumentFlow(
            document,
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        )
    }

    companion object {
        private const val SCREEN_NAME = "Documento"
        private const val KEY_USER_DOCUMENT = "keyUserDocument"
        private const val CPF_MASK = "###.###.###-##"
    }
}
