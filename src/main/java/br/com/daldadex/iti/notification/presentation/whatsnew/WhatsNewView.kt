/*
 * Renders an in-app notification card with a title, description, optional illustration, primary
 * and secondary buttons and a close button. The layout is inflated at construction, and each child
 * view is looked up the first time it is used. Callers fill content and styling through setup,
 * then register click handlers with the set*Action methods. setup runs its steps in a fixed order,
 * so hiding the secondary button for ButtonType.TRUE comes after its text is set and the primary
 * button is anchored above it.
 */
package br.com.daldadex.iti.notification.presentation.whatsnew

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import br.com.daldadex.iti.notification.R
import br.com.daldadex.iti.notification.domain.entity.ButtonType
import br.com.daldadex.iti.notification.domain.entity.InAppType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPx

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.setupAccessibility

@Suppress("TooManyFunctions")
class WhatsNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups need the layout that init inflates, and each one resolves on its first access
     * from setup or a set*Action call.
     */
    private val clWhatsNew: ConstraintLayout by lazy { findViewById(R.id.clWhatsNew) }
    private val tvFeatureTitle: TextView by lazy { findViewById(R.id.tvFeatureTitle) }
    private val tvFeatureDescription: TextView by lazy { findViewById(R.id.tvFeatureDescription) }
    private val btPrimaryWhatsNew: Button by lazy { findViewById(R.id.btPrimaryWhatsNew) }
    private val btSecondaryWhatsNew: Button by lazy { findViewById(R.id.btSecondaryWhatsNew) }
    private val btCloseWhatsNew: AppCompatButton by lazy { findViewById(R.id.btWhatsNewClose) }
    private val ivWhatsNew: ImageView by lazy { findViewById(R.id.ivWhatsNew) }

    init {
        // Inflating with this view as the root attaches the layout's children to it, so the lazy
        // findViewById calls above can find them.
        inflate(context, R.layout.view_whatsnew_feature_notification, this)
    }

    fun setup(
        title: String? = null,
        description: String,
        buttonPrimaryTitle: String? = null,
        buttonSecondaryTitle: String? = null,
        illustrationImage: String? = null,
        inAppType: InAppType,
        buttonInAppType: ButtonType
    ) {
        handleLabelViews(title, description)
        handlePrimaryButton(buttonPrimaryTitle)
        handleSecondaryButton(buttonSecondaryTitle)
        handleIllustration(illustrationImage)
        handleInAppType(inAppType)
        // Runs last, so the primary button's bottom stays connected to the secondary button's top
        // even when the secondary button is hidden.
        handleButtonType(buttonInAppType)
    }

    private fun handleButtonType(type: ButtonType) {
        // Only TRUE changes anything, and no step here makes the button visible again, so a reused
        // view keeps it hidden.
        if (type == ButtonType.TRUE) hideSecondaryButton()
    }

    private fun handleInAppType(type: InAppType) {
        // Only WARNING restyles the card, and nothing resets these colors, so a reused view keeps
        // them after a later setup with another type.
        if (type == InAppType.WARNING) {
            tvFeatureTitle.setTextColor(getColorCompat(R.color.iti_c_dark_gray))
            tvFeatureDescription.setTextColor(getColorCompat(R.color.itimalia_gray_dark))
            with(btPrimaryWhatsNew) {
                setBackgroundResource(R.drawable.selector_button_background_pink)
                setTextColor(getColorCompat(R.color.selector_button_text))
            }
            with(btSecondaryWhatsNew) {
                setTextColor(getColorCompat(R.color.selector_button_black_text))
                setBackgroundResource(R.drawable.selector_button_background_black)
            }
            btCloseWhatsNew.setTextColor(getColorCompat(R.color.iti_c_black))
            clWhatsNew.setBackgroundColor(getColorCompat(R.color.iti_c_white))
        }
    }

    private fun handleIllustration(imageUrl: String?) {
        // Any non-null URL, even an empty one, shows the image view and starts a load, and a
        // failed load shows il_empty_state; null hides the view.
        imageUrl?.let { image ->
            ivWhatsNew.setVisible(show = true)
            Glide.with(this)
                .load(image)
                .error(R.drawable.il_empty_state)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivWhatsNew)
        } ?: ivWhatsNew.setVisible(show = false)
    }

    private fun handleLabelViews(
        title: String?,
        description: String
    ) {
        tvFeatureTitle.apply {
            // A null title hides the view; any non-null title, including an empty one, sets the
            // text, shows the view and calls setupAccessibility(true).
            title?.let {
                text = title
                setVisible(show = true)
                setupAccessibility(true)
            } ?: setVisible(show = false)
        }
        tvFeatureDescription.text = description
    }

    private fun handlePrimaryButton(primaryButtonTitle: String?) {
        // Only null falls back to the default string resource; an empty title is kept as is.
        btPrimaryWhatsNew.text = primaryButtonTitle
            ?: context.getString(R.string.whatsnew_primary_button_default_notification)
    }

    private fun handleSecondaryButton(secondaryButtonTitle: String?) {
        btSecondaryWhatsNew.text = secondaryButtonTitle
            ?: context.getString(R.string.whatsnew_secondary_button_default_notification)
        // The constraints are reapplied on every setup call.
        applyConstraints()
    }

    private fun hideSecondaryButton() {
        btSecondaryWhatsNew.setVisible(show = false)
    }

    // Anchors the primary button's bottom to the top of the secondary button.
    private fun applyConstraints() {
        ConstraintSet().apply {
            clone(clWhatsNew)
            // Clearing the old bottom constraint before connecting replaces it, so the primary
            // button is held by a single bottom constraint.
            clear(btPrimaryWhatsNew.id, ConstraintSet.BOTTOM)
            connect(
                btPrimaryWhatsNew.id,
                ConstraintSet.BOTTOM,
                btSecondaryWhatsNew.id,
                ConstraintSet.TOP,
                16.toPx()
            )
            applyTo(clWhatsNew)
        }
    }

    fun setCloseAction(action: () -> Unit) {
        // Each call replaces the earlier listener, and the lambda ignores the clicked view.
        btCloseWhatsNew.setOnClickListener { action.invoke() }
    }

    fun setPrimaryAction(action: () -> Unit) {
        btPrimaryWhatsNew.setOnClickListener { action.invoke() }
    }

    fun setSecondaryAction(action: () -> Unit) {
        btSecondaryWhatsNew.setOnClickListener { action.invoke() }
    }
}
