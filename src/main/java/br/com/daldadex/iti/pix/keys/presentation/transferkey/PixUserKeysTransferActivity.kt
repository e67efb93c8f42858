/*
 * Shows the transfer screen for params read from the intent, with texts chosen by operation:
 * portability or claim. The primary button calls acquireKey, and the screen then follows the view
 * model's state. Success opens the feedback screen with the returned params and closes the whole
 * affinity, a transfer error opens the key-already-claimed screen, and a generic error opens the
 * generic error screen. The close icon and CloseFlow also end the whole affinity, whereas back and
 * the secondary button close only this screen.
 */
package br.com.daldadex.iti.pix.keys.presentation.transferkey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityTransferKeyBinding
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.ClaimOperation
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The key is registered elsewhere: at another institution (ask for its portability) or by another
 * person (claim it). The main button asks, the second chooses another key.
 */
internal class PixUserKeysTransferActivity : BaseInjectActivity() {

    private val viewModel: PixUserKeysTransferViewModel by viewModel()
    private val routes: PixMyKeysRoutes by inject()
    private val binding by lazy { PixMyKeysActivityTransferKeyBinding.inflate(layoutInflater) }

    /**
     * Read lazily, first in onCreate. A missing extra makes requireNotNull throw
     * IllegalArgumentException, so the screen cannot open without params.
     */
    private val params: PixUserKeysTransferParams by lazy {
        requireNotNull(intent.getParcelableExtra(EXTRA_PARAMS)) { "No param $EXTRA_PARAMS received" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view model gets the params before any button can be tapped, so acquireKey works on
        // them.
        viewModel.initialize(params)
        // Any operation other than PORTABILITY takes the claim texts.
        val portability = params.operation == ClaimOperation.PORTABILITY
        // The title formats the key value into the chosen string.
        binding.titleText.text = getString(
            if (portability) R.string.pix_my_keys_transfer_portability_title else R.string.pix_my_keys_transfer_claim_title,
            params.key
        )
        binding.descriptionText.text = getString(
            if (portability) R.string.pix_my_keys_transfer_portability_description else R.string.pix_my_keys_transfer_claim_description
        )
        binding.header.setOnBackClick { finish() }
        // Tracks the close, then finishes this activity together with the ones below it in the
        // same affinity.
        binding.header.setFirstIconClick {
            viewModel.handleClose()
            finishAffinity()
        }
        with(binding.button) {
            setPrimaryText(getString(if (portability) R.string.pix_my_keys_request_portability else R.string.pix_my_keys_request_claim))
            setSecondaryText(getString(R.string.pix_my_keys_choose_another_key))
            setPrimaryButtonOnClickListener { _: View ->
                viewModel.trackScreenShown()
                viewModel.acquireKey()
            }
            // Tracks the screen as closed, opens key category selection and finishes only this
            // screen.
            setSecondaryButtonOnClickListener {
                viewModel.trackScreenClosed()
                startActivity(routes.selectKeyCategoryIntent(this@PixUserKeysTransferActivity))
                finish()
            }
        }
        observeState()
    }

    private fun observeState() {
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    PixUserKeysTransferState.Initial -> Unit
                    PixUserKeysTransferState.Loading -> showLoading()
                    PixUserKeysTransferState.CloseFlow -> finishAffinity()
                    is PixUserKeysTransferState.Success -> {
                        hideLoading()
                        // finishAffinity removes the earlier screens of the flow, so back from the
                        // feedback screen does not return to them.
                        startActivity(routes.keyFeedbackIntent(this@PixUserKeysTransferActivity, state.feedbackParams))
                        finishAffinity()
                    }
                    PixUserKeysTransferState.TransferError -> {
                        hideLoading()
                        // This screen is replaced by the already-claimed screen; the screens below
                        // it stay.
                        startActivity(routes.keyAlreadyClaimedIntent(this@PixUserKeysTransferActivity))
                        finish()
                    }
                    PixUserKeysTransferState.GenericError -> {
                        hideLoading()
                        startActivity(routes.genericErrorIntent(this@PixUserKeysTransferActivity, PixKeyErrorRouteType.PIX_GENERIC_ERROR, false))
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * newIntent stores the params under this key and onCreate reads them back, so both must
         * use this constant.
         */
        private const val EXTRA_PARAMS = "br.com.daldadex.iti.pix.keys.extra.PIX_USER_KEYS_TRANSFER"

        fun newIntent(context: Context, params: PixUserKeysTransferParams): Intent =
            Intent(context, PixUserKeysTransferActivity::class.java).putExtra(EXTRA_PARAMS, params)
    }
}
