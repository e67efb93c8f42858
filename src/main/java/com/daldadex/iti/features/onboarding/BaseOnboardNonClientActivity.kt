/*
 * Base screen for the non-client onboarding steps: it builds a shared frame, places each subclass
 * layout inside it, and handles header icons, error and exit dialogs, screen-reader focus and
 * analytics. In onCreate, the subclass content goes into the frame, the screen view is tracked and
 * the exit dialog is created, in that order. Subclasses call setupNonClientHeader to get back and
 * close icons that report to OnboardingTracker before they act. Subclasses call
 * setupNextScreenObserver to hand each loaded next screen to OnboardRouter. Most tracking helpers
 * do nothing when getScreenName returns null.
 */
package com.daldadex.iti.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import com.google.android.material.textfield.TextInputEditText
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setAccessibilityFocus
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.onboarding.analytics.OnboardTagInfo
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardBottomSheetDialogFragment
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import com.elrerix.headerview.IconInfo
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.iticontainercardview.ItiContainerCardView
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.OnFocusListener
import org.jetbrains.anko.bundleOf
import javax.inject.Inject

/**
 * The constructor layout is the shared frame; each subclass's own layout, from getLayoutResId, is
 * placed inside its clContent container.
 */
abstract class BaseOnboardNonClientActivity(
    @LayoutRes private val layoutId: Int? = R.layout.activity_onboard_non_client_base_layout
) : BaseCoreActivity(layoutId, true) {

    /**
     * When this is set, onResume calls it instead of moving screen-reader focus to the header's
     * left icon.
     */
    protected var accessibilityListener: OnboardNonClientAccessibilityListener? = null

    @Inject
    lateinit var onboardRouter: OnboardRouter

    @Inject
    lateinit var onboardingTracker: OnboardingTracker

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    protected val itiHeaderView: ItiHeaderView by lazy {
        findViewById<ItiHeaderView>(R.id.itiHeaderView)
    }

    /**
     * These launch extras are read lazily at first use; a missing extra gives false, 0 or 0.0.
     */
    protected val isSecondaryFlow by lazy {
        intent.getBooleanExtra("isSecondaryFlow", false)
    }

    protected val requestCode by lazy {
        intent.getIntExtra("requestCodeExtra", 0)
    }

    protected val currentProgress by lazy {
        (intent.getDoubleExtra("currentProgress", 0.0))
    }

    protected val nextScreenProgress by lazy {
        (intent.getDoubleExtra("nextScreenProgress", 0.0))
    }

    /**
     * Lazy, so the lookup runs at first use in inflateContent during onCreate, not at construction
     * when no views exist yet.
     */
    private val clContent: ConstraintLayout by lazy {
        findViewById(R.id.clContent)
    }

    /**
     * Assigned in onCreate; the close icon's action reads it, so that action must not run before
     * onCreate.
     */
    protected lateinit var exitOnboardDialog: ExitOnboardBottomSheetDialogFragment

    /**
     * Returning null turns off the screen, back, close, field and button tracking below;
     * trackFieldEvent still sends.
     */
    open fun getScreenName(): String? = null

    private var screenName: String = ""

    abstract fun getLayoutResId(): Int

    /**
     * Tapping close first records a close event for this screen, then opens the exit bottom sheet.
     */
    private fun createCloseIcon(enrichedDataValue: String): IconInfo {
        return IconInfo(
            icon = getString(R.string.icon_close),
            contentDescription = getString(R.string.acs_onboard_close),
            action = {
                trackScreenEvent(enrichedDataValue)
                showExitDialogIn(this)
            }
        )
    }

    /**
     * Tapping back records a back-button event through trackBackButton, then does the normal back
     * navigation.
     */
    private fun createBackIcon(enrichedDataValue: String) = IconInfo(
        icon = getString(R.string.icon_back_left),
        contentDescription = getString(R.string.acs_onboard_back),
        action = {
            trackScreenView(
                enrichedDataValue = enrichedDataValue
            )
            onBackPressed()
        }
    )

    /**
     * Looks the view up by an id from the header library; the result is null if the current layout
     * has no such view.
     */
    open fun getHeaderLeftIcon(): View? =
        findViewById<View>(br.com.iti.headerview.R.id.left_iti_icon)

    open fun setAccessibilityFocusOnResume() {
        getHeaderLeftIcon()?.run {
            // post defers the focus change until the view's queued work has run, instead of
            // applying it in the middle of onResume.
            post { this.setAccessibilityFocus() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent()
        trackOnboardScreen()
        // Created by reflection, so the fragment needs a public no-argument constructor; it gets
        // an empty arguments bundle.
        exitOnboardDialog = ExitOnboardBottomSheetDialogFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }

    override fun onResume() {
        super.onResume()

        // Without a custom listener, focus the header's back icon when accessibility is on
        accessibilityListener?.run {
            onAccessibilityStateChanged()
        } ?: run {
            if (isAccessibilityEnabled()) {
                setAccessibilityFocusOnResume()
            }
        }
    }

    /**
     * For example, passing showCloseIcon = false shows only the back icon and the title; both
     * icons send the same enrichedDataValue with their events.
     */
    protected fun setupNonClientHeader(
        @StringRes headerTitle: Int, showCloseIcon: Boolean,
        enrichedDataValue: String = ""
    ) {
        itiHeaderView.setup(
            iconLeftInfo = createBackIcon(enrichedDataValue),
            titleLabel = getString(headerTitle),
            iconRightInfo = if (showCloseIcon) {
                createCloseIcon(enrichedDataValue)
            } else null
        )
    }

    /**
     * The view is inflated but not attached, so the caller must add it to root; its params become
     * full width and wrap-content height.
     */
    protected fun inflateLayout(root: LinearLayout, @LayoutRes layout: Int): View {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(layout, root, false)

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams

        return view
    }

    protected fun LinearLayout.setupVerticalLayout() {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.layoutParams = layoutParams
        this.orientation = LinearLayout.VERTICAL
    }

    /**
     * A StateSuccess routes to the screen it carries; every other state, whatever its kind, opens
     * the system error dialog.
     */
    protected fun setupNextScreenObserver(nextScreenLiveData: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>) {
        nextScreenLiveData.observeState(this) { stateResponse ->
            when (stateResponse) {
                is StateSuccess -> {
                    onboardRouter.startOnboardScreen(this, stateResponse.data)
                }
                else -> {
                    showSystemError()
                }
            }
        }
    }

    fun showSystemError() {
        // The isAdded check keeps a repeated call from showing the same dialog fragment a second
        // time.
        if (systemErrorDialog.isAdded.not()) {
            systemErrorDialog.show(supportFragmentManager, localClassName)
        }
    }

    private fun showExitDialogIn(activity: AppCompatActivity) {
        // The tag is the dialog's class name, so a second tap on close while the sheet is open
        // does nothing.
        if (!exitOnboardDialog.isAdded) exitOnboardDialog.show(
            activity.supportFragmentManager,
            exitOnboardDialog.javaClass.name
        )
    }

    protected fun ItiContainerCardView.styleContainerCard() {
        setHasBorder(true)
        setBorderColor(
            ContextCompat.getColor(
                this.context,
                R.color.itimalia_gray_light
            )
        )
        setContentBackgroundColor(ContextCompat.getColor(this.context, R.color.iti_c_white))
        setCardColor(ContextCompat.getColor(this.context, R.color.iti_c_white))
    }

    /**
     * Returns true only when the field has text and no error is shown; an empty field gives false.
     */
    protected fun ItiMaterialTextInput.hasInvalidInput(): Boolean =
        text.isNullOrEmpty().not() && hasErrorShown.not()

    private fun inflateContent() {
        val inflater = LayoutInflater.from(this)
        // The view is inflated against clContent so its XML layout params are kept, then added by
        // hand.
        val contentView = inflater.inflate(getLayoutResId(), clContent, false)

        clContent.addView(contentView)
    }

    protected fun ItiMaterialTextInput.setFocusListener(
        fieldName: String = "",
        enrichedDataValue: String = ""
    ) {
        setFocusListener(object : OnFocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                // A field event is sent only when the field loses focus while it holds text;
                // leaving an empty field sends nothing.
                if (!hasFocus && text.toString().length > 0) {
                    trackFieldValue(fieldName, enrichedDataValue)
                }
            }
        })
    }

    /** Feedback for a field the user got wrong: a reject haptic on the screen. */
    fun validationFeedback() = ValidationFeedback(window.decorView)

    class ValidationFeedback(private val view: View) {
        fun notifyError() = view.performHapticFeedback(android.view.HapticFeedbackConstants.REJECT)
    }

    /**
     * Only a TextInputEditText loses focus here; any other view is left as it is.
     */
    fun clearTextFocus(view: View) {
        when (view) {
            is TextInputEditText -> view.clearFocus()
            else -> {
            }
        }
    }

    companion object

    private fun trackOnboardScreen() {
        // Nothing is tracked when the screen name maps to no OnboardTagInfo.
        OnboardTagInfo.fromScreenName(getScreenName())?.let {
            onboardingTracker.trackScreen(it)
        }
    }

    private fun trackScreenView(enrichedDataValue: String) {
        getScreenName()?.let { screenName ->
            onboardingTracker.trackBackButton(screenName, enrichedDataValue)
        }
    }

    private fun trackScreenEvent(enrichedDataValue: String) {
        getScreenName()?.let { screenName ->
            onboardingTracker.trackCloseButton(screenName, enrichedDataValue)
        }
    }

    fun trackFieldValue(fieldName: String, enrichedDataValue: String) {
        getScreenName()?.let { screenName ->
            onboardingTracker.trackField(screenName, fieldName, enrichedDataValue)
        }
    }

    protected fun trackButtonTap(
        buttonName: String,
        buttonSecondName: String = "",
        enrichedDataValue: String = ""
    ) {
        getScreenName()?.let { screenName ->
            onboardingTracker.trackButton(
                buttonName,
                screenName,
                buttonSecondName,
                enrichedDataValue
            )
        }
    }

    /**
     * Unlike trackFieldValue, this uses the screen name given by the caller and still sends when
     * getScreenName returns null.
     */
    fun trackFieldEvent(screenName: String, fieldName: String, enrichedDataValue: String) {
        onboardingTracker.trackField(screenName, fieldName, enrichedDataValue)
    }

}
