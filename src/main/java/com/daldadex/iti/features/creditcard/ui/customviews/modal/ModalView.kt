/*
 * Builds a modal by inflating a generic modal layout into this ConstraintLayout, then offers
 * setters for its title, subtitle, image and action button. The child views are looked up lazily
 * and cached, so the first lookup has to happen after the inflate in init.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.modal

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.setSafeOnClickListener
import com.daldadex.iti.core.extensions.toSpanned
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.features.creditcard.R
import com.elrerix.itiloadingbutton.ItiLoadingButton

class ModalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Each lookup runs once, on first access, and its result is kept; reading one before inflation
     * would cache a failed lookup.
     */
    private val titleLazy by lazy { findViewById<TextView>(R.id.tvModalTitle) }
    private val subtitleLazy by lazy { findViewById<TextView>(R.id.tvModalSubTitle) }
    private val imageLazy by lazy { findViewById<ImageView>(R.id.ivModalImage) }
    private val buttonLazy by lazy { findViewById<ItiLoadingButton>(R.id.lbModalAction) }

    init {
        // Inflation must come first because setupAccessibility reads the title view.
        inflate(context, R.layout.view_generic_modal, this)
        setupAccessibility()
    }

    private fun getTitleView(): TextView = titleLazy

    private fun getSubtitleView(): TextView = subtitleLazy

    private fun getImageView(): ImageView = imageLazy

    private fun getActionButton(): ItiLoadingButton = buttonLazy

    private fun setupAccessibility() {
        getTitleView().applyAccessibility()
    }

    /**
     * Each click runs the action first and then turns on the button's loading state; nothing in
     * this class turns it off.
     */
    fun setOnLoadingButtonClickListener(action: () -> Unit) {
        // Runs the action, then puts the button into its loading state
        getActionButton().setSafeOnClickListener {
            action()
            getActionButton().setLoading(true)
        }
    }

    fun setModalImage(drawable: Drawable?) = getImageView().setImageDrawable(drawable)

    fun setModalTitle(title: String) {
        getTitleView().text = title
    }

    fun setModalSubtitle(subtitle: String) {
        // The subtitle goes through toSpanned, unlike the title, which is set as a plain string.
        getSubtitleView().text = subtitle.toSpanned()
    }

    fun setButtonText(text: String) = getActionButton().setButtonText(text)

    /**
     * Each visibility setter hands its flag to the visible extension for a single child view.
     */
    fun setImageVisible(isVisible: Boolean) = getImageView().visible(isVisible)

    fun setButtonVisible(isVisible: Boolean) = getActionButton().visible(isVisible)

    fun setSubtitleVisible(isVisible: Boolean) = getSubtitleView().visible(isVisible)
}
