/*
 * Shows the Pix key that is about to be created and turns the view model's state stream into
 * screen changes: loading, navigation, an error dialog or closing the flow. Parameters arrive as a
 * parcelable intent extra written by createIntent and are mapped with toPresentation into the
 * parameters Koin uses to build the view model. onCreate wires the views, starts collecting state
 * and then hands the claim flow to the view model. Button and toolbar clicks only call the view
 * model, and the view model's later states decide what happens next. A companion helper turns char
 * arrays into strings using shared cipher state under a lock.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.confirm

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View

import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityConfirmCreateKeyBinding
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey.PixKeyType
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey.PixKeyType.CNPJ
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey.PixKeyType.CPF
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey.PixKeyType.EMAIL
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey.PixKeyType.PHONE
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey.PixKeyType.RANDOM
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.extensions.applyMask
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.ClaimKeySuccess
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.CloseFlow
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.HideLoading
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.InitialState
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.MaxKeyCreatedLimitError
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.OpenClaimRequired
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.OpenCreateKeySolicitationSent
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.OpenGenericError
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.OpenKeyAlreadyExists
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.OpenKeyAlreadyReclaimed
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.OpenPixKeyCreated
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.OpenPixKeyDisabled
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.OpenPortabilityRequired
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.PressBack
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.ShowLoading
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyViewState.StateCancelled
import br.com.daldadex.iti.pix.keys.presentation.error.dialogs.PixMyKeysErrorTemplates
import br.com.daldadex.iti.pix.keys.presentation.mapper.toFeedbackParams
import br.com.daldadex.iti.pix.keys.presentation.mapper.toKeyType
import br.com.daldadex.iti.pix.keys.presentation.mapper.toPresentation
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackType
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.ClaimOperation
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams
import br.com.daldadex.iti.pix.keys.util.SessionObserver
import br.com.daldadex.iti.sdk.itiktxcore.extensions.doNotCaptureInScreen
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeText
import com.elrerix.core.extensions.doNotCaptureInScreen as doNotCaptureInScreenCore

import crypto.StringCipherState

import kotlinx.coroutines.flow.collect

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both route objects come from Koin's inject(), which is lazy, so each is resolved the first time
 * it is used.
 */
internal class ConfirmCreateKeyActivity : BaseInjectActivity() {
    private val externalRoutes: PixMyKeysExternalRoutes by inject()
    private val routes: PixMyKeysRoutes by inject()

    /**
     * Inflated once on first access; setContentView(binding.root) in onCreate attaches this same
     * view tree, so every later binding access touches the views on screen.
     */
    private val binding by lazy {
        PixMyKeysActivityConfirmCreateKeyBinding.inflate(layoutInflater)
    }

    /**
     * Read on first access; if the extra is missing it throws IllegalArgumentException. In
     * onCreate the first access comes through the view model that setupKeyDescription reads, so
     * launching without createIntent fails during onCreate.
     */
    private val params by lazy {
        intent.getParcelableExtra<ConfirmCreateKeyActivityParams>(CONFIRM_PARAMS) ?: throw IllegalArgumentException(
            "No param received with key $CONFIRM_PARAMS"
        )
    }

    /**
     * Built lazily by Koin, with the presentation-mapped params passed as its constructor
     * parameter; its pixKey drives the texts set in setupKeyDescription.
     */
    private val viewModel: ConfirmCreateKeyViewModel by viewModel {
        parametersOf(params.toPresentation())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the setup calls so that the views they configure are the ones attached
        // to the window.
        setContentView(binding.root)

        SessionObserver(this, this, externalRoutes)

        setupAccessibility()
        setupViewStateCollection()
        setupConfirmButton()
        setupNavigationHeader()
        setupKeyDescription()
        // setClaimFlow receives the flag from the intent params. trackConfirmClick fires on every
        // onCreate, so it also fires again when the activity is recreated.
        viewModel.setClaimFlow(params.claimFlow)
        viewModel.trackConfirmClick()
    }

    private fun setupKeyDescription() {
        val pixKey = viewModel.pixKey

        // No else branch, so this expression compiles only while it covers every PixKeyType value;
        // a new type forces a choice of title here.
        val titleId = when (pixKey.type) {
            CPF -> R.string.pix_my_keys_cpf
            CNPJ -> R.string.pix_my_keys_cnpj
            EMAIL -> R.string.pix_my_keys_e_mail
            PHONE -> R.string.pix_my_keys_cellphone
            RANDOM -> R.string.pix_my_keys_random_key_info
        }

        // Only EMAIL and PHONE get a real description; every other type gets the empty-string
        // resource, and setDescriptionText then hides the view.
        val descriptionId = when (pixKey.type) {
            EMAIL -> {
                R.string.pix_my_keys_confirm_create_key_description_email_1
            }
            PHONE -> {
                R.string.pix_my_keys_confirm_create_key_description_phone_1
            }
            else -> {
                R.string.pix_my_keys_empty_string
            }
        }

        showKeyInfo(titleId, pixKey.value, descriptionId, pixKey.type)
    }

    private fun setupAccessibility() {
        binding.toolbar.setBackIconContentDescription(getString(R.string.pix_my_keys_go_back))
        binding.toolbar.setFirstIconContentDescription(getString(R.string.pix_my_keys_close))

        // The button uses the same-named extension from the core library, imported under an alias
        // so the two extensions do not clash.
        binding.tvConfirmCreateKeyValue.doNotCaptureInScreen()
        binding.tvConfirmCreateKeyReminder.doNotCaptureInScreen()
        binding.btnRegisterKey.doNotCaptureInScreenCore()
    }

    private fun setupViewStateCollection() {
        // launchWhenStarted suspends collection while the activity is below STARTED and cancels it
        // on destroy, so states are only acted on while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                when (state) {
                    // Portability and claim states below build identical transfer params that
                    // differ only in operation, PORTABILITY or OWNERSHIP. This activity stays
                    // open, so going back from transfer returns here.
                    InitialState -> Unit
                    ShowLoading -> showLoading()
                    HideLoading -> hideLoading()
                    PressBack -> onBackPressed()
                    OpenGenericError -> navigateToGenericError()
                    is OpenPixKeyCreated -> navigateToKeyCreated(state.info)
                    is OpenPortabilityRequired -> navigateToTransfer(
                        PixUserKeysTransferParams(
                            key = state.keyData.value,
                            type = state.keyData.type.toKeyType(),
                            operation = ClaimOperation.PORTABILITY,
                            isCreationPixFlow = true
                        )
                    )
                    is OpenClaimRequired -> navigateToClaimTransfer(
                        PixUserKeysTransferParams(
                            key = state.keyData.value,
                            type = state.keyData.type.toKeyType(),
                            operation = ClaimOperation.OWNERSHIP,
                            isCreationPixFlow = true
                        )
                    )
                    is OpenKeyAlreadyExists -> navigateToKeyAlreadyExists(state.key)
                    // Solicitation sent, already reclaimed and key disabled call finish() and
                    // close only this screen. Key created, claim completed, already exists and
                    // CloseFlow use finishAffinity, which also closes the activities below this
                    // one in the task.
                    OpenCreateKeySolicitationSent -> finishWithSuccess()
                    OpenKeyAlreadyReclaimed -> goToHome()
                    OpenPixKeyDisabled -> navigateToRegistrationError()
                    is ClaimKeySuccess -> navigateToClaimCompleted(state.info)
                    is StateCancelled -> hideLoading()
                    // Dismissing the limit dialog is reported to the view model through
                    // cancelCreationFlow rather than handled here.
                    MaxKeyCreatedLimitError -> PixMyKeysErrorTemplates.MaxCreatedKeysLimitReached(
                        activity = this@ConfirmCreateKeyActivity,
                        onDismiss = viewModel::cancelCreationFlow
                    ).show()
                    CloseFlow -> finishAffinity()
                }
            }
        }
    }

    private fun setupConfirmButton() {
        // The listener sits on the inner primaryButton of the custom button view. Each tap
        // forwards to onConfirmClicked, and nothing here blocks repeated taps.
        binding.btnRegisterKey.primaryButton.setOnClickListener {
            viewModel.onConfirmClicked()
        }
    }

    private fun setupNavigationHeader() {
        // The close icon and the back arrow map to separate view model calls. Back also records
        // the screen exit, after the back handling has been requested.
        binding.toolbar.setFirstIconClick {
            viewModel.onCloseClicked()
        }
        binding.toolbar.setOnBackClick {
            viewModel.onToolbarBackButtonPressed()
            viewModel.trackScreenExit()
        }
    }

    /**
     * A RANDOM key shows only its title text, without the value. Every other type shows the title,
     * a decryptString result and the value run through applyMask with one fixed mask, shared by
     * CPF, CNPJ, email and phone.
     */
    private fun setKeyValue(title: Int, keyValue: String, type: PixKeyType) {
        val keyText: CharSequence = if (type == RANDOM) {
            getString(title)
        } else {
            SpannableStringBuilder(getString(title))
                .append(decryptString(-16777215 - Color.rgb(0, 0, 0), CharArray(0)).intern())
                .append(
                    keyValue.applyMask(
                        mask = "### ## #########",
                    )
                )
        }

        // The styled CharSequence is assigned first, then setSafeText receives its plain String
        // form.
        binding.tvConfirmCreateKeyValue.text = keyText
        binding.tvConfirmCreateKeyValue.setSafeText(false, keyText.toString())
    }

    /**
     * The value line is filled before the description, and each depends only on the arguments
     * passed.
     */
    private fun showKeyInfo(title: Int, keyValue: String, description: Int, type: PixKeyType) {
        setKeyValue(title, keyValue, type)
        setDescriptionText(type, description)
    }

    /**
     * The description text is always assigned. PHONE returns early and EMAIL skips the hide, so
     * both stay visible. Any other type, for example CPF, gets the empty string and its view set
     * to GONE.
     */
    private fun setDescriptionText(type: PixKeyType, description: Int) {
        binding.tvConfirmCreateKeyFirstDescription.text = getString(description)
        if (type == PHONE) {
            return
        }

        if (type != EMAIL) {
            binding.tvConfirmCreateKeyFirstDescription.visibility = View.GONE
        }
    }

    /**
     * Same body as navigateToClaimTransfer; the transfer screen tells the two cases apart only by
     * the operation inside the params.
     */
    private fun navigateToTransfer(tranferData: PixUserKeysTransferParams) {
        startActivity(routes.userKeysTransferIntent(this, tranferData))
    }

    private fun navigateToClaimTransfer(tranferData: PixUserKeysTransferParams) {
        startActivity(routes.userKeysTransferIntent(this, tranferData))
    }

    /**
     * The already-registered screen receives the key string, and finishAffinity removes this flow
     * from the back stack.
     */
    private fun navigateToKeyAlreadyExists(pixKey: String) {
        startActivity(routes.keyAlreadyRegisteredIntent(this, pixKey))
        finishAffinity()
    }

    /**
     * KEY_CREATED asks the feedback screen for a financial review (shouldRequestFinancialReview =
     * true); the claim-completed path passes false.
     */
    private fun navigateToKeyCreated(data: PixKeyInfo) {
        startActivity(
            routes.keyFeedbackIntent(
                this,
                data.toFeedbackParams(
                    type = PixKeyFeedbackType.KEY_CREATED,
                    shouldRequestFinancialReview = true
                )
            )
        )
        finishAffinity()
    }

    private fun navigateToClaimCompleted(data: PixKeyInfo) {
        startActivity(
            routes.keyFeedbackIntent(
                this,
                data.toFeedbackParams(
                    type = PixKeyFeedbackType.CLAIM_REQUEST_COMPLETED,
                    shouldRequestFinancialReview = false
                )
            )
        )
        finishAffinity()
    }

    /**
     * Opens the solicitation-sent screen with hasStatements = true and closes only this activity.
     */
    private fun finishWithSuccess() {
        startActivity(
            routes.createKeySolicitationSentIntent(
                context = this,
                hasStatements = true
            )
        )
        finish()
    }

    /**
     * Returns to the user's key list and closes only this screen.
     */
    private fun goToHome() {
        startActivity(routes.userKeysIntent(this))
        finish()
    }

    /**
     * The generic and registration error paths share one route and pass the same boolean,
     * differing only in the error type.
     */
    private fun navigateToGenericError() {
        startActivity(routes.genericErrorIntent(this, PixKeyErrorRouteType.PIX_GENERIC_ERROR, true))
        finish()
    }

    private fun navigateToRegistrationError() {
        startActivity(routes.genericErrorIntent(this, PixKeyErrorRouteType.PIX_REGISTRATION_ERROR, true))
        finish()
    }

    companion object {
        /**
         * Intent extra name shared by createIntent and the params reader, so both must use this
         * constant.
         */
        private const val CONFIRM_PARAMS = "br.com.daldadex.iti.pix.keys.presentation.create.confirm.params"

        /**
         * Four key chars read by decryptString. They start as zero and get their real values in
         * the companion's init block.
         */
        private var cipherKeyB: Char = '\u0000'
        private var cipherKeyC: Char = '\u0000'
        private var cipherKeyD: Char = '\u0000'
        private var cipherKeyA: Char = '\u0000'
        fun createIntent(
            context: Context,
            params: ConfirmCreateKeyActivityParams
        ): Intent =
            Intent(context, ConfirmCreateKeyActivity::class.java)
                .putExtra(CONFIRM_PARAMS, params)

        /**
         * Runs when the companion is first initialised, which happens before decryptString can
         * run. It sits below the field declarations, so their zero initialisers run first and this
         * overwrites them; moved above them, the keys would be reset to zero afterwards.
         */
        init {
            initCipherKeys()
        }

        private fun initCipherKeys() {
            cipherKeyD = '\u182c'
            cipherKeyA = '\u6aa1'
            cipherKeyB = '\u9a77'
            cipherKeyC = '\u5613'
        }

        // Decodes an obfuscated string: 16 rounds per pair of chars, keyed by the four cipher keys.
        private fun decryptString(length: Int, input: CharArray): String {
            // StringCipherState.position is a shared counter, so the lock keeps concurrent calls
            // from moving one another's position mid-decode.
            synchronized(StringCipherState.lock) {
                // The output matches the input size, and the result keeps only its first length
                // chars, so length must not exceed input.size.
                val output = CharArray(input.size)
                StringCipherState.position = 0
                val block = CharArray(2)
                // Each pass consumes two chars, so the input length is expected to be even.
                while (StringCipherState.position < input.size) {
                    block[0] = input[StringCipherState.position]
                    block[1] = input[StringCipherState.position + 1]
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        // block[1] is updated from block[0], then block[0] from the new block[1].
                        // Swapping the two statements changes every output char.
                        block[1] =
                            (block[1].code - (((block[0].code + sum) xor ((block[0].code shl 4) + cipherKeyB.code)) xor ((block[0].code ushr 5) + cipherKeyD.code))).toChar()
                        block[0] =
                            (block[0].code - (((block[1].code + sum) xor ((block[1].code shl 4) + cipherKeyA.code)) xor ((block[1].code ushr 5) + cipherKeyC.code))).toChar()
                        sum -= 40503
                        round++
                    }
                    // The decoded pair is written back at the same index it was read from before
                    // the shared position moves on by two.
                    output[StringCipherState.position] = block[0]
                    output[StringCipherState.position + 1] = block[1]
                    StringCipherState.position += 2
                }
                // The lock is released when the synchronized block returns the trimmed string.
                return String(output, 0, length)
            }
        }
    }
}
