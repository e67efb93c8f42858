/*
 * Sealed, so a when over home states can be exhaustive.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

sealed class StateHome<T>
