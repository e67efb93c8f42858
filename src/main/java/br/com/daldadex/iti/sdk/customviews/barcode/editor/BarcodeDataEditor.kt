package br.com.daldadex.iti.sdk.customviews.barcode.editor

interface BarcodeDataEditor {

    enum class InputType {
        DATE,
        MONEY
    }

    /**
     * Set a default value in the input
     * @param defaultValue String should have the format yyyy-MM-dd
     */
    fun setDefaultValue(defaultValue: String?)

    /**
     * set the label of the input
     */
    fun setLabel(label: String)

    /**
     * Get the current value
     */
    fun getValue(): String?

    /**
     * Set the callback method to know if user's input is valid or not
     */
    fun setValidityListener(listener: (Boolean) -> Unit)
}
