/*
 * A custom view that shows one level section: a title, a description and an image. The init block
 * applies a theme style and inflates the layout into this view. It then reads the XML attributes
 * through the same public setters that code callers use. Each setter stores the value and pushes
 * it into its child view through a binding that is created lazily on first use.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.creditprofile.R
import br.com.daldadex.iti.creditprofile.databinding.ProfileLevelSectionBinding
import com.elrerix.core.extensions.obtainStyledAttributesView

class ProfileLevelSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private var title: String? = ""

    private var description: String? = ""

    private var img: Int = 0

    private val binding by lazy { ProfileLevelSectionBinding.bind(this) }

    init {
        // With force set to false, the style only fills in theme values that are not already
        // defined.
        context.theme.applyStyle(R.style.Ids_Theme_Iti, false)
        // This must come before applyAttributes, because the setters touch binding, which binds to
        // the children added here.
        inflate(context, R.layout.profile_level_section, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        context.obtainStyledAttributesView(
            attributeSet,
            R.styleable.ProfileLevelSection
        ) {
            // An absent attribute yields null, which setTitle and setDescription accept.
            setTitle(getString(R.styleable.ProfileLevelSection_title))
            setDescription(getString(R.styleable.ProfileLevelSection_description))
            // When the attribute is absent, the image resource id defaults to 0.
            setImage(getResourceId(R.styleable.ProfileLevelSection_img, 0))
        }
    }

    fun setTitle(value: String?) {
        title = value
        binding.sectionTitle.text = value
    }

    fun setDescription(value: String?) {
        description = value
        binding.sectionDescription.text = value
    }

    fun setImage(value: Int) {
        img = value
        binding.profileLevelImg.setImageResource(value)
    }

}
