package br.com.daldadex.iti.itimania.routes

/** The app's routes, handed in at start. */
interface FeatureExternalRoutes
