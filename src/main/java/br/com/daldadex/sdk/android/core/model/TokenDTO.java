/*
 * Describes one token device (type, layout, serial number, person id), filled by Gson from its
 * Portuguese keys and editable through setters. It is also Parcelable, but only the serial number
 * crosses a parcel: writeToParcel writes it and the parcel constructor reads it back. After
 * unparceling, the other three fields are null.
 */
package br.com.daldadex.sdk.android.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Dados relacionados aos dispositivos de token:
 * <ul>
 * <li>token aplicativo</li>
 * <li>senha</li>
 * <li>biometria</li>
 * <li>sms</li>
 * </ul>
 */
public final class TokenDTO implements Parcelable {

    @SerializedName(value = "tipoDispositivo")
    private String deviceType;

    @SerializedName(value = "layout")
    private String layout;

    @SerializedName(value = "numeroSerie")
    private String serialNumber;

    @SerializedName(value = "idPessoa")
    private String idPessoa;

    public String getIdPessoa() {
        return idPessoa;
    }

    public void setIdPessoa(String idPessoa) {
        this.idPessoa = idPessoa;
    }

    /**
     * Reads exactly what writeToParcel writes, in the same order; adding a field to one method
     * without the other shifts every later read.
     */
    protected TokenDTO(Parcel in) {
        serialNumber = in.readString();
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNumber);
    }

    public static final Creator<TokenDTO> CREATOR = new Creator<TokenDTO>() {
        @Override
        public TokenDTO createFromParcel(Parcel in) {
            return new TokenDTO(in);
        }

        @Override
        public TokenDTO[] newArray(int size) {
            return new TokenDTO[size];
        }
    };
}
