/*
 * Lays out one banner card from view_directional_card and lets the host fill it piece by piece
 * through setters; optional parts hide themselves when their data is null.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.ButtonViewData
import com.daldadex.iti.features.creditcard.presentation.model.dynamicviews.ImageViewData

/**
 * A banner card: title, description, an image (described by its alternative text) and a button
 * that leads somewhere; the button shows only when the banner has one.
 */
class DirectionalCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * The views are looked up lazily because these initialisers run before init inflates the
     * layout.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.tvDirectionalCardTitle) }
    private val descriptionView by lazy { findViewById<TextView>(R.id.tvDirectionalCardDescription) }
    private val imageView by lazy { findViewById<ImageView>(R.id.ivDirectionalCardImage) }
    private val buttonView by lazy { findViewById<AppCompatTextView>(R.id.directionalCardViewButtonText) }

    init {
        inflate(context, R.layout.view_directional_card, this)
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setDescription(description: CharSequence) {
        descriptionView.text = description
    }

    /**
     * Only the accessibility description and the visibility change here; the drawable of the image
     * view is not touched.
     */
    fun setImageViewData(image: ImageViewData?) {
        imageView.contentDescription = image?.altImage
        imageView.setVisible(image != null)
    }

    /**
     * A null button clears the text and hides the button, so a card reused without a button shows
     * nothing stale.
     */
    fun setButtonViewData(buttonViewData: ButtonViewData?) {
        buttonView.text = buttonViewData?.text.orEmpty()
        buttonView.setVisible(buttonViewData != null)
    }

    /**
     * Each call replaces the previous click action.
     */
    fun setOnButtonClick(action: () -> Unit) {
        buttonView.setOnClickListener { action() }
    }
}
