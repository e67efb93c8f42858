package br.com.daldadex.iti.salesimulator.domain.usecase.analytics
