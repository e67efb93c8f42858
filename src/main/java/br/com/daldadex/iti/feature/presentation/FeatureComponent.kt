package br.com.daldadex.iti.feature.presentation

import org.koin.core.component.KoinComponent

/**
 * Koin component of the user-consent use case objects. The feature starts no Koin instance of its
 * own, so injections resolve from the Koin application that the host starts.
 */
interface FeatureComponent : KoinComponent
