/*
 * Rebuilds a TokenAppActionDTO from a Parcel by using the int it reads as an index into values(),
 * so the writer and the reader must agree on ordinal order.
 */
package br.com.daldadex.sdk.android.authcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.daldadex.sdk.android.core.model.TokenAppActionDTO;

class TokenAppActionDTOCreator implements Parcelable.Creator<TokenAppActionDTO> {

    @Override
    public TokenAppActionDTO createFromParcel(Parcel parcel) {
        return TokenAppActionDTO.values()[parcel.readInt()];
    }

    @Override
    public TokenAppActionDTO[] newArray(int i) {
        return new TokenAppActionDTO[i];
    }
}
