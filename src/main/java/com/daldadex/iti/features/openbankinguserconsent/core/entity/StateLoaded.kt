/*
 * Home state holding the loaded value; data class, so it is compared by data.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

data class StateLoaded<T>(
    val data: T
) : StateHome<T>()
