/*
 * Turns an AdvantagesModel, which holds Android resource ids, into a MigrationAdvantagesUiState of
 * resolved strings, drawables and attribute values. The entry extension resolves the header and
 * button texts itself and hands each list to a builder. The first list comes from advantagesInfo
 * as image items, and the second comes from advantages as icon items. All resolution goes through
 * the given Context, so that Context must be able to load these resources.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages

import android.content.Context

import br.com.daldadex.iti.debitcardmigration.domain.model.AdvantagesModel
import br.com.daldadex.iti.debitcardmigration.extension.resolveAttributeValue
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter.MigrationAdvantagesDataItem
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter.MigrationAdvantagesInfoDataItem
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.MigrationAdvantagesUiState.MigrationAdvantagesList

fun AdvantagesModel.toMigrationAdvantagesUiState(context: Context): MigrationAdvantagesUiState {
    return MigrationAdvantagesUiState(
        titleHeader = context.getString(this.advantagesHeaderTitle),
        subtitleHeader = context.getString(this.advantagesHeaderSubtitle),
        firstAdvantagesList = toFirstAdvantagesList(context, this),
        secondAdvantagesList = toSecondAdvantagesList(context, this),
        buttonTitle = context.getString(this.advantagesPrimaryButtonTitle),
    )
}

/**
 * Takes its titles from advantagesInfoTitle, while the second list uses advantagesTitle, so the
 * two sections can be titled independently.
 */
fun toFirstAdvantagesList(context: Context, advantagesModel: AdvantagesModel): MigrationAdvantagesList {
    return MigrationAdvantagesList(
        primaryTitle = getStringOrNull(context, advantagesModel.advantagesInfoTitle.primaryTitle),
        secondaryTitle = getStringOrNull(context, advantagesModel.advantagesInfoTitle.secondaryTitle),
        advantagesList = advantagesModel.advantagesInfo.toInfoDataItems(context)
    )
}

fun toSecondAdvantagesList(context: Context, advantagesModel: AdvantagesModel): MigrationAdvantagesList {
    return MigrationAdvantagesList(
        primaryTitle = getStringOrNull(context, advantagesModel.advantagesTitle.primaryTitle),
        secondaryTitle = getStringOrNull(context, advantagesModel.advantagesTitle.secondaryTitle),
        advantagesList = toDataItems(advantagesModel.advantages, context)
    )
}

/**
 * Returns null without using the Context when id is null. A non-null id with no matching resource
 * makes getString throw Resources.NotFoundException.
 */
fun getStringOrNull(context: Context, id: Int?): String? {
    return id?.let { context.getString(it) }
}

/**
 * Keeps the model's item order, and an empty list gives an empty list. Context.getDrawable returns
 * a nullable Drawable, so image may be null.
 */
private fun List<AdvantagesModel.AdvantagesInfoItem>.toInfoDataItems(context: Context): List<MigrationAdvantagesInfoDataItem> {
    return this.map { advantage ->
        MigrationAdvantagesInfoDataItem(
            label = context.getString(advantage.description),
            image = context.getDrawable(advantage.image)
        )
    }
}

/**
 * Unlike the info items, the icon id is not loaded as a drawable. It is passed to
 * resolveAttributeValue.
 */
fun toDataItems(list: List<AdvantagesModel.AdvantagesItem>, context: Context): List<MigrationAdvantagesDataItem> {
    return list.map { advantage ->
        MigrationAdvantagesDataItem(
            label = context.getString(advantage.description),
            icon = context.resolveAttributeValue(advantage.icon)
        )
    }
}
