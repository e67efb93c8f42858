package br.com.daldadex.iti.multiplecard.presentation.success
