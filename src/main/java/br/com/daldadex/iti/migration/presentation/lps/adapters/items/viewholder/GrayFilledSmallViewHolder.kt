/*
 * Binds a banner VO into the small icon-and-description layout: the icon is always set, and the
 * VO's description decides whether the title view is visible and what it shows.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import br.com.daldadex.iti.migration.databinding.ItiMigrationItemBannerIconDescriptionSmallBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.extensions.loadIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

class GrayFilledSmallViewHolder(private val binding: ItiMigrationItemBannerIconDescriptionSmallBinding) :
    BaseViewHolder(binding.root) {
    override fun bind(
        vo: LpsBannerVO,
        onActionClick: ((regulamento: String) -> Unit)?,
        onCopy: ((title: String, value: String) -> Unit)?
    ) {
        // orEmpty turns a missing icon, or a null from loadIcon, into an empty value, so setIcon
        // never receives null.
        binding.icon.setIcon(vo.icon?.let { binding.root.context.loadIcon(it) }.orEmpty())
        // The also block shows the title view and sets its text only for a non-null description,
        // and the comparison records whether it ran; a null description skips it and reaches the
        // hide below.
        val descriptionVisible = vo.description?.also {
            binding.itiMigrationItemBannerIconDescriptionSmallIdsTitle.show()
            binding.itiMigrationItemBannerIconDescriptionSmallIdsTitle.text = it
        } != null
        if (!descriptionVisible) {
            binding.itiMigrationItemBannerIconDescriptionSmallIdsTitle.hide()
        }
    }
}
