package br.com.daldadex.it.sdkinitializer.features.multiplecardsetup

import br.com.daldadex.iti.multiplecardsetup.init.SetupSessionProvider

/** The card setup's session: the interface asks nothing of the app. */
class ItiMultipleCardSetupSessionProvider : SetupSessionProvider
