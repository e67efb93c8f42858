/*
 * Wraps a nullable list of OccupationBO entries and is not itself parcelable.
 */
package com.daldadex.iti.common.domain.person

class OccupationListBO(
    val occupationList: List<OccupationBO>?
)
