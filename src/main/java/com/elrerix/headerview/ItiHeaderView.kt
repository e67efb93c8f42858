package com.elrerix.headerview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.headerview.R
import com.elrerix.core.extensions.*
import com.elrerix.icon.ItiIcon

public class ItiHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reference to ConstraintLayout container
     */
    private val headerContainer: ConstraintLayout by lazy {
        findViewById(R.id.header_container)
    }

    /**
     * Reference to ItiIcon left
     */
    private val leftItiIcon: ItiIcon by lazy {
        findViewById(R.id.left_iti_icon)
    }

    /**
     * Reference to ItiIcon right
     */
    private val rightItiIcon: ItiIcon by lazy {
        findViewById(R.id.right_iti_icon)
    }

    /**
     * Reference to TextView with the title
     */
    private val titleTextView: TextView by lazy {
        findViewById(R.id.title_text_view)
    }

    /**
     * Stores attribute references.
     */
    private val typedArray: TypedArray =
        context.theme.obtainStyledAttributes(attrs, R.styleable.ItiHeaderView, defStyleAttr, 0)

    /**
     * Stores default color for text and icons.
     */
    private val defaultTextColor: Int = getContextColor(R.color.iti_c_white)

    /**
     * Stores default color for background.
     */
    private val defaultBackgroundColor: Int = getContextColor(R.color.iti_c_pri_blue)

    /**
     * Stores default padding of the icon
     */
    private val iconPadding: Int = resources.getDimensionPixelSize(R.dimen.iti_s_xxs)

    /**
     * Runs after the property initializers above, so typedArray, the default colors and
     * iconPadding are ready here.
     */
    init {
        // Must come first: the lazy view lookups only find the header views once this layout is
        // inflated.
        inflate(context, R.layout.itimalia_header_view, this)

        configureViews()

        // Recycles typedArray when done, so every attribute read has to happen inside this call.
        initialize()
    }

    /**
     * Set the view title
     */
    public fun setTitle(value: CharSequence?) {
        titleTextView.applyText(value)
    }

    /**
     * Set the left icon
     */
    public fun setIconLeft(value: String?) {
        leftItiIcon.applyText(value)
    }

    /**
     * Set the right icon
     */
    public fun setIconRight(value: String?) {
        rightItiIcon.applyText(value)
    }

    /**
     * Set the left icon content description for accessibility
     */
    public fun setIconLeftContentDescription(value: String?) {
        leftItiIcon.applyContentDescription(value)
    }

    /**
     * Set the right icon content description for accessibility
     */
    public fun setIconRightContentDescription(value: String?) {
        rightItiIcon.applyContentDescription(value)
    }

    /**
     * Set the title color
     */
    public fun setTitleColor(value: Int?) {
        titleTextView.applyTextColor(value)
    }

    /**
     * Set the left icon color
     */
    public fun setIconLeftColor(value: Int?) {
        leftItiIcon.applyTextColor(value)
    }

    /**
     * Set the right icon color
     */
    public fun setIconRightColor(value: Int?) {
        rightItiIcon.applyTextColor(value)
    }

    /**
     * Set the background color
     */
    override fun setBackgroundColor(color: Int) {
        // Paints the inner container; the FrameLayout itself keeps whatever background the View
        // constructor applied.
        headerContainer.setBackgroundColor(color)
    }

    /**
     * Set the left icon onClick action
     */
    public fun setOnIconLeftClickListener(action: () -> Unit) {
        leftItiIcon.setOnSingleClickListener {
            action()
        }
    }

    /**
     * Set the right icon onClick action
     */
    public fun setOnIconRightClickListener(action: () -> Unit) {
        rightItiIcon.setOnSingleClickListener {
            action()
        }
    }

    /**
     * Configure the title and the icons.
     */
    private fun configureViews() {
        titleTextView.setupAccessibility(true)

        leftItiIcon.apply {
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            // COMPLEX_UNIT_PX takes the dimension as pixels, with no sp scaling from font
            // settings.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getDimen(R.dimen.itimalia_header_view_icon_size)
            )
        }

        rightItiIcon.apply {
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getDimen(R.dimen.itimalia_header_view_icon_size)
            )
        }
    }

    /**
     * Apply all properties to the components.
     */
    private fun initialize() {
        applyTitle()

        applyLeftIcon()

        applyRightIcon()

        applyBackground()

        /**
         * Not necessary anymore
         */
        typedArray.recycle()
    }

    /**
     * Apply title properties.
     */
    private fun applyTitle() {
        setTitle(resolveTitle())

        setTitleColor(resolveTitleColor())
    }

    /**
     * Resolve title color.
     */
    private fun resolveTitleColor(): Int {
        // getColor returns defaultTextColor when hv_titleColor is unset; android_titleTextColor is
        // read only when the result is -1, which is opaque white 0xFFFFFFFF.
        return if (getColorAttribute(R.styleable.ItiHeaderView_hv_titleColor, defaultTextColor) != -1) {
            getColorAttribute(R.styleable.ItiHeaderView_hv_titleColor, defaultTextColor)
        } else {
            getColorAttribute(
                R.styleable.ItiHeaderView_android_titleTextColor,
                defaultTextColor
            )
        }
    }

    /**
     * Resolve title.
     */
    private fun resolveTitle(): String? =
        getStringAttribute(R.styleable.ItiHeaderView_hv_title) ?:
        getStringAttribute(R.styleable.ItiHeaderView_android_title)

    /**
     * Apply left icon properties.
     */
    private fun applyLeftIcon() {
        setIconLeft(getStringAttribute(R.styleable.ItiHeaderView_hv_iconLeft))

        setIconLeftColor(getColorAttribute(R.styleable.ItiHeaderView_hv_iconLeftColor, defaultTextColor))

        setIconLeftContentDescription(getStringAttribute(R.styleable.ItiHeaderView_hv_iconLeftContentDescription))
    }

    /**
     * Apply right icon properties.
     */
    private fun applyRightIcon() {
        setIconRight(getStringAttribute(R.styleable.ItiHeaderView_hv_iconRight))

        setIconRightColor(getColorAttribute(R.styleable.ItiHeaderView_hv_iconRightColor, defaultTextColor))

        setIconRightContentDescription(getStringAttribute(R.styleable.ItiHeaderView_hv_iconRightContentDescription))
    }

    /**
     * Apply Background properties.
     */
    private fun applyBackground() {
        // TypedArray.getColor throws if android:background holds a non-color value such as a
        // drawable file, so only colors work here.
        setBackgroundColor(
            getColorAttribute(
                R.styleable.ItiHeaderView_android_background,
                defaultBackgroundColor
            )
        )
    }

    /**
     * Shows [text] on the view, or hides the view when [text] is null or blank.
     */
    private fun TextView.applyText(text: CharSequence?) {
        // A blank value hides the view but leaves its previous text in place.
        if (text.isNullOrBlank()) {
            hide()
        } else {
            show()
            this.text = text
        }
    }

    private fun TextView.applyContentDescription(contentDescription: String?) {
        // Null clears the description instead of leaving a stale one.
        this.contentDescription = contentDescription.orEmpty()
    }

    /**
     * Applies the text color, falling back to the default text color.
     */
    private fun TextView.applyTextColor(textColorId: Int?) {
        // The value goes to setTextColor as a color int, so resource ids must be resolved before
        // calling this.
        setTextColor(textColorId ?: defaultTextColor)
    }

    /**
     * Tries to get a string from styleable attribute typed array.
     */
    private fun getStringAttribute(attrId: Int): String? {
        return typedArray.getString(attrId)
    }

    /**
     * Tries to get a color from styleable attribute typed array.
     */
    private fun getColorAttribute(attrId: Int, defaultValue: Int): Int {
        return typedArray.getColor(attrId, defaultValue)
    }

    /**
     * Sets up the left icon, the title and, when given, the right icon.
     */
    @Deprecated(message = "Use the new parameters to customize the component")
    public fun setup(
        iconLeftInfo: IconInfo,
        titleLabel: String,
        iconRightInfo: IconInfo? = null
    ) {
        bindIcon(leftItiIcon, iconLeftInfo)

        titleTextView.applyText(titleLabel)

        // Without right icon info, the right icon keeps the state set from XML attributes.
        iconRightInfo?.let { rightInfo ->
            bindIcon(rightItiIcon, rightInfo)
        }
    }

    public companion object
}
