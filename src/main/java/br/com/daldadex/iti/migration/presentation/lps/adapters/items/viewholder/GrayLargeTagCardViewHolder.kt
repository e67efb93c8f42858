/*
 * Binds one banner VO into the gray large-tag card layout. Every optional part is reset on each
 * bind, so a recycled holder keeps nothing from the item it showed before.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import br.com.daldadex.iti.migration.databinding.ItiMigrationBannerGrayLargeTagBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.extensions.loadDrawable
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible

/** A large gray card with an image, a tag, a title and a description; with an action, the card opens it. */
class GrayLargeTagCardViewHolder(private val binding: ItiMigrationBannerGrayLargeTagBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(vo: LpsBannerVO, onActionClick: ((regulamento: String) -> Unit)?, onCopy: ((title: String, value: String) -> Unit)?) {
        binding.itiMigrationBannerGrayLargeTagIdsTextTitle.text = vo.title
        binding.itiMigrationBannerGrayLargeTagIdsTextDescription.text = vo.description
        // A null tag hides the tag view. A present tag makes the view visible again before the
        // text is set, which matters for a holder that a tagless item hid earlier.
        vo.tag?.let {
            binding.itiMigrationBannerGrayLargeTagIdsInfoTag.visible()
            binding.itiMigrationBannerGrayLargeTagIdsInfoTag.text = it
        } ?: binding.itiMigrationBannerGrayLargeTagIdsInfoTag.gone()
        // A null icon sets a null drawable, which clears any image left from an earlier bind.
        binding.itiMigrationBannerGrayLargeTagImageView.setImageDrawable(vo.icon?.let { binding.root.context.loadDrawable(it) })
        vo.action?.let { action ->
            binding.itiMigrationBannerGrayLargeTagIdsIconRight.visible()
            binding.root.setOnClickListener { onActionClick?.invoke(action) }
        } ?: run {
            binding.itiMigrationBannerGrayLargeTagIdsIconRight.gone()
            // Clearing the listener matters for recycled holders: without it, a card with no
            // action would still run the previous item's action when tapped.
            binding.root.setOnClickListener(null)
        }
    }
}
