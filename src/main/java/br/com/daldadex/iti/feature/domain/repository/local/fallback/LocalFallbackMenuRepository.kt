package br.com.daldadex.iti.feature.domain.repository.local.fallback

/**
 * Define o contrato para repositórios que podem fornecer dados locais de fallback para menus.
 * Esta interface genérica pode ser implementada para diferentes tipos de dados de menu.
 *
 * @param <T> O tipo de dado que este menu de fallback conterá.
 */
interface LocalFallbackMenuRepository<T> {
    /**
     * Returns T itself. With no bound on T, the result may be nullable.
     */
    fun getFallbackMenu(): T
}
