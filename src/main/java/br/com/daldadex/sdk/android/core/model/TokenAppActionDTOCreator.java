/*
 * Rebuilds a TokenAppActionDTO from a parcel by using the stored int as an index into values(), so
 * the writer must store the ordinal, reordering the enum constants changes which constant an old
 * parcel yields, and an index out of range throws.
 */
package br.com.daldadex.sdk.android.core.model;

import android.os.Parcel;
import android.os.Parcelable;

class TokenAppActionDTOCreator implements Parcelable.Creator<TokenAppActionDTO> {
    @Override
    public TokenAppActionDTO createFromParcel(Parcel source) {
        return TokenAppActionDTO.values()[source.readInt()];
    }

    @Override
    public TokenAppActionDTO[] newArray(int size) {
        return new TokenAppActionDTO[size];
    }
}
