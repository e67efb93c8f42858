package br.com.daldadex.iti.reinsertion.ui.customviews.temporary
