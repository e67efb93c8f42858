/*
 * Carries no data; separate instances exist because the class is generic.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

class StateLoading<T> : StateHome<T>()
