package com.daldadex.iti.features.openbankinguserconsent.model.domain

import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.UserInfoData
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.Accordion
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionChild

/** A data group as an accordion: the group is the parent row, each of its items a child row. */
fun DomainData.toAccordion() = Accordion(
    title = name,
    icon = icon,
    isChecked = isChecked,
    children = items.map { AccordionChild(id = it.id, parentId = id, title = it.name, isChecked = it.isChecked) }
)

/** A child row back as the item it shows, checked as the row is (its permissions are not kept). */
fun toUserInfoData(accordionChild: AccordionChild) = UserInfoData(
    id = accordionChild.id,
    name = accordionChild.title,
    active = accordionChild.isChecked,
    permissions = emptyList()
)
