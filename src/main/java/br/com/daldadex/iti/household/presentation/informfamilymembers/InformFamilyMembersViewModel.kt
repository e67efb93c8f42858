package br.com.daldadex.iti.household.presentation.informfamilymembers
