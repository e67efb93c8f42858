/*
 * Runs the stimulus hub screen. It reads origin and layout flags from the launching intent, asks
 * the view model to load the hub, and collects its view states to show a loader, an error dialog
 * or the rendered profile, insight and stimulus cards. Clicks on cards, the insight button, the
 * hub button and the header icons go to other screens through the injected routes, but only when
 * the response toggle and the route check both allow it. Otherwise a toggle-disabled dialog is
 * shown. Error dialogs share one fragment tag, so onResume can find them and show them again.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditprofile.R
import br.com.daldadex.iti.creditprofile.common.ui.BaseActivity
import br.com.daldadex.iti.creditprofile.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditprofile.common.utils.getDrawableCompat
import br.com.daldadex.iti.creditprofile.common.utils.getThemeDrawable
import br.com.daldadex.iti.creditprofile.common.utils.openAppSettings
import br.com.daldadex.iti.creditprofile.common.utils.playLottie
import br.com.daldadex.iti.creditprofile.common.utils.setAvatarImage
import br.com.daldadex.iti.creditprofile.databinding.FragmentActionSheetHeaderBinding
import br.com.daldadex.iti.creditprofile.databinding.FragmentActionSheetHubBinding
import br.com.daldadex.iti.creditprofile.databinding.StimulusHubActivityBinding
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.model.StimulusHubViewData
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.tracker.StimulusHubTracker
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui.custom.StimulusCardsView
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.viewmodel.StimulusHubViewModel
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.ActionContentResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.ExitActionSheetResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.InsightResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.ProfileResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.TogglesResponse
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import br.com.daldadex.iti.creditprofile.routes.CreditProfileRoute
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorToggleDisabled
import com.daldadex.ids.components.extension.hideView
import com.elrerix.core.extensions.setAccessibilityFocus
import com.elrerix.core.extensions.showView
import crypto.DecodeState4
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Screens normally start this activity through createIntent in the companion, which sets the four
 * extras read below.
 */
class StimulusHubActivity : BaseActivity(R.id.navigationHeader) {

    /**
     * Creating the binding also calls setContentView, so the layout is set the first time anything
     * touches binding. In onCreate that first touch is focusNavigationHeader.
     */
    val binding by lazy {
        StimulusHubActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: StimulusHubViewModel by viewModel()
    private val creditProfileRoute by inject<CreditProfileRoute>()
    private val creditProfileExternalRoutes by inject<CreditProfileExternalRoutes>()
    private val tracker by inject<StimulusHubTracker>()
    /**
     * Null when the extra is absent. Callers handle that differently: sendOrigins passes an empty
     * string, trackAccess and showHubExitSheet fall back to "credit_card_onboard", and the route
     * calls use toString(), which turns null into the text "null".
     */
    private val flowOrigin: String? by lazy { intent.getStringExtra("FLOW_ORIGIN") }
    private val productOrigin: String? by lazy { intent.getStringExtra("PRODUCT_ORIGIN") }

    /**
     * The order matters. The header focus call inflates the layout, the load is requested, the
     * access event is sent, and only then does collection of view states begin.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.attr.ids_color_contrast_onDark, true)
        focusNavigationHeader()
        sendOrigins()
        trackAccess()
        observeViewState()
    }

    /**
     * Every resume re-shows any error dialog still registered under the IdsTemplateError tag.
     */
    override fun onResume() {
        super.onResume()
        recreateDialogError()
    }

    /**
     * Finds a fragment added earlier under the IdsTemplateError class name (by showError,
     * showNetworkError or checkNotificationEnabled) and calls show on it again. Nothing happens if
     * no fragment has that tag or if it is not a DialogFragment.
     */
    private fun recreateDialogError() {
        supportFragmentManager.findFragmentByTag(IdsTemplateError::class.simpleName)?.also { fr ->
            (fr as? DialogFragment)?.show(supportFragmentManager, IdsTemplateError::class.simpleName)
        }
    }

    private fun focusNavigationHeader() = binding.navigationHeader.setAccessibilityFocus()

    /**
     * Product origin goes first and flow origin second. A missing extra becomes an empty string.
     * The retry buttons of both error dialogs call this again.
     */
    private fun sendOrigins() = viewModel.loadStimulusHub(
        productOrigin ?: emptyString(),
        flowOrigin ?: emptyString()
    )

    private fun trackAccess() {
        // The origin defaults to "credit_card_onboard" when no flow origin was passed.
        val origin = flowOrigin ?: "credit_card_onboard"
        // The third argument is not written in the source. It is built at runtime by decodeString
        // from values taken from the package name and is then interned.
        viewModel.trackEvent(
            "CREDIT_PROFILE_ACCESSED",
            "START",
            decodeString(
                packageName.codePointAt(11) - 94,
                packageName.codePointAt(6) + 51,
                false,
                charArrayOf(),
                2 - Gravity.getAbsoluteGravity(0, 0)
            ).intern(),
            origin
        )
    }

    /**
     * Collection runs in lifecycleScope. It is suspended while the activity is below CREATED and
     * is cancelled when the activity is destroyed. Each state type maps to exactly one handler.
     */
    private fun observeViewState() = lifecycleScope.launchWhenCreated {
        viewModel.viewState.collect { state ->
            when (state) {
                is StimulusHubViewModel.StimulusHubViewState.Loading -> updateLoading(state.isLoading)
                is StimulusHubViewModel.StimulusHubViewState.Error -> showError()
                is StimulusHubViewModel.StimulusHubViewState.NetworkError -> showNetworkError()
                is StimulusHubViewModel.StimulusHubViewState.Success -> renderData(state.data)
            }
        }
    }

    /**
     * Loader and content are exclusive. For example, true shows layoutLoadingHub and hides
     * nestedScroll, and false does the reverse.
     */
    internal fun updateLoading(isLoading: Boolean) = binding.apply {
        setLoadingVisibility(isLoading)
        setNestedScrollVisibility(!isLoading)
    }

    private fun setLoadingVisibility(isLoading: Boolean) = with(binding) {
        layoutLoadingHub.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Accessibility focus moves back to the header on every loading change, whether the loader
        // is shown or hidden.
        navigationHeader.setAccessibilityFocus()
    }

    private fun setNestedScrollVisibility(visibility: Boolean) = binding.nestedScroll.apply {
        if (visibility) showView() else hideView()
    }

    internal fun showError() {
        // Dismissing the dialog goes back, and the primary button retries the load through
        // sendOrigins.
        val error = IdsTemplateError.create(
            GlobalErrorLoadingFailure(
                context = baseContext,
                onDismissClickListener = { onBackPressed() },
                onPrimaryButtonClickListener = { sendOrigins() }
            )
        )
        // The dialog is added through a fragment transaction with the shared tag, which is the tag
        // recreateDialogError looks up on resume.
        supportFragmentManager.commit {
            add(error, IdsTemplateError::class.simpleName)
        }
    }

    internal fun showNetworkError() {
        // Same flow as showError, but with the connection-failure template.
        val error = IdsTemplateError.create(
            GlobalErrorConnectionFailure(
                context = baseContext,
                onDismissClickListener = { onBackPressed() },
                onPrimaryButtonClickListener = { sendOrigins() }
            )
        )
        supportFragmentManager.commit {
            add(error, IdsTemplateError::class.simpleName)
        }
    }

    /**
     * Page tracking happens before any view work. The loader is then hidden, and the sections are
     * filled in order. Cards are appended to containerCardsHub, and the hub button listener is
     * replaced on each call.
     */
    internal fun renderData(data: StimulusHubViewData) {
        tracker.trackPage(data.profile.trackingName)
        updateLoading(false)
        setupNavigation(data.exitActionSheet)
        renderProfile(data.profile)
        renderInsight(data.insight)
        addStimulusCards(data)
        setupHubAction(
            stimulusCards = data.stimulus,
            exitActionSheet = data.exitActionSheet,
            actionContent = data.actionContent
        )
    }

    private fun setupNavigation(response: ExitActionSheetResponse) {
        // Both flags default to false. The main hub button stays GONE and the default first header
        // icon stays unless the launcher set them to true.
        val hasHubAction = intent.getBooleanExtra("HUB_MAIN_BUTTON", false)
        val navigationToCloseIcon = intent.getBooleanExtra("HUB_CLOSE_HEADER", false)

        with(binding) {
            btnStimulusHub.visibility =
                if (hasHubAction) View.VISIBLE else View.GONE
            if (navigationToCloseIcon) {
                navigationHeader.setFirstIcon(
                    getThemeDrawable(R.attr.ids_icon_close_base)
                )
            }

            // The about screen always receives "credit_card_onboard" as its origin, not the
            // flowOrigin extra.
            navigationHeader.setSecondIconClick {
                startActivity(
                    creditProfileRoute.getCreditProfileAboutIntent(
                        this@StimulusHubActivity,
                        "credit_card_onboard"
                    )
                )
            }

            navigationHeader.setOnBackClick {
                onBackPressed()
            }

            // The first icon opens the exit sheet, using the title and message from the response,
            // whether or not it was swapped to the close icon.
            navigationHeader.setFirstIconClick {
                tracker.trackCloseClick()
                showExitSheet(response.title, response.message)
            }
        }
    }

    private fun showExitSheet(sheetTitle: String, description: String) {

        // This local binding shadows the activity binding. Inside the nested with, txtTitle
        // belongs to the sheet layout, not to the hub screen.
        val binding = FragmentActionSheetHeaderBinding.inflate(layoutInflater)
        val sheet = IdsActionSheet(
            context = this@StimulusHubActivity,
            contentView = binding.root
        )
        sheet.setSheetTitle(sheetTitle)
        sheet.setCloseable(true)
        with(sheet) {
            showHeader(true)
            with(binding) {
                setFooterStyle(
                    IdsActionSheet.FooterStyle.Sided
                )
                txtTitle.text = description

                // getFixedButtonLayout() can return null. Each safe call is then skipped, leaving
                // the sheet without styled buttons or listeners.
                getFixedButtonLayout()?.setIdsStyle(
                    R.style.Ids_FixedButtonLayout_Sided_Default_Empty
                )

                getFixedButtonLayout()?.setPrimaryText(
                    getString(
                        R.string.btn_primary_action_sheet
                    )
                )

                getFixedButtonLayout()?.setSecondaryText(
                    getString(
                        R.string.btn_secondary_action_sheet
                    )
                )

                getFixedButtonLayout()?.setSecondaryButtonOnClickListener {
                    sheet.dismiss()
                }

                // The primary button opens the profile screen first and then dismisses the sheet.
                // The secondary button only dismisses it.
                getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
                    startActivity(
                        creditProfileExternalRoutes.getProfileIntent(this@StimulusHubActivity)
                    )
                    sheet.dismiss()
                }
            }
            show()
        }
    }

    /**
     * Both branches show the same toggle-disabled dialog with alertMessage as the feature name.
     * Only when notifications are disabled does the dialog get a primary button, which opens the
     * app settings. Dismissing does nothing beyond closing.
     */
    private fun checkNotificationEnabled(alertMessage: String) {
        val notificationsEnabled = NotificationManagerCompat.from(this@StimulusHubActivity).areNotificationsEnabled()
        if (notificationsEnabled) {
            val error = IdsTemplateError.create(
                GlobalErrorToggleDisabled(
                    context = this@StimulusHubActivity,
                    featureName = alertMessage,
                    onDismissClickListener = { }
                )
            )
            error.show(supportFragmentManager, IdsTemplateError::class.simpleName)
        } else {
            val error = IdsTemplateError.create(
                GlobalErrorToggleDisabled(
                    context = this@StimulusHubActivity,
                    featureName = alertMessage,
                    onDismissClickListener = { },
                    onPrimaryButtonClickListener = { openAppSettings(this@StimulusHubActivity) }
                )
            )
            error.show(supportFragmentManager, IdsTemplateError::class.simpleName)
        }
    }

    /**
     * The click is tracked before any routing. Navigation needs both toggle.isEnabled and
     * isRouteEnabled(toggle.key). For example, an enabled toggle whose route check fails still
     * shows the dialog with toggle.message.
     */
    private fun handleCardClick(flowName: String, toggle: TogglesResponse, buttonTitle: String) {
        tracker.trackActionButtonClick(buttonTitle)
        if (toggle.isEnabled && creditProfileExternalRoutes.isRouteEnabled(toggle.key)) {
            startActivity(
                creditProfileRoute.getTemplateStimulusIntent(
                    context = this@StimulusHubActivity,
                    nameStimulus = flowName,
                    flowOrigin = flowOrigin.toString(),
                    productOrigin = productOrigin.toString(),
                    flag = false
                )
            )
        } else {
            checkNotificationEnabled(toggle.message)
        }
    }

    /**
     * The listener only matters when HUB_MAIN_BUTTON made the button visible.
     */
    private fun setupHubAction(
        stimulusCards: List<StimulusResponse>,
        exitActionSheet: ExitActionSheetResponse,
        actionContent: ActionContentResponse?,
    ) = binding.btnStimulusHub.setOnClickListener {
        tracker.trackRequestCardClick()
        // Any card whose status is not "CONCLUDED" opens the confirmation sheet. For example,
        // statuses [CONCLUDED, PENDING] give true. An empty card list gives false and goes
        // straight to the hub.
        val containsUnToggled = stimulusCards.any { items ->
            items.status != "CONCLUDED"
        }

        if (containsUnToggled) {
            showHubExitSheet(exitActionSheet, actionContent)
        } else {
            // flagOne is true exactly when the response carried action content. flagTwo is always
            // false on this path.
            val isCreditOnboard = actionContent != null
            startActivity(
                creditProfileExternalRoutes.getHubIntent(
                    context = this@StimulusHubActivity,
                    flagOne = isCreditOnboard,
                    flagTwo = false
                )
            )
        }
    }

    /**
     * The abandon event is tracked as soon as the sheet is built, before the user picks a button.
     * It uses the same origin fallback as trackAccess.
     */
    private fun showHubExitSheet(response: ExitActionSheetResponse, actionContent: ActionContentResponse?) {
        val binding = FragmentActionSheetHubBinding.inflate(layoutInflater)
        val sheet = IdsActionSheet(
            context = this@StimulusHubActivity,
            contentView = binding.root
        )
        tracker.trackFlowAbandon(flowOrigin ?: "credit_card_onboard")
        sheet.setSheetTitle(response.title)
        sheet.setCloseable(true)
        with(sheet) {
            showHeader(true)
            with(binding) {
                setFooterStyle(
                    IdsActionSheet.FooterStyle.Sided
                )
                // The sheet title comes from the response, but the body text is a fixed string
                // resource.
                txtTitleActionSheetHub.text = getString(R.string.title_action_sheet_credit_hub)

                getFixedButtonLayout()?.setIdsStyle(
                    R.style.Ids_FixedButtonLayout_Sided_Default_Empty
                )

                getFixedButtonLayout()?.setPrimaryText(
                    getString(
                        R.string.btn_primary_action_sheet_hub
                    )
                )

                getFixedButtonLayout()?.setSecondaryText(
                    getString(
                        R.string.btn_secondary_action_sheet
                    )
                )

                getFixedButtonLayout()?.setSecondaryButtonOnClickListener {
                    sheet.dismiss()
                }

                // The primary button starts the same hub intent as the direct path in
                // setupHubAction, then dismisses the sheet.
                getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
                    val isCreditOnboard = actionContent != null
                    startActivity(
                        creditProfileExternalRoutes.getHubIntent(
                            context = this@StimulusHubActivity,
                            flagOne = isCreditOnboard,
                            flagTwo = false
                        )
                    )
                    sheet.dismiss()
                }
            }
            show()
        }
    }

    private fun renderProfile(response: ProfileResponse) = with(binding) {
        // Levels 1 to 4 each pick a badge drawable. Any other level leaves profilePhotoLevelHub
        // unchanged.
        when (response.level) {
            1 ->
                profilePhotoLevelHub.setImageDrawable(
                    getDrawableCompat(R.drawable.ic_profile_level_one)
                )
            2 ->
                profilePhotoLevelHub.setImageDrawable(
                    getDrawableCompat(R.drawable.ic_profile_level_two)
                )
            3 ->
                profilePhotoLevelHub.setImageDrawable(
                    getDrawableCompat(R.drawable.ic_profile_level_three)
                )
            4 ->
                profilePhotoLevelHub.setImageDrawable(
                    getDrawableCompat(R.drawable.ic_profile_level_four)
                )
        }

        // "image" loads content into the photo view, and "iticon" plays a Lottie animation named
        // by content. Any other type, including an unknown one, shows the fallback animation.
        when (response.type) {
            "image" -> {
                setProfileImage(response)
            }
            "iticon" -> {
                setProfileAnimation(response)
            }
            else -> showFallbackAvatar()
        }

        txtTitle.text = response.title

        // The subtitle is only made visible here. An empty description leaves it in whatever state
        // the layout defines.
        if (response.description.isNotEmpty()) {
            txtSubTitle.visibility = View.VISIBLE
            txtSubTitle.text = response.description
        }
    }

    /**
     * A null content becomes an empty string. When loading fails, the callback switches to the
     * fallback animation.
     */
    private fun setProfileImage(response: ProfileResponse) = setAvatarImage(
        binding.profilePhotoUserHub,
        response.content ?: emptyString(),
        { showFallbackAvatar() }
    )

    private fun setProfileAnimation(response: ProfileResponse) {
        // The asset path is "lottie/" plus content. A null content produces "lottie/null", because
        // Kotlin templates print null as text.
        val url = "lottie/${response.content}"
        binding.profileAnimationHub.playLottie(url)
        binding.profilePhotoUserHub.visibility = View.GONE
    }

    /**
     * Plays a fixed Lottie asset and hides the photo view, so only the animation remains visible.
     */
    internal fun showFallbackAvatar() {
        binding.profileAnimationHub.playLottie("lottie/mascara_equilibrio")
        binding.profilePhotoUserHub.visibility = View.GONE
    }

    private fun renderInsight(response: InsightResponse) = with(binding) {
        insightStimulusHub.setTitle(response.title)

        // Without a button title, only the insight title is set and no click handler is attached.
        if (response.buttonInsight?.title != null) {
            insightStimulusHub.setButtonText(response.buttonInsight.title)
            insightStimulusHub.setButtonClick {
                // Enabled only when the insight toggle is on and the route for its key passes
                // isRouteEnabled. A disabled toggle skips the route check.
                val isEnabled = with(response.buttonInsight) {
                    val isToggled = this.toggles.isEnabled
                    if (isToggled) creditProfileExternalRoutes.isRouteEnabled(this.toggles.key) else false
                }

                if (isEnabled) {
                    with(response.buttonInsight) {
                        // Only the name "PORTABILITY" passes flag = true to the stimulus template.
                        // Every other name passes false, just like card clicks.
                        if (this.name == "PORTABILITY") {
                            startActivity(
                                creditProfileRoute.getTemplateStimulusIntent(
                                    context = this@StimulusHubActivity,
                                    nameStimulus = this.name.toString(),
                                    flowOrigin = flowOrigin.toString(),
                                    productOrigin = productOrigin.toString(),
                                    flag = true
                                )
                            )
                        } else {
                            startActivity(
                                creditProfileRoute.getTemplateStimulusIntent(
                                    context = this@StimulusHubActivity,
                                    nameStimulus = this.name.toString(),
                                    flowOrigin = flowOrigin.toString(),
                                    productOrigin = productOrigin.toString(),
                                    flag = false
                                )
                            )
                        }
                    }
                } else {
                    // Unlike card clicks, the disabled dialog here shows the insight featureTitle
                    // rather than a toggle message.
                    checkNotificationEnabled(alertMessage = response.featureTitle)
                }
            }
        }
    }

    private fun addStimulusCards(data: StimulusHubViewData) {
        // Adds one card per stimulus, in list order.
        data.stimulus.forEach { stimulus ->
            addStimulusCard(stimulus)
        }
    }

    private fun addStimulusCard(response: StimulusResponse): StimulusCardsView {
        val stimulusCardView = StimulusCardsView(this@StimulusHubActivity).apply {
            setupCard(response)
            // The click captures this card's flowName, its toggles and its button title. A null
            // title is passed as an empty string.
            setClickActionCardListener {
                val actionTag = response.flowName
                val toggle = response.toggles
                val buttonTitle = response.button.title ?: emptyString()

                handleCardClick(actionTag, toggle, buttonTitle)
            }
        }

        // Each card fills the container width and height in the LinearLayout.
        binding.containerCardsHub.addView(
            stimulusCardView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )

        return stimulusCardView
    }

    companion object {
        /**
         * Starts at 0 and is set to 74 when the companion initializes, before decodeString can
         * run. decodeString subtracts it from every char.
         */
        private var charOffset = 0

        init {
            initCharOffset()
        }

        private fun initCharOffset() {
            charOffset = 74
        }

        // Decodes an obfuscated string: shifts every char, rotates the result and optionally reverses it.
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, chars: CharArray, shift: Int): String {
            // The loop index, the current char and the shift are shared fields on DecodeState4.
            // The whole decode holds its lock so that concurrent calls cannot overwrite each
            // other's index.
            synchronized(DecodeState4.lock) {
                var result = CharArray(length)
                DecodeState4.index = 0
                // Each output char is chars[i] + offset - charOffset. For example, with offset 75
                // and charOffset 74, 'a' becomes 'b'. chars must hold at least length entries, or
                // indexing throws.
                while (DecodeState4.index < length) {
                    DecodeState4.currentChar = chars[DecodeState4.index]
                    result[DecodeState4.index] = DecodeState4.currentChar + offset
                    result[DecodeState4.index] = result[DecodeState4.index] - charOffset
                    DecodeState4.index++
                }
                // Rotates left by shift. For example, "abcd" with shift 1 becomes "bcda". A shift
                // larger than length makes arraycopy throw IndexOutOfBoundsException. A shift of
                // zero or less skips the rotation.
                if (shift > 0) {
                    DecodeState4.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(copy, DecodeState4.shift, result, 0, length - DecodeState4.shift)
                }
                // Reversal runs after the rotation. For example, "bcda" becomes "adcb".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }

        /**
         * Puts the four extras this activity reads: HUB_MAIN_BUTTON, HUB_CLOSE_HEADER,
         * PRODUCT_ORIGIN and FLOW_ORIGIN. The origin parameters are non-null here, so the null
         * fallbacks above only apply to intents built some other way.
         */
        fun createIntent(
            context: Context,
            haveAction: Boolean,
            navigationClose: Boolean,
            productOrigin: String,
            flowOrigin: String,
        ): Intent {
            return Intent(context, StimulusHubActivity::class.java)
                .putExtra("HUB_MAIN_BUTTON", haveAction)
                .putExtra("HUB_CLOSE_HEADER", navigationClose)
                .putExtra("PRODUCT_ORIGIN", productOrigin)
                .putExtra("FLOW_ORIGIN", flowOrigin)
        }
    }
}
