package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend

import androidx.annotation.ColorRes

/** An option of the file sheets: its text, what it does and, for a destructive one, its colour. */
data class CustomButton(val text: String, val actionType: ActionType, @ColorRes val color: Int? = null)

enum class ActionType { OpenFile, DeleteFile, SelectFile, OpenGallery, TakePicture }
