package com.meltatec.client.android.sdk.core

import java.lang.reflect.Modifier

/**
 * Holds the SDK's shared objects by type and fills the lateinit fields of the objects it injects
 * (their own and their superclasses') with the ones of the fields' types.
 */
internal class DependencyContainer {

    private val instances = HashMap<Class<*>, Any>()

    fun <T : Any> single(type: Class<in T>, instance: T) {
        instances[type] = instance
    }

    fun <T : Any> inject(target: T): T {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            for (field in type.declaredFields) {
                val instance = instances[field.type] ?: continue
                if (Modifier.isStatic(field.modifiers)) continue
                field.isAccessible = true
                if (field.get(target) == null) field.set(target, instance)
            }
            type = type.superclass
        }
        return target
    }
}
