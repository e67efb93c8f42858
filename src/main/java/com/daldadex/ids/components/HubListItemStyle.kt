package com.daldadex.ids.components

/** How a hub list item shows its value. */
enum class HubListItemStyle {
    DEFAULT,
    SUCCESS,
    ERROR,
    STRIKETHROUGH,
}
