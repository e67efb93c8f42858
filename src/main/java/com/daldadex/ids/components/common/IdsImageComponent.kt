/*
 * Declares an empty interface that types can implement as a marker.
 */
package com.daldadex.ids.components.common

interface IdsImageComponent
