/*
 * Outcome of loading MGM content: either the content or fallback content.
 */
package com.elrerix.mgm.domain.model

sealed class MgmContentState {
    data class MgmContentSuccess(val data: MgmContentVO) : MgmContentState()
    data class MgmContentError(val fallback: MgmFallbackContentVO) : MgmContentState()
}
