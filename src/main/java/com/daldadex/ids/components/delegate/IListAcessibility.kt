/*
 * Marker interface with no members, implemented by the list accessibility delegate.
 */
package com.daldadex.ids.components.delegate

interface IListAcessibility
