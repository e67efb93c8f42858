/*
 * Binds one LpsBannerVO into the info-carousel item layout. The icon is loaded into the image, and
 * the title, description and tag each drive one text view. Each optional text field follows the
 * same rule: null hides its view, and non-null shows it and sets its text. The item therefore
 * collapses to whichever fields the VO carries.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import br.com.daldadex.iti.migration.databinding.ItiMigrationItemLandingPageInfoCarouselBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.extensions.loadDrawable
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show

class FaqItemExtraLargeCardViewHolder(private val binding: ItiMigrationItemLandingPageInfoCarouselBinding) :
    BaseViewHolder(binding.root) {
    override fun bind(
        vo: LpsBannerVO,
        onActionClick: ((regulamento: String) -> Unit)?,
        onCopy: ((title: String, value: String) -> Unit)?
    ) {
        // When icon is null no loader runs and setImageDrawable receives null, which clears any
        // image left from an earlier bind.
        binding.image.setImageDrawable(vo.icon?.let { binding.root.context.loadDrawable(it) })
        // show() runs before the text is set, so a view hidden by an earlier bind of this holder
        // becomes visible again; without it, a title would stay invisible after a null one.
        vo.title.let {
            if (it == null) {
                binding.itiMigrationItemLandingPageInfoCarouselIdsTextTitle.hide()
            } else {
                binding.itiMigrationItemLandingPageInfoCarouselIdsTextTitle.show()
                binding.itiMigrationItemLandingPageInfoCarouselIdsTextTitle.text = it
            }
        }

        vo.description.let {
            if (it == null) {
                binding.itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle.hide()
            } else {
                binding.itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle.show()
                binding.itiMigrationItemLandingPageInfoCarouselIdsTextSubTitle.text = it
            }
        }

        vo.tag.let {
            if (it == null) {
                binding.itiMigrationItemLandingPageInfoCarouselTag.hide()
            } else {
                binding.itiMigrationItemLandingPageInfoCarouselTag.show()
                binding.itiMigrationItemLandingPageInfoCarouselTag.text = it
            }
        }
    }
}
