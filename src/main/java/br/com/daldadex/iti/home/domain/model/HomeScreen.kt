package br.com.daldadex.iti.home.domain.model

/**
 * A version of the server-driven home: [content] is the screen's JSON.
 */
data class HomeScreen(
    val id: String,
    val version: String,
    val content: String
)
