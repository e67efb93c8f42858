/*
 * Exposes a generic adapter getter and a class getter; T is chosen at each call site.
 */
package com.daldadex.ids.serverdriven.common.typeAdapter

interface IDSTypeAdapterResolver {
    fun <T> getTypeAdapter(): IDSTypeAdapter<T>
    fun getTypeClass(): Class<*>
}
