/*
 * Every factory makes a new ItiMaterialTextInput on the given activity and configures it with one
 * InputItem whose id names the field, such as "phone" or "zipCode". The address fields other than
 * the zip code share the private textInput helper, which sets only id, label and input type. The
 * occupation field alone may be a selection box instead of a typed field.
 */
package com.daldadex.iti.features.onboarding.nonclient

import android.app.Activity
import android.text.InputType
import com.daldadex.iti.features.onboarding.R
import com.elrerix.core.masks.EditTextMask
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.data.InputItem

/** The non-client screens' text fields, built in code for their cards. */
object TextFieldBuilder {

    /** A cellphone with area code, masked as "(11) 91234-5678". */
    fun createPhoneInput(activity: Activity): ItiMaterialTextInput = ItiMaterialTextInput(activity).apply {
        // The mask holds 11 digit slots: two for the area code and nine for the number.
        setData(
            InputItem(
                id = "phone",
                label = activity.getString(R.string.et_hint_phone_number),
                inputType = InputType.TYPE_CLASS_PHONE,
                mask = EditTextMask("(##) #####-####"),
                placeholder = activity.getString(R.string.ti_phone_placeholder)
            )
        )
    }

    /** The monthly income, typed as a number. */
    fun createIncomeInput(activity: Activity): ItiMaterialTextInput = ItiMaterialTextInput(activity).apply {
        // The decimal flag lets the keyboard offer a separator, so amounts with cents can be
        // typed.
        setData(
            InputItem(
                id = "income",
                label = activity.getString(R.string.til_hint_montly_income),
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            )
        )
    }

    /**
     * The occupation: typed when [editable], else a selection box that runs [onClick] (the occupation search) when
     * tapped.
     */
    fun createOccupationInput(activity: Activity, editable: Boolean, onClick: () -> Unit): ItiMaterialTextInput =
        ItiMaterialTextInput(activity).apply {
            val item = InputItem(
                id = "occupation",
                label = activity.getString(R.string.et_hint_occupation),
                placeholder = activity.getString(R.string.placeholder_select_profession)
            )
            // Only the non-editable branch uses onClick, attached to the end icon; an editable
            // field ignores it.
            if (editable) setData(item) else {
                setSelectionBoxData(item)
                setEndIconClickListener { onClick() }
            }
        }

    /** A zip code, masked as "01310-100". */
    fun createZipCodeInput(activity: Activity): ItiMaterialTextInput = ItiMaterialTextInput(activity).apply {
        // Eight digit slots: five before the dash and three after.
        setData(
            InputItem(
                id = "zipCode",
                label = activity.getString(R.string.tv_address_cep_hint),
                inputType = InputType.TYPE_CLASS_NUMBER,
                mask = EditTextMask("#####-###")
            )
        )
    }

    /**
     * Fields built here get no mask or placeholder, and the input type defaults to plain text.
     */
    private fun textInput(activity: Activity, id: String, label: Int, inputType: Int = InputType.TYPE_CLASS_TEXT) =
        ItiMaterialTextInput(activity).apply {
            setData(InputItem(id = id, label = activity.getString(label), inputType = inputType))
        }

    fun createStreetNameInput(activity: Activity) = textInput(activity, "street", R.string.ob_til_hint_street)

    fun createNeighbourhoodInput(activity: Activity) =
        textInput(activity, "neighborhood", R.string.ob_til_hint_residential_neighborhood)

    fun createCityInput(activity: Activity) = textInput(activity, "city", R.string.ob_enriched_address_city_item)

    fun createStateInput(activity: Activity) = textInput(activity, "state", R.string.ob_enriched_address_uf_item)

    /**
     * The only helper field with a numeric keyboard.
     */
    fun createComplementNumberInput(activity: Activity) =
        textInput(activity, "number", R.string.ob_til_hint_address_number, InputType.TYPE_CLASS_NUMBER)

    /** The address complement, which the user may leave empty. */
    fun createComplementOptionalInput(activity: Activity) =
        textInput(activity, "complement", R.string.ob_til_hint_address_complement)
}
