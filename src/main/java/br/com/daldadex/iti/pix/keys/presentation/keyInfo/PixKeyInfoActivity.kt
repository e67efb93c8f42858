/*
 * Shows one Pix key's details and the actions its state allows. onCreate starts three collectors
 * (key info state, one-shot events and deletion state), then asks the view model to load the key
 * from the intent params. An ownership check leaves through a ValidateOwnership event to the
 * injected validator. The sign-in SDK answers on this activity's listener methods, which forward
 * to the validator, and the verdict returns through the redirection methods to the view model.
 * Deleting goes from the menu's action sheet to ConfirmDeleteKeyViewModel, whose Deleted state
 * opens the request-sent screen.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.customviews.ActionSheetOptions
import br.com.daldadex.iti.pix.keys.customviews.params.PixKeyInfoDetailViewParams
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityPixKeyInfoBinding
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysFragmentKeyInfoActionMenuBinding
import br.com.daldadex.iti.pix.keys.domain.entity.KeyInfoContentStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.entity.toBrazilianDate
import br.com.daldadex.iti.pix.keys.extensions.copyToClipboard
import br.com.daldadex.iti.pix.keys.extensions.showActionSheet
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.presentation.delete.ConfirmDeleteKeyViewModel
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyInfoParams
import br.com.daldadex.iti.sdk.itiktxcore.extensions.shareKey
import com.google.gson.JsonObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * A key's details: its value, what is going on with it and where it is registered. Below them, by
 * the key's state, the copy/share/delete menu or the claim or portability answers (fragments).
 */
internal class PixKeyInfoActivity : BaseInjectActivity(), KeyValidation, PixKeyOwnershipValidationRedirection {

    private val viewModel: PixKeyInfoViewModel by viewModel()
    /**
     * A second view model owns deletion, and its state is observed separately from the key info.
     */
    private val deleteViewModel: ConfirmDeleteKeyViewModel by viewModel()
    private val routes: PixMyKeysRoutes by inject()
    /**
     * Built lazily on first use, with this activity passed as its parameter.
     */
    private val keyOwnershipValidator: KeyOwnerShipValidation by inject { parametersOf(this) }
    private val binding by lazy { PixMyKeysActivityPixKeyInfoBinding.inflate(layoutInflater) }

    private val params: PixKeyInfoParams by lazy {
        // Throws IllegalArgumentException on first access if the extra is missing.
        requireNotNull(intent.getParcelableExtra(EXTRA_PARAMS)) { "No param $EXTRA_PARAMS received" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The header's back goes through onBackPressed, so both back paths share the same
        // tracking.
        binding.header.setOnBackClick { onBackPressed() }
        observeState()
        observeEvents()
        observeDeletion()
        // Loading starts after the collectors are set up. The state flow also hands its latest
        // value to a collector that starts late.
        viewModel.loadKeyInfo(params)
    }

    override fun onBackPressed() {
        // Back is tracked only after the key was found; back during loading or after an error is
        // not tracked.
        if (viewModel.state.value == PixKeyInfoState.KeyFounded) viewModel.trackBackPressed()
        super.onBackPressed()
    }

    private fun observeState() {
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    PixKeyInfoState.Idle -> hideLoading()
                    PixKeyInfoState.Loading -> showLoading()
                    PixKeyInfoState.KeyNotFoundError -> navigateToError(PixKeyErrorRouteType.PIX_GENERIC_ERROR)
                    // keyInfo is read from the view model when KeyFounded arrives, so it must be
                    // set before that state is emitted.
                    PixKeyInfoState.KeyFounded -> showKeyInfo(viewModel.keyInfo)
                }
            }
        }
    }

    private fun observeEvents() {
        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect { event ->
                if (event is KeyInfoEvents.ValidateOwnership) {
                    keyOwnershipValidator.validateOwnership(this@PixKeyInfoActivity, event.keyInfo.key)
                }
            }
        }
    }

    private fun observeDeletion() {
        lifecycleScope.launchWhenCreated {
            deleteViewModel.state.collect { state ->
                when (state) {
                    ConfirmDeleteKeyViewModel.State.Loading -> showLoading()
                    ConfirmDeleteKeyViewModel.State.Deleted -> {
                        hideLoading()
                        startActivity(routes.deleteKeySolicitationSentIntent(this@PixKeyInfoActivity))
                        finish()
                    }
                    // A failure opens the exclusion error and finishes the screen. Idle and
                    // Cancelled fall through to else and only hide the loading.
                    ConfirmDeleteKeyViewModel.State.Error -> navigateToError(PixKeyErrorRouteType.PIX_EXCLUSION_ERROR)
                    else -> hideLoading()
                }
            }
        }
    }

    private fun showKeyInfo(keyInfo: PixKeyInfo) {
        hideLoading()
        binding.header.setTitleLarge(getString(R.string.pix_my_keys_pix_key_details))
        binding.txtKeyValue.text = keyInfo.key.value
        // createContent may return null, which leaves the description empty.
        val content = keyInfo.createContent(this)
        binding.txtInfo.text = content?.description.orEmpty()
        // The info button only records a tracking event here.
        binding.directionButtonInfo.setOnClickListener { viewModel.trackKeyInfoView() }
        binding.rvKeyInfo.setPixKeyInfo(keyInfo.toDetailParams())
        showActions(keyInfo)
    }

    private fun showActions(keyInfo: PixKeyInfo) {
        // contentStatus picks the actions. The four claim statuses share the claim-sent fragment.
        // Open portability shows the sent fragment, portability awaiting resolution shows the
        // received one, and CreatedKey gets the inline menu below.
        val fragment: Fragment? = when (keyInfo.contentStatus()) {
            KeyInfoContentStatus.Ownership.ClaimerResolution,
            KeyInfoContentStatus.Ownership.ClaimerClosing,
            KeyInfoContentStatus.Ownership.ClaimerCompletion,
            KeyInfoContentStatus.Ownership.DonorClosing -> PixKeyInfoClaimSentFragment()
            KeyInfoContentStatus.Portability.Open -> PixKeyInfoPortabilitySentFragment()
            KeyInfoContentStatus.Portability.WaitingResolution -> PixKeyInfoPortabilityReceivedFragment()
            else -> null
        }
        if (fragment != null) {
            // replace swaps out any fragment already in actionMenu instead of stacking another
            // one.
            supportFragmentManager.beginTransaction().replace(R.id.actionMenu, fragment).commit()
        } else if (keyInfo.contentStatus() == KeyInfoContentStatus.Maintenance.CreatedKey) {
            // Any other status shows no actions at all.
            showKeyMenu(keyInfo)
        }
    }

    private fun showKeyMenu(keyInfo: PixKeyInfo) {
        // The menu is inflated without being attached, then added to actionMenu, the same
        // container the fragments use.
        val menu = PixMyKeysFragmentKeyInfoActionMenuBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.pix_my_keys_fragment_key_info_action_menu, binding.actionMenu, false)
                .also(binding.actionMenu::addView)
        )
        menu.copyKeyButton.setOnClickListener {
            // Copy reports through trackEditKey, then copies the key value under the copy label.
            viewModel.trackEditKey()
            copyToClipboard(getString(R.string.pix_my_keys_key_info_copy_label), keyInfo.key.value)
        }
        menu.shareKeyButton.setOnClickListener {
            viewModel.trackShareKey()
            shareKey(keyInfo.key.value)
        }
        menu.deleteKeyButton.setOnClickListener {
            viewModel.trackDeleteKey()
            // Both events are tracked when the sheet opens, even if the user then dismisses it.
            // Only the sheet's primary button deletes the key.
            deleteViewModel.trackConfirmation()
            showActionSheet(
                ActionSheetOptions(
                    title = ActionSheetOptions.ActionSheetTitle.Title(getString(R.string.pix_my_keys_delete_key_confirmation_title)),
                    description = getString(R.string.pix_my_keys_delete_key_confirmation_message, keyInfo.key.value),
                    primaryButton = ActionSheetOptions.ActionSheetButton(
                        text = getString(R.string.pix_my_keys_delete_key),
                        clickListener = { deleteViewModel.deleteKey(keyInfo) }
                    )
                )
            )
        }
    }

    /**
     * A missing keyAccount turns every account field into an empty string. Only CreatedKey shows
     * ENTRY_CREATED; every other status, for example open portability, shows IN_PROGRESS.
     * solicitationDate comes from updatedAt and keyCreatedDate from createdAt.
     */
    private fun PixKeyInfo.toDetailParams() = PixKeyInfoDetailViewParams(
        accountInfo = PixKeyInfoDetailViewParams.AccountInfo(
            bankCode = keyAccount?.bankCode.orEmpty(),
            bankName = keyAccount?.bankName.orEmpty(),
            branch = keyAccount?.branch.orEmpty(),
            account = keyAccount?.account.orEmpty(),
            digit = keyAccount?.digit.orEmpty()
        ),
        solicitationDate = updatedAt.toBrazilianDate(),
        keyCreatedDate = createdAt.toBrazilianDate(),
        statusDisplay = if (contentStatus() == KeyInfoContentStatus.Maintenance.CreatedKey) {
            PixKeyInfoDetailViewParams.KeyStatus.ENTRY_CREATED
        } else {
            PixKeyInfoDetailViewParams.KeyStatus.IN_PROGRESS
        },
        status = contentStatus()
    )

    private fun navigateToError(type: PixKeyErrorRouteType) {
        hideLoading()
        // hasStatements is passed as false, and finishing removes this screen from the back stack.
        startActivity(routes.genericErrorIntent(this, type, false))
        finish()
    }

    /**
     * The SDK's e-mail and phone answers reach this activity as the listener and are handed to the
     * validator unchanged.
     */
    override fun onEmailValidationSuccess(statusCode: JsonObject) = keyOwnershipValidator.onEmailValidationSuccess(statusCode)

    override fun onEmailValidationFailure(transactionStatus: JsonObject) = keyOwnershipValidator.onEmailValidationFailure(transactionStatus)

    override fun onCellphoneValidationSuccess(response: JsonObject) = keyOwnershipValidator.onCellphoneValidationSuccess(response)

    override fun onCellphoneValidationFailure(response: JsonObject) = keyOwnershipValidator.onCellphoneValidationFailure(response)

    /**
     * Each redirection ends the ownership check in the view model: the validation redirect passes
     * true, and the confirmation redirect passes false.
     */
    override fun redirectToOwnershipValidation() = viewModel.finishOwnershipValidation(true)

    override fun redirectToOwnershipConfirmation() = viewModel.finishOwnershipValidation(false)

    companion object {
        private const val EXTRA_PARAMS = "br.com.daldadex.iti.pix.keys.extra.PIX_KEY_INFO"

        fun newIntent(context: Context, params: PixKeyInfoParams): Intent =
            Intent(context, PixKeyInfoActivity::class.java).putExtra(EXTRA_PARAMS, params)
    }
}
