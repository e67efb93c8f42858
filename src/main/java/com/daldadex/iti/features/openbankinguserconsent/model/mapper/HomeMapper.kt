/*
 * Converts the domain home model and its parts into navigation arguments for the consent home
 * screens, and turns institutions into cards for the selectable carousel. Home.toNavArgs builds
 * the full HomeNavArgs by delegating to ReadMore.toNavArgs and WeTakeCare.toNavArgs. It also
 * bundles the title and the three banner fields into HomeInformationNavArgs, passed by position.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.mapper

import br.com.daldadex.iti.feature.domain.model.Home
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.model.ReadMore
import br.com.daldadex.iti.feature.domain.model.WeTakeCare
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsType
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.HomeInformationNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.HomeNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.ReadMoreNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.WeTakeCareNavArgs

fun Home.toNavArgs() = HomeNavArgs(
    enableV2 = enableV2,
    shouldHideAllHomeContent = shouldHideAllHomeContent,
    homeInformationNavArgs = HomeInformationNavArgs(title, bannerTitle, bannerDescription, bannerImage),
    readMore = readMore.toNavArgs(),
    weTakeCare = weTakeCare.toNavArgs()
)

/**
 * Arguments are passed by position, so their order must follow the ReadMoreNavArgs constructor.
 * Where neighbouring parameters share a type, reordering that constructor would still compile but
 * could, for example, put a benefit title where its description belongs.
 */
fun ReadMore.toNavArgs() = ReadMoreNavArgs(
    header, title, description, firstSectionText,
    benefitsFirstTitle, benefitsFirstDescription,
    benefitsSecondTitle, benefitsSecondDescription,
    benefitsThirdTitle, benefitsThirdDescription,
    secondSectionText, secondSectionDesc, thirdSectionText, accessLink
)

/**
 * Same positional rule as ReadMore.toNavArgs: seven values handed over in constructor order.
 */
fun WeTakeCare.toNavArgs() = WeTakeCareNavArgs(
    title, firstItemIcon, firstItemTitle, firstItemDescription,
    secondItemIcon, secondItemTitle, secondItemDescription
)

/** The carousel's cards: one checkbox card per institution. */
fun List<Institution>.toSelectableInstitutions(): List<SelectableInstitutionsItem> = map { institution ->
    SelectableInstitutionsItem(
        id = institution.id,
        title = institution.name,
        selectableType = SelectableInstitutionsType.CHECKBOX,
        logo = LogoData(institution.drawableRes, institution.bitmapImage, institution.rawImageBase64, institution.brand),
        isAvailable = institution.isParticipating,
        isCannotCheck = institution.isShared,
        isActive = institution.isChecked
    )
}
