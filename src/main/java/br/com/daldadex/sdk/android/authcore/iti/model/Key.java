/*
 * Virtual keyboard key holding two key strings and a code, made Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor handle the three strings in
 * the same order: firstKey, secondKey, code. Changing one order without the other would swap
 * fields on read. CREATOR lets Android rebuild Key objects and arrays from a Parcel.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representacao de uma tecla do teclado virtual.
 */
public class Key implements Parcelable {

    private String firstKey;
    private String secondKey;
    private String code;

    public Key(String firstKey, String secondKey, String code) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.code = code;
    }


    public String getFirstKey() {
        return firstKey;
    }

    public void setFirstKey(String firstKey) {
        this.firstKey = firstKey;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public void setSecondKey(String secondKey) {
        this.secondKey = secondKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }




    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in Key(Parcel).
        dest.writeString(this.firstKey);
        dest.writeString(this.secondKey);
        dest.writeString(this.code);
    }

    protected Key(Parcel in) {
        this.firstKey = in.readString();
        this.secondKey = in.readString();
        this.code = in.readString();
    }

    public static final Creator<Key> CREATOR = new Creator<Key>() {
        @Override
        public Key createFromParcel(Parcel source) {
            return new Key(source);
        }

        @Override
        public Key[] newArray(int size) {
            return new Key[size];
        }
    };
}
