package com.daldadex.iti.data.session

/** A value kept on the device between runs: the last one saved, or null. */
interface DataSource<T> {
    fun get(): T?

    fun save(value: T)
}
