package br.com.daldadex.it.features.benefit.model

import br.com.daldadex.it.model.domain.benefit.Benefit

/** One region of the benefits list: the benefits offered there. */
data class ListItemRegion(val benefits: List<Benefit> = emptyList())
