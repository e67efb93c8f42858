package br.com.daldadex.iti.multiplecard.init

/** The logged-in session the app hands to the multiple card feature. */
interface MultipleCardSessionProvider
