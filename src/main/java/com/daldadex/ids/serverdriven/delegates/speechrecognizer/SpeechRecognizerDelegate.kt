/*
 * Contract for launching speech recognition from an activity and exposing the recognized text as
 * LiveData; one of the setters must register the launcher before the launcher property is read.
 */
package com.daldadex.ids.serverdriven.delegates.speechrecognizer

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

interface SpeechRecognizerDelegate {
    val speechRecognizerLauncher: ActivityResultLauncher<Intent>
    val onResultLiveData: LiveData<String>

    fun setSpeechRecognizerLauncher(activity: AppCompatActivity)

    fun setSpeechRecognizerLauncher(activity: FragmentActivity)
}
