package br.com.daldadex.iti.managecards.helpers.errorhandler

/** The cards list screens that report load failures. */
interface ManageCardsErrorContract

class ManageCardsErrorHandler(private val contract: ManageCardsErrorContract)
