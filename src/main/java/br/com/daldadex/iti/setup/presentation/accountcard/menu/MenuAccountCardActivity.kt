/*
 * Shows an account-card offer screen built from a configuration that the view model loads, and for
 * the recurring card type drives virtual card creation in place. onCreate starts the observers,
 * and each one collects a view-model flow only while the activity is resumed. A successful config
 * load stores accountCardCustomModel and builds the views. The person flow fills the delivery
 * address. The shimmer flag reveals the content. For the recurring type, a primary click runs
 * simulate, then create, then a timed success dialog, then the finish screen, and then the
 * activity finishes. Other types open the confirm-request screen. Each error launcher retries the
 * call that failed.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setColorTransparentStatusBar
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import br.com.daldadex.iti.sdk.itiktxcore.model.BackendExceptionVO
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.core.extension.illustrationDrawable
import br.com.daldadex.iti.setup.core.extension.registerErrorLauncher
import br.com.daldadex.iti.setup.data.errors.SetupFailure
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.databinding.ActivityMenuAccountCardBinding
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.ConfigAccountCardBO
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.FinishScreenBO
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.domain.common.error.model.HandleErrorButton
import br.com.daldadex.iti.setup.domain.common.error.model.HandleErrorIconClose
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetupEnum
import br.com.daldadex.iti.setup.domain.common.model.Resource
import br.com.daldadex.iti.setup.domain.common.successmodel.ContainerSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.FooterButtonSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.HandleSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.HeaderSuccess
import br.com.daldadex.iti.setup.presentation.accountcard.common.VirtualCardViewModel
import br.com.daldadex.iti.setup.presentation.accountcard.menu.analytics.SetupAccountCardAnalytics
import br.com.daldadex.iti.setup.presentation.accountcard.menu.util.AccountCardEnum
import br.com.daldadex.iti.setup.presentation.base.BaseSetupApiActivity
import br.com.daldadex.iti.setup.presentation.common.loading.SetupLoadingDialog
import br.com.daldadex.iti.setup.presentation.common.loading.SetupLoadingType
import br.com.daldadex.iti.setup.presentation.common.success.model.ButtonStyle
import br.com.daldadex.iti.setup.routes.SetupInternalRouteImpl

import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.model.Icon

import kotlinx.coroutines.flow.collect

import o.CipherState
import o.DecodeState4

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Errors from the launchers come back through onActionSelected, and processDeepLinks and
 * handleFailure come from BaseSetupApiActivity.
 */
class MenuAccountCardActivity:
    BaseSetupApiActivity() {

    private val analytics: SetupAccountCardAnalytics by inject()

    private val binding: ActivityMenuAccountCardBinding by lazy {
        ActivityMenuAccountCardBinding.inflate(layoutInflater)
    }

    private val viewModel: MenuAccountCardViewModel by viewModel()

    private val virtualCardViewModel: VirtualCardViewModel by viewModel()

    /**
     * Set only by a successful accountCard emission or by setConfig, so setupViews and the loading
     * dialogs must not run before one of them, or the lateinit access throws.
     */
    internal lateinit var accountCardCustomModel: ConfigAccountCardBO

    /**
     * Lazy, so the intent extra is first read by analytics.trackScreen in onCreate. The extra's
     * key is computed at runtime by decodeShifted and interned, and the result goes through
     * AccountCardEnum.fromValue.
     */
    private val typeCard: AccountCardEnum by lazy {
        AccountCardEnum.fromValue(
            intent.getStringExtra(
                decodeShifted(
                    Color.rgb(0, 0, 0) + 16777220,
                    210 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    false,
                    charArrayOf(),
                    4 - (KeyEvent.getMaxKeyCode() shr 16)
                ).intern()
            )
        )
    }

    /**
     * One dialog instance is reused for the simulation loading state, and the "CLOSE" action
     * dismisses that same instance.
     */
    private val loadingDialogVirtualCard by lazy { SetupLoadingDialog(this) }

    private val internalRoute = SetupInternalRouteImpl()

    /**
     * Retry for the address error screen re-requests the person, and observePerson's collector
     * receives the new result.
     */
    private val resultGenericError =
        registerErrorLauncher(::onActionSelected) { viewModel.getPerson() }

    /**
     * The retry lambda does nothing, so the fraud screen only acts through onActionSelected.
     */
    private val resultFraudError =
        registerErrorLauncher(::onActionSelected) {}

    /**
     * Retry for a failed simulation calls the two-argument overload with emptyString() values,
     * unlike the no-argument call made on the primary click.
     */
    private val resultSimulateCreateVirtualCardError =
        registerErrorLauncher(::onActionSelected) {
            virtualCardViewModel.simulateCreateVirtualCard(emptyString(), emptyString())
        }

    /**
     * Retry for a failed creation skips simulation and calls createVirtualCard again.
     */
    private val resultCreateVirtualCardError =
        registerErrorLauncher(::onActionSelected) { virtualCardViewModel.createVirtualCard() }

    /**
     * setContentView must run before any observer touches binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        redirectToLogin()
        setColorTransparentStatusBar(R.color.iti_c_white)
        analytics.trackScreen(typeCard)
        setupObservers()
        setAccessibility()
    }

    private fun setupObservers() {
        observeFetchAccountCardCustom()
        // The recurring card has no delivery address, so no person request is made, and setupViews
        // reveals its content instead of waiting on the address.
        if (typeCard != AccountCardEnum.ACCOUNT_CARD_RECURRING) {
            observePerson()
        }
        observeCombinedStatus()
        observeSimulateCreateVirtualCard()
        observeVirtualCreateCard()
    }

    private fun observeFetchAccountCardCustom() {
        // The fetch is requested before collection starts, so a result emitted later is still
        // received once the activity is resumed.
        viewModel.fetchAccountCardCustom(typeCard.name)
        lifecycleScope.launchWhenResumed {
            viewModel.accountCard.collect { resource ->
                if (resource.status == StatusEnum.SUCCESS) {
                    resource.data?.let { accountCard ->
                        accountCardCustomModel = accountCard.config
                        setupViews()
                    }
                }
            }
        }
    }

    private fun observePerson() {
        viewModel.getPerson()
        lifecycleScope.launchWhenResumed {
            viewModel.personName.collect { resource ->
                if (resource.status == StatusEnum.SUCCESS) {
                    resource.data?.let { address ->
                        binding.idsTextDeliveryAddressAccountCard.text = address
                    }
                } else if (resource.status == StatusEnum.ERROR) {
                    // An address load error opens the address error screen, whose retry calls
                    // getPerson again.
                    onSecondaryClick()
                }
            }
        }
    }

    private fun observeCombinedStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.shouldShimmer.collect { shouldShimmer ->
                if (!shouldShimmer) {
                    showContent()
                }
            }
        }
    }

    private fun observeSimulateCreateVirtualCard() {
        lifecycleScope.launchWhenResumed {
            virtualCardViewModel.simulateState.collect { resource ->
                if (resource.status == StatusEnum.LOADING) {
                    configLoadingVirtualCardView()
                } else if (resource.status == StatusEnum.SUCCESS) {
                    virtualCardViewModel.createVirtualCard()
                } else if (resource.status == StatusEnum.ERROR) {
                    handleResult(resource)
                }
            }
        }
    }

    private fun observeVirtualCreateCard() {
        lifecycleScope.launchWhenResumed {
            virtualCardViewModel.createState.collect { resource ->
                if (resource.status == StatusEnum.SUCCESS) {
                    configLoadingSuccess()
                    showFinishScreen(accountCardCustomModel.finishScreenBO)
                } else if (resource.status == StatusEnum.ERROR) {
                    resource.failure?.let(::showFailure)
                }
            }
        }
    }

    /**
     * All of these setters read accountCardCustomModel, so this method runs only after the config
     * is set.
     */
    private fun setupViews() {
        setTitles()
        setHeaderClickListener()
        setImage()
        setVantagesList()
        setButtonText()
        setPrimaryButtonListener()
        showAddressTexts()
        if (typeCard == AccountCardEnum.ACCOUNT_CARD_RECURRING) {
            showContent()
        }
    }

    /**
     * Shows the header, footer buttons and scroll content and hides the shimmer placeholder. Both
     * the shimmer flag and setupViews for the recurring type can reach it.
     */
    private fun showContent() = with(binding) {
        headerSetupAccountCard.visible()
        idsFblAccountCard.visible()
        scrollViewMenuAccountCard.visible()
        shimmerMenuAccountCard.root.gone()
    }

    private fun setTitles() = binding.headerSetupAccountCard.run {
        setTitleLarge(accountCardCustomModel.title)
        // Every type except ACCOUNT_CARD also gets the small title from miniTitle.
        if (typeCard != AccountCardEnum.ACCOUNT_CARD) {
            binding.headerSetupAccountCard.setTitleSmall(accountCardCustomModel.miniTitle)
        }
    }

    private fun setHeaderClickListener() = with(binding) {
        headerSetupAccountCard.setFirstIconClick { onHeaderClick() }
    }

    /**
     * The header's first icon is labelled as close in setAccessibility. The click is tracked and
     * then leaves through processDeepLinks.
     */
    private fun onHeaderClick() {
        analytics.trackHeaderClick(typeCard)
        processDeepLinks()
    }

    /**
     * Passes the configured image together with a theme illustration attribute to
     * illustrationDrawable.
     */
    private fun setImage() = with(binding.imageMenuAccountCard) {
        setImageDrawable(
            illustrationDrawable(
                accountCardCustomModel.image,
                R.attr.ids_illustration_hero_objectItiCard01_onLight
            )
        )
    }

    // The recurring card is not delivered, so the address texts are hidden
    private fun showAddressTexts() {
        if (typeCard != AccountCardEnum.ACCOUNT_CARD_RECURRING) return
        binding.idsTextReceiveAtYourAddressAccountCard.gone()
        binding.idsTextDeliveryAddressAccountCard.gone()
    }

    /**
     * Despite its name, this is called only when the address fails to load. It opens a generic
     * error screen whose retry goes to resultGenericError. Its close icon sends "RETURN_HOME",
     * which onActionSelected maps to processDeepLinks.
     */
    private fun onSecondaryClick() {
        val genericFailure = SetupFailure.GenericFailure
        handleFailure(
            genericFailure,
            resultGenericError,
            HandleError(
                pageTag = "ErrorCarregarEndereco",
                subSectionTag = "CConta",
                title = getString(R.string.txt_title_unable_to_load_your_address),
                subtitle = getString(R.string.want_to_try_again),
                button = HandleErrorButton(
                    description = getString(R.string.try_again_setup),
                    actionTag = "TentarDeNovo"
                ),
                iconClose = HandleErrorIconClose(
                    action = "RETURN_HOME",
                    actionTag = "TentarDeNovo"
                )
            )
        )
    }

    private fun setButtonText() = binding.idsFblAccountCard.setPrimaryText(
        accountCardCustomModel.btnAskForCard
    )

    private fun setPrimaryButtonListener() = with(binding) {
        idsFblAccountCard.setPrimaryButtonOnClickListener { onPrimaryClick() }
    }

    private fun onPrimaryClick() {
        analytics.trackPrimaryClick(typeCard)
        // The recurring type creates a virtual card on this screen. Other types pass the config
        // and the type, as a Parcelable, to the confirm-request screen under the keys
        // "argsConfirmRequest" and "argsTypeCard".
        if (typeCard == AccountCardEnum.ACCOUNT_CARD_RECURRING) {
            virtualCardViewModel.simulateCreateVirtualCard()
        } else {
            startActivity(
                internalRoute.accountCardIntent(this)
                    .putExtra("argsConfirmRequest", accountCardCustomModel)
                    .putExtra("argsTypeCard", typeCard as Parcelable)
            )
        }
    }

    private fun setAccessibility() {
        binding.headerSetupAccountCard.setFirstIconContentDescription(
            getString(R.string.close_standard_strings_setup)
        )
        binding.rvAdvantagesSetupAccountCard.configureAccessibility()
    }

    /**
     * Builds one list row per advantage. A null or empty subtitle becomes a null subText. Only the
     * last row hides its divider, so with 3 advantages, indices 0 and 1 show dividers and index 2
     * does not.
     */
    private fun setVantagesList() {
        val list = mutableListOf<Icon>()
        accountCardCustomModel.advantagesBO.forEachIndexed { index, advantage ->
            list.add(
                Icon(
                    advantage.title,
                    subText = advantage.subtitle.takeIf { !it.isNullOrEmpty() },
                    dividerVisible = index != accountCardCustomModel.advantagesBO.size - 1,
                    enabled = true,
                    a11yHint = null
                ) { icon -> icon.setIcon(advantage.icon) }
            )
        }
        binding.rvAdvantagesSetupAccountCard.adapter = IdsSimpleListAdapter(list)
    }

    /**
     * Shows the activating text with a loading style and waits 3000 ms. This method does not
     * dismiss the dialog. The "CLOSE" action dismisses it.
     */
    private suspend fun configLoadingVirtualCardView() {
        analytics.trackLoading()
        loadingDialogVirtualCard.apply {
            setup(accountCardCustomModel.activatingVirtualCard, SetupLoadingType.Loading)
            awaitDuration(3000L)
        }
    }

    private suspend fun configLoadingSuccess() {
        // A new dialog is created on each call, unlike the shared loading dialog, and it is
        // dismissed after its 3000 ms wait.
        SetupLoadingDialog(this).apply {
            setup(accountCardCustomModel.successMessageScreen, SetupLoadingType.Success)
            awaitDuration(3000L)
            dismiss()
        }
    }

    /**
     * Builds the success header, illustration and secondary close button from FinishScreenBO. One
     * HandleSuccess argument is computed at runtime by decodeMixed from a character of a resource
     * string and the package name length.
     */
    private fun showFinishScreen(successScreen: FinishScreenBO) {
        val headerSuccess = HeaderSuccess(
            successScreen.getSuccessTitle(),
            successScreen.getSuccessSubTitle(),
            false
        )

        val containerSuccess = ContainerSuccess(R.attr.ids_illustration_hero_objectItiCardSetup_onDark)

        val footerButtonSuccess = FooterButtonSuccess(
            style = ButtonStyle.SECONDARY,
            buttonText = successScreen.getBtnClose(),
            analyticsLabel = "Continuar"
        )

        openSuccessScreen(
            HandleSuccess(
                "CConta",
                headerSuccess,
                containerSuccess,
                footerButtonSuccess,
                "Virtual",
                decodeMixed(
                    (resources.getString(com.cyvaren.R.string.KMC_CL_CLASSIFIER_BUSY_DESC)
                        .substring(0, 77).codePointAt(35) - 101).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    packageName.length + 1210682462
                ).intern(),
                false
            )
        )
        // Removing the AccountCard product and calling finish keeps this screen out of the back
        // stack after success.
        productsSetup.removeProduct(ProductsSetupEnum.AccountCard)
        finish()
    }

    private fun handleResult(result: Resource<*>) {

        // A simulation error whose data is a BackendExceptionVO and passes the errorCode check
        // goes to fraud handling, where both the button and the close icon return home with no
        // retry.
        if (result.data is BackendExceptionVO && (result.data as BackendExceptionVO).errorCode == "") {
            val fraudFailure = SetupFailure.FraudFailure
            handleFraudFailure(
                fraudFailure,
                resultFraudError,
                HandleError(
                    subSectionTag = "CConta, Virtual",
                    button = HandleErrorButton(action = "RETURN_HOME"),
                    iconClose = HandleErrorIconClose(action = "RETURN_HOME")
                )
            )
            return
        }
        // Any other simulation error opens the generic failure screen, whose retry re-runs the
        // simulation.
        handleFailure(
            result.failure,
            resultSimulateCreateVirtualCardError,
            HandleError(subSectionTag = "CConta, Virtual")
        )
    }

    /**
     * Creation failures use the creation retry launcher, so a retry skips the simulation step.
     */
    private fun showFailure(genericFailure: SetupFailure) {
        handleFailure(
            genericFailure,
            resultCreateVirtualCardError,
            HandleError(subSectionTag = "CConta, Virtual")
        )
    }

    /**
     * Shared callback for all four error launchers. Unrecognised actions are ignored.
     */
    override fun onActionSelected(action: String) {
        when (action) {
            "RETURN_HOME" -> processDeepLinks()
            "CLOSE" -> loadingDialogVirtualCard.dismiss()
        }
    }

    /**
     * The internal accessors below expose private members and the config setter to other code in
     * the same module.
     */
    internal fun accessShowContent() = showContent()

    internal fun accessAddressTexts() = showAddressTexts()

    internal fun checkReturnCloseError(action: String) = onActionSelected(action)

    internal fun accessTypeCard() = typeCard

    /**
     * Lets accountCardCustomModel be set without a fetch, so setupViews and the loading methods
     * can run.
     */
    internal fun setConfig(config: ConfigAccountCardBO) {
        accountCardCustomModel = config
    }

    internal fun accessSetupViews() = setupViews()

    internal fun accessBinding() = binding

    internal fun accessAddressError() = onSecondaryClick()

    internal suspend fun accessVirtualCardLoading() = configLoadingVirtualCardView()

    internal fun accessVirtualCardViewModel() = virtualCardViewModel

    internal fun accessResource(resource: Resource<*>) = handleResult(resource)

    internal suspend fun accessSuccessLoading() = configLoadingSuccess()

    internal fun accessLoadingDialog() = loadingDialogVirtualCard

    /**
     * A null failure is ignored, matching the creation collector.
     */
    internal fun accessFailure(failure: SetupFailure?) {
        failure?.let(::showFailure)
    }

    companion object {
        /**
         * Subtracted from every character in decodeShifted.
         */
        private val typeCardKey = 98

        /**
         * These three values are XORed into every output character of decodeMixed.
         */
        private val cipherKeyInt = 0
        private val cipherKeyChar = '\uaa87'
        private val cipherKeyLong = 0L

        // Decodes a string stored as shifted, rotated and optionally reversed characters
        private fun decodeShifted(
            length: Int,
            offset: Int,
            reverse: Boolean,
            source: CharArray,
            rotation: Int
        ): String = synchronized(DecodeState4.lock) {
            // Each output character is source[i] + offset − typeCardKey, truncated to 16 bits.
            // Indices 0 until length are read, so source must hold at least length characters.
            // DecodeState4 fields hold the loop state, and the lock serializes callers that share
            // them.
            var chars = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                DecodeState4.current = source[DecodeState4.index]
                chars[DecodeState4.index] = (DecodeState4.current.code + offset).toChar()
                chars[DecodeState4.index] = (chars[DecodeState4.index].code - typeCardKey).toChar()
                DecodeState4.index++
            }
            // Rotates left by rotation, which must not exceed length, or arraycopy throws. For
            // example, with length 5 and rotation 2, "abcde" becomes "cdeab", because copy[2..5)
            // goes to the front and copy[0..2) goes to the end.
            if (rotation > 0) {
                DecodeState4.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
            }
            // Reversal happens after rotation, so "cdeab" would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                chars = reversed
            }
            String(chars)
        }

        // Decodes a string by mixing the key and state characters into each source character
        private fun decodeMixed(
            seed: Char,
            keyChars: CharArray,
            stateChars: CharArray,
            source: CharArray,
            shift: Int
        ): String = synchronized(CipherState.lock) {
            // The arrays are cloned so the caller's arrays are not changed. Both must hold at
            // least 4 characters, because indices up to 3 are used.
            val key = keyChars.clone()
            val state = stateChars.clone()
            key[0] = (seed.code xor key[0].code).toChar()
            // The shift is cut to a 16-bit char before being added to state[2].
            state[2] = (state[2].code + shift.toChar().code).toChar()
            val length = source.size
            val result = CharArray(length)
            CipherState.index = 0
            while (CipherState.index < length) {
                // The indices rotate through the four slots. At i = 0, stateIndex is 2 and
                // keyIndex is 3. At i = 1, they are 3 and 0.
                val stateIndex = (CipherState.index + 2) % 4
                val keyIndex = (CipherState.index + 3) % 4
                // The largest product is 65535 × 32718 + 65535 = 2,144,239,665, which stays under
                // Int.MAX_VALUE, so this arithmetic cannot overflow.
                CipherState.mixed =
                    ((key[CipherState.index % 4].code * 32718 + state[stateIndex].code) % 65535).toChar()
                // The carry for the slot at keyIndex is computed from the old key value, and only
                // then is that key slot replaced by mixed.
                state[keyIndex] = ((key[keyIndex].code * 32718 + state[stateIndex].code) / 65535).toChar()
                key[keyIndex] = CipherState.mixed
                val position = CipherState.index
                val sourceChar = source[CipherState.index]
                // XOR is done in Long and then narrowed, so only the low 16 bits end up in each
                // output character.
                result[position] = (key[keyIndex].code.toLong() xor sourceChar.code.toLong() xor
                    cipherKeyLong xor cipherKeyInt.toLong() xor cipherKeyChar.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            String(result)
        }
    }

}
