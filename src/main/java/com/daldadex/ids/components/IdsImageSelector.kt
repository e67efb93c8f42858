/*
 * Builds a selectable image widget: it inflates its own layout, then reads styled attributes to
 * choose an image and the initial pressed, selected, clickable and focusable states. Setting an
 * image by resource id records that id in currentResource, while setting a drawable does not.
 * Accessibility services see it as a button.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.image_selector.R

class IdsImageSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val defStyleAttr: Int = R.attr.ids_imageSelector_style,
    defStyleRes: Int = R.style.Ids_ImageSelector_Default
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Resolved on first access, so it works only after the layout inflation in init.
     */
    val imageView: AppCompatImageView by lazy {
        findViewById<AppCompatImageView>(R.id.image_selector_image_view)
    }

    private var currentResource: Int? = null

    /**
     * Inflation must come before reading attributes, because applying an image source reaches
     * imageView.
     */
    init {
        inflate(context, R.layout.image_selector, this)
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ItidsImageSelector,
            defStyleAttr,
            defStyleRes
        ).apply(::readAttributes)
    }

    fun setCurrentResource(resource: Int?) {
        currentResource = resource
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "android.widget.Button"
    }

    private fun readAttributes(typedArray: TypedArray) {
        typedArray.applyImageSource()
        typedArray.applyStateAttributes()
        // Recycled only after both passes have read from it.
        typedArray.recycle()
    }

    private fun TypedArray.applyImageSource() {
        val resourceId = getResourceId(R.styleable.ItidsImageSelector_ids_setImageResource, 0)
        // An id of 0 means the resource attribute is unset, so the drawable attribute is tried
        // instead; if both are absent the image stays as inflated.
        if (resourceId != 0) {
            setImage(resourceId)
        } else {
            getDrawable(R.styleable.ItidsImageSelector_ids_setImageDrawable)
                ?.let(::setImage)
        }
    }

    private fun TypedArray.applyStateAttributes() {
        isPressed = getBoolean(R.styleable.ItidsImageSelector_android_state_pressed, false)
        isSelected = getBoolean(R.styleable.ItidsImageSelector_android_state_selected, false)
        // Clickable and focusable default to true, while pressed and selected default to false.
        isClickable = getBoolean(R.styleable.ItidsImageSelector_android_clickable, true)
        isFocusable = getBoolean(R.styleable.ItidsImageSelector_android_focusable, true)
    }

    fun setImage(drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    fun setImage(resource: Int) {
        imageView.setImageResource(resource)
        currentResource = resource
    }
}
