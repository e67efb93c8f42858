/*
 * Declares an internal object with no members, visible only within this module.
 */
package com.daldadex.ids.components

internal object Constants
