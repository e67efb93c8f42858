/*
 * Sealed base of the information item types, so a when over items can be exhaustive; the base is
 * also Serializable.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

import java.io.Serializable

sealed class GamificationConcessionInformationItemVO : Serializable
