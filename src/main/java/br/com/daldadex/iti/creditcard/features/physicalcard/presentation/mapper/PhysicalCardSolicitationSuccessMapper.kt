/*
 * Builds the view data for the success screen shown after a physical card solicitation from the
 * remote response. The public entry point copies the top-level fields and hands each list to a
 * private helper: the cards, and, only when an action sheet is present, its optional sections
 * (each with its items) and its buttons. Every helper maps element by element, so each list keeps
 * its order and length.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.mapper

import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.ActionSheetViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.ButtonsViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.PhysicalCardSolicitationSuccessViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.SectionItemViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.SectionsViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.SuccessItemCardsViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.ButtonsResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.CardsResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.ItemsResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardSolicitationSuccessResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.SectionsResponse

object PhysicalCardSolicitationSuccessMapper {

    /**
     * The subtitle comes from the response header, not the top level; a null actionSheet stays
     * null in the view data, and a null sections list stays null rather than becoming empty.
     */
    fun toSuccessViewData(response: PhysicalCardSolicitationSuccessResponse): PhysicalCardSolicitationSuccessViewData {
        return PhysicalCardSolicitationSuccessViewData(
            title = response.title,
            subTitle = response.header.subTitle,
            tracker = response.tracker,
            cards = mapCards(response.cards),
            actionSheet = response.actionSheet?.let {
                // Flattens the nested content and image objects into one flat model, so the view
                // reads the title, image type and image link directly.
                ActionSheetViewData(
                    trigger = it.trigger,
                    title = it.content.title,
                    subtitle = it.content.subtitle,
                    tracker = it.content.tracker,
                    descriptions = it.content.descriptions,
                    imageType = it.content.image.type,
                    imageLink = it.content.image.link,
                    sections = it.content.sections?.let { section -> mapSections(section) },
                    buttons = mapButtons(it.content.buttons)
                )
            }
        )
    }

    private fun mapCards(cards: List<CardsResponse>): List<SuccessItemCardsViewData> {
        return cards.map {
            SuccessItemCardsViewData(
                title = it.title,
                action = it.action,
                icon = it.icon,
                subtitle = it.subtitle,
                link = it.link,
                tracker = it.tracker
            )
        }
    }

    /**
     * Each section's items go through mapItems, giving a two-level list; an empty list maps to an
     * empty list.
     */
    private fun mapSections(sections: List<SectionsResponse>): List<SectionsViewData> {
        return sections.map {
            SectionsViewData(
                title = it.title,
                items = mapItems(it.items)
            )
        }
    }

    private fun mapItems(items: List<ItemsResponse>): List<SectionItemViewData> {
        return items.map {
            SectionItemViewData(
                icon = it.icon,
                content = it.content
            )
        }
    }

    /**
     * Buttons have no null branch, unlike sections, because the parameter type is a non-null list.
     */
    private fun mapButtons(buttons: List<ButtonsResponse>): List<ButtonsViewData> {
        return buttons.map {
            ButtonsViewData(
                action = it.action,
                link = it.link,
                tracker = it.tracker,
                text = it.text,
                primary = it.primary
            )
        }
    }
}
