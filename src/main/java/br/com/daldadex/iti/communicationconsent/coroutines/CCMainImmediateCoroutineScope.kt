package br.com.daldadex.iti.communicationconsent.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * A separate scope type, so the immediate main scope can be asked for by type.
 */
interface CCMainImmediateCoroutineScope : CoroutineScope
