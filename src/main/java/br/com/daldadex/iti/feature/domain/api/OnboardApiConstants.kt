package br.com.daldadex.iti.feature.domain.api
