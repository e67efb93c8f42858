/*
 * An empty open class with no members or state, open for subclassing.
 */
package com.daldadex.iti.common.domain.onboard.model.fraud

open class UserFraudAnalysisRequest
