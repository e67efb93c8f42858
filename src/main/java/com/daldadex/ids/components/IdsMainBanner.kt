/*
 * Inflates a fixed layout into this frame and keeps references to its children. Most setters write
 * straight to one child, while setIdsStyle recolours the frame, both texts and the button together
 * and decides whether the background image shows. Button taps go through a stored lambda, so
 * setAction can swap the behaviour at any time. setLoading shows the shimmer and the content block
 * opposite each other.
 */
package com.daldadex.ids.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.daldadex.ids.components.R
import com.daldadex.ids.components.extension.setVisible

/**
 * The IDS main banner: a description, a call-to-action button, an optional bottom label and an
 * optional illustration, on a background chosen by its [BannerType] ([BannerType.IMAGE] shows the
 * background image). While loading, a shimmer stands in for the content.
 */
class IdsMainBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IMainBanner {

    private val bgImage: ImageView
    private val content: LinearLayout
    private val descriptionText: IdsText
    private val button: IdsMainButton
    private val bottomLabel: IdsText
    private val illustration: ImageView
    private val shimmer: IdsLoadingShimmer

    /**
     * Starts as a no-op, so a tap before setAction does nothing.
     */
    private var action: () -> Unit = {}

    init {
        inflate(context, R.layout.ids_main_banner, this)
        bgImage = findViewById(R.id.ids_main_banner_bg_image)
        content = findViewById(R.id.ids_main_banner_content)
        descriptionText = findViewById(R.id.ids_main_banner_description)
        button = findViewById(R.id.ids_main_banner_button)
        bottomLabel = findViewById(R.id.ids_main_banner_bottom_label)
        illustration = findViewById(R.id.ids_main_banner_illustration)
        shimmer = findViewById(R.id.ids_main_banner_shimmer)
        // The listener reads the action when tapped, so a later setAction takes effect without
        // setting a new listener.
        button.setOnClickListener { action() }
        // Runs after all lookups because setIdsStyle touches the background image, both texts and
        // the button. DEFAULT gives the starting look: a white background with the image hidden.
        setIdsStyle(BannerType.DEFAULT)
    }

    fun setIdsDescription(description: String?) {
        // Null shows as empty text; unlike the button and the bottom label, the description is
        // never hidden.
        descriptionText.text = description.orEmpty()
    }

    fun setIdsButtonLabel(label: String?) {
        button.setText(label.orEmpty())
        // A null or empty label hides the button.
        button.setVisible(!label.isNullOrEmpty())
    }

    fun setIdsBottomLabel(label: String?) {
        bottomLabel.text = label.orEmpty()
        bottomLabel.setVisible(!label.isNullOrEmpty())
    }

    fun setIdsIllustration(drawable: Drawable?) {
        illustration.setImageDrawable(drawable)
        illustration.setVisible(drawable != null)
    }

    fun setIdsBgImage(drawable: Drawable?) {
        // Setting a drawable does not show it; only the IMAGE type makes this view visible.
        bgImage.setImageDrawable(drawable)
    }

    fun setAction(action: () -> Unit) {
        this.action = action
    }

    fun setLoading(loading: Boolean) {
        shimmer.setVisible(loading)
        // true hides the content and shows the shimmer, and false does the reverse.
        content.setVisible(!loading)
    }

    /** The background, text colour and button state of [type]; [BannerType.INACTIVE] disables the button. */
    fun setIdsStyle(type: BannerType) {
        val background = when (type) {
            BannerType.DEFAULT -> R.color.ids_palette_white
            // IMAGE shares PRIMARY's colour, which lies behind the image.
            BannerType.PRIMARY, BannerType.IMAGE -> R.color.ids_palette_primary
            BannerType.SECONDARY -> R.color.ids_palette_primary_light
            BannerType.ALTERNATIVE -> R.color.ids_palette_neutral_soft
            BannerType.INACTIVE -> R.color.ids_palette_neutral_disabled
        }
        setBackgroundColor(ContextCompat.getColor(context, background))
        bgImage.setVisible(type == BannerType.IMAGE)
        // Types not named here, such as SECONDARY and ALTERNATIVE, fall to the neutral base text.
        val textStyle = when (type) {
            BannerType.PRIMARY, BannerType.IMAGE -> R.style.Ids_Text_OnPrimary_Medium_Bold
            BannerType.INACTIVE -> R.style.Ids_Text_Label_Default_Neutral_Disabled_Medium_Bold
            else -> R.style.Ids_Text_Label_Default_Neutral_Base_Medium_Bold
        }
        descriptionText.setIdsStyle(textStyle)
        bottomLabel.setIdsStyle(textStyle)
        // Only INACTIVE disables the button, so switching to any other type turns it back on.
        button.isEnabled = type != BannerType.INACTIVE
    }
}
