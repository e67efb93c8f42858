package br.com.daldadex.iti.hub.domain.constants

import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure

/**
 * Computed once when the file is first loaded; the getters return String? because
 * KClass.simpleName is nullable.
 */
private val systemFailureName = GlobalErrorSystemFailure::class.simpleName
private val loadingFailureName = GlobalErrorLoadingFailure::class.simpleName
private val connectionFailureName = GlobalErrorConnectionFailure::class.simpleName

fun getSystemFailureName() = systemFailureName
fun getLoadingFailureName() = loadingFailureName
fun getConnectionFailureName() = connectionFailureName
