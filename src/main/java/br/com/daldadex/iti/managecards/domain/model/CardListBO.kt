/*
 * Carries list-screen flags, an optional card limit and two optional lists of card DTOs, with
 * value equality and Parcelable support. writeToParcel writes the fields in a fixed order and
 * createFromParcel reads them back in that same order, so the two methods must change together.
 * Each nullable field goes out as a 0/1 presence marker, followed, when present, by its value, or
 * by a size and then each element.
 */
package br.com.daldadex.iti.managecards.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.managecards.data.model.CreditCardDTO
import br.com.daldadex.iti.managecards.data.model.ItauCreditCardDTO

/**
 * By default addCard is true, the limit is 3 and both lists are empty rather than null.
 */
class CardListBO(var addCard: Boolean = true,
                 var hasItauCards: Boolean = false,
                 var userAcceptedToImportItauCards: Boolean = false,
                 var cardsListError: Boolean = false,
                 var itauCardsListError: Boolean = false,
                 var cardLimit : Int? = 3,
                 var addedCardsList: List<CreditCardDTO>? = emptyList(),
                 var itauCardsList: List<ItauCreditCardDTO>? = emptyList()) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardListBO) return false

        if (addCard != other.addCard) return false
        if (hasItauCards != other.hasItauCards) return false
        if (userAcceptedToImportItauCards != other.userAcceptedToImportItauCards) return false
        if (cardsListError != other.cardsListError) return false
        if (itauCardsListError != other.itauCardsListError) return false
        if (cardLimit != other.cardLimit) return false
        // List equality compares the elements in order, so the DTOs' own equals decides the
        // result.
        if (addedCardsList != other.addedCardsList) return false
        if (itauCardsList != other.itauCardsList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (addCard) 1 else 0
        result = 31 * result + (if (hasItauCards) 1 else 0)
        result = 31 * result + (if (userAcceptedToImportItauCards) 1 else 0)
        result = 31 * result + (if (cardsListError) 1 else 0)
        result = 31 * result + (if (itauCardsListError) 1 else 0)
        // A null limit or null list adds 0, which keeps hashCode in line with equals.
        result = 31 * result + (cardLimit?.hashCode() ?: 0)
        result = 31 * result + (addedCardsList?.hashCode() ?: 0)
        result = 31 * result + (itauCardsList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardListBO(addCard=$addCard, hasItauCards=$hasItauCards, userAcceptedToImportItauCards=$userAcceptedToImportItauCards, cardsListError=$cardsListError, itauCardsListError=$itauCardsListError, cardLimit=$cardLimit, addedCardsList=$addedCardsList, itauCardsList=$itauCardsList)"
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Booleans go out as ints, 1 for true and 0 for false, in constructor order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (addCard) 1 else 0)
        out.writeInt(if (hasItauCards) 1 else 0)
        out.writeInt(if (userAcceptedToImportItauCards) 1 else 0)
        out.writeInt(if (cardsListError) 1 else 0)
        out.writeInt(if (itauCardsListError) 1 else 0)
        // The nullable var is copied to a local so it can be smart-cast.
        val limit = cardLimit
        if (limit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(limit)
        }
        // Each DTO writes itself straight into this parcel with no class name, so the reader must
        // call the matching CREATOR in the same order.
        if (addedCardsList != null) {
            out.writeInt(1)
            out.writeInt(addedCardsList!!.size)
            addedCardsList!!.forEach { it.writeToParcel(out, flags) }
        } else {
            out.writeInt(0)
        }
        if (itauCardsList != null) {
            out.writeInt(1)
            out.writeInt(itauCardsList!!.size)
            itauCardsList!!.forEach { it.writeToParcel(out, flags) }
        } else {
            out.writeInt(0)
        }
    }

    /**
     * Android locates the Parcelable creator through a static field named CREATOR, which this
     * named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<CardListBO> {
        override fun createFromParcel(parcel: Parcel): CardListBO {
            // Named arguments are evaluated in source order, so the reads line up with the writes.
            // For the limit, the marker is read first and the value only when the marker is not 0:
            // a written 1, 3 gives 3, and a written 0 gives null.
            return CardListBO(
                addCard = parcel.readInt() != 0,
                hasItauCards = parcel.readInt() != 0,
                userAcceptedToImportItauCards = parcel.readInt() != 0,
                cardsListError = parcel.readInt() != 0,
                itauCardsListError = parcel.readInt() != 0,
                cardLimit = if (parcel.readInt() == 0) null else parcel.readInt(),
                addedCardsList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The capacity is set to the read size, so the list never needs to grow.
                    val list = ArrayList<CreditCardDTO>(size)
                    for (i in 0 until size) {
                        list.add(CreditCardDTO.CREATOR.createFromParcel(parcel))
                    }

                    list
                } else {
                    // A null list comes back as null, while an empty list comes back empty,
                    // because it is written as marker 1 with size 0.
                    null
                },
                itauCardsList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<ItauCreditCardDTO>(size)
                    for (i in 0 until size) {
                        list.add(ItauCreditCardDTO.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
            )
        }

        /**
         * Creates an array of nulls of the requested size, as the Parcelable contract requires.
         */
        override fun newArray(size: Int): Array<CardListBO?> {
            return arrayOfNulls(size)
        }
    }
}
