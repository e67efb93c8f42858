/*
 * Shows the result screen that follows a Pix key operation. It turns the feedback params carried
 * by the intent into a finish template: a header, an optional image, and either three grid buttons
 * or one fixed button. The params are read lazily and feed both the screen content and the view
 * model, and the content is handed to the view model before the template is built. Each handler
 * either closes the screen, or opens another route and then closes, or asks the key list view
 * model for the user's keys and lets the feedback state stream choose between key details and the
 * key list. Every exit goes through closeFlow.
 */
package br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.customviews.ActionSheetOptions
import br.com.daldadex.iti.pix.keys.customviews.ActionSheetOptions.ActionSheetDescriptionStyle
import br.com.daldadex.iti.pix.keys.customviews.ActionSheetOptions.ActionSheetTitle
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityPixKeyFeedbackBinding
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.extensions.copyToClipboard
import br.com.daldadex.iti.pix.keys.extensions.loadDrawable
import br.com.daldadex.iti.pix.keys.extensions.setStatusBarColorFromAttr
import br.com.daldadex.iti.pix.keys.extensions.showActionSheet
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.presentation.keylist.KeyListViewModel
import br.com.daldadex.iti.pix.keys.presentation.keylist.observeKeyList
import br.com.daldadex.iti.pix.keys.presentation.mapper.toKeyDetailsParams
import br.com.daldadex.iti.pix.keys.presentation.mapper.toViewModelParams
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams
import br.com.daldadex.iti.sdk.itiktxcore.extensions.shareKey

import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishGridButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateGridButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader

import kotlinx.coroutines.flow.collect

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PixKeyFeedbackActivity : BaseInjectActivity() {
    /**
     * Back never returns to the previous screen. It closes the flow the same way the other exits
     * do.
     */
    override fun onBackPressed() = closeFlow()

    companion object {
        // The params must go under the same extra key that params reads, or the activity throws
        // the first time the params are needed.
        fun createIntent(context: Context, pixKeyFeedbackParams: PixKeyFeedbackParams): Intent =
            Intent(context, PixKeyFeedbackActivity::class.java).apply {
                putExtra("br.com.daldadex.iti.pix.keys.extra.PIX_KEY_FEEDBACK", pixKeyFeedbackParams)
            }
    }

    /**
     * Used only by resolveKeyDetailsRedirection, to fetch the user's keys.
     */
    private val keyListViewModel by viewModel<KeyListViewModel>()
    private val routes by inject<PixMyKeysRoutes>()

    private val binding: PixMyKeysActivityPixKeyFeedbackBinding by lazy {
        PixMyKeysActivityPixKeyFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * Read on first access. If the extra is missing, IllegalArgumentException is thrown as soon as
     * the content, the view model or closeFlow needs the params, so the activity must be started
     * with createIntent.
     */
    private val params: PixKeyFeedbackParams by lazy {
        intent.getParcelableExtra<PixKeyFeedbackParams>("br.com.daldadex.iti.pix.keys.extra.PIX_KEY_FEEDBACK")
            ?: throw IllegalArgumentException("No param br.com.daldadex.iti.pix.keys.extra.PIX_KEY_FEEDBACK was found on intent")
    }

    /**
     * Building this view model forces params, because its parameters are derived from them through
     * toViewModelParams.
     */
    private val viewModel: PixKeyFeedbackViewModel by viewModel { parametersOf(params.toViewModelParams()) }

    /**
     * Built once from the params and shared by every click handler, so each handler checks the
     * same content subtype.
     */
    private val pixKeyFeedbackContent by lazy { params.createContent(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorFromAttr(R.attr.ids_color_bg_brand_secondary)
        // Observation is set up before the content is bound, so a state produced by the later
        // calls has a collector waiting for it.
        configureObservable()
        bindContent()
    }

    private fun bindContent() {
        binding.template.setLoading(false)
        // The content reaches the view model before any listener in the template can fire.
        viewModel.submitFeedback(pixKeyFeedbackContent)
        binding.template.setupView(
            FinishTemplateData(
                finishTemplateHeader = FinishTemplateHeader(
                    title = pixKeyFeedbackContent.title,
                    subtitle = pixKeyFeedbackContent.description,
                    onDismissClickListener = View.OnClickListener {
                        // Navigation depends on the content type through handleFinalState, and
                        // confirmFeedback runs after that navigation has been started.
                        handleFinalState(pixKeyFeedbackContent)
                        viewModel.confirmFeedback()
                    }
                ),
                finishTemplateContainer = pixKeyFeedbackContent.imageAttrRef?.let { imageRef ->
                    FinishTemplateContainer(
                        inflatedView = ImageView(this).apply {
                            setImageDrawable(loadDrawable(imageRef))
                        }
                    )
                },
                finishTemplateButtons = when (val button = pixKeyFeedbackContent.button) {
                    is FeedBackButton.Grid -> FinishTemplateGridButtons(
                        FinishGridButtonData(
                            text = button.firstButton.label.text,
                            onClickListener = View.OnClickListener {
                                // The index carried by each button, not its position in the grid,
                                // selects the action performed.
                                handleGridButton(pixKeyFeedbackContent, button.firstButton.index)
                            },
                            icon = resolveIcon(this, button.firstButton.label.iconDrawableAttr),
                        ),
                        FinishGridButtonData(
                            text = button.secondButton.label.text,
                            onClickListener = View.OnClickListener {
                                handleGridButton(pixKeyFeedbackContent, button.secondButton.index)
                            },
                            icon = resolveIcon(this, button.secondButton.label.iconDrawableAttr),
                        ),
                        FinishGridButtonData(
                            text = button.thirdButton.label.text,
                            onClickListener = View.OnClickListener {
                                handleGridButton(pixKeyFeedbackContent, button.thirdButton.index)
                            },
                            icon = resolveIcon(this, button.thirdButton.label.iconDrawableAttr),
                        ),
                    )
                    is FeedBackButton.Simple -> FinishTemplateFixedButtons(
                        FinishFixedButtonData(
                            text = button.text,
                            onClickListener = View.OnClickListener {
                                // The fixed button always reports feedback through
                                // handleContentState, whichever content type is shown.
                                handleContentState(pixKeyFeedbackContent)
                            },
                            false
                        )
                    )
                }
            )
        )
    }

    /**
     * Only ClaimRequestedCompleted and KeyCreated content react to grid clicks. Any other content
     * ignores them without tracking.
     */
    private fun handleGridButton(content: PixKeyFeedbackContent, index: FeedBackButton.Grid.ButtonIndex) {
        when (content) {
            is PixKeyFeedbackContent.ClaimRequestedCompleted -> performGridAction(index)
            is PixKeyFeedbackContent.KeyCreated -> performGridAction(index)
            else -> Unit
        }
    }

    private fun performGridAction(index: FeedBackButton.Grid.ButtonIndex) {
        // The click is tracked before the action runs, including for THIRD, which closes the
        // screen.
        viewModel.trackButtonClick(index)
        when (index) {
            FeedBackButton.Grid.ButtonIndex.FIRST -> {
                // Copies the raw key value from the params, not from the view model, and then
                // confirms the copy with a sheet.
                copyToClipboard(
                    label = getString(R.string.pix_my_keys_key_info_copy_label),
                    text = params.pixKey.value
                )
                showKeyCopiedDialog()
            }
            FeedBackButton.Grid.ButtonIndex.SECOND -> {
                // Opens sharing for the key while the screen stays open.
                shareKey(params.pixKey.value)
            }
            FeedBackButton.Grid.ButtonIndex.THIRD -> {
                startActivity(routes.keyInfoIntent(this, params.pixKey.toKeyDetailsParams()))
                // The details screen is started before this one closes, so the details screen
                // replaces the feedback screen.
                closeFlow()
            }
        }
    }

    private fun showKeyCopiedDialog() {
        // The sheet only displays text. It has no action buttons and can be swiped away.
        showActionSheet(
            options = ActionSheetOptions(
                title = ActionSheetTitle.Default(
                    text = getString(R.string.pix_my_keys_feedback_key_copied_dialog_title)
                ),
                showHeaderSwipe = true,
                descriptionStyle = ActionSheetDescriptionStyle.TITLE,
                description = getString(R.string.pix_my_keys_feedback_key_copied_dialog_description)
            )
        )
    }

    private fun configureObservable() {
        // Collection is suspended while the lifecycle is below STARTED, so state changes are
        // handled only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            // Both non-Idle states start a navigation that ends with closeFlow. Idle is ignored.
            viewModel.state.collect { it ->
                when (it) {
                    is PixKeyFeedbackState.CanShowKeyDetails -> openKeyDetails(it.keyInfo)
                    is PixKeyFeedbackState.CanNotShowKeyDetails -> navigateToKeyList()
                    is PixKeyFeedbackState.Idle -> Unit
                }
            }
        }
    }

    /**
     * Feedback is tracked for every content type. Finished outcomes then open key category
     * selection. Pending, sent or refused outcomes resolve key details. Any other content stops
     * after tracking.
     */
    private fun handleContentState(content: PixKeyFeedbackContent) {
        viewModel.trackFeedback()
        when(content) {
            is PixKeyFeedbackContent.FinishedClaim,
            is PixKeyFeedbackContent.DeletedPixKey,
            is PixKeyFeedbackContent.AuthorizedPortability,
            is PixKeyFeedbackContent.AcceptedReceivedClaim -> openSuccessScreen()
            is PixKeyFeedbackContent.DeniedPortability,
            is PixKeyFeedbackContent.ClaimRequestRefused,
            is PixKeyFeedbackContent.KeyCreationInProgress,
            is PixKeyFeedbackContent.DeleteInProgress,
            is PixKeyFeedbackContent.ClaimSentInProgress,
            is PixKeyFeedbackContent.ClaimRequestSentSuccess,
            is PixKeyFeedbackContent.ClaimAuthorizationInProgress,
            is PixKeyFeedbackContent.ClaimCompletionInProgress,
            is PixKeyFeedbackContent.PortabilityAuthorizationInProgress,
            is PixKeyFeedbackContent.PortabilitySentInProgress,
            is PixKeyFeedbackContent.PortabilityRequestSentSuccess, -> resolveKeyDetailsRedirection()
            else -> Unit
        }
    }

    /**
     * On dismiss, key creation in progress, sent claim or portability requests and a created key
     * simply close. Every other content opens the key list first.
     */
    private fun handleFinalState(content: PixKeyFeedbackContent) {
        when(content) {
            is PixKeyFeedbackContent.KeyCreationInProgress,
            is PixKeyFeedbackContent.ClaimRequestSentSuccess,
            is PixKeyFeedbackContent.PortabilityRequestSentSuccess,
            is PixKeyFeedbackContent.KeyCreated -> closeFlow()
            else -> navigateToKeyList()
        }
    }

    private fun resolveKeyDetailsRedirection() {
        // The callbacks are registered before the request below, so the result of that request has
        // somewhere to go. On success the result goes to viewModel.showKeyDetails. On error the
        // key list opens.
        keyListViewModel.observeKeyList(
            activity = this,
            onSuccess = viewModel::showKeyDetails,
            onError = ::navigateToKeyList
        )
        keyListViewModel.getKeyList()
    }

    private fun navigateToKeyList() {
        // Starts the key list before closing, so in the non-standalone case the list opens on top
        // of the caller.
        startActivity(routes.userKeysIntent(this))
        closeFlow()
    }

    private fun openKeyDetails(keyInfo: PixKeyInfo) {
        // The key comes from the state's keyInfo, not from the params, unlike the grid THIRD
        // action.
        startActivity(routes.keyInfoIntent(this, keyInfo.key.toKeyDetailsParams()))
        closeFlow()
    }

    private fun openSuccessScreen() {
        // Successful final outcomes lead to key category selection, not to the key list.
        startActivity(routes.selectKeyCategoryIntent(this))
        closeFlow()
    }

    private fun closeFlow() {
        // When the screen is standalone, finishAffinity also finishes the activities below it in
        // the same task. Otherwise only this screen finishes and control returns to whatever
        // started it.
        if (params.isStandalone) {
            finishAffinity()
        } else {
            finish()
        }
    }
}
