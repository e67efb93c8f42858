/*
 * Carries error-screen content: code, texts, image, button label and action, plus a close-button
 * flag and action.
 */
package br.com.daldadex.iti.portability.domain.vo.shipping

data class SalaryPortabilityErrorVO(
    val code: String,
    val title: String,
    val message: String,
    val image: String,
    val buttonText: String,
    val buttonAction: String,
    val hasCloseButton: Boolean,
    val closeButtonAction: String
)
