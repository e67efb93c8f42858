package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.mapper
