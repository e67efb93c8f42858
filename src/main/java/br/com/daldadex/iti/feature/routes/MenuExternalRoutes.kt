package br.com.daldadex.iti.feature.routes

/** The app's routes the menu is handed at Menu.initialize; its buttons navigate by server-driven deep links. */
interface MenuExternalRoutes
