/*
 * Groups the screens of a consent flow with a context name and an optional return-button label,
 * and compares instances by value over all three.
 */
package br.com.daldadex.iti.feature.domain.model

class ConsentContext(
	val returnToButtonName: String?,
	private val contextName: String,
	val consentScreensData: List<ScreenItem>
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is ConsentContext) {
			return false
		}

		val consentContext: ConsentContext = other

		if (returnToButtonName != consentContext.returnToButtonName) {
			return false
		}

		if (contextName != consentContext.contextName) {
			return false
		}

		// List equality compares the ScreenItem elements one by one, in order, so the same screens
		// in a different order make the contexts unequal.
		if (consentScreensData != consentContext.consentScreensData) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		// A null returnToButtonName contributes 0 here instead of throwing.
		var result: Int = returnToButtonName.hashCode()

		result = 31 * result + contextName.hashCode()
		result = 31 * result + consentScreensData.hashCode()

		return result
	}

	override fun toString(): String {
		return "ConsentContext(returnToButtonName=$returnToButtonName, contextName=$contextName, consentScreensData=$consentScreensData)"
	}
}
