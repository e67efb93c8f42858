// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.data.serializer.adapter.generic

import java.lang.reflect.Type

/** Reads and writes one type that the screens' JSON carries in its own form. */
interface BeagleTypeAdapter<T> {
    fun fromJson(json: String): T
    fun toJson(type: T): String
}

/** Finds the adapter for a type, if the app registered one. */
interface TypeAdapterResolver {
    fun <T> getAdapter(type: Type): BeagleTypeAdapter<T>?
}
