/*
 * A rounded card that shows an image, a title and a description, with text styles the caller can
 * override. setup fills the views and joins the title and description into one accessibility
 * label. setAction switches the card between clickable and inert and mirrors that on the optional
 * icon. The corner radius comes from a margin dimension.
 */
package br.com.daldadex.iti.migration.presentation.commons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.graphics.drawable.Drawable
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationBannerLayoutBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.buildContentDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableAccessibilityClick
import com.elrerix.core.extensions.applyEnabledState
import com.elrerix.core.extensions.applyTextStyle

class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var binding: ItiMigrationBannerLayoutBinding? = null

    init {
        // Passing this as the parent attaches the inflated layout directly to the card.
        binding = ItiMigrationBannerLayoutBinding.inflate(LayoutInflater.from(context), this)
        radius = resources.getDimension(R.dimen.itimalia_margin_medium)
    }

    fun setup(
        title: String,
        description: String,
        image: Drawable?,
        titleStyle: Int = R.style.Iti_Migration_Banner_Card_Title,
        descriptionStyle: Int = R.style.Iti_Migration_Banner_Card_Description
     ) {
        binding?.apply {
            imageView.setImageDrawable(image)

            // The this prefix picks the binding's view rather than the parameter of the same name.
            this.title.text = title
            this.title.applyTextStyle(titleStyle)

            this.description.text = description
            this.description.applyTextStyle(descriptionStyle)

            // Screen readers get the card as a single label built from a string resource with the
            // title and description.
            root.contentDescription = buildContentDescription(
                R.string.iti_migration_banner_content_description,
                title,
                description
            )
        }
    }

    fun setAction(hasAction: Boolean = true) {
        // The accessibility click is only turned on here; passing false does not undo an earlier
        // true.
        if (hasAction) {
            enableAccessibilityClick()
        }

        isClickable = hasAction
        isEnabled = hasAction

        binding?.apply {
            // The icon is nullable in the binding, so it is skipped when the layout has none.
            icon?.applyEnabledState(hasAction)
        }
    }

}
