/*
 * Marker interface without members, implemented by HeaderSearchBarAnimation.
 */
package com.daldadex.ids.components.searchBarHeader.animation.delegate

internal interface IHeaderSearchBarAnimation
