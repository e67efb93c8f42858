/*
 * Feedback send outcomes: two success variants, generic and network failures, and a payload-free
 * SendFeedBack object.
 */
package br.com.daldadex.iti.financiallife.domain.state

sealed class FeedBackSendState {
    object SuccessSendFeedBackOpenField : FeedBackSendState()
    data class SuccessSendFeedBack(val hasExtraAnswer: Boolean) : FeedBackSendState()
    /**
     * isOpenField defaults to false in both failure classes.
     */
    data class FailureGenericSendFeeBack(val isOpenField: Boolean = false) : FeedBackSendState()
    data class FailureNetworkSendFeeBack(val isOpenField: Boolean = false) : FeedBackSendState()
    object SendFeedBack : FeedBackSendState()

}
