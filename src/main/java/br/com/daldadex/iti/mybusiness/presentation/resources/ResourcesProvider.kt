package br.com.daldadex.iti.mybusiness.presentation.resources

import androidx.annotation.DrawableRes

/** A drawable chosen by the key the server sends. */
interface ResourcesProvider {
    val key: String
    @get:DrawableRes
    val resource: Int
}

/** The drawable of the first provider of a non-empty set. */
fun toResource(providers: Set<ResourcesProvider>): Int = providers.first().resource

fun Set<ResourcesProvider>.firstDrawableRes(): Int = first().resource
