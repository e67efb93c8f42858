/*
 * Immutable value holder carrying user data, an optional product proposal and success screen
 * content.
 */
package com.daldadex.iti.features.onboarding.finish

import com.daldadex.iti.common.domain.proposal.ProductProposal

/**
 * The three private fields stay hidden from callers but still count in generated equals and
 * hashCode.
 */
data class FinishVO(
    private val userDocument: String,
    private val password: String?,
    private val isPF: Boolean,
    val productProposal: ProductProposal?,
    val screenContentVO: SuccessScreenContentVO
)
