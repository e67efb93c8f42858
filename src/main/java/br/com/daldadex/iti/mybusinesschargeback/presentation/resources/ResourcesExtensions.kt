package br.com.daldadex.iti.mybusinesschargeback.presentation.resources

import br.com.daldadex.iti.mybusinessmanage.presentation.resources.ResourcesProvider

/** The drawable of the first provider that matched. */
fun Iterable<ResourcesProvider>.firstDrawableRes(): Int = first().resource
