/*
 * Screen where the user enters or confirms an email to register as a Pix key. Continue passes the
 * field text to the view model, which stores it and starts the email validator, and the result
 * comes back through the EmailValidatorListener callbacks. On success with a stored email it opens
 * the confirm-key screen; on failure, or with no stored email, it opens the generic error screen
 * and finishes. The close icon ends the whole task and cancels the create-key flow.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityRegisterEmailKeyBinding
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.KeyType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setInteractionEnabled
import br.com.daldadex.sdk.android.auth_ui_tokpag.email.EmailValidatorListener
import com.google.gson.JsonObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PixRegisterEmailKeyActivity : BaseInjectActivity(), EmailValidatorListener {

    private val routes: PixMyKeysRoutes by inject()
    private val viewModel: PixRegisterEmailViewModel by viewModel()

    /**
     * A missing extra becomes an empty string, so the field starts blank, Continue starts disabled
     * and the tracking call gets no key.
     */
    private val keyValue by lazy { intent.getStringExtra("br.com.daldadex.iti.pix.keys.extra.PIX_KEY_VALUE") ?: "" }
    private val binding by lazy { PixMyKeysActivityRegisterEmailKeyBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initListeners()
        viewModel.trackEmailConfirmation(keyValue)
    }

    private fun initViews() {
        // Continue is enabled up front only for a prefilled value; after that, the input's own
        // validity callback controls it.
        binding.continueButton.isEnabled = keyValue.isNotEmpty()
        binding.emailField.apply {
            if (keyValue.isNotEmpty()) {
                setText(keyValue)
            }
            setupEmailInput {
                binding.continueButton.isEnabled = it
            }
        }
    }

    private fun initListeners() {
        binding.continueButton.setOnClickListener {
            viewModel.validateEmail(binding.emailField.text)
        }
        binding.header.apply {
            setSecondIconClick {
                // Interaction is turned off first so that no further taps land while the task is
                // being finished.
                binding.root.setInteractionEnabled(false)
                finishAffinity()
                viewModel.handleClose()
            }
            setOnBackClick {
                // Blocks repeated back taps while the back navigation runs.
                setInteractionEnabled(false)
                viewModel.trackBack()
                onBackPressed()
            }
        }
    }

    override fun onEmailValidationSuccess(validationBody: JsonObject?) {
        // A back press on the validator screen is reported as a response and is ignored
        validationBody.takeUnless {
            it != null && it.has("backButtonPressed") && it.get("backButtonPressed").asBoolean
        }?.run {
            navigateOnModelState()
            // The email is cleared after navigating, so a later success callback without a new
            // Continue tap takes the error path in navigateOnModelState.
            viewModel.clearEmail()
        }
    }

    override fun onEmailValidationFailure(validationBody: JsonObject?) {
        // Uses the same back-press filter as the success callback; any other body, including null,
        // shows the error and closes the screen.
        validationBody.takeUnless {
            it != null && it.has("backButtonPressed") && it.get("backButtonPressed").asBoolean
        }?.run {
            showGenericErrorAndFinish()
        }
    }

    /**
     * The elvis branch runs only when no email is stored, because the run block ends with
     * startActivity and so never yields null.
     */
    private fun navigateOnModelState() = viewModel.email?.run {
        val params = ConfirmCreateKeyActivityParams(this, KeyType.EMAIL)
        val intent = routes.confirmCreateKeyIntent(this@PixRegisterEmailKeyActivity, params)
        startActivity(intent)
    } ?: kotlin.run {
        val errorIntent = routes.genericErrorIntent(
                context = this@PixRegisterEmailKeyActivity,
                type = PixKeyErrorRouteType.PIX_GENERIC_ERROR,
                hasStatements = true
        )
        startActivity(errorIntent)
        finish()
    }

    private fun showGenericErrorAndFinish() {
        val errorIntent = routes.genericErrorIntent(
                context = this@PixRegisterEmailKeyActivity,
                type = PixKeyErrorRouteType.PIX_GENERIC_ERROR,
                hasStatements = true
        )
        startActivity(errorIntent)
        finish()
    }

    companion object {
        /**
         * A null email is stored as a null extra, which keyValue reads as an empty string.
         */
        fun createIntent(context: Context, email: String?): Intent =
                Intent(context, PixRegisterEmailKeyActivity::class.java)
                        .putExtra("br.com.daldadex.iti.pix.keys.extra.PIX_KEY_VALUE", email)
    }
}
