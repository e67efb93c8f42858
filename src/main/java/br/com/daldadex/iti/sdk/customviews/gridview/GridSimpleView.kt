/*
 * A card view built on ConstraintLayout that shows one header (a drawable icon, a text icon or a
 * title) plus a description and an optional sub-description. Most public setters show their own
 * header view and hide the others. They then rebuild one spoken description from the current texts
 * and announce the whole card as a button. The card's shape comes either from a ConstraintSet
 * dimension ratio or from wrap-content height. disableCard greys the card out.
 */
package br.com.daldadex.iti.sdk.customviews.gridview

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.setTextGradient
import br.com.daldadex.iti.sdk.customviews.extensions.setTouchColorFeedback
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.loadDrawable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityInfo
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setViewVisibility

class GridSimpleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up lazily, so none may be touched before init has inflated the
     * layout.
     */
    private val ivIcon: AppCompatImageView by lazy { findViewById(R.id.ivIcon) }

    private val tvTextIcon: TextViewIcon by lazy { findViewById(R.id.tvTextIcon) }

    private val tvTitle: TextView by lazy { findViewById(R.id.tvTitle) }

    private val tvDescription: TextView by lazy { findViewById(R.id.tvDescription) }

    private val tvSubDescription: TextView by lazy { findViewById(R.id.tvSubDescription) }

    private val container: ViewGroup by lazy { findViewById(R.id.clContainer) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_grid_simple, this, true)

        // This must run after inflation because it resolves the lazy tvDescription; called
        // earlier, the lookup would find no view and fail.
        setStyleTextDescription(R.style.TextRegularGreydark14)
        applyCardBackground(context)
    }

    private fun applyCardBackground(context: Context) {
        // Inside also, tag is this card's own tag, not the drawable's, so the card records which
        // background resource it was given.
        background = context.loadDrawable(R.drawable.background_card_white).also {
            tag = R.drawable.background_card_white
        }
        setTouchColorFeedback()
    }

    /**
     * This hides both icon kinds and the sub-description, so the title and the icons replace each
     * other; a later setDrawableIcon or setTextIcon hides the title again.
     */
    fun setTitle(title: CharSequence) {
        setIconVisible(false)
        setTextIconVisible(false)
        setTitleVisible(true)
        setSubDescriptionVisible(false)
        tvTitle.text = title
        updateAccessibility()
    }

    fun setTitleWithStyle(spannableString: SpannableString) {
        setTitle(spannableString)
    }

    fun setTextIcon(icon: String, isIconColorGradient: Boolean = false) {
        setIconVisible(false)
        setTitleVisible(false)
        setTextIconVisible(true)

        tvTextIcon.text = icon

        if (isIconColorGradient) {
            tvTextIcon.setTextGradient()
        }

        updateAccessibility()
    }

    /**
     * Unlike the other setters, this only shows the text icon. It hides no other header and does
     * not rebuild the accessibility text.
     */
    fun setTextIconBackground(iconRes: Int) {
        setTextIconVisible(true)

        tvTextIcon.background = context.getDrawable(iconRes)

        tvTextIcon.tag = iconRes
    }

    fun setDrawableIcon(icon: Int) {
        setTextIconVisible(false)
        setTitleVisible(false)
        setIconVisible(true)
        ivIcon.setImageDrawable(context.getDrawable(icon))

        ivIcon.tag = icon
        updateAccessibility()
    }

    fun setDescription(description: String) {
        tvDescription.text = description
        tvDescription.visibility = View.VISIBLE

        updateAccessibility()
    }

    fun setSubDescription(subDescription: String) {
        setTitleVisible(false)
        setSubDescriptionVisible(true)
        tvSubDescription.text = subDescription
        updateAccessibility()
    }

    /**
     * The ratio uses ConstraintLayout syntax, such as "1:1" or "H,16:9". Cloning first copies the
     * current constraints, so applyTo changes only the container's ratio.
     */
    fun setRatio(ratio: String) {
        with(ConstraintSet()) {
            clone(this@GridSimpleView)

            setDimensionRatio(container.id, ratio)
            applyTo(this@GridSimpleView)
        }
    }

    fun setNoRatio() {
        // Assigning the params back, rather than only editing them, hands the changed height to
        // the container.
        container.layoutParams = container.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun setStyleTextDescription(style: Int) {
        tvDescription.setTextAppearance(context, style)
    }

    /**
     * Each call replaces the previous click listener, and item is captured as given at call time.
     */
    fun <T> setOnclickListener(listener: ItemListener, item: T) {
        setOnClickListener {
            listener.onItemClick(item)
        }
    }

    /**
     * The sub-description colour is left unchanged. Later setter calls rebuild accessibility with
     * the default enabled value of true.
     */
    fun disableCard() {
        isEnabled = false
        container.apply {
            background = context.loadDrawable(R.drawable.background_card_disable)
            tag = R.drawable.background_card_disable
        }

        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_light_DCDCDC))
        tvDescription.setTextColor(ContextCompat.getColor(context, R.color.grey_light_DCDCDC))

        updateAccessibility(false)
    }

    private fun updateAccessibility(isEnabled: Boolean = true) {
        val contentDescription = buildAccessibilityDescription()
        setAccessibilityInfo(
            view = this,
            contentDescription = contentDescription,
            className = "android.widget.Button",
            enabled = isEnabled
        )
    }

    /**
     * The title counts only while visible, but the description and sub-description count whenever
     * their text is non-blank, even if hidden. A separator is added only after earlier text.
     * Example: title "Pix", description "Send" and a blank sub-description give "Pix, Send".
     */
    private fun buildAccessibilityDescription(): String {
        val accessibilityDescription = StringBuilder()

        tvTitle.takeIf { it.text.isNotBlank() && it.visibility == View.VISIBLE }?.let {
            accessibilityDescription.append(tvTitle.text.toString())
        }

        tvDescription.takeIf { it.text.isNotBlank() }?.let {
            if (accessibilityDescription.isNotBlank()) accessibilityDescription.append(", ")
            accessibilityDescription.append(tvDescription.text.toString())
        }

        tvSubDescription.takeIf { it.text.isNotBlank() }?.let {
            if (accessibilityDescription.isNotBlank()) accessibilityDescription.append(", ")
            accessibilityDescription.append(tvSubDescription.text.toString())
        }

        return accessibilityDescription.toString()
    }

    private fun setIconVisible(visible: Boolean) {
        ivIcon.setViewVisibility(visible)
    }

    private fun setTextIconVisible(visible: Boolean) {
        tvTextIcon.setViewVisibility(visible)
    }

    private fun setTitleVisible(visible: Boolean) {
        tvTitle.setViewVisibility(visible)
    }

    /**
     * This is the only public visibility helper; it changes visibility without rebuilding
     * accessibility.
     */
    fun setSubDescriptionVisible(visible: Boolean) {
        tvSubDescription.setViewVisibility(visible)
    }

    companion object
}
