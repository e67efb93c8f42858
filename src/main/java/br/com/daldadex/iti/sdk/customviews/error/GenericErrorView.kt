/*
 * Shows an error screen whose views are inflated in init and filled by one of four entry points.
 * The two configure overloads map their arguments into setupView, which sets texts, visibility and
 * illustration and sends every click to an ErrorViewListener. setup fills the same views directly
 * and wires only the close button, which starts an activity and finishes the host. The views are
 * looked up lazily, so an entry point may run any time after construction, and each call
 * overwrites the texts and click listeners it touches.
 */
package br.com.daldadex.iti.sdk.customviews.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

/**
 * Full-screen error: illustration, title, description, optional balance, a principal and a secondary button,
 * back and close. The buttons report to the ErrorViewListener: principal to onDismiss, secondary to
 * onRetryClicked, close and back to onExit.
 */
class GenericErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy because these properties are declared before init: a plain findViewById initializer
     * would run before the layout is inflated and find nothing.
     */
    private val ivIllustration by lazy { findViewById<ImageView>(R.id.ivGenericErrorIllustration) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvGenericErrorTitle) }
    private val tvDescription by lazy { findViewById<TextView>(R.id.tvGenericErrorDescription) }
    private val tvBalance by lazy { findViewById<TextView>(R.id.tvGenericErrorBalance) }
    private val btPrincipal by lazy { findViewById<Button>(R.id.btGenericErrorPrincipal) }
    private val btSecondary by lazy { findViewById<Button>(R.id.btGenericErrorSecondary) }
    private val btBack by lazy { findViewById<ButtonIcon>(R.id.btGenericErrorBack) }
    private val btClose by lazy { findViewById<ButtonIcon>(R.id.btGenericErrorClose) }

    /**
     * Read-only aliases over the private views; buttonView and primaryButton return the same
     * principal button, and contentView is this view.
     */
    val imageView: ImageView get() = ivIllustration
    val titleView: TextView get() = tvTitle
    val descriptionView: TextView get() = tvDescription
    val buttonView: Button get() = btPrincipal
    val primaryButton: Button get() = btPrincipal
    val alternativeButton: Button get() = btSecondary
    val contentView: View get() = this

    init {
        orientation = VERTICAL
        // Attaching to root puts the layout's children directly under this LinearLayout, which is
        // where the lazy lookups search.
        LayoutInflater.from(context).inflate(R.layout.view_generic_error, this, true)
    }

    /**
     * Both configure overloads end here; setup does not pass through it.
     */
    fun setupView(
        title: String,
        description: String?,
        formattedDescription: SpannableString?,
        buttonPrincipalTitle: String?,
        textDescription: String?,
        listener: ErrorViewListener,
        closeButtonDestiny: Class<out Activity>,
        activity: Activity,
        allowBack: Boolean,
        allowClose: Boolean,
        closeShouldBackToLastActivity: Boolean,
        buttonSecondaryTitle: String?,
        illustration: Int,
        isIllustrationSvg: Boolean,
        hasBalance: Boolean,
        accessibilityHeadingTitle: Boolean,
        userBalance: Double?,
        destinyCloseButtonByNavigate: Intent?,
        textAlternative: String?,
        buttonPrimaryDrawable: Int,
        labelBalance: String?
    ) {
        ivIllustration.setImageResource(illustration)
        tvTitle.text = title
        tvTitle.isAccessibilityHeading = accessibilityHeadingTitle
        // The first non-null text wins, in this order: formattedDescription, description,
        // textDescription. For example, with formattedDescription null and description "x", "x" is
        // shown; with all three null the text is null.
        tvDescription.text = formattedDescription ?: description ?: textDescription
        tvBalance.setVisible(hasBalance)
        // Only the non-null parts are joined with a space. With labelBalance "Saldo" and
        // userBalance null, only "Saldo" shows; with both null the line is empty but still
        // visible.
        if (hasBalance) tvBalance.text = listOfNotNull(labelBalance, userBalance?.formatCurrency()).joinToString(" ")
        // A null title hides the principal button, although its text is still set to that null.
        btPrincipal.setVisible(buttonPrincipalTitle != null)
        btPrincipal.text = buttonPrincipalTitle
        // Zero stands for no drawable resource, so the layout's own background is kept.
        if (buttonPrimaryDrawable != 0) btPrincipal.setBackgroundResource(buttonPrimaryDrawable)
        // Each call replaces the earlier click listeners, so the listener from the most recent
        // setupView call is the one that answers.
        btPrincipal.setOnClickListener { listener.onDismiss() }
        btSecondary.setVisible(buttonSecondaryTitle != null)
        btSecondary.text = buttonSecondaryTitle
        btSecondary.setOnClickListener { listener.onRetryClicked() }
        // Back and close both report onExit; only their visibility differs.
        btBack.setVisible(allowBack)
        btBack.setOnClickListener { listener.onExit() }
        btClose.setVisible(allowClose)
        btClose.setOnClickListener { listener.onExit() }
    }

    /**
     * The error with a way back: the principal button ([goBackLabel]) dismisses, the secondary one
     * ([helpButtonText], when given) retries, back (when [showBackButton]) and close exit, each through
     * [listener]; [nextActivity] is where closing leads.
     */
    @Suppress("UNCHECKED_CAST")
    fun configure(
        title: String,
        message: String?,
        goBackLabel: String,
        activity: Activity,
        nextActivity: Class<*>,
        listener: ErrorViewListener,
        showBackButton: Boolean,
        helpButtonText: String?
    ) = setupView(
        title = title,
        description = message,
        formattedDescription = null,
        buttonPrincipalTitle = goBackLabel,
        textDescription = null,
        listener = listener,
        closeButtonDestiny = nextActivity as Class<out Activity>,
        activity = activity,
        allowBack = showBackButton,
        allowClose = true,
        closeShouldBackToLastActivity = false,
        buttonSecondaryTitle = helpButtonText,
        illustration = 0,
        isIllustrationSvg = false,
        hasBalance = false,
        accessibilityHeadingTitle = true,
        userBalance = null,
        destinyCloseButtonByNavigate = null,
        textAlternative = null,
        buttonPrimaryDrawable = 0,
        labelBalance = null
    )

    /**
     * The plain error screen: illustration, title, description and one button (the caller sets its
     * click); the close button, when shown, opens [currentActivityClass] and leaves this screen.
     */
    @JvmOverloads
    fun setup(
        title: String,
        description: String,
        buttonText: String,
        currentActivityClass: Class<*>,
        accessibilityDescription: String = description,
        activity: Activity,
        showCloseButton: Boolean,
        showButton: Boolean,
        @DrawableRes drawable: Int,
        alternativeButtonText: String? = null
    ) {
        // This path never touches the principal and secondary click listeners, so listeners set by
        // an earlier setupView call stay attached.
        ivIllustration.setImageResource(drawable)
        tvTitle.text = title
        tvTitle.isAccessibilityHeading = true
        tvDescription.text = description
        tvDescription.contentDescription = accessibilityDescription
        tvBalance.setVisible(false)
        btPrincipal.text = buttonText
        btPrincipal.setVisible(showButton)
        btSecondary.text = alternativeButtonText
        btSecondary.setVisible(alternativeButtonText != null)
        // Back is always hidden here, whatever the caller passes.
        btBack.setVisible(false)
        btClose.setVisible(showCloseButton)
        // A new instance of currentActivityClass is started before the host finishes, so the error
        // screen leaves the back stack as the next screen opens.
        btClose.setOnClickListener {
            activity.startActivity(Intent(activity, currentActivityClass))
            activity.finish()
        }
    }

    /** The view itself, for callers that style the whole error surface. */
    val root: android.view.View get() = this

    /**
     * Shows [tagScreenNameResource] as the title and [errorMessage] below it; back and close (shown with
     * [isShowingToolBar]) open [goBackActivity], closing the host when [finishActivity].
     */
    fun configure(
        tagScreenNameResource: String,
        errorMessage: String?,
        activity: Activity,
        goBackActivity: Class<*>,
        finishActivity: Boolean,
        showButton: Boolean,
        showSecondaryButton: Boolean,
        icon: Int,
        isShowingToolBar: Boolean
    ) {
        // The host is finished only when finishActivity is true; with false, the error screen
        // stays underneath the activity just opened.
        val exit = {
            activity.startActivity(Intent(activity, goBackActivity))
            if (finishActivity) activity.finish()
        }
        // Both button labels come from string resources and are passed only when their flag is
        // set, so a false flag hides that button through setupView's null check.
        setupView(
            title = tagScreenNameResource,
            description = errorMessage,
            formattedDescription = null,
            buttonPrincipalTitle = if (showButton) context.getString(R.string.bt_generic_error_principal_label) else null,
            textDescription = null,
            listener = object : ErrorViewListener {
                // Retry does nothing, so the secondary button, when shown, has no effect.
                override fun onRetryClicked() = Unit
                // The principal button, back and close all run the same exit.
                override fun onDismiss() = exit()
                override fun onExit() = exit()
            },
            closeButtonDestiny = activity.javaClass,
            activity = activity,
            allowBack = isShowingToolBar,
            allowClose = isShowingToolBar,
            closeShouldBackToLastActivity = finishActivity,
            buttonSecondaryTitle = if (showSecondaryButton) context.getString(R.string.bt_generic_error_secondary_label) else null,
            illustration = icon,
            isIllustrationSvg = false,
            hasBalance = false,
            accessibilityHeadingTitle = true,
            userBalance = null,
            destinyCloseButtonByNavigate = null,
            textAlternative = null,
            buttonPrimaryDrawable = 0,
            labelBalance = null
        )
    }
}
