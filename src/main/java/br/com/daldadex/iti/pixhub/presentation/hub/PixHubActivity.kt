/*
 * Runs the Pix hub screen. On creation it reads the user's keys from the launching intent, starts
 * collecting the hub view model's state, tracks key updates from the keys view model, wires the
 * buttons to routes, and may redirect at once to a key screen. Hub states drive three reactions:
 * loading flow toggles and then navigating, enabling transfer and withdraw from the toggle check,
 * and showing one of two clipboard bottom sheets chosen by an A/B option. Each resume reloads
 * keys, hands clipboard text to the view model and arms the `pending` flag, which decides whether
 * the first accessibility focus event moves screen-reader focus to `focusView`.
 */
package br.com.daldadex.iti.pixhub.presentation.hub

import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.core.data.dto.PixKeyStatus
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pixhub.R
import br.com.daldadex.iti.pixhub.base.BaseInjectActivity
import br.com.daldadex.iti.pixhub.data.PixHubToggles
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityPixHubBinding
import br.com.daldadex.iti.pixhub.domain.entity.TestABOption
import br.com.daldadex.iti.pixhub.domain.usecase.PixHubInAppNotificationService
import br.com.daldadex.iti.pixhub.presentation.customviews.icon.ButtonIcon
import br.com.daldadex.iti.pixhub.presentation.hub.dialogs.AdviseReceivePixWithNoKeysDialog
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerificationState
import br.com.daldadex.iti.pixhub.presentation.userkeys.PixUserKeysViewModel
import br.com.daldadex.iti.pixhub.routes.params.PixHubIntentParams
import br.com.daldadex.iti.pixhub.routes.params.WhatIsPixParams
import br.com.daldadex.iti.sdk.itiktxcore.extensions.createAccessibilityListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityGroup
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isScreenReaderActive
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setThrottledClick
import br.com.daldadex.iti.pixhub.presentation.userkeys.observeKeys
import br.com.daldadex.iti.pixhub.extensions.showToggleDisabledDialog
import br.com.daldadex.iti.pixhub.domain.hasKeyWithStatus
import br.com.daldadex.iti.pixhub.presentation.hub.dialogs.dismissClipboardDialog
import com.elrerix.bottomsheet.BottomSheetProvider
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Implements the listener of the no-keys advice dialog, so that dialog can call back into
 * `onReceiveByPix` to open the receive flow.
 */
class PixHubActivity : BaseInjectActivity(),
    AdviseReceivePixWithNoKeysDialog.ReceiveByPixListener {

    private val pixHubViewModel by viewModel<PixHubViewModel>()
    private val userKeysViewModel by viewModel<PixUserKeysViewModel>()
    private val inAppNotificationService by inject<PixHubInAppNotificationService>()

    /**
     * Lazy, so the intent is read on first use from `onCreate` onward, not while the property
     * initializers run during construction.
     */
    private val intentParams by lazy {
        PixHubIntentParams.fromIntent(intent)
    }

    /**
     * Holds the latest key list. It starts with the intent's keys and is replaced by each emission
     * from `observeKeys`. `checkKeysAndRoute` reads it, so it must be set before any call to that
     * method.
     */
    private lateinit var userKeysList: PixKeyListVO

    /**
     * The cast holds because `inflateBinding` below returns this binding type, which the base
     * class is expected to store.
     */
    override val binding get() = super.binding as PixHubActivityPixHubBinding

    override fun inflateBinding(inflater: LayoutInflater): PixHubActivityPixHubBinding =
        PixHubActivityPixHubBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before `initScreen`, because `showKeysIfNeeded` inside it can read the list right
        // away.
        userKeysList = intentParams.userKeys()
        initScreen()
        pixHubViewModel.onCreated()

        // Installed after the screen is set up. It acts only while `pending` is true, which
        // `onResume` sets.
        setupAccessibilityFocus()

        inAppNotificationService.register(this, "")
    }

    /** inicializa as configurações da tela. */
    private fun initScreen() {
        setStatusBarColor(R.color.iti_c_purple)
        userKeysList = intentParams.userKeys()
        // Starts the toggle check, whose result comes back as a `PixHubToggleState` through
        // `observeStates`.
        pixHubViewModel.verifyTogglePix()
        observeStates()
        observeUserKeys()
        setupButtonsListeners()
        // Runs after the observers and listeners are set, because it may open another screen and
        // finish this one.
        showKeysIfNeeded()
        setupAccessibility()
    }

    /** chama a função de acessibilidade para alguns componentes interativos da tela . */
    private fun setupAccessibility() {
        binding.clToggle.setAccessibilityGroup()
        binding.clStatements.setAccessibilityGroup()
        binding.clQuestionsAndHelp.setAccessibilityGroup()
        binding.clSettings.setAccessibilityGroup()
        binding.tvManagePixTitle.setAccessibilityHeading()
    }

    /** chama a função de bindUserKeys */
    private fun observeUserKeys() {
        // Keeps only the newest list, so a later tap on receive routes on the keys loaded by
        // `loadKeys` in `onResume`, not on the intent's copy.
        observeKeys(userKeysViewModel, this) {
            userKeysList = it
        }
    }

    /** observa os fluxos do viewmodel e chama functions de handle */
    private fun observeStates() {
        // The collector runs in `lifecycleScope`, so it stops when the activity is destroyed. Each
        // emitted state goes to `handleState` in order.
        lifecycleScope.launchWhenCreated {
            pixHubViewModel.state.collect {
                handleState(it)
            }
        }
    }

    /** responsável por lidar com o estado emitido pelo fluxo do viewmodel
     * @param state - valor do estado
     * */
    private fun handleState(state: PixHubState) {
        // Idle causes no UI change. Every other state goes to its own handler.
        when (state) {
            is PixHubState.PixHubIdle -> {}
            is PixHubState.PixHubFlowTogglesState -> handleFlowToggles(state)
            is PixHubState.PixHubToggleState -> handleToggleState(state)
            is PixHubState.PixHubTestABEnvCodeState -> handleTestABEnvCode(state)
        }
    }

    /** responsável por lidar com o toggle do testAB env
     * @param state - valor do estado
     * */
    private fun handleTestABEnvCode(state: PixHubState.PixHubTestABEnvCodeState) {
        // Only `OPTION_A` gets the provider-built sheet. Any other option value falls through to
        // the custom clipboard layout.
        when (state.testAB.option) {
            TestABOption.OPTION_A -> showBottomSheetOptionA(state.testAB.pixEnvCode)
            else -> {
                showClipboardBottomSheet(state.testAB.pixEnvCode)
            }
        }
    }

    /** responsável por lidar com o estado do toggle
     * @param state - valor do estado
     * */
    private fun handleToggleState(state: PixHubState.PixHubToggleState) {
        when (state.verification) {
            // A disabled toggle shows the shared disabled dialog instead of touching the buttons.
            PixToggleVerificationState.Disabled -> {
                showToggleDisabledDialog(this, pixHubViewModel, externalRoutes)
            }

            is PixToggleVerificationState.Success -> {
                // One `enabled()` result sets both transfer and withdraw. Verification states
                // other than Disabled and Success leave the buttons as they are.
                binding.btTransfer.isEnabled = state.verification.enabled()
                binding.btWithdraw.isEnabled = state.verification.enabled()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any progress that `handleFlowToggles` showed before leaving for the next screen.
        hideProgress()
        // Arms the focus redirect for the first accessibility focus event after resuming.
        pixHubViewModel.pending = true
        userKeysViewModel.loadKeys()
        readClipboard()
        // After 500 ms the flag is set to whether a screen reader is active. With no screen
        // reader, the redirect is cancelled. With one, the flag stays true until the focus
        // listener consumes it. `btPay` only supplies the handler for the delayed post.
        binding.btPay.postDelayed({
            pixHubViewModel.pending = isScreenReaderActive()
        }, 500)
    }

    /** hands the clipboard's text to the view model, which offers it when it is a pix code */
    private fun readClipboard() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is used. A missing clip, an empty clip or an item with no text
        // sends nothing.
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let {
            pixHubViewModel.retrievePixEnvCodeOnClipBoard(it.toString())
        }
    }

    /** função de verificação para exibir chaves
     * */
    private fun showKeysIfNeeded() {
        // The intent decides whether keys are checked at creation. The receive button calls
        // `checkKeysAndRoute` directly, without this gate.
        if (intentParams.shouldShowKeys()) {
            checkKeysAndRoute()
        }
    }

    /** função de verificação de navegação para método específico
     * */
    private fun checkKeysAndRoute() {
        // If any key has status `EntryCreated`, that screen opens with the whole list and the hub
        // stays open. Otherwise the keys screen opens and the hub finishes, leaving the back
        // stack.
        if (userKeysList.hasKeyWithStatus(PixKeyStatus.EntryCreated)) {
            externalRoutes.openEntryCreated(this, userKeysList)
        } else {
            externalRoutes.openKeys(this)
            finish()
        }
    }

    /** responsável por lidar com estado dos toggles
     * @param state - valor do estado
     * */
    private fun handleFlowToggles(state: PixHubState.PixHubFlowTogglesState) {
        // Loading shows progress. On success the toggles are stored globally before navigating.
        // Any other state still navigates but stores nothing, so the next tap on `clToggle`
        // fetches again.
        when (state) {
            is PixHubState.PixHubFlowTogglesState.Loading -> showProgress()
            is PixHubState.PixHubFlowTogglesState.Success -> {
                PixHubToggles.setFlowToggles(state.toggles)
                startNextScreen()
            }
            else -> {
                startNextScreen()
            }
        }
    }

    private fun startNextScreen() {
        // The route returns an intent that this activity starts, unlike the routes that start
        // their screens themselves.
        startActivity(externalRoutes.openNextScreen(this))
    }

    /** responsável por adicionar ação após o foco do software de leitura
     * */
    private fun setupAccessibilityFocus() {
        setAccessibilityListener(createAccessibilityListener {
            when {
                // Only accessibility-focus events act. Clearing the flag before moving focus keeps
                // the redirect to once per resume, so later focus events don't pull focus back.
                it.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> {
                    if (pixHubViewModel.pending) {
                        pixHubViewModel.pending = false
                        binding.focusView.focusAccessibility()
                    }
                }
            }
        })
    }

    /** configuração dos botões */
    private fun setupButtonsListeners() {
        binding.btHelp.setThrottledClick {
            startActivity(
                routes.whatIsPix(
                    this, WhatIsPixParams(
                        hasKeys = intentParams.hasKeys(),
                        isFirstAccess = intentParams.isFirstAccess(),
                        isTransactionFlow = intentParams.isEnabled(),
                    )
                )
            )
        }
        binding.btTransfer.setThrottledClick {
            externalRoutes.openTransfer(this)
        }
        binding.btReceive.setThrottledClick {
            checkKeysAndRoute()
        }
        binding.btPay.setThrottledClick {
            externalRoutes.openPay(this)
        }
        binding.btWithdraw.setThrottledClick {
            startActivity(externalRoutes.openWithdraw(this))
        }
        binding.clQuestionsAndHelp.setThrottledClick {
            startActivity(externalRoutes.openQuestions(this))
        }
        binding.clToggle.setThrottledClick {
            // A null value means the toggles have not been fetched. The fetch result reaches
            // `handleFlowToggles`, which then starts the next screen. Cached toggles skip the
            // fetch.
            if (PixHubToggles.getFlowToggles() == null) {
                pixHubViewModel.fetchModulesFlowTogglesList()
            } else {
                startNextScreen()
            }
        }
        binding.clStatements.setThrottledClick {
            externalRoutes.openStatements(this)
        }
        binding.clSettings.setThrottledClick {
            val mIntent = externalRoutes.openSettings(this)
            startActivity(mIntent)
        }
    }

    /** abre a bottomsheet (opção A) para avisar o usuário sobre um pixcode */
    private fun showBottomSheetOptionA(clipboardCode: String) {
        // Any exception while building or showing the sheet is printed and swallowed, so the
        // screen keeps running.
        try {
            // The sheet is skipped after state is saved, because committing a fragment transaction
            // then throws `IllegalStateException`.
            if (!supportFragmentManager.isStateSaved) {

                val bottomSheetProvider = BottomSheetProvider(this) {
                    setCancelable { true }
                    setShowHideIndicator { true }
                    setTitle { getString(R.string.pix_hub_bottomsheet_clipboard_title) }
                    setSubTitle { getString(R.string.pix_hub_bottomsheet_clipboard_subtitle) }
                    setPrimaryButton(
                        R.style.PixHubButtonPink,
                        getString(R.string.pix_hub_bottomsheet_clipboard_goto_to_payment_button)
                    ) {
                        openClipboardPixCode(clipboardCode)
                    }
                    secondButton(
                        R.style.PixHubButtonOutline_Black,
                        getString(R.string.pix_hub_close)
                    ) {
                        dismissClipboardCodeDialog()
                    }
                }
                // Shares its tag with the option B sheet.
                bottomSheetProvider.show(
                    "tag_bottom_sheet"
                )

            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // Outside the try and the state check, so the view model is told the sheet was shown even
        // when it was skipped or threw.
        pixHubViewModel.onBottomSheetOptionAShown()
    }

    /** abre a bottomsheet (opção B) com o pixcode da área de transferência */
    private fun showClipboardBottomSheet(clipboardCode: String) {
        try {
            if (!supportFragmentManager.isStateSaved) {
                // Inflated with no parent, since `BottomSheetProvider` receives the view through
                // `setView` and hosts it.
                val bottom = LayoutInflater
                    .from(this)
                    .inflate(R.layout.pix_hub_clipboard_bottomsheet, null, false)

                val codeTextView = bottom.findViewById<AppCompatTextView>(R.id.actvQrCode)
                val button = bottom.findViewById<AppCompatButton>(R.id.acbConfirm)
                val icon = bottom.findViewById<ButtonIcon>(R.id.biClose)
                val title = bottom.findViewById<AppCompatTextView>(R.id.actvTitle)

                // Screen readers announce the formatted description with the code in place of the
                // raw text. The `%` placeholders come from the string resource.
                codeTextView.contentDescription = String.format(
                    getString(R.string.pix_hub_bottomsheet_clipboard_qr_code_number_content_description),
                    clipboardCode
                )
                icon.setAccessibilityGroup()
                title.setAccessibilityHeading()

                codeTextView.text = clipboardCode

                // Here the sheet is dismissed before the pix code screen opens, and the view model
                // gets `onDismissFirst` instead of `onOpenPixCode`.
                button.setOnClickListener { openClipboardPixCodeDismissFirst(clipboardCode) }
                icon.setOnClickListener { dismissClipboardOption() }

                BottomSheetProvider(this) {
                    setView { bottom }
                }.show("tag_bottom_sheet")
            }

        } catch (error: Exception) {
            error.printStackTrace()
        }
        // Like option A, this runs whether or not the sheet was actually shown.
        pixHubViewModel.onClipboardBottomSheetShown()
    }

    /** abre a tela do pixcode e fecha a bottomsheet clipboard
     * @param clipboardCode - valor do pixcode
     * */
    private fun openClipboardPixCode(clipboardCode: String) {
        // Opens the screen first and then dismisses the sheet. Each of the four clipboard actions
        // reports its own view model event.
        startActivity(externalRoutes.openPixCode(this, clipboardCode))
        dismissClipboardDialog(this)
        pixHubViewModel.onOpenPixCode()
    }

    /** fecha a bottomsheet clipboard*/
    private fun dismissClipboardOption() {
        // Runs when the close icon of the option B sheet is tapped. The view model is told before
        // the sheet is dismissed.
        pixHubViewModel.onDismissOption()
        dismissClipboardDialog(this)
    }

    /** fecha a bottomsheet clipboard e então abre a tela do pixcode */
    private fun openClipboardPixCodeDismissFirst(clipboardCode: String) {
        dismissClipboardDialog(this)
        startActivity(externalRoutes.openPixCode(this, clipboardCode))
        pixHubViewModel.onDismissFirst()

    }

    /** fecha a bottomsheet clipboard*/
    private fun dismissClipboardCodeDialog() {
        // Runs from the option A secondary button and reports a different event than the option B
        // close icon.
        pixHubViewModel.onDismissDialog()
        dismissClipboardDialog(this)
    }

    override fun onReceiveByPix() {
        startActivity(externalRoutes.openReceivePix(this))
    }

    companion object
}
