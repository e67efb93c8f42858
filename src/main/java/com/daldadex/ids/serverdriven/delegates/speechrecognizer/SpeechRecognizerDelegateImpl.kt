/*
 * Registers a speech recognition launcher on an activity and publishes the first recognized phrase
 * to LiveData. The custom contract passes the caller's Intent through unchanged, and its
 * parseResult writes the text to the shared MutableLiveData, so the registration callbacks stay
 * empty. The launcher getter throws until one of the setters has run.
 */
package com.daldadex.ids.serverdriven.delegates.speechrecognizer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class SpeechRecognizerDelegateImpl : SpeechRecognizerDelegate {
    /**
     * Inner class so that parseResult can write to the enclosing delegate's LiveData.
     */
    inner class VoiceSearchResult : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(
            context: Context,
            input: Intent,
        ) = input

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): ActivityResult {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first candidate in EXTRA_RESULTS is kept; a missing extra leaves the
                // LiveData unchanged, as does a result code other than RESULT_OK.
                val voiceSearchResult: String? = intent?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                if (voiceSearchResult != null) {
                    _onResult.value = voiceSearchResult
                }
            }
            return ActivityResult(resultCode, intent)
        }
    }

    private var launcher: ActivityResultLauncher<Intent>? = null
    private val _onResult = MutableLiveData<String>(null)
    private val onResult: LiveData<String> = _onResult

    /**
     * Each call registers a new launcher and replaces the previous one; AndroidX requires
     * registration before the activity reaches STARTED, which is what the getter's error message
     * refers to.
     */
    override fun setSpeechRecognizerLauncher(activity: AppCompatActivity) {
        launcher =
            activity.registerForActivityResult(VoiceSearchResult()) {
            }
    }

    override fun setSpeechRecognizerLauncher(activity: FragmentActivity) {
        launcher =
            activity.registerForActivityResult(VoiceSearchResult()) {
            }
    }

    override val speechRecognizerLauncher: ActivityResultLauncher<Intent>
        get() {
            return launcher
                ?: throw IllegalStateException("SpeechRecognizerLauncher not initialized yet, it must be set before current state is ${Lifecycle.State.STARTED}")
        }

    override val onResultLiveData: LiveData<String>
        get() = onResult
}
