package com.daldadex.ids.serverdriven.common.typeAdapter

import br.com.zup.beagle.android.data.serializer.adapter.generic.BeagleTypeAdapter
import br.com.zup.beagle.android.data.serializer.adapter.generic.TypeAdapterResolver
import java.lang.reflect.Type

/**
 * Hands Beagle the adapter of the first resolver whose type class is exactly [Type]; null for
 * every other type, which Beagle then reads itself.
 */
class IDSTypeAdapterResolverImpl(
    private val resolvers: List<IDSTypeAdapterResolver>,
) : TypeAdapterResolver {

    override fun <T> getAdapter(type: Type): BeagleTypeAdapter<T>? =
        resolvers.firstOrNull { it.getTypeClass() == type }?.getTypeAdapter()
}
