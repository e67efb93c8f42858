package br.com.daldadex.iti.feature.domain.state

/** What a menu use case gives the screen: the content to show. */
sealed class MenuStateBusiness<out T> {
    data class ShowContent<T>(val content: T) : MenuStateBusiness<T>()
}
