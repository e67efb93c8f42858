/*
 * Shows a full-screen error page whose texts, buttons and navigation come from Intent extras, and
 * turns each user action into either starting another screen or finishing with a result code.
 * onCreate copies the extras into fields, checks the close-button destination class and passes the
 * values to GenericErrorView, which calls back into onDismiss, onExit and onRetryClicked as the
 * listener. Those handlers, a downward swipe and the back key lead into onBackPressed, which picks
 * a destination or a result code and can end in onSecondaryClick. ConfigButtonByNavigate carries
 * ready-made Intents through the Intent extras as a Parcelable, and the companion factories build
 * preset Intents for common error cases.
 */
package br.com.daldadex.iti.sdk.customviews.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.SpannableString
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf

import br.com.daldadex.iti.sdk.customviews.InitCustomViews
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.withAdditionalActivityAfterCurrent

import decoder.DecodeState4

class GenericErrorActivity : BaseComponentCoreActivity(), ErrorViewListener {

    /**
     * These defaults are also the fallbacks in onCreate: back is off and close is on unless the
     * Intent says otherwise. Both gate the swipe-to-dismiss in onTouchEvent.
     */
    private var allowBack: Boolean = false
    private var allowClose: Boolean = true
    private var closeShouldBackToLastActivity: Boolean = false
    /**
     * Fully qualified class names read in onCreate and resolved with Class.forName only when the
     * matching button is pressed, so an unknown name throws ClassNotFoundException at tap time,
     * not at launch.
     */
    private var principalClick: String? = null
    private var principalClickFaq: String? = null
    /**
     * Null means no code was supplied. onCreate maps an extra of 0 to null, so 0 itself cannot be
     * requested, and the button handlers then fall back to -1.
     */
    private var principalResultCode: Int? = null
    private var secondaryClick: String? = null
    private var secondaryResultCode: Int? = null
    private var hasBalance: Boolean = false
    private var accessibilityHeadingTitle: Boolean = false
    private var labelBalance: String? = null
    /**
     * Never null after onCreate, because getDoubleExtra defaults to 0.0.
     */
    private var userBalance: Double? = null
    /**
     * Checked by finishIfAllowed before starting a class-name destination and before the primary
     * navigate and FAQ routes. When it is false, this screen stays on the back stack under the new
     * one.
     */
    private var finishActivity: Boolean = false
    /**
     * Read only by createIntentFor, so it affects destinations started from a class name, not the
     * prebuilt Intents in navigateConfig.
     */
    private var clearActivityStack: Boolean = false
    /**
     * Never null after onCreate because it has a built-in fallback. It must also pass
     * isActivityClass, or onCreate throws.
     */
    private var closeButtonDestinyName: String? = null
    private var navigateConfig: ConfigButtonByNavigate? = null
    /**
     * Read as an Int with default 0, so it holds 0 rather than null when the extra is absent.
     */
    private var resultCodeReturn: Int? = null
    private var onBackPressedDestinyName: String? = null
    /**
     * Reads the same keyResultCodeReturn key as resultCodeReturn, but as a Boolean. onRetryClicked
     * goes back only when this is false.
     */
    private var resultCodeReturnFlag: Boolean = false
    private var sectionName: String? = null
    private var actionInfo: String? = null
    private var secondaryActionInfo: String? = null
    /**
     * Used by onBackPressed only when no handler has set resultCode. An extra of 0 is stored as
     * null, so the final fallback of 0 applies anyway.
     */
    private var resultCodeOnBackPressed: Int? = null

    /**
     * Y position of the last ACTION_DOWN, kept so ACTION_UP can measure how far the finger moved
     * down.
     */
    private var touchStartY: Float = 0f
    /**
     * Initialized only in onExit, right before its only use. Reading it anywhere else first would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var taskStackBuilder: TaskStackBuilder
    /**
     * Result chosen by the last user action (button, swipe or retry). It stays null until then,
     * and onBackPressed falls back to resultCodeOnBackPressed and then 0.
     */
    private var resultCode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSessionCheckEnabled(false)

        setContentView(R.layout.activity_generic_error)

        intent.let {
            intent ->
            allowBack = intent.getBooleanExtra("keyAllowBack", allowBack)
            allowClose = intent.getBooleanExtra("keyAllowClose", allowClose)
            closeShouldBackToLastActivity = intent.getBooleanExtra("keyCloseShouldBackToLastActivity", closeShouldBackToLastActivity)
            principalClick = intent.getStringExtra("keyButtonPrincipalClick")
            principalClickFaq = intent.getStringExtra("keyButtonPrincipalClickFaq")
            // run turns the zero default into null. For example, an extra of 7 gives 7, while a
            // missing extra gives 0 and then null.
            principalResultCode = intent.getIntExtra("keyButtonPrincipalResultCode", 0).run {
                if (this != 0) this else null
            }
            secondaryClick = intent.getStringExtra("keyButtonSecondaryClick")
            secondaryResultCode = intent.getIntExtra("keyButtonSecondaryResultCode", 0).run {
                if (this != 0) this else null
            }
            hasBalance = intent.getBooleanExtra("keyHasBalance", false)
            accessibilityHeadingTitle = intent.getBooleanExtra("keyAccessibilityHeadingTitle", false)
            labelBalance = intent.getStringExtra("keyLabelBalance")
            userBalance = intent.getDoubleExtra("keyUserBalance", 0.0)
            finishActivity = intent.getBooleanExtra("keyFinishActivity", false)
            clearActivityStack = intent.getBooleanExtra("keyClearActivityStack", false)
            // When the Intent names no close destination, a class name is built with decodeString
            // from values computed at runtime. intern returns the pooled instance of that string.
            closeButtonDestinyName = intent.getStringExtra("keyDestinyCloseButtonActivity")
                    ?: decodeString(
                        resources.getString(br.com.daldadex.it.R.string.generic_error_no_keyguard).substring(4, 6).codePointAt(1) - 64,
                        packageName.length + 185,
                        false,
                        charArrayOf(),
                        ImageFormat.getBitsPerPixel(0) + 5,
                        initDecryptKey
                    ).intern()
            // getParcelableExtra relies on ConfigButtonByNavigate.CREATOR to rebuild the object
            // from the extras.
            navigateConfig = intent.getParcelableExtra("keyConfigButtonByNavigate")
            resultCodeReturn = intent.getIntExtra("keyResultCodeReturn", 0)
            onBackPressedDestinyName = intent.getStringExtra("keyDestinyOnBackPressedActivity")
            resultCodeReturnFlag = intent.getBooleanExtra("keyResultCodeReturn", false)
            sectionName = intent.getStringExtra("SectionName")
            actionInfo = intent.getStringExtra("ActionInfo")
            secondaryActionInfo = intent.getStringExtra("SecondaryActionInfo")
            resultCodeOnBackPressed = intent.getIntExtra("keyResultCodeOnBackPressed", 0).run {
                if (this != 0) this else null
            }

            // Class.forName throws ClassNotFoundException for an unknown name before the Activity
            // check runs. The check rejects a null class, and the Class<out Activity> cast passed
            // to setupView relies on it passing.
            val closeButtonDestinyClass = closeButtonDestinyName?.let { Class.forName(it) }
            if (!isActivityClass(closeButtonDestinyClass)) {
                throw IllegalArgumentException("The destination class should be parent of Activity")
            }

            // The first argument is read under a key produced by decodeString and becomes an empty
            // string when missing. The illustration and primary button background fall back to
            // il_pencil_error and selector_button_background when the Intent carries no resource
            // id.
            findViewById<GenericErrorView>(R.id.errorView).setupView(
                intent.getStringExtra(
                    decodeString(
                        applicationInfo.targetSdkVersion - 26,
                        208 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        false,
                        charArrayOf(),
                        applicationInfo.targetSdkVersion - 33,
                        initDecryptKey
                    ).intern()
                ) ?: "",
                intent.getStringExtra("keyDescription"),
                intent.getCharSequenceExtra("keyFormattedDescription") as? SpannableString,
                intent.getStringExtra("keyButtonPrincipalTitle"),
                intent.getStringExtra("keyTextDescription"),
                this@GenericErrorActivity,
                closeButtonDestinyClass as Class<out Activity>,
                this@GenericErrorActivity,
                allowBack,
                allowClose,
                closeShouldBackToLastActivity,
                intent.getStringExtra("keyButtonSecondaryTitle"),
                intent.getIntExtra("keyIllustration", R.drawable.il_pencil_error),
                intent.getBooleanExtra("keyIsIllustrationSvg", false),
                hasBalance,
                accessibilityHeadingTitle,
                userBalance,
                navigateConfig?.destinyCloseButtonByNavigate,
                intent.getStringExtra(""),
                intent.getIntExtra(
                    "keyButtonPrimaryDrawable",
                    R.drawable.selector_button_background
                ),
                labelBalance
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, and sets the slide animations for the
        // transition that brought this screen forward.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    /**
     * Handles the primary button. After tracking the primary analytics action, it uses the first
     * route available: the class named by principalClick, then navigateConfig's primary Intent,
     * then a FAQ deeplink from the router, and finally going back with principalResultCode or -1.
     */
    override fun onDismiss() {
        val resultCodePrincipal: Int = principalResultCode ?: -1
        redirectToLogin()
        principalClick?.let {
            val clazz = Class.forName(it)
            if (clazz != null) {
                // callingActivity is non-null only when this screen was opened for a result, so
                // the caller gets the code through onBackPressed instead of a new screen being
                // started.
                if (callingActivity == null) {
                    // finish only marks this activity to close, so startActivity on the next line
                    // still launches from it.
                    finishIfAllowed()
                    startActivity(createIntentFor(clazz))
                } else {
                    resultCode = resultCodePrincipal
                    onBackPressed()
                }
            } else {
                return
            }
        } ?: navigateConfig?.let {
            finishIfAllowed()
            startActivity(it.principalClickByNavigate)
        } ?: principalClickFaq?.let {
            finishIfAllowed()
            startActivity(InitCustomViews.router().createDeeplinkIntent(this, it))
        } ?: run {
            resultCode = resultCodePrincipal
            onBackPressed()
        }
    }

    // Walks up the superclasses until one of them is assignable from Activity
    private fun isActivityClass(clazz: Class<*>?): Boolean {
        // A null class, for example from a missing close destination name, is rejected here.
        if (clazz == null) return false
        var current: Class<*> = clazz
        // Each step tests whether Activity can be assigned to current, meaning current is Activity
        // or one of its supertypes. For a subclass of Activity, the loop climbs until it reaches
        // Activity and returns true. A class whose superclass is null ends the walk with false.
        while (!current.isAssignableFrom(Activity::class.java)) {
            current = current.superclass ?: return false
        }
        return true
    }

    private fun finishIfAllowed() {
        if (finishActivity) {
            finish()
        }
    }

    /**
     * Handles the secondary button. It tracks the secondary analytics action, then uses the first
     * route available: the class named by secondaryClick (or, when started for a result, returning
     * secondaryResultCode or -1), then navigateConfig's secondary Intent, then navigateConfig's
     * task-stack Intents, and otherwise going back with that code.
     */
    override fun onExit() {
        val resultCodeSecond: Int = secondaryResultCode ?: -1
        sendActionAnalytics()
        taskStackBuilder = TaskStackBuilder.create(this)
        secondaryClick?.let {
            val clazz = Class.forName(it)
            if (clazz != null) {
                if (callingActivity == null) {
                    finishIfAllowed()
                    startActivity(createIntentFor(clazz))
                } else {
                    resultCode = resultCodeSecond
                    onBackPressed()
                }
            } else {
                return
            }
        } ?: run {
            // Both branches of the navigateConfig block below end in Unit or return, so the final
            // run block is reached only when navigateConfig itself is null.
            navigateConfig?.secondaryClickByNavigate?.let {
                startActivity(it)
            } ?: navigateConfig?.run {
                if (destinyTaskStackBuilderOnSecondaryButtonClick != null) {
                    // Hands the list to withAdditionalActivityAfterCurrent on the builder just
                    // created, then returns at once. This skips the result and back handling of
                    // the other branches.
                    taskStackBuilder.withAdditionalActivityAfterCurrent(destinyTaskStackBuilderOnSecondaryButtonClick)
                    return
                } else {
                    resultCode = resultCodeSecond
                    onBackPressed()
                }
            } ?: run {
                resultCode = resultCodeSecond
                onBackPressed()
            }
        }
    }

    /**
     * Activity.onTouchEvent only sees touches that no view consumed. A downward drag of more than
     * 200 pixels between press and release counts as dismissal when back or close is allowed. For
     * example, down at y=100 and up at y=350 gives 250, which is above 200, so resultCode becomes
     * 0 and onBackPressed runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                true
            }

            MotionEvent.ACTION_UP -> {
                event.let { finalEvent ->
                    if ((allowBack || allowClose) &&
                        finalEvent.y - touchStartY > 200.0f
                    ) {
                        resultCode = 0
                        onBackPressed()
                    }
                }
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Stores resultCodeReturn (0 when the extra was absent) as the result. When
     * resultCodeReturnFlag is true, the code is stored but the screen stays open until a later
     * back action uses it.
     */
    override fun onRetryClicked() {
        resultCode = resultCodeReturn ?: -1
        if (!resultCodeReturnFlag) {
            onBackPressed()
        }
    }

    /**
     * The button handlers, swipe and retry all call this. The code is resolved first: a value set
     * by a handler wins, then resultCodeOnBackPressed, then 0. For example, a swipe sets 0, which
     * beats a configured 5. Routing then tries the class named by onBackPressedDestinyName, then
     * navigateConfig's back Intent (this screen stays underneath), and otherwise finishes with the
     * code through onSecondaryClick.
     */
    override fun onBackPressed() {
        // This local val shadows the field, which is why the writes below use this.resultCode.
        val resultCode = resultCode ?: resultCodeOnBackPressed ?: 0
        onBackPressedDestinyName?.let {
            val clazz = Class.forName(it)
            if (clazz != null) {
                if (callingActivity == null) {
                    finishIfAllowed()
                    startActivity(createIntentFor(clazz))
                } else {
                    this.resultCode = resultCode
                    onSecondaryClick()
                }
            } else {
                return
            }
        } ?: navigateConfig?.destinyOnBackPressedByNavigate?.let {
            startActivity(it)
        } ?: run {
            this.resultCode = resultCode
            onSecondaryClick()
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP is assigned rather than added, replacing any earlier flags. With it,
     * an existing instance of the target in the task has the activities above it cleared.
     */
    private fun createIntentFor(clazz: Class<*>): Intent {
        return Intent(this, clazz).apply {
            if (clearActivityStack) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    /**
     * setResult must come before super.onBackPressed, because the default back handling finishes
     * the activity and the result is delivered on that finish. Calling super skips this class's
     * own onBackPressed routing, so the two do not loop.
     */
    fun onSecondaryClick() {
        setResult(resultCode ?: 0)
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    /**
     * Sends the primary-button analytics action, and only when both sectionName and actionInfo
     * came in the Intent. The fields are copied to locals so the null checks can smart-cast the
     * mutable properties.
     */
    private fun redirectToLogin() {
        val sectionName = sectionName
        val actionInfo = actionInfo
        if (sectionName != null && actionInfo != null) {
            InitCustomViews.analytics().trackAction(
                sectionName,
                InitCustomViews.analytics().buildAction(actionInfo)
            )
        }
    }

    /**
     * Same pattern as redirectToLogin, for the secondary button, using secondaryActionInfo instead
     * of actionInfo.
     */
    private fun sendActionAnalytics() {
        val sectionName = sectionName
        val secondaryActionInfo = secondaryActionInfo
        if (sectionName != null && secondaryActionInfo != null) {
            InitCustomViews.analytics().trackAction(
                sectionName,
                InitCustomViews.analytics().buildAction(secondaryActionInfo)
            )
        }
    }

    /**
     * Holds prebuilt Intents that take over routing: targets for the primary and secondary
     * buttons, a close target forwarded to the view, a back target, and a list added to the task
     * stack on the secondary button. In onExit and onBackPressed, a null Intent makes the handler
     * fall through to its next route.
     */
    class ConfigButtonByNavigate(
        val principalClickByNavigate: Intent? = null,
        val secondaryClickByNavigate: Intent? = null,
        val destinyCloseButtonByNavigate: Intent? = null,
        val destinyOnBackPressedByNavigate: Intent? = null,
        val destinyTaskStackBuilderOnSecondaryButtonClick: List<Intent>? = null
    ) : Parcelable {

        /**
         * 0 declares that the flattened data contains no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Compares property by property. Intent does not override equals, so two configs match
         * only when they hold the same Intent instances or nulls.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfigButtonByNavigate) return false

            if (principalClickByNavigate != other.principalClickByNavigate) return false
            if (secondaryClickByNavigate != other.secondaryClickByNavigate) return false
            if (destinyCloseButtonByNavigate != other.destinyCloseButtonByNavigate) return false
            if (destinyOnBackPressedByNavigate != other.destinyOnBackPressedByNavigate) return false
            if (destinyTaskStackBuilderOnSecondaryButtonClick != other.destinyTaskStackBuilderOnSecondaryButtonClick) return false

            return true
        }

        /**
         * Folds the hash codes with a multiplier of 31, in the same property order as equals and
         * using 0 for null, so equal configs hash alike.
         */
        override fun hashCode(): Int {
            var result = principalClickByNavigate?.hashCode() ?: 0
            result = 31 * result + (secondaryClickByNavigate?.hashCode() ?: 0)
            result = 31 * result + (destinyCloseButtonByNavigate?.hashCode() ?: 0)
            result = 31 * result + (destinyOnBackPressedByNavigate?.hashCode() ?: 0)
            result = 31 * result + (destinyTaskStackBuilderOnSecondaryButtonClick?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ConfigButtonByNavigate(" +
                "principalClickByNavigate=$principalClickByNavigate, " +
                "secondaryClickByNavigate=$secondaryClickByNavigate, " +
                "destinyCloseButtonByNavigate=$destinyCloseButtonByNavigate, " +
                "destinyOnBackPressedByNavigate=$destinyOnBackPressedByNavigate, " +
                "destinyTaskStackBuilderOnSecondaryButtonClick=$destinyTaskStackBuilderOnSecondaryButtonClick" +
                ")"
        }

        /**
         * The layout must match Creator.createFromParcel exactly: four nullable Intents, then a
         * presence flag for the list, then its size and items. A two-item list writes 1, 2, item,
         * item; a null list writes only 0; an empty list writes 1, 0 and reads back as an empty
         * list, not null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(principalClickByNavigate, flags)
            parcel.writeParcelable(secondaryClickByNavigate, flags)
            parcel.writeParcelable(destinyCloseButtonByNavigate, flags)
            parcel.writeParcelable(destinyOnBackPressedByNavigate, flags)
            destinyTaskStackBuilderOnSecondaryButtonClick?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach { parcel.writeParcelable(it, flags) }
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        /**
         * Reads the values in the same order writeToParcel wrote them, using this class's class
         * loader to instantiate each Intent.
         */
        class Creator : Parcelable.Creator<ConfigButtonByNavigate> {
            override fun createFromParcel(parcel: Parcel): ConfigButtonByNavigate {
                val principalClickByNavigate: Intent? = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader)
                val secondaryClickByNavigate: Intent? = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader)
                val destinyCloseButtonByNavigate: Intent? = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader)
                val destinyOnBackPressedByNavigate: Intent? = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader)

                return if (parcel.readInt() != 0) {
                    val intentListSizeCreator = parcel.readInt()
                    val destinyTaskStackBuilderOnSecondaryButtonClick = ArrayList<Intent>(intentListSizeCreator).apply {
                        (0 until intentListSizeCreator).forEach { _ ->
                            add(parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader))
                        }
                    }
                    ConfigButtonByNavigate(
                        principalClickByNavigate = principalClickByNavigate,
                        secondaryClickByNavigate = secondaryClickByNavigate,
                        destinyCloseButtonByNavigate = destinyCloseButtonByNavigate,
                        destinyOnBackPressedByNavigate = destinyOnBackPressedByNavigate,
                        destinyTaskStackBuilderOnSecondaryButtonClick = destinyTaskStackBuilderOnSecondaryButtonClick
                    )
                } else {
                    ConfigButtonByNavigate(
                        principalClickByNavigate = principalClickByNavigate,
                        secondaryClickByNavigate = secondaryClickByNavigate,
                        destinyCloseButtonByNavigate = destinyCloseButtonByNavigate,
                        destinyOnBackPressedByNavigate = destinyOnBackPressedByNavigate,
                        destinyTaskStackBuilderOnSecondaryButtonClick = null
                    )
                }
            }

            /**
             * Required by Parcelable.Creator to build typed arrays; every slot starts as null.
             */
            override fun newArray(size: Int): Array<ConfigButtonByNavigate?> = arrayOfNulls(size)
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR: Parcelable.Creator<ConfigButtonByNavigate> = Creator()
        }
    }

    companion object {
        /**
         * Key for every decodeString call in the companion factories, kept separate from the
         * instance field initDecryptKey.
         */
        private var companionDecryptKey = 191

        /**
         * Preset for a generic connection error: back disabled, a title under a key built by
         * decodeString, a description, a try-again secondary button, and close returning to the
         * previous screen. No close destination is set, so onCreate uses its built-in fallback
         * class name.
         */
        fun createDefaultIntent(context: Context) = Intent(context, GenericErrorActivity::class.java).apply {
            val intentTypeSpec = arrayOf<Pair<String, Any?>>(
                "keyAllowBack" to false,
                decodeString(
                    8 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    296 - (ViewConfiguration.getTouchSlop() shr 8),
                    true,
                    charArrayOf(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3,
                    companionDecryptKey
                ).intern() to context.getString(R.string.generic_connection_error_title),
                "keyDescription" to context.getString(R.string.generic_connection_error_subtitle),
                "keyButtonSecondaryTitle" to context.getString(R.string.try_again),
                // Should just back to the last Activity
                "keyCloseShouldBackToLastActivity" to true
            )
            // bundleOf chooses the Bundle put method from each value's runtime type, so the
            // Boolean, String and Int extras arrive typed for the getters in onCreate.
            putExtras(bundleOf(*intentTypeSpec))
        }

        /**
         * Like createDefaultIntent, but with the loading-error illustration, close not going back,
         * and an explicit close destination. That destination is the router's default, passed by
         * its name so onCreate can resolve it with Class.forName.
         */
        fun createConnectionErrorIntent(context: Context) = Intent(context, GenericErrorActivity::class.java).apply {
            val intentTypeSpec = arrayOf<Pair<String, Any?>>(
                "keyAllowBack" to false,
                decodeString(
                    8 - Color.argb(0, 0, 0, 0),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 297,
                    true,
                    charArrayOf(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3,
                    companionDecryptKey
                ).intern() to context.getString(R.string.generic_connection_error_title),
                "keyDescription" to context.getString(R.string.generic_connection_error_subtitle),
                "keyIllustration" to R.drawable.ic_loading_error,
                "keyButtonSecondaryTitle" to context.getString(R.string.try_again),
                "keyCloseShouldBackToLastActivity" to false,
                "keyDestinyCloseButtonActivity" to InitCustomViews.router().defaultCloseDestination(context).name
            )
            putExtras(bundleOf(*intentTypeSpec))
        }

        /**
         * Same shape as createConnectionErrorIntent, but with the login service title, the generic
         * service subtitle and the pencil illustration.
         */
        fun createLoginServiceErrorIntent(context: Context) = Intent(context, GenericErrorActivity::class.java).apply {
            val intentTypeSpec = arrayOf<Pair<String, Any?>>(
                "keyAllowBack" to false,
                decodeString(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8,
                    Drawable.resolveOpacity(0, 0) + 296,
                    true,
                    charArrayOf(),
                    2 - MotionEvent.axisFromString(""),
                    companionDecryptKey
                ).intern() to context.getString(R.string.login_service_error_title),
                "keyDescription" to context.getString(R.string.generic_service_error_subtitle),
                "keyIllustration" to R.drawable.il_pencil_error,
                "keyButtonSecondaryTitle" to context.getString(R.string.try_again),
                "keyCloseShouldBackToLastActivity" to false,
                "keyDestinyCloseButtonActivity" to InitCustomViews.router().defaultCloseDestination(context).name
            )
            putExtras(bundleOf(*intentTypeSpec))
        }

        /**
         * Same as createLoginServiceErrorIntent except for the onboarding title. complexToFloat is
         * computed once and only feeds the decodeString arguments.
         */
        fun createOnboardingServiceErrorIntent(context: Context) = Intent(context, GenericErrorActivity::class.java).apply {
            val complexToFloat = TypedValue.complexToFloat(0)
            val intentTypeSpec = arrayOf<Pair<String, Any?>>(
                "keyAllowBack" to false,
                decodeString(
                    7 - ImageFormat.getBitsPerPixel(0),
                    296 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    true,
                    charArrayOf(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 3,
                    companionDecryptKey
                ).intern() to context.getString(R.string.onboarding_service_error_title),
                "keyDescription" to context.getString(R.string.generic_service_error_subtitle),
                "keyIllustration" to R.drawable.il_pencil_error,
                "keyButtonSecondaryTitle" to context.getString(R.string.try_again),
                "keyCloseShouldBackToLastActivity" to false,
                "keyDestinyCloseButtonActivity" to InitCustomViews.router().defaultCloseDestination(context).name
            )
            putExtras(bundleOf(*intentTypeSpec))
        }

        // Shifts the characters by offset minus key, rotates them and optionally reverses them
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int, key: Int): String {
            // The loop index, current char and rotation amount live in shared DecodeState4 fields
            // instead of locals. The whole body therefore holds DecodeState4.lock, so concurrent
            // calls cannot overwrite each other's state.
            synchronized(DecodeState4.lock) {
                var charStr = CharArray(length)

                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.currentChar = chars[DecodeState4.index]
                    // Adding or subtracting an Int on a Char gives a Char, so each result wraps
                    // within 16 bits.
                    charStr[DecodeState4.index] = DecodeState4.currentChar + offset
                    charStr[DecodeState4.index] = charStr[DecodeState4.index] - key
                    DecodeState4.index++
                }

                // Rotates left by rotation places using a copy: the first rotation chars move to
                // the end and the rest move to the front. For example, "abcde" with rotation 2
                // becomes "cdeab". A rotation of 0 or less leaves the order unchanged.
                if (rotation > 0) {
                    DecodeState4.shift = rotation
                    val cloneOfCharArray = CharArray(length)
                    charStr.copyInto(cloneOfCharArray, 0, 0, length)
                    cloneOfCharArray.copyInto(charStr, length - DecodeState4.shift, 0, DecodeState4.shift)
                    cloneOfCharArray.copyInto(charStr, 0, DecodeState4.shift, length)
                }

                // Reversal happens after rotation, so "cdeab" from the rotation example becomes
                // "baedc".
                if (reverse) {
                    val cloneOfCharArray = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        cloneOfCharArray[DecodeState4.index] =
                            charStr[length - DecodeState4.index - 1]

                        DecodeState4.index++
                    }

                    charStr = cloneOfCharArray
                }

                return String(charStr)
            }
        }
    }

    /**
     * Declared last but initialized when the object is constructed, before onCreate runs, so the
     * decodeString calls in onCreate already see it.
     */
    private val initDecryptKey: Int = 102
}
