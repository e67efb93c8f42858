package br.com.daldadex.iti.sdk.simplelogin.data

/** A node of the menu the backend gives after login: its name and its child nodes. */
data class MenuResponse(
    val name: String = "",
    val children: List<MenuResponse> = emptyList()
)
