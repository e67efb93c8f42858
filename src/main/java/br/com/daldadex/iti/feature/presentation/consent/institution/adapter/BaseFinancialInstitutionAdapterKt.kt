package br.com.daldadex.iti.feature.presentation.consent.institution.adapter
