package com.daldadex.ids.serverdriven.extensions

import br.com.zup.beagle.android.components.layout.Screen
import br.com.zup.beagle.android.data.serializer.BeagleJsonSerializerFactory
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

/**
 * Get the [Screen] id attribute.
 * Only works when the component is a [Screen] at root path.
 * @return [String] that represents the Id of the screen.
 */
fun getScreenID(component: ServerDrivenComponent): String =
    when (component) {
        is Screen -> component.id ?: ""
        else -> ""
    }

/**
 * Deserializes the whole JSON only to read the id. Returns "" when the root is not a Screen or has
 * no id.
 */
fun getScreenID(screenJson: String): String = getScreenID(
    BeagleJsonSerializerFactory.serializer
        .deserializeComponent(screenJson)
)
