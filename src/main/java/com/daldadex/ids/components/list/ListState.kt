package com.daldadex.ids.components.list

/** The rows of the hub info list; an empty list hides the section. */
data class ListState(val items: List<ListItem> = emptyList())
