package br.com.daldadex.iti.debitcardmigration.domain.usecase

import br.com.daldadex.iti.debitcardmigration.domain.model.GenericInformationModel
import br.com.daldadex.iti.debitcardmigration.domain.model.GenericInformationModel.GenericInformationButtonModel
import br.com.daldadex.iti.multiplecard.R

/** The button that goes on to the migration: migrate now while it is on demand, else learn about it. */
private fun migrationButton(onDemandStatus: Boolean) = GenericInformationButtonModel(
    if (onDemandStatus) R.string.migration_information_button_migrate else R.string.migration_information_button_know_more
)

/** The card was delivered: unblock it, or move on to the migration. */
class GetUnblockCardInformationUseCase {
    fun execute(onDemandStatus: Boolean) = GenericInformationModel(
        title = R.string.migration_unblock_card_title,
        subtitle = R.string.migration_unblock_card_subtitle,
        image = R.drawable.ids_illustration_placeholder,
        primaryButton = migrationButton(onDemandStatus)
    )
}

/** The card was not delivered: no second copy of the iti card, the new card instead. */
class GetSecondCopyCardInformationUseCase {
    fun execute(onDemandStatus: Boolean) = GenericInformationModel(
        title = R.string.migration_second_copy_title,
        subtitle = R.string.migration_second_copy_subtitle,
        image = R.drawable.ids_illustration_placeholder,
        primaryButton = migrationButton(onDemandStatus)
    )
}

/** The CEP is out of the delivery route: the first button closes, the second goes on to the migration. */
class GetOutOfDeliveryRouteInformationUseCase {
    fun execute(onDemandStatus: Boolean) = GenericInformationModel(
        title = R.string.migration_out_of_route_title,
        subtitle = R.string.migration_out_of_route_subtitle,
        image = R.drawable.ids_illustration_placeholder,
        primaryButton = GenericInformationButtonModel(R.string.migration_information_button_close),
        secondaryButton = migrationButton(onDemandStatus)
    )
}

/** The balance is below the minimum the order needs: the button adds money. */
class GetMinBalanceInformationUseCase {
    fun execute() = GenericInformationModel(
        title = R.string.migration_min_balance_title,
        subtitle = R.string.migration_min_balance_subtitle,
        image = R.drawable.ids_illustration_placeholder,
        primaryButton = GenericInformationButtonModel(R.string.migration_min_balance_button)
    )
}
