/*
 * Shows a "stimulus" screen whose content is loaded by TemplateStimulusViewModel, keyed by the
 * stimulus name, flow origin and product origin passed as intent extras. onCreate starts the load
 * and then collects the view model's state, mapping it to one of three outcomes: a shimmer, an
 * error dialog whose retry calls loadStimulus again, or processViewData. A "REDIRECT" result
 * replaces this screen with the update-income route. A "SCREEN" result fills the title, icon and
 * primary button. The button's action either routes through a deep link and finishes, or asks for
 * confirmation in an action sheet before opening an external link in a browser.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditprofile.R
import br.com.daldadex.iti.creditprofile.common.ui.BaseActivity
import br.com.daldadex.iti.creditprofile.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditprofile.databinding.FragmentActionSheetTemplateBinding
import br.com.daldadex.iti.creditprofile.databinding.StimulusTemplateActivityBinding
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.ButtonsViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model.TemplateStimulusViewData
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.viewmodel.TemplateStimulusViewModel
import br.com.daldadex.iti.creditprofile.features.templatestimulus.tracker.TemplateStimulusTracker
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import br.com.daldadex.iti.creditprofile.routes.CreditProfileRoute
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultText
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.extension.toBitmap
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class TemplateStimulusActivity : BaseActivity(R.id.navigationHeader) {

    /**
     * Inflating also calls setContentView, so the layout is attached the first time anything reads
     * binding. In onCreate that happens in setupHeader.
     */
    private val binding: StimulusTemplateActivityBinding by lazy {
        StimulusTemplateActivityBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    private val viewModel: TemplateStimulusViewModel by viewModel()

    private val creditProfileRoute: CreditProfileRoute by inject()
    private val externalRoutes: CreditProfileExternalRoutes by inject()
    private val tracker: TemplateStimulusTracker by inject()

    /**
     * These extras are read once, on first access, and can be null if the intent was not built by
     * createIntent.
     */
    private val nameStimulus by lazy { intent.getStringExtra(NAME_STIMULUS_EXTRA) }
    private val flowOrigin by lazy { intent.getStringExtra(FLOW_ORIGIN_EXTRA) }
    private val productOrigin by lazy { intent.getStringExtra(PRODUCT_ORIGIN_EXTRA) }
    /**
     * Defaults to false when the extra is absent, which selects the non-portability deep link in
     * setupPrimaryButton.
     */
    private val isPortability by lazy { intent.getBooleanExtra(PORTABILITY_EXTRA, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(
            R.attr.ids_color_contrast_onDark,
            true
        )

        setupHeader()
        setupBackClick()
        loadStimulus()
        observeStimulusState()
    }

    private fun setupHeader() {
        binding.navigationHeader.updateAccessibilityOrder()
    }

    private fun setupBackClick() {
        binding.navigationHeader.setOnBackClick { this.onBackPressed() }
    }

    private fun trackScreen(screenName: String) {
        tracker.track(screenName)
    }

    /**
     * A null extra becomes the literal string "null" through toString(). The error dialogs call
     * this again as their retry action, so each retry starts a fresh load.
     */
    private fun loadStimulus() = viewModel.loadStimulus(nameStimulus.toString(), flowOrigin.toString(), productOrigin.toString())

    private fun observeStimulusState() =
        lifecycleScope.launchWhenCreated {
            viewModel.viewState.collect { state ->
                when (state) {
                    is TemplateStimulusViewModel.TemplateStimulusViewState.Loading -> setLoading()
                    is TemplateStimulusViewModel.TemplateStimulusViewState.Error -> showLoadingErrorDialog()
                    is TemplateStimulusViewModel.TemplateStimulusViewState.NetworkError -> showNetworkErrorDialog()
                    is TemplateStimulusViewModel.TemplateStimulusViewState.Success -> renderSuccess(state.data)
                }
            }
        }

    private fun renderSuccess(data: TemplateStimulusViewData?) {
        processViewData(data)
    }

    private fun processViewData(data: TemplateStimulusViewData?) {
        val actionType = data?.initializeScreen?.actionType

        // equals on a nullable String returns false for null. So a null data, a missing
        // initializeScreen or any action type other than "REDIRECT" or "SCREEN" matches neither
        // branch, and the screen stays as it was.
        if (actionType.equals("REDIRECT")) {
            startActivity(
                creditProfileRoute.getUpdateIncomeIntent(
                    this,
                    flowOrigin ?: NO_ORIGIN
                )
            )
            // Finishing removes this screen from the back stack, so returning from the
            // update-income flow does not land back on it.
            finish()
        } else {
            if (actionType.equals("SCREEN") && data != null) {
                val screenViewData = data.initializeScreen?.initialScreen

                // Falls back to defaultText() when the screen or its tag is missing, so tracking
                // still happens.
                trackScreen(screenViewData?.screenTag ?: defaultText())

                // Turns off the shimmer and shows the header and button before the content is
                // bound, so the views are visible when filled.
                setLoading(false)
                bindShimmer(data)
                setTitle(screenViewData?.title ?: defaultText())

                screenViewData?.headerIcon?.let {
                    showHeaderIcon(it)
                }

                setPrimaryButtonText(data)
                screenViewData?.buttons?.let {
                    setupPrimaryButton(it)
                }
            }
        }
    }

    /**
     * Converts the drawable resource to a bitmap for the avatar view. If the resource cannot be
     * loaded, getDrawable returns null and the avatar is left unchanged.
     */
    private fun showHeaderIcon(headerIcon: IconHolderHeader) {
        AppCompatResources.getDrawable(this, headerIcon.drawable)?.let { icon ->
            binding.brandAvatarRounded.setImageBitmap(icon.toBitmap())
        }
    }

    /**
     * The first lambda goes back and the second retries the load. The same pattern is used for the
     * connection-failure dialog below.
     */
    private fun showLoadingErrorDialog() {
        IdsTemplateError.create(
            GlobalErrorLoadingFailure(
                this.baseContext,
                { onBackPressed() },
                { loadStimulus() }
            )
        ).show(
            supportFragmentManager,
            IdsTemplateError::class.simpleName
        )
    }

    private fun showNetworkErrorDialog() {
        IdsTemplateError.create(
            GlobalErrorConnectionFailure(
                this.baseContext,
                { onBackPressed() },
                { loadStimulus() }
            )
        ).show(
            supportFragmentManager,
            IdsTemplateError::class.simpleName
        )
    }

    /**
     * Called with no argument for the Loading state. While loading, the shimmer is on and the
     * header and button are hidden. The accessibility order is refreshed because header visibility
     * changed.
     */
    private fun setLoading(loading: Boolean = true) {
        binding.templateStimulus.setOnShimmer(loading)

        setContentVisible(!loading)
        binding.navigationHeader.updateAccessibilityOrder()
    }

    private fun setContentVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden views take no layout space during the shimmer.
        binding.navigationHeader.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnAction.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setTitle(title: String) {
        binding.navigationHeader.setTitleLarge(title)
    }

    private fun setPrimaryButtonText(data: TemplateStimulusViewData) {
        // Passes null when the screen has no buttons, so the button's text is then whatever
        // setPrimaryText does with null.
        binding.btnAction.setPrimaryText(data.initializeScreen?.initialScreen?.buttons?.text)
    }

    private fun setupPrimaryButton(data: ButtonsViewData) {
        binding.btnAction.setPrimaryButtonOnClickListener {
            // An action other than DEEPLINK or EXTERNAL_LINK matches no branch, so the click does
            // nothing.
            when(data.action) {
                DEEPLINK -> {
                    // In portability mode data.link is ignored and a fixed route from
                    // externalRoutes is used instead.
                    if (isPortability) {
                        startActivity(externalRoutes.getActionIntent(this))
                    } else {
                        startActivity(externalRoutes.getProfileIntentForFlow(this, data.link))
                    }
                    finish()
                }
                // The link is not opened directly: the user first confirms in the action sheet,
                // whose title and message come from exitActionSheet.
                EXTERNAL_LINK -> showActionSheet(
                    data.exitActionSheet.title,
                    data.exitActionSheet.message,
                    data.link
                )
            }
        }
    }

    private fun showActionSheet(
        title: String,
        message: String,
        link: String
    ) {
        // The custom content view carries the message text, while the sheet itself shows the
        // title.
        val view = FragmentActionSheetTemplateBinding.inflate(layoutInflater)
        val actionSheet = IdsActionSheet(
            context = this,
            contentView = view.root
        ).apply {
            setTitle(title)
            setDraggable(true)
            setCancelable(true)
            setFooterStyle(IdsActionSheet.FooterStyle.Sided)
        }

        view.txtTitle.text = message
        // getFixedButtonLayout can return null, so every button setup below is skipped in that
        // case and the sheet shows without buttons.
        val buttonLayout = actionSheet.getFixedButtonLayout()
        buttonLayout?.setIdsStyle(R.style.Ids_FixedButtonLayout_Sided_Default_Empty)
        buttonLayout?.setPrimaryText(getString(R.string.btn_primary_action_sheet_hub))
        buttonLayout?.setSecondaryText(getString(R.string.btn_secondary_action_sheet))

        buttonLayout?.setSecondaryButtonOnClickListener {
            actionSheet.dismiss()
        }
        buttonLayout?.setPrimaryButtonOnClickListener {
            // The link is opened before the sheet is dismissed, so the sheet closes whether or not
            // the browser starts.
            openLink(link)
            actionSheet.dismiss()
        }
        actionSheet.show()
    }

    private fun openLink(link: String) {
        // Uri.parse does not validate the link. A malformed value still produces a Uri and an
        // ACTION_VIEW intent.
        val url: Uri = Uri.parse(link)
        val browserIntent = Intent(
            Intent.ACTION_VIEW, url
        )
        // NEW_TASK opens the browser in its own task rather than on top of this activity's stack.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(browserIntent)
    }

    private fun bindShimmer(data: TemplateStimulusViewData) =
        with(binding.templateStimulus) { bindData(data) }

    companion object {

        private const val NAME_STIMULUS_EXTRA = "name_stimulus"
        private const val FLOW_ORIGIN_EXTRA = "flow_origin"
        private const val PRODUCT_ORIGIN_EXTRA = "product_origin"
        private const val PORTABILITY_EXTRA = "portability"
        /**
         * Used as the flow origin for the update-income redirect when the flow_origin extra is
         * missing.
         */
        private const val NO_ORIGIN = "credit_card_onboard"
        private const val DEEPLINK = "DEEPLINK"
        private const val EXTERNAL_LINK = "EXTERNAL_LINK"

        /**
         * Builds the only intent shape whose extras match the keys read by the lazy properties
         * above. All four extras are always set here, so the null fallbacks apply only to intents
         * built elsewhere.
         */
        fun createIntent(
            context: Context,
            nameStimulus: String,
            flowOrigin: String,
            productOrigin: String,
            isPortability: Boolean
        ): Intent {
            return Intent(context, TemplateStimulusActivity::class.java)
                .putExtra(NAME_STIMULUS_EXTRA, nameStimulus)
                .putExtra(FLOW_ORIGIN_EXTRA, flowOrigin)
                .putExtra(PRODUCT_ORIGIN_EXTRA, productOrigin)
                .putExtra(PORTABILITY_EXTRA, isPortability)
        }
    }
}
