/*
 * Builds the fixed, ordered option lists for file actions. Each CustomButton pairs a label
 * resolved from the given Context with the ActionType it triggers. One list acts on a file already
 * chosen (open, delete). The other offers ways to choose one (select a file, the gallery, a
 * picture).
 */
package br.com.daldadex.iti.mybusinesschargeback.utils

import android.content.Context
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.ActionType
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.CustomButton

/**
 * Labels are looked up on every call, and only the delete option passes a color resource as its
 * third argument.
 */
object FileBottomSheetUtils {
    
    /**
     * Creates list of options for file actions
     */
    fun createFileOptions(context: Context) = listOf(
        CustomButton(
            context.getString(R.string.my_business_chargeback_defender_contestation_open_file),
            ActionType.OpenFile
        ),
        CustomButton(
            context.getString(R.string.my_business_chargeback_defender_contestation_delete_file),
            ActionType.DeleteFile,
            R.color.my_business_chargeback_delete_bottom_sheet
        )
    )

    /**
     * Creates list of options for file selection
     */
    fun createSelectOptions(context: Context) = listOf(
        CustomButton(
            context.getString(R.string.my_business_chargeback_defender_contestation_select_file),
            ActionType.SelectFile
        ),
        CustomButton(
            context.getString(R.string.my_business_chargeback_defender_contestation_gallery_selection),
            ActionType.OpenGallery
        ),
        CustomButton(
            context.getString(R.string.my_business_chargeback_defender_contestation_take_a_picture),
            ActionType.TakePicture
        )
    )

}
