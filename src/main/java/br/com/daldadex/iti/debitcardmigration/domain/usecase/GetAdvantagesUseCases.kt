package br.com.daldadex.iti.debitcardmigration.domain.usecase

import br.com.daldadex.iti.debitcardmigration.domain.model.AdvantagesModel
import br.com.daldadex.iti.debitcardmigration.domain.model.AdvantagesModel.AdvantagesInfoItem
import br.com.daldadex.iti.debitcardmigration.domain.model.AdvantagesModel.AdvantagesItem
import br.com.daldadex.iti.debitcardmigration.domain.model.AdvantagesModel.AdvantagesTitle
import br.com.daldadex.iti.multiplecard.R

/** The advantages of the new debit card, the same for every flow; the icons are theme attribute names. */
private val migrationAdvantages = listOf(
    AdvantagesItem(R.string.migration_advantages_item_purchases, "ids_icon_card_base"),
    AdvantagesItem(R.string.migration_advantages_item_withdraw, "ids_icon_target_base")
)

private fun advantagesModel(headerTitle: Int, headerSubtitle: Int, info: List<AdvantagesInfoItem>) = AdvantagesModel(
    advantagesHeaderTitle = headerTitle,
    advantagesHeaderSubtitle = headerSubtitle,
    advantagesTitle = AdvantagesTitle(primaryTitle = R.string.migration_advantages_list_title),
    advantages = migrationAdvantages,
    advantagesInfoTitle = AdvantagesTitle(R.string.migration_advantages_info_title, R.string.migration_advantages_info_subtitle),
    advantagesInfo = info,
    advantagesPrimaryButtonTitle = R.string.migration_advantages_button
)

/** The user's iti card stays active until the new card arrives. */
class GetAdvantagesWithActiveCardUseCase {
    fun execute() = advantagesModel(
        R.string.migration_advantages_active_card_title,
        R.string.migration_advantages_active_card_subtitle,
        listOf(
            AdvantagesInfoItem(R.string.migration_advantages_info_active_card, R.drawable.ids_illustration_placeholder),
            AdvantagesInfoItem(R.string.migration_advantages_info_new_card, R.drawable.ids_illustration_placeholder)
        )
    )
}

/** The user has no iti card: only the new card is told of. */
class GetAdvantagesWithoutActiveCardUseCase {
    fun execute() = advantagesModel(
        R.string.migration_advantages_without_card_title,
        R.string.migration_advantages_without_card_subtitle,
        listOf(AdvantagesInfoItem(R.string.migration_advantages_info_new_card, R.drawable.ids_illustration_placeholder))
    )
}

/** The user's iti card is blocked: it is cancelled when the new card is ordered. */
class GetAdvantagesWithBlockedCardUseCase {
    fun execute() = advantagesModel(
        R.string.migration_advantages_blocked_card_title,
        R.string.migration_advantages_blocked_card_subtitle,
        listOf(
            AdvantagesInfoItem(R.string.migration_advantages_info_blocked_card, R.drawable.ids_illustration_placeholder),
            AdvantagesInfoItem(R.string.migration_advantages_info_new_card, R.drawable.ids_illustration_placeholder)
        )
    )
}
