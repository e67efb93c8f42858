package itau.com.avimessenger.util

import android.content.Context
import com.google.gson.Gson
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.feedback.model.response.ResponseJsonTags
import itau.com.avimessenger.feature.feedback.model.response.ResponseTags

/**
 * Reads the NPS texts and grade tags from the raw JSON file the host gave the chat: Avi's file
 * after a talk with Avi, the specialist's file otherwise.
 */
class FileParseSegment(private val context: Context) {

    val responseJsonTags: ResponseJsonTags
        get() {
            val file = if (MessengerSession.isAvi) ChatMessenger.fileNpsAvi else ChatMessenger.fileNpsEspecialist
            val json = context.resources.openRawResource(file).bufferedReader().use { it.readText() }
            return Gson().fromJson(json, ResponseJsonTags::class.java)
        }

    fun getListTags(): List<ResponseTags> = responseJsonTags.rateGradeRange
}
