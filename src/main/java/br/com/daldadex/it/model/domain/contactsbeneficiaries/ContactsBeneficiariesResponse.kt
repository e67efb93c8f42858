/*
 * Holds one contact or beneficiary, filled by Gson from snake_case JSON keys, plus fields the
 * screen sets while searching, highlighting and splitting an amount. The object can be passed
 * through a Parcel. The parcel constructor reads values in exactly the order writeToParcel writes
 * them. Nullable amount and type are each preceded by a 1 or 0 presence flag.
 */
package br.com.daldadex.it.model.domain.contactsbeneficiaries

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.data.BankAccountVO

open class ContactsBeneficiariesResponse(
	@SerializedName("name")
	val name: String? = null,

	@SerializedName("document_number")
	val documentNumber: String? = null,

	@SerializedName("entity_type")
	val entityType: String? = null,

	@SerializedName("phone_country_code")
	private val phoneCountryCode: String? = null,

	@SerializedName("phone_area_code")
	val phoneAreaCode: String? = null,

	@SerializedName("phone_number")
	val phoneNumber: String? = null,

	@SerializedName("local_contact_id")
	private val localContactId: String? = null,

	@SerializedName("local_contact_name")
	val localContactName: String? = null,

	@SerializedName(value = "bank_accounts")
	val bankAccounts: MutableList<BankAccountVO> = ArrayList(),

	@Expose
	var charactersToMakeBold: String = "",

	@Expose
	private var wasSearched: Boolean = false,

	@Expose
	var amount: Double? = null,

	@Expose
	var type: PaymentEntryMode? = null,

	@Expose
	var isSelectedToSplit: Boolean = false
) : Parcelable {
	/** What a charge to this contact carries besides the amount (not parcelled). */
	@Expose
	var identificationNumber: String? = null
	@Expose
	var paymentReference: String? = null
	@Expose
	var iban: String? = null
	/** Whether the user has just changed this contact's share of a split (not parcelled). */
	@Expose
	var isValueChanged: Boolean = false

	/**
	 * Reads the Parcel in the same sequence writeToParcel writes it, so reordering or adding a
	 * field on one side alone shifts every later value.
	 */
	@Suppress("UNCHECKED_CAST")
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		// Elements are kept exactly as read, including null entries
		mutableListOf<BankAccountVO?>().apply {
			// Reads the account count first, then one parcelable per account, matching the
			// count-then-items layout written below.
			repeat(parcel.readInt()) {
				add(
					parcel.readParcelable(
						ContactsBeneficiariesResponse::class.java.classLoader
					)
				)
			}
		} as MutableList<BankAccountVO>,
		parcel.readString()!!,
		parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else enumValueOf<PaymentEntryMode>(parcel.readString()!!),
		parcel.readInt() != 0,
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(documentNumber)
		parcel.writeString(entityType)
		parcel.writeString(phoneCountryCode)
		parcel.writeString(phoneAreaCode)
		parcel.writeString(phoneNumber)
		parcel.writeString(localContactId)
		parcel.writeString(localContactName)
		parcel.writeInt(bankAccounts.size)
		for (bankAccount in bankAccounts) {
			parcel.writeParcelable(bankAccount, flags)
		}
		// Written as a non-null string because the constructor reads it back with a non-null
		// assertion.
		parcel.writeString(charactersToMakeBold)
		parcel.writeInt(if (wasSearched) 1 else 0)
		// A present amount such as 12.5 becomes the int 1 followed by 12.5, while null becomes
		// just 0. The reader checks that flag before reading a double.
		amount?.let {
			parcel.writeInt(1)
			parcel.writeDouble(it)
		} ?: run {
			parcel.writeInt(0)
		}
		// Stores the enum constant's name. The reader rebuilds it with enumValueOf, which throws
		// if the name is not a PaymentEntryMode constant.
		type?.let {
			parcel.writeInt(1)
			parcel.writeString(it.name)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeInt(if (isSelectedToSplit) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR so Android finds it as the Parcelable creator.
	 */
	companion object CREATOR : Parcelable.Creator<ContactsBeneficiariesResponse> {
		override fun createFromParcel(parcel: Parcel): ContactsBeneficiariesResponse {
			return ContactsBeneficiariesResponse(parcel)
		}

		override fun newArray(size: Int): Array<ContactsBeneficiariesResponse?> {
			return arrayOfNulls(size)
		}
	}
}
