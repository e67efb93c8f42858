/*
 * Predicate that tells whether a given contact yields the same PaymentContactsAdapter.contactKey
 * as the response captured at construction, and invoke casts its argument and delegates to
 * isSameContact.
 */
package br.com.daldadex.it.features.payment.adapters

import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse

internal class ManageItemLambda(
	private val adapter: PaymentContactsAdapter,
	private val response: ContactsBeneficiariesResponse,
) : (Any) -> Boolean {
	internal companion object {
		// Call counters; an unexpected parity leads to a deliberate exception.
		private var callIndex: Int = 0

		private var callSeed: Int = 1
	}



	override fun invoke(p1: Any): Boolean {
		callIndex = ((callSeed + 109) % 128)

		val b: Boolean = if ((callIndex % 2) == 0) {
			// The cast throws for any argument that is not a ContactsBeneficiariesResponse;
			// callSeed stays odd and callIndex even under every update (first call: 1 + 109 =
			// 110), so this branch is the one taken.
			this.isSameContact(p1 as ContactsBeneficiariesResponse)
		} else {
			this.isSameContact(p1 as ContactsBeneficiariesResponse)
				.also { val size: Int = (null as Array<Any?>?)!!.size }
		}

		callIndex = ((callSeed + 57) % 128)
		return b
	}


	fun isSameContact(response: ContactsBeneficiariesResponse): Boolean {
		callIndex = ((callSeed + 35) % 128)
		val return1 = PaymentContactsAdapter.contactKey(
			this.adapter,
			response,
		) == PaymentContactsAdapter.contactKey(
			this.adapter,
			this.response,
		)
		callSeed = ((callIndex + 101) % 128)
		if ((callSeed % 2) == 0) {
			(null as ManageItemLambda?)!!.hashCode()
		}
		return return1
	}
}
