/*
 * Runs the card validation flow. On creation it copies the card data and source map from the
 * launching intent into the view model, starts validation and observes the resulting state. Each
 * state becomes a loading indicator, a disabled notice, an error screen, or a step fragment chosen
 * by validation status. Step fragments share one container, and a back-stack listener keeps the
 * header title in line with the visible step and closes the activity once no fragments remain. The
 * activity also implements the fragment and error-handler contracts, so steps call back into it to
 * navigate, show error screens, hide the keyboard and report a verified card as an OK result.
 */
package br.com.daldadex.iti.managecards.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.base.ManagecardsBaseInjectActivity
import br.com.daldadex.iti.managecards.data.model.CreditCardDTO
import br.com.daldadex.iti.managecards.data.model.ManageCardsSourceMap
import br.com.daldadex.iti.managecards.data.model.response.CardValidationStatus
import br.com.daldadex.iti.managecards.databinding.ManagecardsActivityVerifyBinding
import br.com.daldadex.iti.managecards.helpers.errorhandler.VerifyCardErrorContract
import br.com.daldadex.iti.managecards.helpers.errorhandler.VerifyCardErrorHandler
import br.com.daldadex.iti.managecards.routes.params.CardValidationParams
import br.com.daldadex.iti.managecards.ui.customviews.NotifyUserFragment
import br.com.daldadex.iti.managecards.ui.customviews.NotifyUserFragmentConfig
import br.com.daldadex.iti.managecards.ui.customviews.showNotifyUser
import br.com.daldadex.iti.managecards.ui.customviews.dialog.ConfigDialogButtons
import br.com.daldadex.iti.managecards.ui.customviews.dialog.ConfigDialogTexts
import br.com.daldadex.iti.managecards.ui.customviews.dialog.showGenericBottomMessageDialog
import br.com.daldadex.iti.managecards.ui.fragment.HowToVerifyFragment
import br.com.daldadex.iti.managecards.ui.fragment.InputValidationValueFragment
import br.com.daldadex.iti.managecards.ui.fragment.contracts.HowToVerifyFragmentContract
import br.com.daldadex.iti.managecards.ui.fragment.contracts.InputValidationValueFragmentContract
import br.com.daldadex.iti.managecards.ui.viewmodel.VerifyCardViewModel
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.addFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultTransitions
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTimestamp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.replaceFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setLoadingVisibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupWindow
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen of the card validation flow.
 * It decides which fragment is displayed according to the card validation status.
 */
class VerifyCardActivity :
    ManagecardsBaseInjectActivity<ManagecardsActivityVerifyBinding>(
        themeId = R.style.TranslucentTheme
    ),
    HowToVerifyFragmentContract,
    InputValidationValueFragmentContract,
    VerifyCardErrorContract {

    /**
     * Obtained through Koin's viewModel delegate, so the instance outlives configuration changes
     * and holds the flow's state, such as the card DTO, the source map and the last validation
     * response.
     */
    private val viewModel: VerifyCardViewModel by viewModel()
    /**
     * Built only on first access, with this activity passed in, so nothing is created until an
     * error actually needs handling.
     */
    private val errorHandler by lazy { VerifyCardErrorHandler(this) }

    override fun inflateBinding(inflater: LayoutInflater) =
        ManagecardsActivityVerifyBinding.inflate(layoutInflater)

    /**
     * setupViewModel must run before startCardValidation so start() already has the card data and
     * source map. The observers are registered right after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewModel()
        setupWindow()
        startCardValidation()
        observerCardValidation()
        observeBackStack()
    }

    private fun setupViewModel() {
        viewModel.creditCardDTO = buildCreditCardDto()
        viewModel.sourceMap = ManageCardsSourceMap.getFromIntent(intent)
    }

    /**
     * Returns null when the intent has no "CARD_DATA" extra, so the view model can receive a null
     * DTO. Otherwise it maps cardBin, cardDescription and cardFinalNumber into bin, nameCard and
     * finalNumber.
     */
    private fun buildCreditCardDto(): CreditCardDTO? {
        return intent?.getParcelableExtra<CardValidationParams>(
            "CARD_DATA"
        )?.let {
            CreditCardDTO(
                bin = it.cardBin,
                nameCard = it.cardDescription,
                finalNumber = it.cardFinalNumber
            )
        }
    }

    /**
     * Passing 0 as the enter animation and slide_out_top as the exit animation makes the screen
     * slide up and away instead of using the default transition.
     */
    private fun closeActivityWithAnimation() {
        finish()
        overridePendingTransition(0, R.anim.slide_out_top)
    }

    /**
     * Reacts to every back-stack change, so adding, replacing or popping a step updates the
     * header. Emptying the stack ends the whole flow.
     */
    private fun observeBackStack() {
        supportFragmentManager.apply {
            addOnBackStackChangedListener {
                // Called whenever the back stack changes
                if (fragments.isEmpty()) {
                    requireBinding().manageCardsVerifyCardHeader.visibility = View.INVISIBLE
                    closeActivityWithAnimation()
                    return@addOnBackStackChangedListener
                }
                // Takes the topmost fragment that still has a view, which is the visible step.
                // Fragments of other types leave the current title unchanged.
                fragments
                    .last { it.view != null }.also {
                        when(it) {
                            is HowToVerifyFragment -> showHowToVerifyTitle()
                            is InputValidationValueFragment -> showInputValueTitle()
                            else -> Unit
                        }
                    }

                // The header is shown again and accessibility focus is moved to it, so a screen
                // reader announces the new step's title.
                requireBinding().manageCardsVerifyCardHeader.run {
                    visibility = View.VISIBLE
                    accessibilityFocusView.requestAccessibilityFocus()
                }
            }
        }
    }

    /**
     * Marking the title important for accessibility lets the focus request made in the back-stack
     * listener land on it.
     */
    private fun showInputValueTitle() {
        val currentContentToFocus = requireBinding().manageCardsVerifyCardHeader.titleView
        currentContentToFocus.text = getString(R.string.managecards_input_value_title)
        currentContentToFocus.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun showHowToVerifyTitle() {
        val currentContentToFocus = requireBinding().manageCardsVerifyCardHeader.titleView
        currentContentToFocus.text = getString(R.string.managecards_how_works_title)
        currentContentToFocus.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun startCardValidation() {
        viewModel.start()
    }

    /**
     * Every state other than loading hides the loader before it is dispatched. For StateError, the
     * handler gets a retry lambda that calls start() again. For example, StateSuccess with status
     * IN_PROGRESS hides the loader and adds the input-value fragment.
     */
    private fun observerCardValidation() {
        viewModel.cardValidationResponse.observeNonNull(this@VerifyCardActivity) {
            if (it !is StateLoading) {
                setLoadingVisibility(View.GONE)
                when (it) {
                    is StateDisabled -> showDisabledState()
                    is StateSuccess -> checkCardStatus(it.data.status)
                    is StateError -> errorHandler.handleError(it.error) { startCardValidation() }
                    else -> Unit
                }
            } else {
                setLoadingVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * A null status, or any status not listed, falls through to else and does nothing, so the
     * screen stays without content once the loader is hidden.
     */
    private fun checkCardStatus(status: CardValidationStatus?) {
        when (status) {
            CardValidationStatus.FAILED -> addHowToVerifyFragment() // Go to How to Verify screen
            CardValidationStatus.IN_PROGRESS -> addInputValueFragment() // Go to Input Value Screen
            CardValidationStatus.EXPIRED -> startExpiredDialog() // Show expired dialog
            else -> return
        }
    }

    /**
     * The close button is shown and the back button hidden. The secondary button ends the flow
     * with the slide-out animation.
     */
    private fun showDisabledState() {
        showNotifyUser(
            configParams = NotifyUserFragmentConfig(
                imageView = R.drawable.managecards_ic_funcao_fora,
                title = R.string.managecards_feature_off_title,
                description = R.string.managecards_feature_off_message,
                secondaryButtonText = R.string.managecards_verify_card_feature_disabled_verify_later,
                closeButtonVisible = true,
                backButtonVisible = false
            ),
            onSecondaryClick = this::closeActivityWithAnimation
        )
    }

    /**
     * The subtitle is filled in from the liberation date of the last validation response. If there
     * is no response or no date, null is passed as the format argument. The primary button goes to
     * the how-to step, and dismissing the dialog closes the activity.
     */
    private fun startExpiredDialog() {
        supportFragmentManager.showGenericBottomMessageDialog(
            dialogTexts = ConfigDialogTexts(
                title = getString(R.string.managecards_verify_card_expired_title),
                subtitle = getString(
                    R.string.managecards_verify_card_expired_message,
                    viewModel.validationResponse?.liberationDate?.formatTimestamp(false)
                )
            ),
            dialogButtons = ConfigDialogButtons(
                primaryText = getString(R.string.managecards_verify_card)
            ),
            onPrimaryClick = {
                addHowToVerifyFragment()
            },
            onDismissed = {
                closeActivityWithAnimation()
            }
        )
    }

    /**
     * The keyboard is hidden before super handles back, which pops a step or finishes. If that pop
     * empties the fragments, the back-stack listener closes the activity. The exit animation is
     * then overridden to slide out the top.
     */
    override fun onBackPressed() {
        onExit()
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_out_top)
    }

    /**
     * Adds the how-to step into manageCardsFLVerifyCard under a fixed tag. It is called both for a
     * FAILED status and from the expired dialog's primary button.
     */
    private fun addHowToVerifyFragment() {
        supportFragmentManager.apply {
            addFragment(
                containerId = R.id.manageCardsFLVerifyCard,
                fragment = HowToVerifyFragment(),
                tag = "KEY_HOW_TO_VERIFY_CARD_FRAGMENT",
                transitionResIds = defaultTransitions()
            )
        }
    }

    /**
     * Adds the input-value step into the same container. It is reached when the observed status is
     * IN_PROGRESS.
     */
    private fun addInputValueFragment() {
        supportFragmentManager.apply {
            addFragment(
                containerId = R.id.manageCardsFLVerifyCard,
                fragment = InputValidationValueFragment(),
                tag = "KEY_INPUT_VALIDATION_VALUE_FRAGMENT",
                transitionResIds = defaultTransitions()
            )
        }
    }

    /**
     * The retry button calls the supplied action. When the action is null, the button shows the
     * screen but does nothing.
     */
    override fun networkError(action: (() -> Unit)?) {
        showNotifyUser(
            notifyUserFragment = NotifyUserFragment(),
            configParams = NotifyUserFragmentConfig(
                imageView = R.drawable.managecards_ic_broken_pencil,
                title = R.string.managecards_generic_connection_error_title,
                description = R.string.managecards_generic_connection_error_subtitle,
                primaryButtonText = R.string.managecards_btn_try_again
            ),
            onPrimaryClick = { action?.invoke() }
        )
    }

    override fun onExit() {
        hideKeyboard()
    }

    /**
     * Only the secondary "try later" button is offered. It calls finish() directly, so no
     * slide-out animation is applied here, unlike closeActivityWithAnimation.
     */
    override fun failedAttempts() {
        showNotifyUser(
            notifyUserFragment = NotifyUserFragment(),
            configParams = NotifyUserFragmentConfig(
                imageView = R.drawable.managecards_ic_card_alert,
                title = R.string.managecards_error_card_verified_title,
                description = R.string.managecards_error_card_verified_description,
                secondaryButtonText = R.string.managecards_error_card_verified_button_try_later
            ),
            onSecondaryClick = { finish() }
        )
    }

    /**
     * Unlike genericError, this screen sets backButtonVisible so the user can leave it. Its
     * secondary button retries through the supplied action.
     */
    override fun newValidationGenericError(action: (() -> Unit)?) {
        showNotifyUser(
            notifyUserFragment = NotifyUserFragment(),
            configParams = NotifyUserFragmentConfig(
                imageView = R.drawable.managecards_ic_broken_pencil,
                title = R.string.managecards_create_verify_failed_title,
                description = R.string.managecards_create_verify_failed_description,
                secondaryButtonText = R.string.managecards_btn_try_again,
                backButtonVisible = true
            ),
            onSecondaryClick = { action?.invoke() }
        )
    }

    /**
     * Offers a generic "something went wrong" screen whose secondary button reruns the supplied
     * action, if there is one.
     */
    override fun genericError(action: (() -> Unit)?) {
        showNotifyUser(
            notifyUserFragment = NotifyUserFragment(),
            configParams = NotifyUserFragmentConfig(
                imageView = R.drawable.managecards_ic_broken_pencil,
                title = R.string.managecards_msg_error_something_went_wrong,
                description = R.string.managecards_msg_generic_error_description,
                secondaryButtonText = R.string.managecards_try_again,
            ),
            onSecondaryClick = { action?.invoke() }
        )
    }

    /**
     * Hands input-value errors to the error handler's dedicated path, passing the retry action
     * along unchanged.
     */
    override fun showInputValueError(throwable: Throwable, action: (() -> Unit)?) {
        errorHandler.handleInputValueError(throwable, action)
    }

    /**
     * Uses replaceFragment rather than addFragment, so the current content of
     * manageCardsFLVerifyCard is swapped for the input-value step instead of being stacked beneath
     * it.
     */
    override fun navigateToInputValue() {
        supportFragmentManager.apply {
            replaceFragment(
                containerId = R.id.manageCardsFLVerifyCard,
                fragment = InputValidationValueFragment(),
                tag = "KEY_INPUT_VALIDATION_VALUE_FRAGMENT",
                transitionResIds = defaultTransitions()
            )
        }
    }

    /**
     * Forwards errors reported by a step to the error handler's general path, passing the retry
     * action along.
     */
    override fun showError(throwable: Throwable, action: (() -> Unit)?) {
        errorHandler.handleError(throwable, action)
    }

    /**
     * Only records RESULT_OK with the "CARD_VERIFICATION_RESULT" flag set to true. It does not
     * finish, so the caller receives the result whenever the activity later closes.
     */
    override fun setCardVerifiedResult() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("CARD_VERIFICATION_RESULT", true)
        )
    }

    companion object
}
