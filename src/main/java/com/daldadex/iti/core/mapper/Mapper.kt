/*
 * A single-method contract for turning a T into a K.
 */
package com.daldadex.iti.core.mapper

interface Mapper<T, K> {
    fun map(input: T): K
}
