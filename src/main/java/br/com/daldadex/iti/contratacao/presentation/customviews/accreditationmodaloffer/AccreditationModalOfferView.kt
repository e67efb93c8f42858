/*
 * Presents an accreditation offer modal inside a custom ConstraintLayout that inflates its own
 * layout and looks up child views lazily. Construction inflates the layout and sets accessibility
 * on the title, button and banner image. A caller then passes optional texts, a banner name,
 * button data and a click action to bindOffer. bindOffer fills only the non-empty fields, hides
 * the progress container in favour of the modal container, and then binds the button and banner.
 * The views are only ever made visible here, never hidden.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationmodaloffer

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationImageOffer
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationButtonViewData
import br.com.daldadex.iti.contratacao.utils.extensions.toFormattedText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getViewString

class AccreditationModalOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleText: AppCompatTextView by lazy { findViewById(R.id.act_modal_sold_won_title) }
    private val subtitle: AppCompatTextView by lazy { findViewById(R.id.act_modal_sold_won_subtitle) }
    private val info: AppCompatTextView by lazy { findViewById(R.id.act_modal_sold_won_info) }
    private val containerProgress: LinearLayout by lazy { findViewById(R.id.containerProgress) }
    private val containerModal: ConstraintLayout by lazy { findViewById(R.id.containerModal) }
    private val button: Button by lazy { findViewById(R.id.act_modal_sold_won_button) }
    private val bannerImage: ImageView by lazy { findViewById(R.id.act_modal_banner_sold_won_image) }

    /**
     * Inflation must come first, since the lazy view lookups in setupAccessibility need the
     * children to exist.
     */
    init {
        inflate(context, R.layout.act_modal_banner_sold_won, this)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        titleText.setAccessibilityState(true)
        button.setButtonAccessibility()
        bannerImage.contentDescription = getViewString(R.string.accreditation_modal_image_content_description)
    }

    fun bindOffer(
        title: String?,
        subtitle: String?,
        info: String?,
        bannerName: String?,
        button: AccreditationButtonViewData?,
        action: () -> Unit
    ) {
        // A null or empty value skips the field, so the view keeps whatever text and visibility it
        // already had.
        if (title.isNullOrEmpty().not()) {
            titleText.text = title?.toFormattedText()
            titleText.visibility = VISIBLE
        }

        if (subtitle.isNullOrEmpty().not()) {
            this.subtitle.text = subtitle?.toFormattedText()
            this.subtitle.visibility = VISIBLE
        }

        if (info.isNullOrEmpty().not()) {
            // Unlike title and subtitle, info is shown as given, without toFormattedText.
            this.info.text = info
            this.info.visibility = VISIBLE
        }

        // The modal replaces the progress view even when every text field was skipped.
        showModal()

        // Null button data leaves the button unbound, and the action is never attached.
        button?.let { bindButton(it, action) }

        setBannerImage(bannerName)
    }

    private fun showModal() {
        containerModal.visibility = VISIBLE
        containerProgress.visibility = GONE
    }

    private fun setBannerImage(bannerName: String?) {
        bannerName?.let {
            // A name with no mapped resource leaves the image unchanged.
            AccreditationImageOffer.getImageResource(bannerName)?.let { imageResource ->
                bannerImage.setImageResource(imageResource)
                bannerImage.visibility = VISIBLE
            }
        }
    }

    private fun bindButton(buttonData: AccreditationButtonViewData, buttonCaller: () -> Unit) {
        // A null callToAction sets null text, which TextView shows as empty.
        button.text = buttonData.callToAction?.name
        button.visibility = VISIBLE
        button.setOnClickListener { buttonCaller() }
    }
}
