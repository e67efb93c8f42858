package com.daldadex.ids.components.footer

/** A footer button: its title and what a tap runs. */
class ButtonConfig(val title: String, val action: () -> Unit)
