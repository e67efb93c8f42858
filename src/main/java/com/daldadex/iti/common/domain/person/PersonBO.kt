/*
 * Carries a person's profile, with a nested occupation, phones, addresses, emails and parents,
 * across Android Parcel boundaries. writeToParcel writes every field in declaration order, and the
 * private readPersonBO reads them back in exactly that order. Nullable numbers and nested objects
 * get an int flag first, 0 for null and 1 for present, and lists add a size after that flag.
 * Nested elements go through their own writeToParcel and come back through their own CREATOR, so
 * the layout of those types is part of this one's.
 */
package com.daldadex.iti.common.domain.person

import android.os.Parcel
import android.os.Parcelable

data class PersonBO(
    val clientId: String?,
    val document: String?,
    val personType: String?,
    var name: String?,
    var socialName: String?,
    val fantasyName: String?,
    val dateOfBirthday: String?,
    val cnae: Int?,
    var incomeBilling: Double?,
    var updateDate: String?,
    val insertDate: String?,
    val legalForm: String?,
    var occupation: OccupationBO?,
    val phones: List<PhoneBO>?,
    val userAddress: List<AddressBO>?,
    val emails: List<EmailBO>?,
    val parents: List<ParentBO>?,
    val preferredName: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(document)
        parcel.writeString(personType)
        parcel.writeString(name)
        parcel.writeString(socialName)
        parcel.writeString(fantasyName)
        parcel.writeString(dateOfBirthday)
        // A parcel string can stand for null, but a plain Int cannot, so a flag comes first: cnae
        // 42 writes 1 and then 42, and a null cnae writes only 0.
        if (cnae == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cnae)
        }
        // Copied to a local because incomeBilling is a var, and Kotlin will not smart-cast a
        // mutable property to Double between the check and the write.
        val income = incomeBilling
        if (income == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(income)
        }
        parcel.writeString(updateDate)
        parcel.writeString(insertDate)
        parcel.writeString(legalForm)
        // The local copy lets occupation, a var, be smart-cast to non-null before its own
        // writeToParcel is called.
        val currentOccupation = occupation
        if (currentOccupation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentOccupation.writeToParcel(parcel, flags)
        }
        // A null list writes only 0. An empty list writes 1 and then size 0, so the reader can
        // tell null from empty.
        if (phones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so that readPersonBO knows how many element
            // reads to make.
            parcel.writeInt(phones.size)
            for (e in phones) {
                e.writeToParcel(parcel, flags)
            }
        }
        if (userAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userAddress.size)
            for (e in userAddress) {
                e.writeToParcel(parcel, flags)
            }
        }
        if (emails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emails.size)
            for (e in emails) {
                e.writeToParcel(parcel, flags)
            }
        }
        if (parents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parents.size)
            for (e in parents) {
                e.writeToParcel(parcel, flags)
            }
        }
        // preferredName is last on both sides; any field added here must be read at the same point
        // in readPersonBO.
        parcel.writeString(preferredName)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<PersonBO> {
        override fun createFromParcel(parcel: Parcel): PersonBO {
            return parcel.readPersonBO()
        }

        override fun newArray(size: Int): Array<PersonBO?> {
            return arrayOfNulls(size)
        }

        private fun Parcel.readPersonBO(): PersonBO {
            return PersonBO(
                clientId = readString(),
                document = readString(),
                personType = readString(),
                name = readString(),
                socialName = readString(),
                fantasyName = readString(),
                dateOfBirthday = readString(),
                cnae = if (readInt() == 0) null else readInt(),
                incomeBilling = if (readInt() == 0) null else readDouble(),
                updateDate = readString(),
                insertDate = readString(),
                legalForm = readString(),
                occupation = if (readInt() == 0) null else OccupationBO.CREATOR.createFromParcel(this),
                phones = if (readInt() == 0) null else {
                    // List(arraySize) calls createFromParcel once per index, in order, and each
                    // call takes one element's data from the current position; a size of 2 reads
                    // two phones back to back.
                    val arraySize = readInt()
                    List(arraySize) { PhoneBO.CREATOR.createFromParcel(this) }
                },
                userAddress = if (readInt() == 0) null else {
                    val arraySize = readInt()
                    List(arraySize) { AddressBO.CREATOR.createFromParcel(this) }
                },
                emails = if (readInt() == 0) null else {
                    val arraySize = readInt()
                    List(arraySize) { EmailBO.CREATOR.createFromParcel(this) }
                },
                parents = if (readInt() == 0) null else {
                    val arraySize = readInt()
                    List(arraySize) { ParentBO.CREATOR.createFromParcel(this) }
                },
                preferredName = readString()
            )
        }

    }
}
