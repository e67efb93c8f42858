/*
 * Shows a banner layout with an optional call-to-action button and image, driven by
 * AccreditationBannerViewData. bind is the only public entry: it sets the button text and
 * visibility, then the image, then the accessibility description, in that order. The child views
 * are looked up lazily from the layout inflated in init. None of the bind steps reset views for
 * absent data, so values from an earlier bind can remain.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationbanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationBannerViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

class AccreditationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout's children here, which the lazy findViewById
     * lookups below depend on.
     */
    init {
        inflate(
            context,
            R.layout.view_accreditation_banner,
            this
        )
    }

    /**
     * The cast with as throws if the id is not in the inflated layout, since findViewById then
     * returns null.
     */
    private val textButtonBanner: AppCompatTextView by lazy {
        findViewById<View>(R.id.textButtonBanner) as AppCompatTextView
    }

    private val containerBanner: ConstraintLayout by lazy {
        findViewById<View>(R.id.containerBanner) as ConstraintLayout
    }

    private val containerButton: ConstraintLayout by lazy {
        findViewById<View>(R.id.containerButton) as ConstraintLayout
    }

    private val imageBackgroundDetails: ImageView by lazy {
        findViewById<View>(R.id.imageBackgroundDetails) as ImageView
    }

    private val imageText: ImageView by lazy {
        findViewById<View>(R.id.image_text) as ImageView
    }

    private val imageBanner: ImageView by lazy {
        findViewById<View>(R.id.imageBanner) as ImageView
    }

    /**
     * Picks a description by which of callToAction and bannerImage are present; when both are null
     * no branch runs and the previous description stays.
     */
    private fun setAccessibilityDescription(data: AccreditationBannerViewData) {

        data.let { accreditationBannerViewData ->
            when {
                accreditationBannerViewData.button?.callToAction != null &&
                        accreditationBannerViewData.bannerImage != null -> {
                    containerBanner.run {
                        configureAccessibility()
                        contentDescription = this@AccreditationBanner.getString(
                            R.string.accreditation_banner_accessibility,
                            accreditationBannerViewData.button?.callToAction?.name
                        )
                    }
                }
                accreditationBannerViewData.button?.callToAction != null &&
                        accreditationBannerViewData.bannerImage == null -> {
                    containerBanner.run {
                        configureAccessibility()
                        contentDescription = this@AccreditationBanner.getString(
                            R.string.accreditation_banner_accessibility_only_button
                        )
                    }
                }
                // This branch, unlike the two above, does not call configureAccessibility.
                accreditationBannerViewData.button?.callToAction == null &&
                        accreditationBannerViewData.bannerImage != null -> {
                    containerBanner.run {
                        contentDescription = this@AccreditationBanner.getString(
                            R.string.accreditation_banner_accessibility_only_image
                        )
                    }
                }
            }
        }
    }

    fun bind(data: AccreditationBannerViewData?) {
        // A null data leaves the banner untouched.
        data?.let {
            // A null button leaves containerButton's visibility as it was; only a button without
            // callToAction hides it.
            data.button?.let { button ->
                button.callToAction?.let { callToAction ->
                    setButtonText(callToAction.name)
                    containerButton.visibility = View.VISIBLE
                } ?: run { containerButton.visibility = View.GONE }
            }

            // Runs whether or not button is null.
            setBannerImage(data.bannerImage)
            // Called last, after the button and image views have been set.
            setAccessibilityDescription(it)
        }
    }

    private fun setButtonText(text: String?) {
        textButtonBanner.apply {
            this.text = text
            // Puts the arrow in the end (right) slot and clears the other three with 0.
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.act_arrow_right, 0
            )
            // The setter takes pixels, so this gap does not scale with screen density.
            compoundDrawablePadding = 16
        }
    }

    private fun setBannerImage(bannerImage: Int?) {
        // A null image id changes nothing, so views shown by an earlier bind stay visible.
        bannerImage?.let {
            imageBanner.setImageResource(bannerImage)
            imageBackgroundDetails.visibility = View.VISIBLE
            imageText.visibility = View.VISIBLE
        }
    }

    companion object
}
