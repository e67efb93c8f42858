package com.daldadex.iti.common.data.person.mapper

import javax.inject.Inject

/** Maps the person service's data to the person domain; its conversions come with the person repository. */
class PersonMapper @Inject constructor()
