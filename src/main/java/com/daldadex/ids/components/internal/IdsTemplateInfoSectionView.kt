/*
 * Inflates a vertical section layout into itself and fills it from one IdsTemplateInfoListItem
 * through setup: title and description text, an optional image or icon, and an optional direction
 * button. Child views are looked up lazily, so the first lookup happens after init has inflated
 * the layout. Each call to setup rebinds the title, description, image area and button from the
 * new item.
 */
package com.daldadex.ids.components.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.data.vo.IdsTemplateInfoListItem
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.resolveIconName
import com.daldadex.ids.components.extension.show
import com.daldadex.ids.components.template_info.R
import com.daldadex.ids.components.utils.isResourceDrawable
import com.daldadex.ids.components.utils.loadResourceDrawable

class IdsTemplateInfoSectionView constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayoutCompat(context, attributeSet) {

    /**
     * Each reference is resolved once on first use and then cached; a missing id leaves it null,
     * and the safe calls below then skip that view.
     */
    private val titleText: IdsText? by lazy { findViewById(R.id.ids_template_info_section_view_ids_text_title) }
    private val descriptionText: IdsText? by lazy { findViewById(R.id.ids_template_info_section_view_ids_description) }
    private val directionButton: IdsMainButton? by lazy { findViewById(R.id.ids_template_info_section_view_direction_button) }
    private val imageView: AppCompatImageView? by lazy { findViewById(R.id.ids_template_info_section_view_image_view) }
    private val iconView: IdsIcon? by lazy { findViewById(R.id.ids_template_info_section_view_ids_icon) }
    private val spacer: Space? by lazy { findViewById(R.id.ids_template_info_section_view_space) }

    init {
        inflate(context, R.layout.ids_template_info_section_view, this)
        orientation = VERTICAL
    }

    /**
     * The listener receives the same item passed here; a null listener still binds the button, but
     * its clicks do nothing.
     */
    fun setup(data: IdsTemplateInfoListItem, directionButtonListener: ((IdsTemplateInfoListItem) -> Unit)?) {
        with(data) {
            setTitle(title)
            setDescription(description)
            bindImageResource(icon)
            bindDirectionButton(this, directionButtonListener)
        }
    }

    private fun setTitle(title: String) {
        titleText?.setText(title)
    }

    private fun setDescription(description: String) {
        descriptionText?.setText(description)
    }

    /**
     * A null name hides both icon and image and shows the spacer instead.
     */
    private fun setIcon(icon: String?) {
        icon?.let {
            iconView?.setIcon(it)
            iconView?.show()
        } ?: hideOptionalViews()
    }

    /**
     * A null drawable takes the same fallback as setIcon.
     */
    private fun setImage(drawable: Drawable?) {
        drawable?.let {
            imageView?.setImageDrawable(it)
            imageView?.show()
        } ?: hideOptionalViews()
    }

    private fun bindDirectionButton(
        item: IdsTemplateInfoListItem, function: ((IdsTemplateInfoListItem) -> Unit)?
    ) {
        item.button?.let { button ->
            directionButton?.apply {
                setText(button.title)
                show()
                // The listener is replaced on every bind, so a reused view never fires the
                // previous item's callback.
                setOnClickListener {
                    function?.invoke(item)
                }
            }
        } ?: run {
            directionButton?.hide()
        }
    }

    // Resource drawables are shown as an image, anything else is resolved to an icon name.
    private fun bindImageResource(resId: Int?) {
        // A null id hides icon and image and returns early, so neither resolver is called.
        resId ?: return hideOptionalViews()

        with(context) {
            if (isResourceDrawable(resId)) {
                setImage(loadResourceDrawable(resId))
            } else {
                setIcon(resolveIconName(resId))
            }
        }
    }

    private fun hideOptionalViews() {
        // The spacer is shown only on this path, taking the place of the missing icon or image.
        spacer?.show()
        iconView?.hide()
        imageView?.hide()
    }
}
