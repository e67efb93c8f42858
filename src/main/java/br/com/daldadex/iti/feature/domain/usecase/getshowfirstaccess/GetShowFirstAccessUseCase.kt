package br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess

/**
 * First access fetching use case
 */
interface GetShowFirstAccessUseCase
