/*
 * Shows what a CPF or random key means before it is created, then hands the key on to the
 * confirmation screen. The intent's params give the key type and value. keyValue resolves the
 * value once, and both the view model's PixKey and the confirmation params are built from it, so
 * the two always agree. Back, close and continue each notify the view model first and then
 * navigate.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityConfirmationCreateKeyPixBinding
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.presentation.mapper.toPixKeyType
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.KeyType
import br.com.daldadex.iti.pix.keys.routes.params.PixMyKeysIntentParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/** What a CPF or random key is before it is created; continuing opens the confirmation. */
internal class ConfirmationCreateKeyActivity : BaseInjectActivity() {

    private val routes: PixMyKeysRoutes by inject()
    private val binding by lazy { PixMyKeysActivityConfirmationCreateKeyPixBinding.inflate(layoutInflater) }

    private val params: PixMyKeysIntentParams by lazy {
        // Throws IllegalArgumentException on first use when the extra is missing or is not a
        // PixMyKeysIntentParams.
        requireNotNull(intent.getSerializableExtra(EXTRA_PARAMS) as? PixMyKeysIntentParams) { "No param $EXTRA_PARAMS received" }
    }

    /** A random key has no value before it exists: the server creates it for the name "evp", as the app's links name it. */
    private val keyValue: String by lazy {
        // A non-empty value passes through unchanged for any type, and an empty CPF value stays
        // empty.
        params.keyValue.ifEmpty { if (params.keyType == KeyType.RANDOM) RANDOM_KEY_NAME else "" }
    }

    private val viewModel: ConfirmationCreateKeyViewModel by viewModel {
        parametersOf(PixKey(keyValue, params.keyType.toPixKeyType()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Any type other than RANDOM gets the CPF description.
        binding.descriptionText.text = getString(
            if (params.keyType == KeyType.RANDOM) R.string.pix_my_keys_confirmation_random_key_description
            else R.string.pix_my_keys_confirmation_cpf_key_description
        )
        binding.toolbar.setOnBackClick {
            viewModel.onBackClicked()
            finish()
        }
        // Close finishes this screen and every screen below it in the task that shares its
        // affinity, which leaves the whole flow.
        binding.toolbar.setFirstIconClick {
            viewModel.onCloseButtonClicked()
            finishAffinity()
        }
        binding.continueButton.setPrimaryText(getString(R.string.pix_my_keys_continue))
        binding.continueButton.setPrimaryButtonOnClickListener { _: android.view.View ->
            viewModel.onContinueClicked()
            // This screen is not finished, so back from the confirmation returns here. claimFlow
            // carries params.isClaimed unchanged.
            startActivity(
                routes.confirmCreateKeyIntent(
                    this,
                    ConfirmCreateKeyActivityParams(alias = keyValue, keyType = params.keyType, claimFlow = params.isClaimed)
                )
            )
        }
        // Runs on every onCreate, so a recreated screen reports its start again.
        viewModel.onScreenStarted()
    }

    companion object {
        private const val EXTRA_PARAMS = "br.com.daldadex.iti.pix.keys.extra.PIX_MY_KEYS_PARAMS"
        private const val RANDOM_KEY_NAME = "evp"

        fun newIntent(context: Context, params: PixMyKeysIntentParams): Intent =
            Intent(context, ConfirmationCreateKeyActivity::class.java).putExtra(EXTRA_PARAMS, params)
    }
}
