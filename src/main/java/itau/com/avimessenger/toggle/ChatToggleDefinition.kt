/*
 * Turns the JSON held in ChatMessenger.chatToggleJsonString into a ChatToggle with the given Gson,
 * and returns ChatToggle defaults when that string is null, empty or fails to parse.
 */
package itau.com.avimessenger.toggle

import com.google.gson.Gson
import itau.com.avimessenger.builder.ChatMessenger

object ChatToggleDefinition {

    fun create(gson: Gson): ChatToggle {
        val jsonString = ChatMessenger.chatToggleJsonString
        return if (jsonString.isNullOrEmpty()) ChatToggle.createDefault() else {
            try {
                gson.fromJson(jsonString, ChatToggle::class.java)
            } catch (e: Exception) {
                ChatToggle.createDefault()
            }
        }
    }
}
