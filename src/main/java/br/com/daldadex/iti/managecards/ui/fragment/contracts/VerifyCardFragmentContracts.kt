package br.com.daldadex.iti.managecards.ui.fragment.contracts

/** The host of HowToVerifyFragment: a new validation started, or failed. */
interface HowToVerifyFragmentContract {
    fun navigateToInputValue()
    fun showError(throwable: Throwable, action: (() -> Unit)?)
}

/** The host of InputValidationValueFragment: the value was right, or the try failed. */
interface InputValidationValueFragmentContract {
    fun setCardVerifiedResult()
    fun showInputValueError(throwable: Throwable, action: (() -> Unit)?)
}
