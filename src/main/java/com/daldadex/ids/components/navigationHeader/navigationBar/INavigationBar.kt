package com.daldadex.ids.components.navigationHeader.navigationBar

/**
 * Marker interface for navigation bars.
 */
internal interface INavigationBar
