package br.com.daldadex.it.sdkinitializer.features.menu

import br.com.daldadex.iti.feature.routes.MenuExternalRoutes

/** The menu's routes: it asks none of the app (its buttons navigate by server-driven deep links). */
class MenuExternalRoutesImpl : MenuExternalRoutes
