/*
 * Runs the screen where the user generates a Pix payment code, showing a success screen once a
 * code exists. A tap on the footer button either reuses the key kept in the shared
 * UserPixKeyCreated instance or asks the view model to create one. A created key with an accepted
 * status leads to fetching the user's keys, and a fetched key is stored, selected and used to
 * generate the QR code. Each of the three requests is collected from its own flow while the
 * activity is resumed, with loading, success and error branches, and each error branch retries
 * only its own request.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.pix

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.core.extension.registerErrorLauncher
import br.com.daldadex.iti.setup.data.errors.SetupFailure
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.PixKeyStatusEnum
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.databinding.ActivityPutMoneyPixHubCashInBinding
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetupEnum
import br.com.daldadex.iti.setup.domain.common.successmodel.ContainerSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.FooterButtonSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.HandleSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.HeaderSuccess
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.QrCodePix
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKeyCreated
import br.com.daldadex.iti.setup.presentation.base.BaseSetupApiActivity
import br.com.daldadex.iti.setup.presentation.common.success.model.ButtonStyle
import br.com.daldadex.iti.setup.presentation.hubcashin.pix.analytics.PutMoneyPixAnalytics
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.setTextStyle
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PutMoneyPixHubCashInActivity : BaseSetupApiActivity() {

    companion object {
        /**
         * Compared as a string against valuePix: a value equal to "0.0" hides the amount block and
         * labels the success event "SemValor", while any other value, such as "50.0", shows it and
         * labels it "ComValor".
         */
        private const val VALUE_FROM_CLASSIC_SETUP = "0.0"
    }

    private val binding by lazy {
        ActivityPutMoneyPixHubCashInBinding.inflate(layoutInflater)
    }

    private val viewModel: PutMoneyPixHubCashInViewModel by viewModel()

    private val analytics: PutMoneyPixAnalytics by inject()

    /**
     * Shared through getInstance, so a key stored here by submitUserPixKey is reused on the next
     * button tap instead of creating a new key.
     */
    private val userPixKeyCreated = UserPixKeyCreated.getInstance()

    /**
     * Assigned on each button tap, before any request starts, and read later by submitUserPixKey
     * and onExit.
     */
    private lateinit var valuePix: String

    /**
     * Assigned only in handleQrCodePix, just before onExit reads it.
     */
    private lateinit var qrCodePix: String

    private val putMoneyParams: ScreenContentModel  by lazy {
        // Needs the "GENERATE_PIX_CODE" extra: without it the non-null assertion throws on first
        // access, which is initViews during onCreate.
        intent.getParcelableExtra<ScreenContentModel>("GENERATE_PIX_CODE")!!
    }

    /**
     * Each error launcher re-runs only the request that failed, so a retry picks up the flow at
     * that same step.
     */
    private val createPixKeyErrorLauncher = registerErrorLauncher(::onActionSelected) {
        viewModel.createPixKey()
    }

    private val fetchUserPixKeysErrorLauncher = registerErrorLauncher(::onActionSelected) {
        viewModel.fetchUserPixKeys()
    }

    private val generateQrCodePixErrorLauncher = registerErrorLauncher(::onActionSelected) {
        viewModel.generateQrCode()
    }

    /**
     * The observers start after initViews, so the first loading state from any flow finds the
     * views already set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        analytics.trackScreenView()
        observeCreatePixKey()
        observeFetchUserPixKeys()
        observeGenerateQrCodePix()
        setupIconContentDescription()
    }

    override fun onBackPressed() {
        // isRequestPending is set by showLoading and cleared by hideLoading, so back presses are
        // ignored while a request is running.
        if (!viewModel.isRequestPending)
            super.onBackPressed()
    }

    private fun initViews() {
        // Called first to reset the pending flag and to enable the input and back icon.
        hideLoading()
        setupTitle()
        setupFirstIconClick()
        setupPrimaryText()
        setupPrimaryButton()
    }

    private fun setupTitle() {
        binding.toolbar.setTitleLarge(putMoneyParams.title)
    }

    private fun setupPrimaryText() {
        binding.footer.setPrimaryText(putMoneyParams.btnGenerate)
    }

    private fun setupPrimaryButton() {
        binding.footer.setPrimaryButtonOnClickListener {
            valuePix = binding.inputValue.animationDuration.toString()
            analytics.trackCreatePixClick()
            // A key already held by the shared instance skips creation and goes straight to QR
            // generation; with none, the create, check and fetch chain runs first.
            userPixKeyCreated.userPixKey.value?.let {
                submitUserPixKey(it)
            } ?: viewModel.createPixKey()
        }

    }

    /**
     * The help sheet is built anew on every tap, from the help text and title passed in the
     * intent.
     */
    private fun setupFirstIconClick() = binding.run {
        toolbar.setFirstIconClick {
            val detailTextView = IdsText(this@PutMoneyPixHubCashInActivity, null, 0).apply {
                text = putMoneyParams.helpText
                setTextStyle(R.style.Ids_Text_Body_Body1_Default_Variant_Regular)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Adds 24 dp of bottom space under the help text inside the sheet.
                    setPadding(0,0,0, dpToPx(24))
                }
            }
            analytics.trackInformationClick()
            IdsActionSheet(this@PutMoneyPixHubCashInActivity, detailTextView).apply {
                setHeaderTitle(putMoneyParams.helpTitle)
                setShowCloseButton(true)
                setCloseable(true)
                enableSkipCollapsed(false)
            }.show()
        }
    }

    private fun observeCreatePixKey() {
        // launchWhenResumed pauses collection while the activity is not resumed, so UI updates and
        // retries only happen on screen.
        lifecycleScope.launchWhenResumed {
            viewModel.createdPixKey.collect {
                when (it.status) {
                    StatusEnum.LOADING -> showLoading()
                    StatusEnum.SUCCESS -> {
                        hideLoading()
                        // The created key's status decides whether the flow continues or the
                        // screen closes.
                        checkPixKeyStatus(it.data)
                    }

                    StatusEnum.ERROR -> {
                        hideLoading()
                        handleFailure(
                            it.failure,
                            createPixKeyErrorLauncher,
                            HandleError(subSectionTag = "Cashin")
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun observeFetchUserPixKeys() {
        lifecycleScope.launchWhenResumed {
            viewModel.userPixKeys.collect {
                when (it.status) {
                    StatusEnum.LOADING -> showLoading()

                    StatusEnum.SUCCESS -> {
                        hideLoading()
                        // A successful fetch with null data hides loading but starts no QR
                        // generation.
                        it.data?.let { userPixKey ->
                            submitUserPixKey(userPixKey)
                        }
                    }

                    StatusEnum.ERROR -> {
                        hideLoading()
                        handleFailure(
                            it.failure,
                            fetchUserPixKeysErrorLauncher,
                            HandleError(subSectionTag = "Cashin")
                        )
                    }

                   else -> Unit
                }
            }
        }
    }

    private fun observeGenerateQrCodePix() {
        lifecycleScope.launchWhenResumed {
            viewModel.qrCode.collect {
                when (it.status) {
                    StatusEnum.LOADING -> showLoading()
                    StatusEnum.SUCCESS -> {
                        hideLoading()
                        // A null QR code model ends the flow silently, with loading hidden.
                        it.data?.let { qrCodePix ->
                            handleQrCodePix(qrCodePix)
                        }
                    }

                    StatusEnum.ERROR -> {
                        hideLoading()
                        handleFailure(
                            it.failure,
                            generateQrCodePixErrorLauncher,
                            HandleError(subSectionTag = "Cashin")
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun setupIconContentDescription() = binding.run {
        toolbar.setFirstIconContentDescription(
            getString(R.string.help_standard_strings_setup)
        )
    }

    private fun submitUserPixKey(userPixKey: UserPixKey) {
        // Order matters: the key is selected and the amount set on the view model before
        // generateQrCode runs.
        userPixKeyCreated.userPixKey.value = userPixKey
        viewModel.selectUserPixKey(userPixKey)
        viewModel.updateAmount(valuePix)
        viewModel.generateQrCode()
    }

    private fun showLoading() {
        // Also hides the back icon and disables the input, so the value cannot change while a
        // request runs.
        viewModel.isRequestPending = true
        binding.footer.setLoadingPrimaryButton(true)
        binding.inputValue.setEnabled(false)
        binding.toolbar.setBackIconVisible(false)
    }

    private fun hideLoading() {
        viewModel.isRequestPending = false
        binding.footer.setLoadingPrimaryButton(false)
        binding.inputValue.setEnabled(true)
        binding.toolbar.setBackIconVisible(true)
    }

    // Any key that is neither created nor being registered closes the screen
    private fun checkPixKeyStatus(userPixKey: UserPixKey?) {
        // A null key has a null status and so falls to finish, the same as any other status.
        when (userPixKey?.status) {
            PixKeyStatusEnum.CREATED,
            PixKeyStatusEnum.REGISTER_IN_PROCESS -> viewModel.fetchUserPixKeys()

            else -> finish()
        }
    }

    private fun handleQrCodePix(qrCodePix: QrCodePix) {
        // A missing code is reported as a maintenance failure whose retry regenerates the QR code,
        // and the early return keeps onExit from running.
        this.qrCodePix = qrCodePix.code ?: return handleFailure(
            SetupFailure.MaintenanceFailure,
            generateQrCodePixErrorLauncher,
            HandleError(subSectionTag = "Cashin")
        )
        onExit()
    }

    private fun onExit() {
        // Builds the success screen from the intent texts, the generated code and valuePix
        // formatted as money, with the primary block shown only when valuePix differs from "0.0".
        openSuccessScreen(
            HandleSuccess(
                "Cashin",
                HeaderSuccess(putMoneyParams.successTitle, putMoneyParams.successSubtitle, true),
                ContainerSuccess(
                    primaryTitle = getString(R.string.input_container_label__pay_or_transfer),
                    primarySubtitle = valuePix.formatValueToMonetary(),
                    buttonText = putMoneyParams.btnCopyCode,
                    valueText = qrCodePix,
                    copyValue = putMoneyParams.btnCodeWasCopied,
                    primaryVisible = valuePix != VALUE_FROM_CLASSIC_SETUP
                ),
                FooterButtonSuccess(
                    style = ButtonStyle.PRIMARY,
                    buttonText = putMoneyParams.btnFinish,
                    analyticsLabel = "AcessarConta"
                ),
                "GerarCodigoPix",
                if (valuePix != VALUE_FROM_CLASSIC_SETUP) "ComValor" else "SemValor",
            )
        )
        // Runs after the success screen is opened, removing HubCashIn from the products still
        // pending setup.
        productsSetup.removeProduct(ProductsSetupEnum.HubCashIn)
    }
}
