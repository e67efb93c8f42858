/*
 * Turns socket feedback events into LiveData flags for observers. On construction the repository
 * registers itself as the socket's feedback listener. Socket callbacks post true to one of three
 * flags, and the finish methods post false to reset them. Outgoing feedback goes out through the
 * same socket. Every flag change uses postValue, so the callbacks may arrive on any thread.
 */
package itau.com.avimessenger.feature.feedback.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import itau.com.avimessenger.feature.feedback.eventservice.EventListenerFeedback
import itau.com.avimessenger.feature.feedback.mapper.FeedbackMapper
import itau.com.avimessenger.feature.feedback.model.InactiveFeedbackOperator
import itau.com.avimessenger.socket.AppSocket

class FeedbackRepository(
    private val appSocket: AppSocket?,
    private val feedbackMapper: FeedbackMapper
) : EventListenerFeedback {

    private val isFeedBackHuman = MutableLiveData<Boolean>()
    val viewFeedbackHuman: LiveData<Boolean> = isFeedBackHuman

    private val isInactivityFeedBackHuman = MutableLiveData<Boolean>()
    var viewInactivityFeedBackHuman: LiveData<Boolean> = isInactivityFeedBackHuman

    private val isInactivityFeedBack = MutableLiveData<Boolean>()
    var viewInactivityFeedback: LiveData<Boolean> = isInactivityFeedBack

    init {
        // With a null socket nothing is registered here, and onSendFeedback skips the emit.
        appSocket?.apply { setEventListenerFeedback(this@FeedbackRepository) }
    }

    override fun onFeedbackHuman() {
        isFeedBackHuman.postValue(true)
    }

    override fun onInactiveFeedback(response: String) {
        // The raw string is mapped first. AviOperator raises isInactivityFeedBack, and
        // HumanOperator raises isInactivityFeedBackHuman.
        when (feedbackMapper.fromOnInactiveFeedbackToResponseInactiveFeedback(response).operator){
            InactiveFeedbackOperator.AviOperator -> isInactivityFeedBack.postValue(true)
            InactiveFeedbackOperator.HumanOperator ->  isInactivityFeedBackHuman.postValue(true)
        }
    }

    override fun onInLineSurveyReturn(responseSocket: String) {
        Log.d(this.javaClass.name, "OnInLineSurveyReturn $responseSocket")
    }

    /**
     * The log line is written even when appSocket is null and nothing was sent.
     */
    fun onSendFeedback(socketType: String, message: String){
        appSocket?.requestEmit(socketType, message)
        Log.d(this.javaClass.name, "$socketType - $message")
    }

    fun finishInactivityFeedback(human: Boolean) {
        // Mirrors onInactiveFeedback: false clears the AviOperator flag, and true clears the
        // HumanOperator one.
        if(!human) isInactivityFeedBack.postValue(false) else isInactivityFeedBackHuman.postValue(false)
    }

    fun finishFeedbackHuman() {
        isFeedBackHuman.postValue(false)
    }
}
