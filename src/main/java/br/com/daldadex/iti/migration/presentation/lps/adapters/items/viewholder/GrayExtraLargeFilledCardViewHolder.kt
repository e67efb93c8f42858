/*
 * Copies the VO's title and description straight into the FAQ carousel layout with no visibility
 * handling, so a null field only leaves its text view empty.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import br.com.daldadex.iti.migration.databinding.ItiMigrationItemCarouselFaqBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO

class GrayExtraLargeFilledCardViewHolder(private val binding: ItiMigrationItemCarouselFaqBinding) :
    BaseViewHolder(binding.root) {
    override fun bind(
        vo: LpsBannerVO,
        onActionClick: ((regulamento: String) -> Unit)?,
        onCopy: ((title: String, value: String) -> Unit)?
    ) {
        binding.title.text = vo.title
        binding.description.text = vo.description
    }
}
