/*
 * An abstract horizontal-capable LinearLayout button that inflates a child layout named by a
 * styled attribute and drives up to four optional children found by id: text, icon, user avatar
 * and loading circle. The constructor reads attributes once through applyAttributes, which
 * inflates and then applies enablement, alignment, avatar, text, icon and loading settings in a
 * fixed order; setIdsStyle later re-reads a style through applyStyle, which also sets background,
 * orientation, gravity and padding but neither inflates nor sets content. Per-child style ids for
 * enabled, disabled and pressed are held as ReferenceState triples that setEnabled and
 * onTouchEvent switch between. A two-value ButtonState swaps default and loading visuals and feeds
 * accessibility announcements and node info, while content alignment sets the text view's layout
 * weight.
 */
package com.daldadex.ids.components.base

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsLoadingCircle
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.button.R
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.refresh
import com.daldadex.ids.components.extension.show

/**
 * Only the four-argument constructor exists, so every subclass goes through it, and the layout it
 * names must carry the button ids for any child to be found.
 */
abstract class IdsBaseButton : LinearLayout {

    /**
     * Starts as Default; applyState compares the old and new values so announcements happen only
     * on a real transition.
     */
    private var state: ButtonState = ButtonState.Default
    private var contentDescriptionText: String? = null

    /**
     * Each lookup runs on first access and its result, null included, is kept; the first access
     * must therefore come after the inflate in applyAttributes.
     */
    private val textView: IdsText? by lazy { findViewById(R.id.buttonText) }
    private val iconView: IdsIcon? by lazy { findViewById(R.id.buttonIcon) }
    private val avatarView: IdsUserAvatar? by lazy { findViewById(R.id.buttonUserAvatar) }
    private val loadingView: IdsLoadingCircle? by lazy { findViewById(R.id.buttonLoading) }

    /**
     * contentAlign is the configured alignment and appliedAlign is what the text view currently
     * carries; both start at HUG, so a first HUG request changes nothing.
     */
    private var contentAlign: ContentAlign = ContentAlign.HUG
    private var appliedAlign: ContentAlign = ContentAlign.HUG
    private var textRef: ReferenceState = ReferenceState.empty()
    private var iconRef: ReferenceState = ReferenceState.empty()
    private var photoRef: ReferenceState = ReferenceState.empty()
    private var letterRef: ReferenceState = ReferenceState.empty()
    /**
     * Starts as the same empty triple as photoRef and is later reassigned to photoRef or letterRef
     * to match the avatar's current content.
     */
    private var avatarRef: ReferenceState = photoRef

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.IdsButton, defStyleAttr, defStyleRes)
        applyAttributes(array)
    }

    /**
     * Order matters: inflate first so the lazy views resolve; avatar refs before applyAvatar and
     * applyAvatarStyle; textRef and iconRef before applyText and applyIcon, whose setters ignore
     * calls while the refs are empty; loading state last so it can hide the freshly set text and
     * icon. The array is recycled here, so callers must not touch it afterwards.
     */
    protected fun applyAttributes(typedArray: TypedArray) {
        val layout = typedArray.getResourceId(R.styleable.IdsButton_ids_b_layout, 0)
        View.inflate(context, layout, this)

        applyEnabledAndAlign(typedArray)
        applyAvatarRefs(typedArray)
        applyAvatar(typedArray)
        applyAvatarStyle()
        applyTextAppearance(typedArray)
        applyText(typedArray)
        applyIconAppearance(typedArray)
        applyIcon(typedArray)
        applyLoadingAppearance(typedArray)
        applyLoadingState(typedArray)
        typedArray.recycle()
    }

    /**
     * Restyles an already inflated button: it never inflates, sets text, icon or avatar content,
     * and recycles the array at the end.
     */
    private fun applyStyle(array: TypedArray) {
        this.background = array.getDrawable(R.styleable.IdsButton_android_background)
        this.orientation =
            array.getInt(R.styleable.IdsButton_android_orientation, HORIZONTAL)
        this.gravity = array.getInt(
            R.styleable.IdsButton_android_gravity,
            Gravity.CENTER_VERTICAL
        )

        applyEnabledAndAlign(array)
        applyAvatarRefs(array)
        applyAvatarStyle()
        applyTextAppearance(array)
        applyIconAppearance(array)
        applyLoadingAppearance(array)
        applyLoadingState(array)
        applyPadding(array)
        array.recycle()
    }

    private fun applyPadding(array: TypedArray) {
        setPadding(
            array.getDimensionPixelSize(R.styleable.IdsButton_android_paddingStart, 0),
            array.getDimensionPixelSize(R.styleable.IdsButton_android_paddingTop, 0),
            array.getDimensionPixelSize(R.styleable.IdsButton_android_paddingEnd, 0),
            array.getDimensionPixelSize(R.styleable.IdsButton_android_paddingBottom, 0)
        )
    }

    /**
     * Assigning isEnabled goes through the overridden setEnabled, which styles children with
     * whatever refs exist at that moment (all zero during construction); the appearance steps that
     * follow restyle them.
     */
    private fun applyEnabledAndAlign(array: TypedArray) {
        isEnabled =
            array.getBoolean(R.styleable.IdsButton_android_enabled, true)
        // An unknown value falls back to HUG, e.g. 5 makes fromValue return null.
        contentAlign = ContentAlign.fromValue(
            array.getInt(
                R.styleable.IdsButton_ids_b_content_align,
                ContentAlign.HUG.value
            )
        ) ?: ContentAlign.HUG
        applyContentAlign()
    }


    private fun applyTextAppearance(array: TypedArray) {
        val textStyle =
            array.getResourceId(R.styleable.IdsButton_ids_b_textAppearance, 0)
        val textDisableStyle =
            array.getResourceId(R.styleable.IdsButton_ids_b_textAppearanceDisabled, 0)
        val textPressedStyle =
            array.getResourceId(R.styleable.IdsButton_ids_b_textAppearancePressed, 0)

        // The constructor order is enabled, disabled, pressed, so the disabled id read second goes
        // in the middle.
        textRef = ReferenceState(textStyle, textDisableStyle, textPressedStyle)
        textView?.isHyphenationEnabled =
            array.getBoolean(
                R.styleable.IdsButton_ids_b_hyphenation,
                false
            )
        // Picks by the enabled flag that applyEnabledAndAlign has just set.
        textView?.setIdsStyle(if (isEnabled) textRef.enabled else textRef.disabled)
    }

    /**
     * Each ref is overwritten only when its attribute is present, so a later style without avatar
     * attributes keeps the earlier ones; avatar refs have no pressed style.
     */
    private fun applyAvatarRefs(array: TypedArray) {
        if (array.hasValue(R.styleable.IdsButton_ids_b_avatarLetterAppearance)) {
            val textAppearance = array.getResourceId(
                R.styleable.IdsButton_ids_b_avatarLetterAppearance,
                0
            )
            val textAppearanceDisabled = array.getResourceId(
                R.styleable.IdsButton_ids_b_avatarLetterAppearanceDisabled,
                0
            )

            letterRef = ReferenceState(textAppearance, textAppearanceDisabled, 0)
        }

        if (array.hasValue(R.styleable.IdsButton_ids_b_avatarAppearance)) {
            val photoAvatarStyle = array.getResourceId(R.styleable.IdsButton_ids_b_avatarAppearance, 0)
            val photoAvatarStyleDisabled =
                array.getResourceId(R.styleable.IdsButton_ids_b_avatarAppearanceDisabled, 0)

            photoRef = ReferenceState(photoAvatarStyle, photoAvatarStyleDisabled, 0)
        }

        // Any avatar type other than PHOTO gets the letter styles.
        avatarRef = if (avatarView?.type == IdsUserAvatar.UserAvatarType.PHOTO) photoRef
        else letterRef
    }

    private fun applyAvatarStyle() {
        // With empty refs the avatar is neither styled nor made visible and keeps whatever
        // visibility the layout gave it.
        if (avatarRef.isEmpty) return
        avatarView?.let {
            // Chooses by the avatar view's own enabled flag rather than the button's.
            it.setIdsStyle(if (it.isEnabled) avatarRef.enabled else avatarRef.disabled)
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after applyAvatarRefs so its choice of avatarRef stands for applyAvatarStyle; when both
     * image and avatar text are given, the text is handled last and letterRef wins.
     */
    private fun applyAvatar(array: TypedArray) {
        if (array.hasValue(R.styleable.IdsButton_ids_b_avatarBackground)) {
            setAvatarBackground(
                array.getColor(
                    R.styleable.IdsButton_ids_b_avatarBackground,
                    Color.BLACK
                )
            )
        }

        if (array.hasValue(R.styleable.IdsButton_ids_b_image)) {
            avatarView?.apply {
                val drawable = array.getResourceId(R.styleable.IdsButton_ids_b_image, 0)
                // decodeResource returns null when the resource can't be decoded as a bitmap.
                val bitmap = BitmapFactory.decodeResource(context.resources, drawable)
                imageBitmap = bitmap
            }
            avatarRef = photoRef
        }

        if (array.hasValue(R.styleable.IdsButton_ids_b_avatarText)) {
            avatarView?.text =
                array.getString(R.styleable.IdsButton_ids_b_avatarText).orEmpty()
            avatarRef = letterRef
        }
    }

    private fun applyText(array: TypedArray) {
        val text = array.getString(R.styleable.IdsButton_android_text) ?: ""
        // resolveText runs before setText, so it sees a non-empty stored description or the
        // layout's own text; e.g. no description, layout text "OK" and attribute text "Save" give
        // "OK". The attribute description and the text are used only when the text view is absent.
        contentDescriptionText =
            resolveText() ?: array.getString(R.styleable.IdsButton_android_contentDescription)
                    ?: text

        setText(text)
    }

    private fun applyIconAppearance(array: TypedArray) {
        val iconStyle =
            array.getResourceId(R.styleable.IdsButton_ids_b_iconAppearance, 0)
        val iconPressedStyle =
            array.getResourceId(R.styleable.IdsButton_ids_b_iconAppearancePressed, 0)
        val iconDisabledStyle =
            array.getResourceId(R.styleable.IdsButton_ids_b_iconAppearanceDisabled, 0)

        iconRef = ReferenceState(iconStyle, iconDisabledStyle, iconPressedStyle)
        iconView?.setIdsStyle(if (isEnabled) iconRef.enabled else iconRef.disabled)
    }

    private fun applyIcon(array: TypedArray) {
        val icon = array.getString(R.styleable.IdsButton_ids_b_icon)
        setIcon(icon)
    }

    /**
     * The loading circle is hidden first and then styled, falling back to the small primary style
     * when no appearance is given.
     */
    private fun applyLoadingAppearance(array: TypedArray) {
        loadingView?.let { loadingView ->
            loadingView.setVisibilityAnimated(false)
            loadingView.setIdsStyle(
                array.getResourceId(
                    R.styleable.IdsButton_ids_b_loadingAppearance,
                    R.style.Ids_LoadingCircle_NoIcon_Default_Primary_Small
                )
            )
        }
    }

    private fun applyLoadingState(array: TypedArray) {
        val loading = array.getBoolean(R.styleable.IdsButton_ids_b_loading, false)
        // Visuals are applied even when the state is unchanged; only the announcement depends on a
        // change.
        applyState(if (loading) ButtonState.Loading else ButtonState.Default)
    }

    // A text-only button always hugs its content; otherwise the configured alignment applies.
    private fun refreshAlign() {
        if (hasNoContent()) {
            applyContentAlign(ContentAlign.HUG)
        } else applyContentAlign()
    }

    /**
     * Text does not count as content: only a visible icon or avatar does, and an absent view
     * counts as not visible.
     */
    private fun hasNoContent(): Boolean {
        if (iconView?.isVisible == true || avatarView?.isVisible == true) {
            return false
        }
        return true
    }

    private fun applyContentAlign(contentAlignToApply: ContentAlign? = null) {
        val alignTo = contentAlignToApply ?: contentAlign
        // Keyed on appliedAlign, so repeats are skipped; e.g. configured FILL with only text gives
        // weight 0, and once an icon shows refreshAlign restores FILL with weight 1.
        if (appliedAlign == alignTo) {
            return
        }

        appliedAlign = alignTo
        val weight = when (alignTo) {
            ContentAlign.HUG -> 0f
            ContentAlign.FILL -> 1f
        }

        textView?.apply {
            val params = layoutParams as? LinearLayout.LayoutParams
            params?.weight = weight
            // Reassigning the params makes the weight change take effect in the next layout.
            layoutParams = params
        }
    }

    private fun applyState(newState: ButtonState) {
        val oldState = state
        // The new state is stored before visuals and the announcement so both see it, while
        // oldState is kept to detect the transition.
        state = newState
        if (state == ButtonState.Default) {
            applyDefaultVisuals()
        } else if (state == ButtonState.Loading) {
            applyLoadingVisuals()
        }
        announceState(oldState)
    }

    private fun applyDefaultVisuals() {
        isClickable = true
        loadingView?.hide()
        textView?.refresh()
        iconView?.refresh()
    }

    private fun applyLoadingVisuals() {
        // Clicks are switched off through isClickable while isEnabled is set to true, which
        // through setEnabled restyles children with their enabled styles; the avatar is left as it
        // is.
        isClickable = false
        isEnabled = true
        loadingView?.show()
        textView?.hide()
        iconView?.hide()
    }

    private fun announceState(oldState: ButtonState) {
        // Announces only while this view holds accessibility focus; returning to Default reads
        // contentDescription, which may be null.
        if (!isAccessibilityFocused) return
        if (oldState == state) return

        val message = if (state.isLoading) {
            context.getString(R.string.ids_button_loading_accessibility)
        } else {
            contentDescription
        }

        announceForAccessibility(message)
    }

    private fun resolveText(): String? {
        // An empty stored description falls through to the visible text, which is null only when
        // there is no text view.
        return contentDescriptionText?.takeIf { it.isNotEmpty() } ?: currentText()
    }

    fun isLoading(): Boolean {
        return state.isLoading
    }

    fun setLoading(loading: Boolean) {
        applyState(if (loading) ButtonState.Loading else ButtonState.Default)
    }

    open fun setIdsStyle(@StyleRes style: Int) {
        // applyStyle recycles this array.
        val array = context.obtainStyledAttributes(style, R.styleable.IdsButton)
        applyStyle(array)
    }

    /**
     * Unlike the String overload this one ignores textRef and does not refresh the text view.
     */
    fun setText(@StringRes text: Int) {
        textView?.setText(text)
        refreshAlign()
    }

    fun setText(text: String) {
        // Ignored until a text appearance has been applied.
        if (textRef.isEmpty) return
        textView?.apply {
            setText(text)
            refresh()
        }
        refreshAlign()
    }

    fun currentText(): String? {
        return textView?.text?.toString()
    }

    open fun setIcon(@DrawableRes icon: Int) {
        // Ignored while all three icon styles are 0.
        if (iconRef.isEmpty) return
        iconView?.apply {
            setIcon(icon)
            refresh()
        }
        refreshAlign()
    }

    open fun setIcon(icon: String?) {
        // Ignored while all three icon styles are 0; a null icon clears the icon.
        if (iconRef.isEmpty) return
        iconView?.apply {
            setIcon(icon.orEmpty())
            refresh()
        }
        refreshAlign()
    }

    open fun setImage(bitmap: Bitmap) {
        avatarView?.imageBitmap = bitmap
        // Switching to the photo refs then restyling and showing the avatar can change visible
        // content, hence refreshAlign.
        avatarRef = photoRef
        applyAvatarStyle()
        refreshAlign()
    }

    fun setAvatarBackground(@ColorInt color: Int) {
        // Changes only the colour; refs and alignment stay as they are.
        avatarView?.setBackgroundColorProp(color)
    }

    fun setAvatarText(text: String) {
        avatarView?.apply {
            this.text = text
        }
        // Mirrors setImage with the letter refs.
        avatarRef = letterRef
        applyAvatarStyle()
        refreshAlign()
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Reports the view as a Button so accessibility services treat it as one.
        return Button::class.java.name
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        // Kept so resolveText prefers it; null clears the copy.
        contentDescriptionText = contentDescription?.toString()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.apply {
            // Loading carries an empty class name, Default the Button class name.
            className = state.className
        }
        info?.let { node ->
            val compat = AccessibilityNodeInfoCompat.wrap(node)
            // While loading the node has a blank description, the loading state text and no click
            // action, and the text-based description below is skipped.
            if (state.isLoading) {
                compat.contentDescription = ""
                compat.stateDescription = context.getString(R.string.ids_button_loading_accessibility)
                compat.isClickable = false
                compat.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                return
            }
            compat.contentDescription = resolveText()
            compat.stateDescription = ""
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // oldState holds the previous enabled flag, not a ButtonState; children are restyled on
        // every call, and the early return below only skips the announcement.
        val oldState = isEnabled
        super.setEnabled(enabled)
        iconView?.isEnabled = enabled
        textView?.isEnabled = enabled
        if (enabled) {
            textView?.setIdsStyle(textRef.enabled)
            iconView?.setIdsStyle(iconRef.enabled)
            avatarView?.setIdsStyle(avatarRef.enabled)
        } else {
            textView?.setIdsStyle(textRef.disabled)
            iconView?.setIdsStyle(iconRef.disabled)
            avatarView?.setIdsStyle(avatarRef.disabled)
        }
        if (isAccessibilityFocused) {
            if (oldState == enabled) return

            if (enabled) {
                announceForAccessibility(contentDescription)
            } else {
                // e.g. description "Save" yields "Save " followed by the disabled string.
                val message =
                    "$contentDescription " + resources.getString(R.string.ids_button_disabled_accessiblity)
                announceForAccessibility(message)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // View's own handling runs first so press and click still work; pressed styles apply on
        // down and enabled styles on up or cancel, while the avatar is never switched. Up and
        // cancel return false, every other case, disabled included, returns true.
        super.onTouchEvent(event)
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    textView?.setIdsStyle(textRef.pressed)
                    iconView?.setIdsStyle(iconRef.pressed)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    textView?.setIdsStyle(textRef.enabled)
                    iconView?.setIdsStyle(iconRef.enabled)
                    return false
                }
            }
        }
        return true
    }

    sealed class ButtonState(val className: String) {

        /**
         * Derived from the type, so only Loading reports true.
         */
        val isLoading: Boolean
            get() = this is Loading

        object Default : ButtonState(Button::class.java.name)
        object Loading : ButtonState("")
    }

    enum class ContentAlign(val value: Int) {
        HUG(0),
        FILL(1);

        companion object {

            /**
             * Returns null for an unknown value, leaving the fallback to the caller.
             */
            fun fromValue(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    data class ReferenceState(
        @StyleRes val enabled: Int,
        @StyleRes val disabled: Int,
        @StyleRes val pressed: Int
    ) {
        /**
         * Computed once at construction and true only when all three ids are 0; e.g. (a style id,
         * 0, 0) is not empty.
         */
        val isEmpty = enabled == 0 && disabled == 0 && pressed == 0

        companion object {
            fun empty() = ReferenceState(0, 0, 0)
        }
    }
}
