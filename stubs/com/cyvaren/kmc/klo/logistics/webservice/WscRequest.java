/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice;

import org.ksoap2.repackaged.serialization.KvmSerializable;
import org.ksoap2.repackaged.serialization.PropertyInfo;

import java.util.Hashtable;

/**
 * A capture-server request: the device's network id and client id, at indexes 0 and 1; subclasses
 * put their own properties before these and shift the indexes.
 */
public class WscRequest implements KvmSerializable {
    private String networkId;
    private String clientId;
    private String profile;

    /** Clears the base properties. */
    protected void initializeBase() {
        networkId = "";
        clientId = "";
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    @Override
    public Object getProperty(int index) {
        return index == 0 ? networkId : index == 1 ? clientId : null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int index, Object value) {
        String text = value != null ? value.toString() : "";
        if (index == 0) {
            networkId = text;
        } else if (index == 1) {
            clientId = text;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = index == 0 ? "wscNetworkId" : "wscClientId";
        info.type = PropertyInfo.STRING_CLASS;
    }
}
