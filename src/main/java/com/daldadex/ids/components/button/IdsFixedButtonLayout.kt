/*
 * A bar of one or two IdsMainButton views with a divider, which can sit side by side or stack,
 * built inside a FrameLayout. Both the constructor and setIdsStyle read a TypedArray and pass it
 * to applyAttributes. That step builds the divider, both buttons and a Space, then picks one of
 * four arrangements and sets the filled, enabled and loading state. Click listeners are kept in
 * private fields and passed on to the current buttons. The lateinit views exist only after
 * createViews has run, so the properties that touch them must not be used before that.
 */
package com.daldadex.ids.components.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.StyleRes
import androidx.core.view.isVisible

import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.layouts.R

@Deprecated(
    "IdsFixedButtonLayout is deprecated. For more information visit FixedButton " +
            "documentation on docs folder. Use IdsFixedButton from ids-components instead",
    ReplaceWith(
        "IdsFixedButton",
        "com.daldadex.ids.components.fixedButton.IdsFixedButton"
    ),
    level = DeprecationLevel.WARNING
)
public class IdsFixedButtonLayout : FrameLayout {

    /**
     * Holds the value behind isFilled; the divider's visibility follows it.
     */
    private var filled: Boolean = false
    private var primaryClickListener: OnClickListener? = null
    private var secondaryClickListener: OnClickListener? = null

    /**
     * Lazy lookup of a view that exists only after inflate in the constructor. Once found it is
     * cached, so setIdsStyle empties and refills this same container.
     */
    private val buttonsContainer: LinearLayout by lazy {
        findViewById(R.id.buttonsContainer)
    }

    /**
     * Assigned in createViews. Each setIdsStyle call replaces both buttons with new instances, so
     * references taken earlier no longer point at the displayed buttons.
     */
    public lateinit var primaryButton: IdsMainButton
    public lateinit var secondaryButton: IdsMainButton
    private lateinit var space: Space
    private lateinit var divider: IdsDivider

    /**
     * JvmOverloads creates the shorter constructors for Java and XML inflation. When a constructor
     * leaves them out, the default theme attribute and style are used.
     */
    @JvmOverloads
    public constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.idsFixedButtonLayoutStyle,
        defStyleRes: Int = R.style.Ids_FixedButtonLayout_Sided_Default_Filled
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Must run before applyAttributes, because createViews adds children to buttonsContainer,
        // which is looked up from this inflated layout.
        inflate(context, R.layout.ids_fixed_button_layout, this)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsFixedButtonLayout,
            defStyleAttr,
            defStyleRes
        ).run {
            // The array is read fully by applyAttributes and then recycled. It must not be used
            // after this.
            applyAttributes()
            recycle()
        }
    }

    public var primaryButtonOnClickListener: OnClickListener?
       get() = primaryClickListener
        set(value) {
            // Stored so the getter and the primaryButtonAction alias report the listener that was
            // last set.
            primaryClickListener = value
            primaryButton.setOnClickListener(value)
        }

    /** For the callers that pass the primary button's listener as a lambda. */
    fun setPrimaryButtonOnClickListener(listener: (View) -> Unit) {
        primaryButtonOnClickListener = OnClickListener(listener)
    }

    public var primaryButtonAction: OnClickListener?
        get() = primaryClickListener
        set(value) {
            // Alias that goes through primaryButtonOnClickListener, so the field and the button
            // stay in step.
            primaryButtonOnClickListener = value
        }


    public var secondaryButtonOnClickListener: OnClickListener?
        get() = secondaryClickListener
        set(value) {
            secondaryClickListener = value
            secondaryButton.setOnClickListener(value)
        }

    public var secondaryButtonAction: OnClickListener?
        get() = secondaryClickListener
        set(value) {
            // Alias that goes through secondaryButtonOnClickListener, which stores the listener
            // and attaches it to the button.
            secondaryButtonOnClickListener = value
        }

    /** Function form of primaryButtonOnClickListener, as most callers set it. */
    @JvmName("setPrimaryButtonClickListener")
    public fun setPrimaryButtonOnClickListener(listener: OnClickListener?) {
        primaryButtonOnClickListener = listener
    }

    /** Function form of secondaryButtonOnClickListener. */
    @JvmName("setSecondaryButtonClickListener")
    public fun setSecondaryButtonOnClickListener(listener: OnClickListener?) {
        secondaryButtonOnClickListener = listener
    }

    var isFilled: Boolean
        get() = filled
        set(value) {
            filled = value
            // When false, isVisible sets the divider to GONE, so it takes no space.
            divider.isVisible = value
        }

    private fun TypedArray.applyAttributes() {
        // Order matters. The views must exist before the layout type, isFilled, isEnabled and the
        // loading flags are applied, because all of these use the lateinit views.
        createViews()

        // A missing attribute reads as 0 and gives SinglePrimary. An unknown number such as 7
        // makes fromValue return null, which also falls back to SinglePrimary.
        when (FixedLayoutType
            .fromValue(getInt(R.styleable.IdsFixedButtonLayout_ids_fbl_type, 0)) ?: FixedLayoutType.SinglePrimary) {
            FixedLayoutType.SinglePrimary -> applySinglePrimaryLayout()
            FixedLayoutType.SingleSecondary -> applySingleSecondaryLayout()
            FixedLayoutType.Sided -> applySidedLayout()
            FixedLayoutType.Piled -> applyPiledLayout()
        }

        isFilled = getBoolean(R.styleable.IdsFixedButtonLayout_ids_fbl_filled, false)

        // Goes through the overridden setEnabled, which passes the state to both buttons and the
        // divider.
        isEnabled = getBoolean(R.styleable.IdsFixedButtonLayout_android_enabled, true)
        setLoadingPrimaryButton(getBoolean(R.styleable.IdsFixedButtonLayout_ids_fbl_primary_loading, false))
        setLoadingSecondaryButton(getBoolean(R.styleable.IdsFixedButtonLayout_ids_fbl_secondary_loading, false))
    }

    private fun TypedArray.createViews() {
        // A resource id of 0 means no divider appearance style was given.
        divider = IdsDivider(
            context,
            defStyleRes = getResourceId(
                R.styleable.IdsFixedButtonLayout_ids_fbl_dividerAppearance, 0
            )
        ).also {
            it.id = R.id.divider
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            )
        }

        primaryButton = createButton(
            R.id.primary_button,
            R.styleable.IdsFixedButtonLayout_ids_fbl_primaryButtonAppearance,
            R.styleable.IdsFixedButtonLayout_ids_fbl_primary_text,
            R.styleable.IdsFixedButtonLayout_ids_fbl_primary_icon
        )

        secondaryButton = createButton(
            R.id.secondary_button,
            R.styleable.IdsFixedButtonLayout_ids_fbl_secondaryButtonAppearance,
            R.styleable.IdsFixedButtonLayout_ids_fbl_secondary_text,
            R.styleable.IdsFixedButtonLayout_ids_fbl_secondary_icon
        )

        space = Space(context).also {
            it.id = R.id.space
            // Width comes from horizontal_space and height from vertical_space. Both are truncated
            // by toInt, so 12.7px becomes 12.
            it.layoutParams = LinearLayout.LayoutParams(
                getDimension(R.styleable.IdsFixedButtonLayout_ids_fbl_horizontal_space, 0.0f).toInt(),
                getDimension(R.styleable.IdsFixedButtonLayout_ids_fbl_vertical_space, 0.0f).toInt()
            )
        }

        // The divider goes at index 0 of the frame, before the inflated content, with TOP gravity.
        // Inside the container the secondary button comes first, then the space, then the primary
        // button. So horizontal layouts put secondary before primary, and piled layouts stack
        // secondary above primary.
        addView(divider, 0)
        buttonsContainer.addView(secondaryButton)
        buttonsContainer.addView(space)
        buttonsContainer.addView(primaryButton)
    }

    private fun TypedArray.createButton(viewId: Int, appearance: Int, text: Int, icon: Int): IdsMainButton {
        return IdsMainButton(
            context,
            appearance = getResourceId(appearance, 0)
        ).also {
            it.id = viewId
            // getString returns null when the attribute is unset.
            it.setIcon(getString(icon))
            it.text = getString(text)
            // Weight 1.0 lets the visible buttons share the container equally once
            // applyLayoutParams sets their size along the orientation to 0.
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
            )
        }
    }

    private fun applySinglePrimaryLayout() {
        buttonsContainer.orientation = LinearLayout.HORIZONTAL
        primaryButton.visibility = View.VISIBLE
        // With the space and the other button GONE, the single visible button's weight gives it
        // the whole row.
        space.visibility = View.GONE
        secondaryButton.visibility = View.GONE
        primaryButton.applyLayoutParams(LinearLayout.HORIZONTAL)
    }

    private fun applySingleSecondaryLayout() {
        buttonsContainer.orientation = LinearLayout.HORIZONTAL
        primaryButton.visibility = View.GONE
        space.visibility = View.GONE
        secondaryButton.visibility = View.VISIBLE
        secondaryButton.applyLayoutParams(LinearLayout.HORIZONTAL)
    }

    private fun applySidedLayout() {
        buttonsContainer.orientation = LinearLayout.HORIZONTAL
        primaryButton.visibility = View.VISIBLE
        space.visibility = View.VISIBLE
        secondaryButton.visibility = View.VISIBLE
        primaryButton.applyLayoutParams(LinearLayout.HORIZONTAL)
        secondaryButton.applyLayoutParams(LinearLayout.HORIZONTAL)
    }

    private fun applyPiledLayout() {
        // Vertical orientation stacks the buttons, and the space then adds vertical_space between
        // them.
        buttonsContainer.orientation = LinearLayout.VERTICAL
        primaryButton.visibility = View.VISIBLE
        space.visibility = View.VISIBLE
        secondaryButton.visibility = View.VISIBLE
        primaryButton.applyLayoutParams(LinearLayout.VERTICAL)
        secondaryButton.applyLayoutParams(LinearLayout.VERTICAL)
    }

    // Size along the orientation is zero so the layout weight shares the space
    private fun View.applyLayoutParams(orientation: Int) {
        // The cast holds because createButton sets LinearLayout.LayoutParams on both buttons. In
        // Sided, a 300px container with a 16px space leaves 284px, so each button gets 142px.
        val params = this.layoutParams as LinearLayout.LayoutParams
        when (orientation) {
            LinearLayout.HORIZONTAL -> {
                params.width = 0
                // LayoutParams here resolves to the FrameLayout constants, which have the same
                // values as LinearLayout's.
                params.height = LayoutParams.WRAP_CONTENT
            }

            LinearLayout.VERTICAL -> {
                params.width = LayoutParams.MATCH_PARENT
                params.height = 0
            }
        }
        this.layoutParams = params
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Called from applyAttributes only after createViews, so the lateinit views are set by
        // then.
        primaryButton.isEnabled = enabled
        secondaryButton.isEnabled = enabled
        divider.isEnabled = enabled
    }

    public fun setIdsStyle(@StyleRes style: Int) {
        // The old divider and the container's children are removed first. Otherwise
        // applyAttributes would add a second set of views.
        removeView(divider)
        buttonsContainer.removeAllViews()

        // Reads the given style only, without an AttributeSet, so attributes from the original XML
        // are not applied again.
        context.obtainStyledAttributes(
            style,
            R.styleable.IdsFixedButtonLayout
        ).apply {
            applyAttributes()
            recycle()
        }
    }

    public fun setPrimaryText(text: String?) {
        primaryButton.text = text
    }

    public fun setSecondaryText(text: String?) {
        secondaryButton.text = text
    }

    public fun setPrimaryIcon(icon: String?) {
        primaryButton.setIcon(icon)
    }

    public fun setSecondaryIcon(icon: String?) {
        secondaryButton.setIcon(icon)
    }

    public fun setPrimaryIcon(icon: Int) {
        primaryButton.setIcon(icon)
    }

    public fun setSecondaryIcon(icon: Int) {
        secondaryButton.setIcon(icon)
    }

    /**
     * Reads the state straight from the button, so it reflects both setLoadingPrimaryButton and
     * the attribute applied at inflation.
     */
    public fun isPrimaryButtonLoading(): Boolean = primaryButton.isLoading

    public fun setLoadingPrimaryButton(loading: Boolean) {
        primaryButton.isLoading = loading
    }

    public fun setLoadingSecondaryButton(loading: Boolean) {
        secondaryButton.isLoading = loading
    }

    /**
     * value matches the integer stored in the ids_fbl_type attribute.
     */
    public enum class FixedLayoutType(public val value: Int) {
        SinglePrimary(0),
        SingleSecondary(1),
        Sided(2),
        Piled(3);

        public companion object {
            /**
             * Searches the entries in a line and returns null when none matches. applyAttributes
             * treats null as SinglePrimary.
             */
            public fun fromValue(value: Int): FixedLayoutType? =
                values().find { it.value == value }
        }
    }
}
