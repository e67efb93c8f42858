package com.daldadex.ids.components.favoriteIcon

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import com.daldadex.ids.components.BaseCustomSelector
import com.daldadex.ids.components.BaseSelector.OnIconSelectorChangeListener
import com.daldadex.ids.components.BaseSelector.TextPosition
import com.daldadex.ids.components.BaseSelector.TextSelectorStyle
import com.daldadex.ids.components.createIconSelectorState
import com.daldadex.ids.components.createTextSelectorStyle
import com.daldadex.ids.components.selector.R

/**
 * A full-featured favorite icon component that extends the capabilities of [BaseCustomSelector].
 *
 * This version of the favorite icon is deprecated in favor of the `IdsFavoriteButton` component available in `components:ids-components`.
 * It manages various states like selected, unselected, enabled, disabled, and error, offering detailed customization and event handling.
 *
 * @param context Context object.
 * @param attrs AttributeSet object.
 * @param defStyleAttr Default style attribute.
 * @param defStyleRes Default style resource.
 * @param textPosition Position of the text.
 */
@Deprecated(
    message = "IdsFavoriteIcon from components:ids-selector is deprecated, use the IdsFavoriteButton from components:ids-components instead",
    replaceWith = ReplaceWith("IdsFavoriteButton", "com.daldadex.ids.components.favoriteButton.IdsFavoriteButton"),
    level = DeprecationLevel.WARNING
)
class IdsFavoriteIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsFavoriteIconStyle,
    defStyleRes: Int = R.style.Ids_FavoriteIcon_Star,
    textPosition: TextPosition = TextPosition.START
) : BaseCustomSelector(
    context,
    R.styleable.IdsFavoriteIcon,
    textPosition,
    attrs,
    defStyleAttr,
    defStyleRes
), OnIconSelectorChangeListener {

    /**
     * Callback interface for listening to changes in the state of the favorite icon when its selection state changes.
     */
    fun interface OnFavoriteIconChangeListener {
        /**
         * Called immediately after the checked state of the icon has changed.
         *
         * @param view The icon view whose state has changed.
         * @param isChecked The current checked state of the icon.
         */
        fun onFavoriteIconChanged(view: IdsFavoriteIcon, isChecked: Boolean)
    }

    /**
     * Legacy listener for changes in the checked state of the favorite icon.
     */
    @Deprecated(
        message = "Use OnFavoriteIconChangeListener",
        replaceWith = ReplaceWith("OnFavoriteIconChangeListener")
    )
    fun interface OnFavoriteIconListener {
        /**
         * Called when the checked state of the favorite icon has changed.
         *
         * @param view The [IdsFavoriteIcon] whose state has changed.
         * @param isChecked The current checked state of the icon.
         */
        fun onFavoriteIconChanged(view: IdsFavoriteIcon, isChecked: Boolean)
    }

    private var favoriteIconChangeListener: OnFavoriteIconChangeListener? = null

    public override fun getTextStyle(): TextSelectorStyle {
        return textStyle
    }

    override fun initSelector() {
        super.initSelector()
        setChangeListener(this)
    }

    override fun applyStyledAttributes(typedArray: TypedArray) {
        applyTextPosition(typedArray)
        applyTextStyles(typedArray)
        applyTextAndDescription(typedArray)
        applyIconStyles(typedArray)
        applyStates(typedArray)
        applyInternalMargin(typedArray)

        typedArray.recycle()
    }

    private fun applyTextPosition(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.IdsFavoriteIcon_ids_fi_textPosition)) {
            val textPositionValue = typedArray.getInt(R.styleable.IdsFavoriteIcon_ids_fi_textPosition, 0)
            textPosition = TextPosition.fromValue(textPositionValue) ?: TextPosition.START
        }
    }

    private fun applyTextStyles(typedArray: TypedArray) {
        textStyle = typedArray.createTextSelectorStyle(
            R.styleable.IdsFavoriteIcon_ids_fi_textStyleEnabled,
            R.styleable.IdsFavoriteIcon_ids_fi_textStyleDisabled,
            R.styleable.IdsFavoriteIcon_ids_fi_textStyleError
        )
    }

    private fun applyTextAndDescription(typedArray: TypedArray) {
        text = typedArray.getString(R.styleable.IdsFavoriteIcon_android_text).orEmpty()
        errorContentDescription = typedArray.getString(R.styleable.IdsFavoriteIcon_ids_fi_errorContentDescription).orEmpty()
    }

    private fun applyIconStyles(typedArray: TypedArray) {
        selectedIconState = typedArray.createIconSelectorState(
            R.styleable.IdsFavoriteIcon_ids_fi_iconSelected,
            R.styleable.IdsFavoriteIcon_ids_fi_iconStyleEnabledSelected,
            R.styleable.IdsFavoriteIcon_ids_fi_iconStyleHoverSelected,
            R.styleable.IdsFavoriteIcon_ids_fi_iconStyleDisabledSelected
        )

        unselectedIconState = typedArray.createIconSelectorState(
            R.styleable.IdsFavoriteIcon_ids_fi_iconUnselected,
            R.styleable.IdsFavoriteIcon_ids_fi_iconStyleEnabledUnselected,
            R.styleable.IdsFavoriteIcon_ids_fi_iconStyleHoverUnselected,
            R.styleable.IdsFavoriteIcon_ids_fi_iconStyleDisabledUnselected,
            R.styleable.IdsFavoriteIcon_ids_fi_iconStyleError
        )
    }

    private fun applyStates(typedArray: TypedArray) {
        isEnabled = typedArray.getBoolean(R.styleable.IdsFavoriteIcon_android_enabled, true)
        isChecked = typedArray.getBoolean(R.styleable.IdsFavoriteIcon_android_checked, false)
        isError = typedArray.getBoolean(R.styleable.IdsFavoriteIcon_ids_fi_error, false)
    }

    private fun applyInternalMargin(typedArray: TypedArray) {
        marginEnd = typedArray.getDimensionPixelSize(R.styleable.IdsFavoriteIcon_ids_fi_internalMargin, 0)
    }

    /**
     * Sets a listener to be called when the checked state of the favorite icon changes.
     *
     * @param onFavoriteIconListener The listener to set.
     */
    fun setOnFavoriteIconChangedListener(onFavoriteIconListener: OnFavoriteIconChangeListener) {
        favoriteIconChangeListener = onFavoriteIconListener
    }

    // Notifies the registered listener of the current checked state.
    override fun getIconSelector() {
        favoriteIconChangeListener?.onFavoriteIconChanged(this, isSelectedState)
    }

    override fun getContentDescription(): CharSequence? {
        val defaultDescription = if (isSelectedState) {
            context.getString(R.string.remove_from_favorites)
        } else {
            context.getString(R.string.add_to_favorites)
        }
        return super.getContentDescription() ?: defaultDescription
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.isCheckable = false
    }

    override fun isIconSelected(): Boolean {
        return isSelectedState
    }

    override fun getAccessibilityStateText(): String {
        return if (isError) {
            errorContentDescription.ifEmpty { context.getString(R.string.error) }
        } else {
            ""
        }
    }

    override fun announceSelectionChange() {
        val announcementText = if (isSelectedState) {
            context.getString(R.string.added_to_favorites)
        } else {
            context.getString(R.string.removed_from_favorites)
        }
        announceForAccessibility(announcementText)
    }

    /**
     * Sets a listener to be invoked when the checked state of the favorite icon changes.
     *
     * @param onFavoriteIconListener The listener to be associated with the icon.
     */
    @Deprecated(
        message = "Use setOnFavoriteIconChangedListener",
        replaceWith = ReplaceWith("setOnFavoriteIconChangedListener")
    )
    fun setOnFavoriteIconChangedListener(onFavoriteIconListener: OnFavoriteIconListener) {
        favoriteIconChangeListener = OnFavoriteIconChangeListener { view, isChecked ->
            onFavoriteIconListener.onFavoriteIconChanged(view, isChecked)
        }
    }
}
