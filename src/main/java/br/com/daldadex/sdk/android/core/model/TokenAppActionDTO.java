package br.com.daldadex.sdk.android.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the app token asks the app to do; parcelled by its ordinal. No code names an action, so
 * none is declared: Gson reads any value as null.
 */
public enum TokenAppActionDTO implements Parcelable {
    ;

    public static final Parcelable.Creator<TokenAppActionDTO> CREATOR = new TokenAppActionDTOCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
