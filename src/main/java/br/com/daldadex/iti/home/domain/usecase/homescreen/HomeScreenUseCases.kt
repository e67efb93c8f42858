/*
 * Groups the home screen use cases over one repository. The two fetch use cases are injected and
 * returned as they are, while each of the other accessors builds a new use case on every call.
 */
package br.com.daldadex.iti.home.domain.usecase.homescreen

import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository
import br.com.daldadex.iti.home.domain.usecase.homescreen.interfaces.FetchHomeScreenUseCase
import br.com.daldadex.iti.home.domain.usecase.homescreen.interfaces.FetchUpdateHomeScreenUseCase

/**
 * The home screen's use cases, as the home view model runs them.
 */
class HomeScreenUseCases(
    private val repository: HomeScreenRepository,
    private val fetchHomeScreenUseCase: FetchHomeScreenUseCase,
    private val fetchUpdateHomeScreenUseCase: FetchUpdateHomeScreenUseCase
) {
    fun fetchHomeScreen(): FetchHomeScreenUseCase = fetchHomeScreenUseCase
    fun fetchUpdateHomeScreen(): FetchUpdateHomeScreenUseCase = fetchUpdateHomeScreenUseCase
    /**
     * Each of these wrappers only forwards to the repository and holds no state, so a fresh one
     * per call behaves the same.
     */
    fun getHomeScreenStored() = GetHomeScreenStoredUseCase(repository)
    fun getHomeStored() = GetHomeStoredUseCase(repository)
    fun saveHomeScreen() = SaveHomeScreenUseCase(repository)
    fun removeLocalHome() = RemoveLocalHomeUseCase(repository)
    fun getFallbackHomeScreen() = GetFallbackHomeScreenUseCase(repository)
}
