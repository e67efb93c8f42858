package br.com.daldadex.iti.reinsertion.ui.customviews.cardbuttoncarousel

/** The cards of the carousel, in order. */
data class CardButtonModel(val items: List<CardButtonItem>)
