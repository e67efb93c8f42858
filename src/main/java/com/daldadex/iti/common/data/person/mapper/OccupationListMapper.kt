package com.daldadex.iti.common.data.person.mapper

import javax.inject.Inject

/** Maps the occupation lists the person service answers with; its conversions come with the person repository. */
class OccupationListMapper @Inject constructor()
