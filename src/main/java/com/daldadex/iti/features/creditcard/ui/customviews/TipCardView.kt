/*
 * Custom card view that inflates view_card_tip into itself and fills its title, card number,
 * description, button, icon and bottom line from XML attributes or from the public setters. Child
 * views are looked up lazily by id and cached. Init applies the XML attributes before setting up
 * accessibility, so the button row's description can reuse the button text read from XML. Callers
 * attach a click action with setOnButtonClick, which also makes the button row visible.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setSafeClickListener
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.features.creditcard.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.obtainStyledAttributesView
import com.elrerix.core.extensions.setAccessibilityButton
import com.elrerix.core.extensions.visibleIf

class TipCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Each lookup runs once, on first access, and its result is kept. None of them may be read
     * before init inflates the layout.
     */
    private val titleTvLazy by lazy { findViewById<AppCompatTextView>(R.id.titleTv) }
    private val numberCardTvLazy by lazy { findViewById<AppCompatTextView>(R.id.numberCardTv) }
    private val descriptionTvLazy by lazy { findViewById<AppCompatTextView>(R.id.descriptionTv) }
    private val buttonLayoutLazy by lazy { findViewById<LinearLayout>(R.id.buttonLayout) }
    private val buttonTvLazy by lazy { findViewById<AppCompatTextView>(R.id.rejectedTipsButton) }
    private val imgIconLazy by lazy { findViewById<AppCompatImageView>(R.id.imgIcon) }
    private val lineViewLazy by lazy { findViewById<View>(R.id.lineView) }
    private val containerTitleLazy by lazy { findViewById<ConstraintLayout>(R.id.containerTitle) }

    init {
        inflate(context, R.layout.view_card_tip, this)
        setBackgroundColor(getColorCompat(R.color.iti_c_white))
        applyAttributes(attrs)
        setupAccessibility()
    }

    private fun getTitleView(): AppCompatTextView = titleTvLazy

    private fun getNumberCardView(): AppCompatTextView = numberCardTvLazy

    private fun getDescriptionView(): AppCompatTextView = descriptionTvLazy

    private fun getButtonLayout(): LinearLayout = buttonLayoutLazy

    private fun getButtonView(): AppCompatTextView = buttonTvLazy

    private fun getImageIcon(): AppCompatImageView = imgIconLazy

    private fun getLineView(): View = lineViewLazy

    private fun getContainerTitle(): ConstraintLayout = containerTitleLazy

    /**
     * Besides setting the text, this reveals the number view, so a card that never gets a number
     * keeps the visibility the layout gives it.
     */
    fun setCardNumber(value: String) {
        getNumberCardView().show()
        getNumberCardView().text = value
    }

    fun setCardNumberContentDescription(value: String) {
        getNumberCardView().contentDescription = value
    }

    fun setTitle(value: String) {
        getTitleView().text = value
    }

    fun setDescription(value: String) {
        getDescriptionView().text = value
    }

    /**
     * Reads the text of the button view, so the result is whatever setButtonText last set, or the
     * layout's own text.
     */
    fun getCardNumber(): String {
        return getButtonView().text.toString()
    }

    /**
     * Shows the button row and gives it the same value as its content description, so the
     * clickable row carries the label for accessibility.
     */
    fun setButtonText(value: String) {
        getButtonLayout().apply {
            visibility = VISIBLE
            contentDescription = value
        }

        getButtonView().apply {
            text = value
        }
    }

    fun setShowBottomLine(value: Boolean) {
        getLineView().visibleIf(value, 4)
    }

    fun setImage(value: Int) {
        getImageIcon().setImageResource(value)
    }

    /**
     * String attributes are applied only when present. An absent one leaves the layout default,
     * and the number view and button row keep their inflated visibility. The icon gets resource id
     * 0 when imgIcon is absent, and the bottom line is requested visible unless lineIsEnable is
     * false.
     */
    private fun applyAttributes(attributeSet: AttributeSet?) {
        context.obtainStyledAttributesView(attributeSet, R.styleable.TipCardView) {
            getString(R.styleable.TipCardView_title)?.run { setTitle(this) }
            getString(R.styleable.TipCardView_numberCard)?.run { setCardNumber(this) }
            getString(R.styleable.TipCardView_description)?.run { setDescription(this) }
            getString(R.styleable.TipCardView_buttonText)?.run { setButtonText(this) }
            setImage(getResourceId(R.styleable.TipCardView_imgIcon, 0))
            setShowBottomLine(getBoolean(R.styleable.TipCardView_lineIsEnable, true))
        }
    }

    private fun setupAccessibility() {
        getButtonLayout().setAccessibilityButton()
        getContainerTitle().setAccessibilityHeading()
        // Copies the button text, read through getCardNumber, onto the clickable row.
        getButtonLayout().contentDescription = getCardNumber()
    }

    /**
     * Shows the button row before wrapping action in setSafeClickListener, so a row the layout
     * hides becomes tappable once an action is set.
     */
    fun setOnButtonClick(action: () -> Unit) {
        clearButtonClick()
        getButtonLayout().setSafeClickListener { action() }
    }

    private fun clearButtonClick() {
        getButtonLayout().show()
    }
}
