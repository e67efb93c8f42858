/*
 * Base screen for the onboarding flow. It applies the session theme at creation, wires the header
 * close and back buttons and the primary button again on every resume, and tracks screen views and
 * clicks. It also offers an error dialog, a generic error screen and a loading overlay. Subclasses
 * supply the primary button and onContinue; a tap runs isClickAllowed, then beforeContinue, then
 * onContinue. The theme moves between SessionUtil, default preferences and the saved instance
 * state, so it survives recreation. Some argument keys, an extra key and screen-name comparisons
 * are built at runtime by decodeString, which reads a shared table in the companion.
 */
package com.daldadex.iti.features.onboarding

import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextOnboard
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.extensions.applyTextStyle
import br.com.daldadex.iti.sdk.customviews.extensions.showHint
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.widgets.hintview.Hint
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.applyButtonRole
import com.daldadex.iti.core.extensions.defaultPreferences
import com.daldadex.iti.core.extensions.exhaustive
import com.daldadex.iti.core.extensions.getStringResource
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.isTalkBackEnabled
import com.daldadex.iti.core.extensions.setOnAccessibilityEventRequested
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.visibleIf
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.analytics.OnboardTagInfo
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardBottomSheetDialogFragment
import com.daldadex.iti.features.onboarding.dialog.OnboardErrorDialog
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import decoder.DecoderState
import org.jetbrains.anko.bundleOf
import javax.inject.Inject

/**
 * The constructor defaults point TalkBack focus after restart at the header back button and use
 * the base onboarding layout; both go on to BaseCoreActivity. ErrorDialogListener is met by
 * onConfirm.
 */
abstract class BaseOnboardActivity(
    private val viewToFocusOnRestart: Int? = R.id.btnHeaderOnboardBack,
    @LayoutRes private val layoutId: Int? = R.layout.activity_onboard_base_layout
) : BaseCoreActivity(
    layoutId,
    hasLateralMarginsEnabled = true,
    viewToFocusOnRestart = viewToFocusOnRestart
), ErrorDialog.ErrorDialogListener {
    /**
     * Read by trackScreen inside onCreate, so injection must be done before that call returns;
     * otherwise lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var onboardingTracker: OnboardingTracker

    /**
     * Receives close, back and detail click events and answers isOnboardingPending, which is
     * checked on each resume.
     */
    @Inject
    lateinit var commonViewModel: CommonViewModel

    @Inject
    lateinit var onboardRouter: OnboardRouter

    /**
     * Builds the start intent used by onConfirm and the onboarding intent used by
     * resetOnboard(false).
     */
    @Inject
    lateinit var router: ModularizationRouter

    /**
     * Set by the first setAccessibilityFocus call, so the global layout listener is added at most
     * once per instance.
     */
    private var layoutListenerAdded = false
    /**
     * Null until setAccessibilityFocus gets a ViewGroup; while null, isKeyboardVisible returns
     * false and notifyKeyboardHidden sends nothing.
     */
    protected var contentGroup: ViewGroup? = null

    /**
     * Assigned in onCreate; openAbandonReasonFor used before that would throw for an uninitialized
     * lateinit.
     */
    private lateinit var exitOnboardDialog: ExitOnboardBottomSheetDialogFragment
    /**
     * Overwritten in applyTheme from the session value. bindTooltipAction compares it with PF to
     * choose the tooltip text colour.
     */
    var currentTheme: String = "PF"
        protected set
    /**
     * One dialog per activity, reused by every showErrorDialog call; each call replaces its
     * arguments.
     */
    private var errorDialog: OnboardErrorDialog = OnboardErrorDialog()
    /**
     * Holds the last hint shown by showTooltipHintInfo. It is dismissed by any accessibility event
     * from the content and by clearTooltipHint.
     */
    var tooltipHint: Hint? = null
        private set

    /**
     * When this returns null, no click listener is set and setPrimaryButtonEnabled does nothing.
     */
    abstract fun getPrimaryButton(): Button?

    /** The screen's content: the root of the layout set as content. */
    open val contentView: View?
        get() = findViewById<ViewGroup?>(android.R.id.content)?.getChildAt(0)

    /**
     * Null turns off click tracking, and trackScreen then finds no tag info.
     */
    open fun getScreenName(): String? = null

    /** The header's back button by default; TalkBack focus goes there when the screen resumes. */
    open fun getHeaderIconView(): View? = findViewById<OnboardHeader?>(R.id.onboardHeader)?.backButton

    abstract fun onContinue()

    /**
     * These lookups run once and lazy keeps the result, null included, so the first access must
     * come after the layout is set.
     */
    private val headerCloseButton by lazy {
        findViewById<ButtonIcon>(R.id.btnHeaderOnboardClose)
    }

    private val headerTitleView by lazy {
        findViewById<TextView>(R.id.tvHeaderOnboardTitle)
    }

    private val backButtonView by lazy {
        findViewById<TextView>(R.id.btnHeaderOnboardBack)
    }

    /**
     * createRouteIntent puts this flag, and requestCode below, on the next screen's intent, so
     * both carry through the flow; a missing extra reads as false.
     */
    val isSecondaryFlow by lazy {
        intent.getBooleanExtra(
            KEY_SECONDARY_FLOW,
            false
        )
    }

    /**
     * Missing extra reads as 0.
     */
    protected val requestCode by lazy {
        intent.getIntExtra(KEY_REQUEST_CODE, 0)
    }

    /**
     * Both progress values default to 0.0 when the starting intent lacks them.
     */
    val currentProgress by lazy {
        intent.getDoubleExtra("currentProgress", 0.0)
    }

    val nextScreenProgress by lazy {
        intent.getDoubleExtra("nextScreenProgress", 0.0)
    }

    /**
     * Runs on every layout pass of contentGroup once setAccessibilityFocus registers it.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        notifyKeyboardHidden()
    }

    /**
     * TalkBack focus target on resume; overriding this changes where setAccessibilityFocusOnResume
     * sends focus.
     */
    open fun getFocusView(): View? = getHeaderIconView()

    /**
     * Order matters: the saved theme goes back into the session before applyTheme reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resume focus is turned off in the base class because onResume here sends focus itself.
        this.setFocusOnResumeEnabled(false)

        // Only on recreation: the theme saved in onSaveInstanceState is put back into SessionUtil,
        // so applyTheme picks it up over whatever the session holds.
        savedInstanceState?.let {
            it.getString(PF_PN_THEME)?.let { it1 ->
                SessionUtil.saveTheme(it1)
            }
        }

        // applyTheme resets the session theme after reading it, so this must run once, after the
        // restore above.
        this.applyTheme()

        this.headerTitleView.applyAccessibility(true)

        // Starts with an empty arguments bundle; the sheet is shown later by openAbandonReasonFor.
        exitOnboardDialog = ExitOnboardBottomSheetDialogFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }

        // Sent once per creation; trackResume sends it again on a return.
        trackScreen()
    }

    /**
     * Called on each resume, so the accessibility callback is set again each time.
     */
    private fun setupTalkBackFocusHandler() {
        // Any accessibility event from the content dismisses the tooltip hint
        (contentView as? ViewGroup)?.setOnAccessibilityEventRequested { _, _, _ ->
            tooltipHint?.dismiss()
        }
    }

    /**
     * applyTheme wrote the theme to default preferences under "theme"; it is copied to the session
     * and to the bundle, with PF when no value is stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        SessionUtil.saveTheme(defaultPreferences().getString(PF_PN_THEME, PF).toString())
        outState.putString(
            PF_PN_THEME,
            defaultPreferences().getString(PF_PN_THEME, PF)
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Listeners are assigned again on every resume, replacing those from the last one.
     */
    override fun onResume() {
        super.onResume()

        setStatusBarColor(R.color.white_FFFFFF)
        setupAccessibility()
        this.contentView?.let {
            // Returning true marks touches that reach the root view itself as handled.
            it.setOnTouchListener { _, _ ->
                true
            }
            // Wired only when contentView is found; a tap does nothing while isClickAllowed is
            // false, e.g. while the button is disabled.
            getPrimaryButton()?.apply {
                setOnClickListener {
                    if (isClickAllowed()) {
                        beforeContinue()
                        onContinue()
                    }
                }
            }
        }
        // Hides the keyboard, tracks the close when a screen name exists, then opens the exit
        // sheet.
        headerCloseButton?.apply {
            setOnClickListener {
                hideKeyboard()
                getScreenName()?.let {
                    commonViewModel.trackCloseClick(it)
                }
                openAbandonReasonFor(this@BaseOnboardActivity)
            }
        }
        // The tap goes through onBackPressed, so it does nothing while navigationEnabled is false.
        backButtonView?.apply {
            setOnClickListener {
                getScreenName()?.let {
                    commonViewModel.trackBackClick(it)
                }
                onBackPressed()
            }
        }
        // With TalkBack on, focus goes to getFocusView after a delay; without it, the keyboard
        // opens on onboardEditText when the layout has one.
        if (isTalkBackEnabled()) {
            setAccessibilityFocusOnResume()
        } else {
            findViewById<EditTextOnboard?>(R.id.onboardEditText)?.showKeyboard()
        }

        setupTalkBackFocusHandler()
        // Runs last on each resume and may replace the whole task.
        setupNextScreenObserverIfNeeded()
    }

    /**
     * When the view model reports onboarding pending, the flow restarts through
     * resetOnboard(false), which starts a new task and clears this one.
     */
    private fun setupNextScreenObserverIfNeeded() {
        if (commonViewModel.isOnboardingPending) {
            resetOnboard(false)
        }
    }

    /**
     * The isAdded check keeps repeated taps from adding the sheet twice; its class name is the
     * fragment tag.
     */
    private fun openAbandonReasonFor(activity: AppCompatActivity) {
        exitOnboardDialog.apply {
            if (!isAdded) {
                show(activity.supportFragmentManager, this::class.java.name)
            }
        }
    }

    /**
     * Starts the router's start screen with NEW_TASK and CLEAR_TASK, so every activity in the
     * current task, the onboarding screens included, is removed.
     */
    override fun onConfirm() {
        val intent = router.getStartIntent(this)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Nothing is sent when getFocusView returns null; otherwise a focus event fires
     * ACCESSIBILITY_DELAY (500 ms) later.
     */
    open fun setAccessibilityFocusOnResume() {
        getFocusView()?.let { view ->
            runDelayed {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    /**
     * The PFTheme_New style is applied whatever value was read; the value is kept in currentTheme
     * and in default preferences for onSaveInstanceState, and the session copy is reset.
     */
    private fun applyTheme() {
        currentTheme = SessionUtil.getTheme()
        setTheme(R.style.PFTheme_New)
        SessionUtil.resetTheme()
        defaultPreferences().edit().putString(PF_PN_THEME, currentTheme).apply()
    }

    /**
     * Runs the caller's changes, then updateTitle, so a new title appears at once.
     */
    private fun configureHeader(block: OnboardHeader.() -> Unit): OnboardHeader {
        return findViewById<OnboardHeader>(R.id.onboardHeader)
            .apply {
                block()
                updateTitle()
            }
    }

    fun getAnalytics(): OnboardingTracker = onboardingTracker

    /**
     * Clickable while visible, so it takes the taps meant for views below it; it starts out GONE.
     */
    private val loadingView by lazy {
        ProgressBar(this).apply {
            isIndeterminate = true
            isClickable = true
            visibility = View.GONE
        }
    }

    /** A progress over the screen, taking the touches, while a call runs. */
    fun showLoading() {
        // The parent check adds the view only once; a second addView of a view that already has a
        // parent would throw IllegalStateException.
        if (loadingView.parent == null) {
            findViewById<ViewGroup>(android.R.id.content).addView(
                loadingView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        loadingView.visibility = View.VISIBLE
    }

    /**
     * The view stays attached and is only hidden, so the next showLoading just makes it visible
     * again.
     */
    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * Looks the string up and sets it through configureHeader, which refreshes the header.
     */
    protected fun updateHeaderTitle(titleRes: Int) {
        configureHeader { headerTitle = getString(titleRes) }
    }

    /**
     * Fills errorDialog's arguments with the description, the primary button text and, unless
     * headerTitleRes is null, the title (0 by default). Each key comes from decodeString with
     * inputs worked out at runtime. When callback is null the listener from an earlier call stays,
     * because the dialog is reused.
     */
    protected fun showErrorDialog(
        description: Int,
        buttonPrimaryTextRes: Int,
        headerTitleRes: Int? = 0,
        className: String,
        callback: OnboardErrorDialog.OnboardErrorDialogListener? = null
    ) {
        val dialog = errorDialog
        val args = Bundle()
        // These inputs come from the package name, thread time and constants; the sign test below
        // maps the thread time to -1, 0 or 1 before the constant is added.
        val descriptionKeyShift = (packageName.codePointAt(2) - 109).toShort()
        val descriptionKeyLength = packageName.length - 2
        val threadTime = SystemClock.currentThreadTimeMillis()
        val descriptionKeyFirst =
            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 2022227722
        val descriptionKeyIndex = TextUtils.getOffsetAfter("", 0) + 1457130858
        val threadTime1 = SystemClock.currentThreadTimeMillis()
        args.putInt(
            decodeString(
                descriptionKeyShift,
                descriptionKeyLength,
                descriptionKeyFirst,
                descriptionKeyIndex,
                ((if (threadTime1 < -1L) -1 else if (threadTime1 == -1L) 0 else 1) - 110).toByte()
            ).intern(),
            description
        )
        // Inputs here come from the target SDK, resource string lengths and code points; changing
        // those strings or their lengths changes the decoded key.
        args.putInt(
            decodeString(
                (applicationInfo.targetSdkVersion - 34).toShort(),
                resources.getString(br.com.daldadex.it.R.string.use_fingerprint_label).substring(0, 2).length + 11,
                packageName.codePointAt(2) - 2022227830,
                resources.getString(R.string.KMC_IP_LICENSE_EXPIRED_DESC)
                    .substring(0, 53).codePointAt(46) + 1457130767,
                (resources.getString(R.string.KMC_EV_PDF_BAD_DESC)
                    .substring(0, 36).codePointAt(19) - 202).toByte()
            ).intern(),
            buttonPrimaryTextRes
        )
        // Only an explicit null leaves the title out; the default 0 is still stored.
        if (headerTitleRes != null) {
            args.putInt(
                decodeString(
                    (resources.getString(R.string.KMC_UI_FLASH_AUTO_NOT_SUPPORTED_DESC)
                        .substring(0, 35).length - 35).toShort(),
                    TextUtils.indexOf("", "") + 11,
                    resources.getString(R.string.KMC_GN_SESSION_CREATE_ERROR_DESC)
                        .substring(0, 90).codePointAt(15) - 2022227835,
                    resources.getString(R.string.tagmanager_preview_dialog_message)
                        .substring(7, 8).length + 1457130896,
                    (packageName.length + 101).toByte()
                ).intern(),
                headerTitleRes
            )
        }
        // Replaces any earlier arguments. It is set before show, so the dialog reads this call's
        // values.
        dialog.arguments = args
        callback?.let {
            dialog.setListener(callback)
        }
        // Skips showing when the dialog is already added, e.g. after a quick second error; the
        // arguments above are still replaced.
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, className)
        }
    }

    /**
     * The result comes back to onActivityResult with this code, 885 by default. Back is not
     * allowed on the error screen, and closing it returns to the last activity.
     */
    fun showUnavailableServiceError(requestCode: Int = 885) {
        showGenericError(
            requestCode = requestCode,
            title = R.string.phone_unavailable_service,
            descriptionText = R.string.phone_unavailable_service_description,
            buttonPrimaryText = R.string.try_again_hub,
            allowBack = false,
            backToLastActivity = true,
            illustrationResId = R.drawable.ic_prepaid_hourglass
        )
    }

    /**
     * Builds the GenericErrorActivity intent. The title extra's key comes from decodeString; the
     * other keys are literals.
     */
    private fun showGenericError(
        requestCode: Int,
        @StringRes title: Int,
        @StringRes descriptionText: Int,
        @StringRes buttonPrimaryText: Int,
        illustrationResId: Int,
        allowBack: Boolean,
        backToLastActivity: Boolean
    ) {
        val intent = Intent(this, GenericErrorActivity::class.java).apply {
            putExtra(
                decodeString(
                    (resources.getString(R.string.KMC_LO_USER_NOT_LOGGED_IN_ON_LOGOUT)
                        .substring(0, 86).codePointAt(17) - 118).toShort(),
                    applicationInfo.targetSdkVersion - 35,
                    resources.getString(R.string.KMC_IP_NO_PROFILE_DESC)
                        .substring(0, 133).length - 2022227854,
                    resources.getString(br.com.daldadex.it.R.string.fingerprint_error_no_fingerprints)
                        .substring(0, 1).length + 1457130840,
                    (resources.getString(R.string.KMC_EV_NONEXISTANT_IMAGE)
                        .substring(0, 59).codePointAt(37) - 191).toByte()
                ).intern(),
                getString(title)
            )
            putExtra(
                "keyDescription",
                getString(descriptionText)
            )
            putExtra(
                "keyButtonSecondaryTitle",
                getString(buttonPrimaryText)
            )
            putExtra(
                "keyAllowBack",
                allowBack
            )
            putExtra(
                "keyCloseShouldBackToLastActivity",
                backToLastActivity
            )
            putExtra("keyIllustration", illustrationResId)
        }
        // The caller's requestCode tells this result apart in onActivityResult.
        startActivityForResult(intent, requestCode)
    }

    /**
     * Runs on every layout pass, so "KeyboardWillHide" may go to local receivers many times while
     * the keyboard stays closed. Nothing is sent before contentGroup exists.
     */
    private fun notifyKeyboardHidden() {
        val contentHeight =
            contentGroup?.rootView?.let { it.height - contentGroup!!.height }
        LocalBroadcastManager.getInstance(this).apply {
            if (contentHeight != null && !isKeyboardVisible()) {
                sendBroadcast(Intent("KeyboardWillHide"))
            }
        }
    }

    /**
     * False with no contentGroup; true when root insets are not available yet (view detached),
     * which holds back the broadcast.
     */
    private fun isKeyboardVisible(): Boolean {
        val group = contentGroup ?: return false
        return ViewCompat.getRootWindowInsets(group)?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
    }

    /**
     * A screen name known to OnboardTagInfo is tracked as that tag. An unknown one is tracked
     * under the fixed fallback name only when isCustomScreen and isInvalidScreenName both hold;
     * otherwise nothing is sent.
     */
    open fun trackScreen() {
        val tagInfo = OnboardTagInfo.fromScreenName(getScreenName())
        if (tagInfo != null) {
            onboardingTracker.trackScreenView(tagInfo)
        } else if (isCustomScreen() && isInvalidScreenName) {
            onboardingTracker.trackScreenViewByName("Nome de tela não encontrado")
        }
    }

    /**
     * Decodes again on each read and is true when getScreenName differs from the decoded string.
     */
    private val isInvalidScreenName: Boolean
        get() = getScreenName() != decodeString(
            TextUtils.indexOf("", "", 0, 0).toShort(),
            resources.getString(R.string.KMC_EV_METADATA_OVERFLOW_DESC).substring(0, 111).length - 113,
            resources.getString(R.string.KMC_BC_UNKNOWN_DESC).substring(0, 17).length - 2022227762,
            resources.getString(R.string.KMC_UT_STATS_FILEPATH_IS_NULL)
                .substring(0, 28).codePointAt(17) + 1457130724,
            (packageName.length + 57).toByte()
        ).intern()

    /**
     * True only when the screen name differs from both decoded strings; a match with either
     * returns false. Each key input below comes from resource strings, system values or the sign
     * of a runtime value.
     */
    private fun isCustomScreen(): Boolean {
        val screenName = getScreenName()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        if (screenName != decodeString(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toShort(),
                resources.getString(R.string.material_timepicker_minute).substring(0, 5).length - 11,
                TextUtils.indexOf("", "", 0) - 2022227761,
                resources.getString(R.string.KMC_UI_INVALID_PAGE_THRESHOLD_ARGUMENT)
                    .substring(0, 39).codePointAt(1) + 1457130798,
                (resources.getString(R.string.mtrl_picker_text_input_day_abbr)
                    .substring(0, 1).length - 113).toByte()
            ).intern()
        ) {
            val otherScreenName = getScreenName()
            val keyShift = (resources.getString(R.string.KMC_LO_REGISTERING)
                .substring(0, 47).length - 47).toShort()
            // The key repeat timeout is shifted right by 16 bits before the constant is taken
            // away.
            val keyLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 5
            val keyFirst = packageName.length - 2022227773
            val keyIndex = 1457130832 - TextUtils.getOffsetBefore("", 0)
            // Only the sign of the minimum volume is used, as -1, 0 or 1, in the xor key.
            val minVolume = AudioTrack.getMinVolume()
            if (otherScreenName != decodeString(
                    keyShift,
                    keyLength,
                    keyFirst,
                    keyIndex,
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 126).toByte()
                ).intern()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Only the first call has an effect. A view that is not a ViewGroup leaves contentGroup null
     * and adds no listener, yet still sets the flag, so later calls are ignored.
     */
    protected fun setAccessibilityFocus(view: View) {
        if (this.layoutListenerAdded) {
            return
        }
        this.contentGroup = view as? ViewGroup
        this.contentGroup?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        this.layoutListenerAdded = true
    }

    /**
     * true opens the document screen with NEW_TASK and CLEAR_TOP, which removes activities above
     * an existing instance; false restarts onboarding through the router and clears the whole
     * task.
     */
    protected fun resetOnboard(isDocument: Boolean = false) {
        if (isDocument) {
            Intent(
                this@BaseOnboardActivity,
                OnboardDocumentActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.also {
                startActivity(it)
            }
        } else {
            router
                .buildOnboardIntent(this)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }.also {
                    startActivity(it)
                }
        }
    }

    /** Keeps the focused field of [root] on screen while the layout changes (the keyboard opening). */
    protected fun attachLayoutListener(root: View?) {
        // Each call adds another listener, and none is removed; the rectangle is in the focused
        // view's own coordinates, so the whole view is asked to be on screen.
        root?.viewTreeObserver?.addOnGlobalLayoutListener {
            root.findFocus()?.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height)) }
        }
    }

    /**
     * finishCallback runs for every non-null value, whatever state the StateResponse holds.
     */
    protected fun setupNextScreenObserver(
        nextScreenLiveData: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>,
        finishCallback: () -> Unit = {}
    ) {
        nextScreenLiveData.observeNonNull(this) {
            finishCallback()
        }.exhaustive
    }

    /**
     * Clears the view model's session and hides the keyboard; there is no navigation here.
     */
    fun clearSessionAndReset() {
        commonViewModel.clearSession()
        hideKeyboard()
    }

    /**
     * The next screen reads the two extras through its own isSecondaryFlow and requestCode, which
     * keeps both values along the flow.
     */
    protected fun createRouteIntent(destination: Class<*>, value: Double, strings: Double): Intent {
        return onboardRouter.createIntent(this, destination, value, strings).apply {
            putExtra(KEY_SECONDARY_FLOW, isSecondaryFlow)
            putExtra(KEY_REQUEST_CODE, requestCode)
        }
    }

    /**
     * Hides the info button, sets the text, then restyles it bold at 16: pink when currentTheme is
     * PF, ocean blue for any other theme. A tap anywhere on the wrapper runs clickListener.
     */
    protected fun TooltipItem.bindTooltipAction(
        @StringRes text: Int,
        clickListener: () -> Unit
    ) {
        setupTooltipText(this, text, false)
        val view = tooltipButton
        view.setTextFont()
        view.applyTextStyle(
            view.context,
            R.font.itau_text_bold,
            R.dimen.fontSize_16,
            if (currentTheme == PF) R.color.pink_california_FE3386 else R.color.ocean_dark_106FF4
        )
        tooltipWrapper.setOnClickListener {
            clickListener()
        }
    }

    /**
     * A tap announces the info text for TalkBack and shows the hint unless one is already on
     * screen, so repeated taps don't stack hints.
     */
    protected fun TooltipItem.setupTooltip(@StringRes text: Int, tooltipText: Int) {
        setupTooltipText(this, text, true)
        val infoText = getString(tooltipText)
        tooltipWrapper.setOnClickListener {
            showTooltipHint(tooltipWrapper, infoText)
            if (isTooltipHidden()) {
                showTooltipHintInfo(
                    tooltipInfoButton,
                    infoText
                )
            }
        }
    }

    /**
     * Shared by both tooltip setups; setButtonEnabled only toggles the info button. The wrapper
     * gets a button role and the text as content description, and focus moves right from the
     * continue button to the header back button.
     */
    private fun setupTooltipText(
        tooltipItem: TooltipItem,
        @StringRes text: Int,
        setButtonEnabled: Boolean
    ) {
        tooltipItem.tooltipInfoButton.visibleIf(setButtonEnabled)
        tooltipItem.tooltipButton.text = getString(text)
        tooltipItem.tooltipWrapper.apply {
            applyButtonRole()
            visibleIf(true)
            contentDescription = getStringResource(text)
        }
        tooltipItem.continueButton?.setNextFocusRightId(R.id.btnHeaderOnboardBack)
    }

    private fun showTooltipHint(view: View, description: String) {
        if (isTalkBackEnabled()) view.announceForAccessibility(description)
    }

    /**
     * True when no hint exists or the last one is not showing.
     */
    private fun isTooltipHidden() = tooltipHint?.isShowing != true

    private fun showTooltipHintInfo(view: View, description: String) {
        tooltipHint = view.showHint(description, R.style.OnboardHint)
    }

    /**
     * Cast throws ClassCastException unless the parent is a ConstraintLayout; setting layoutParams
     * again makes the new margins take effect.
     */
    private fun TextView.setTextFont() {
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = 0
            marginEnd = 0
        }.also {
            layoutParams = it
        }
    }

    /**
     * Inner class so the tooltip extensions can reach the activity's strings and theme.
     */
    inner class TooltipItem(
        val tooltipWrapper: ViewGroup,
        val tooltipButton: TextView,
        val tooltipInfoButton: TextView,
        val continueButton: View?
    )

    /** Keeps [theme] as the screen's theme and the session's. */
    fun setThemeName(theme: String) {
        /**
         * Does not apply the theme's resources again; it only changes currentTheme and what the
         * session holds for the next applyTheme.
         */
        currentTheme = theme
        SessionUtil.saveTheme(theme)
    }

    /**
     * Together with isClickAllowed, this decides whether taps reach onContinue.
     */
    fun setPrimaryButtonEnabled(enabled: Boolean) {
        getPrimaryButton()?.isEnabled = enabled
    }

    fun enablePrimaryButton() = setPrimaryButtonEnabled(true)

    fun disablePrimaryButton() = setPrimaryButtonEnabled(false)

    /** Whether a tap on the primary button goes on to [onContinue]. */
    open fun isClickAllowed(): Boolean = getPrimaryButton()?.isEnabled != false

    /** Runs before [onContinue] on each allowed tap. */
    open fun beforeContinue() = hideKeyboard()

    /** Makes the screen's title a heading for TalkBack. */
    open fun setupAccessibility() {
        // Also done in onCreate; it runs again on each resume through onResume.
        headerTitleView?.applyAccessibility(true)
    }

    /** Runs [block] once the screen has settled (TalkBack announces after layout). */
    protected fun runDelayed(block: () -> Unit) {
        // Posted to the decor view, so block runs on the main thread ACCESSIBILITY_DELAY ms later.
        window.decorView.postDelayed(block, ACCESSIBILITY_DELAY)
    }

    /**
     * Setting null afterwards makes isTooltipHidden true, so the next tap shows a new hint.
     */
    fun clearTooltipHint() {
        tooltipHint?.dismiss()
        tooltipHint = null
    }

    /** Whether back leaves the screen (false keeps the user on it). */
    protected var navigationEnabled = true

    /**
     * With navigation turned off the press is dropped and the screen stays.
     */
    override fun onBackPressed() {
        if (navigationEnabled) super.onBackPressed()
    }

    /** Lets back leave the screen or not (the header's back button follows). */
    fun setBackButtonEnabled(enabled: Boolean) {
        // The header back button is disabled too, so it matches the system back.
        navigationEnabled = enabled
        backButtonView?.isEnabled = enabled
    }

    /** Sends the screen view again when the user comes back to the screen. */
    protected fun trackResume() = trackScreen()

    /** Tracks a tap that opens the screen's details. */
    protected fun trackDetailedClick() {
        // Sent only when a screen name exists, under the DETAILED_CLICK event name.
        getScreenName()?.let { commonViewModel.trackEvent(it, DETAILED_CLICK) }
    }

    /** Opens the exit confirmation sheet. */
    fun showExitDialog() = openAbandonReasonFor(this)

    /** Opens the next screen the flow gives on [screenLiveData]. */
    protected fun observeScreen(screenLiveData: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>) {
        // Each non-null value is handed to a NextScreenResponseHandler built with NextScreenNoOp
        // and this activity.
        screenLiveData.observeNonNull(this, NextScreenResponseHandler(NextScreenNoOp, this))
    }

    /**
     * PF_PN_THEME is the key both in default preferences and in the saved state bundle.
     */
    companion object {
        private const val PF = "PF"
        private const val PF_PN_THEME = "theme"
        private const val KEY_SECONDARY_FLOW = "isSecondaryFlow"
        private const val KEY_REQUEST_CODE = "requestCodeExtra"
        private const val ACCESSIBILITY_DELAY = 500L
        private const val DETAILED_CLICK = "Detalhes"

        /**
         * Shared by every decodeString call; set once when the companion loads, and never changed
         * afterwards.
         */
        private var encodedData: ByteArray? = null
        private var lengthOffset = 0
        private var indexOffset = 0
        private var encodedWideData: ShortArray? = null
        private var charOffset = 0

        init {
            initEncodedData()
        }

        /**
         * encodedWideData stays null, so decodeString always reads the byte table; charOffset,
         * indexOffset and lengthOffset shift every call's inputs.
         */
        private fun initEncodedData() {
            charOffset = 2022227828
            encodedData = byteArrayOf(
                102, -99, 120, -128, -119, -71, 69, 75, 71, -85, 103, 91, 90, -87, -73, 121, -74, 88,
                -126, -112, 119, -85, 87, -117, -126, 113, -115, 114, 106, 107, -104, -122, 113, -112, 110, -109, -66,
                77, 107, -112, -104, 107, -74, 88, -121, 105, 112, 113, -126, 124, -101, 100, -85, 104, -118, 116, -119,
                -92, 87, 113, -118, -126, 113, -84, 66, -99, 115, 114, -116, 113, 92, -90, -114, -118, 113, -114, 66,
                -86, -119, 114, 122, -119, 84, -70, 101, -117, 0, 0, 0, 0, 0, 0, 0, 0
            )
            indexOffset = -1457130830
            lengthOffset = 9
        }

        // Rebuilds an encoded string: each character is the previous one plus the
        // xor-masked, shifted data byte read backwards from the computed position.
        private fun decodeString(key: Short, length: Int, first: Int, index: Int, xorKey: Byte): String {
            val result: String
            // DecoderState holds the position, key and previous character, so the lock keeps
            // concurrent calls from mixing each other's progress.
            synchronized(DecoderState.lock) {
                val builder = StringBuilder()
                // lengthOffset is 9, so a length of -10 gives -1, which means the length must be
                // read from the table.
                var count = length + lengthOffset
                val lengthFromData = count == -1
                // The length is read at table slot indexOffset + index, with lengthOffset added
                // and truncated to a byte.
                if (lengthFromData) {
                    val data = encodedData
                    count = if (data != null) {
                        (data[indexOffset + index] + lengthOffset).toByte().toInt()
                    } else {
                        (encodedWideData!![indexOffset + index] + lengthOffset).toShort().toInt()
                    }
                }
                // A count of zero or less gives an empty string.
                if (count > 0) {
                    // The start is the highest slot used; the loop reads downwards. With base b =
                    // index + indexOffset and count 4, slots b+2, b+1 and b are read, each shifted
                    // up by one when the length came from the table.
                    DecoderState.position = index + count - 2 + indexOffset + (if (lengthFromData) 1 else 0)
                    DecoderState.xorKey = xorKey.toInt()
                    // The first character needs no table byte: it is first + charOffset.
                    DecoderState.current = (first + charOffset).toChar()
                    builder.append(DecoderState.current)
                    DecoderState.previous = DecoderState.current
                    DecoderState.counter = 1
                    // Reads count - 1 bytes, one for each character after the first.
                    while (DecoderState.counter < count) {
                        val data = encodedData
                        if (data != null) {
                            // The byte plus key is truncated back to a byte (sign-extended),
                            // xor-ed with xorKey, and added to the previous character's code;
                            // toChar keeps the low 16 bits.
                            val value = data[DecoderState.position--]
                            DecoderState.current = (DecoderState.previous.code +
                                ((value + key).toByte().toInt() xor DecoderState.xorKey)).toChar()
                        } else {
                            // Same step with short truncation for the wide table.
                            val value = encodedWideData!![DecoderState.position--]
                            DecoderState.current = (DecoderState.previous.code +
                                ((value + key).toShort().toInt() xor DecoderState.xorKey)).toChar()
                        }
                        builder.append(DecoderState.current)
                        DecoderState.previous = DecoderState.current
                        DecoderState.counter++
                    }
                }
                // Built while the lock is held; only the finished string leaves the block.
                result = builder.toString()
            }
            return result
        }
    }
}
