/*
 * Displays a warning banner: a ConstraintLayout that inflates its own layout and offers chained
 * setters for title, body, action text, icon and background tint, plus listeners for the action
 * and close buttons. Child views are found lazily after init has inflated the layout. Pressing
 * close hides the banner, then notifies the close listener. announceTitle shows the banner again
 * and moves accessibility focus to its title. Icon and background are given as theme attribute
 * names and resolved against the context theme at runtime.
 */
package br.com.daldadex.iti.feature.ui.custom

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.attendance.R
import com.daldadex.ids.components.IdsContextualButton
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import itau.com.avimessenger.util.focusAccessibility
import timber.log.Timber

class IdsWarning @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IWarning {

    /**
     * Each lookup runs findViewById once, on first read, and caches the view. It only finds a view
     * after init has inflated the layout.
     */
    private val warningViewLazy = lazy {
        findViewById<ConstraintLayout>(R.id.alert)
    }
    private val warningIconLazy = lazy {
        findViewById<IdsIcon>(R.id.alertIcon)
    }
    private val warningTitleLazy = lazy {
        findViewById<IdsText>(R.id.alertTitle)
    }
    private val warningBodyLazy = lazy {
        findViewById<IdsText>(R.id.alertBody)
    }
    private val actionButtonLazy = lazy {
        findViewById<IdsContextualButton>(R.id.alertActionButton)
    }
    private val closeButtonLazy = lazy {
        findViewById<IdsIconButton>(R.id.alertCloseButton)
    }

    private val warningView: ConstraintLayout
        get() = warningViewLazy.value

    private val warningIcon: IdsIcon
        get() = warningIconLazy.value

    private val warningTitle: IdsText
        get() = warningTitleLazy.value

    private val warningBody: IdsText
        get() = warningBodyLazy.value

    private val warningActionButton: IdsContextualButton
        get() = actionButtonLazy.value

    private val warningCloseButton: IdsIconButton
        get() = closeButtonLazy.value

    /**
     * Both listeners are optional. With none set, a click only runs the built-in behaviour.
     */
    private var closeListener: IWarning.OnWarningCloseListener? = null
    private var buttonListener: IWarning.OnWarningButtonListener? = null

    init {
        // Passing this as root attaches the inflated views as children. This must come before
        // bindClickListeners, which is the first code to read the lazy views.
        inflate(context, R.layout.ids_warning_layout, this)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        warningIcon.setIconColor(ContextCompat.getColor(context, android.R.color.white))
        // The banner is hidden before the listener runs, so the listener already sees it hidden.
        warningCloseButton.setOnClickListener {
            hideContent()
            closeListener?.onClose()
        }
        warningActionButton.setOnClickListener {
            buttonListener?.onClick()
        }
    }

    override fun setCanClose(canClose: Boolean) {
        if (canClose)
            warningCloseButton.show()
        else
            warningCloseButton.hide()
    }

    override fun setHasAction(hasAction: Boolean) {
        if (hasAction)
            warningActionButton.show()
        else
            warningActionButton.hide()
    }

    /**
     * Hides only the container, title and action button. Body and close button visibility are left
     * as they were.
     */
    fun hideContent() {
        warningView.hide()
        warningTitle.hide()
        warningActionButton.hide()
    }

    /**
     * Shows only the container. A title hidden by hideContent stays hidden until setTitle is
     * called again.
     */
    fun announceTitle() {
        warningView.show()
        warningTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        warningTitle.focusAccessibility()
    }

    /**
     * Each setter returns this so calls can be chained, e.g.
     * setTitle("a").setBody("b").setActionText("c").
     */
    fun setTitle(text: String): IdsWarning {
        warningTitle.show()
        warningTitle.text = text
        return this
    }

    fun setBody(text: String): IdsWarning {
        warningBody.text = text
        return this
    }

    fun setActionText(text: String): IdsWarning {
        warningActionButton.setText(text)
        return this
    }

    fun setOnButtonListener(onWarningButtonListener: IWarning.OnWarningButtonListener): IdsWarning {
        buttonListener = onWarningButtonListener
        return this
    }

    fun setOnCloseListener(onWarningCloseListener: IWarning.OnWarningCloseListener): IdsWarning {
        closeListener = onWarningCloseListener
        return this
    }

    /**
     * The argument is the name of a theme attribute, not a colour value. If no attr has that name,
     * the id is 0 and the view is left unchanged.
     */
    fun setBackgroundColorAttr(backgroundColor: String): IdsWarning {
        val attrId = resources.getIdentifier(
            backgroundColor,
            "attr", context.packageName
        )
        if (!attrId.hasValue())
            return this

        try {
            val typedValue = TypedValue()
            // resolveRefs is true, so data holds the final colour int. That colour tints the
            // container's existing background drawable.
            context.theme.resolveAttribute(attrId, typedValue, true)
            warningView.background.setTint(typedValue.data)
        } catch (e: Resources.NotFoundException) {
            Timber.e("color: ${e.message}")
        }
        return this
    }

    /**
     * Resolves a named theme attribute the same way as setBackgroundColorAttr, but passes the
     * attribute's string value to setIcon.
     */
    fun setIconAttr(icon: String): IdsWarning {
        val attrId = resources.getIdentifier(
            icon, "attr",
            context.packageName
        )
        if (!attrId.hasValue())
            return this

        try {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(attrId, typedValue, true)
            warningIcon.setIcon(typedValue.string.toString())
        } catch (e: Resources.NotFoundException) {
            Timber.e("icon: ${e.message}")
        }
        return this
    }

    // getIdentifier returns 0 when the attribute does not exist
    private fun Int.hasValue(): Boolean {
        // Any id above 0 counts as a found attribute.
        return this > 0
    }

    companion object
}
