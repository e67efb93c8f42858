package br.com.daldadex.iti.itimania.tracker

/** The app's analytics, handed in at start. */
interface FeatureAnalytics
