/*
 * Builds a request for the scan settings of a destination shortcut. It places two string
 * properties ahead of the WscRequest ones: shortcutName at index 0 and shortcutTypeOrdinal at
 * index 1, with the parent's indices moved up by two. fromDestination copies both values from a
 * WscDestination, sets the network and client ids, and then runs the parent's initializeBase
 * through resetBase.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import java.util.Hashtable;

import org.ksoap2.repackaged.serialization.PropertyInfo;

public class WscRetrieveScanSettingsRequest extends WscRequest {

	public interface FIELD_INDEXES {

	}

	public String getShortcutName() {
		return shortcutName;
	}

	public void setShortcutName(String value) {
		shortcutName = value;
	}
	private String shortcutName;

	public String getShortcutTypeOrdinal() {
		return shortcutTypeOrdinal;
	}

	public void setShortcutTypeOrdinal(String value) {
		shortcutTypeOrdinal = value;
	}
	private String shortcutTypeOrdinal;

	/**
	 * The request argument is not used; the method runs initializeBase on this instance only.
	 */
	private void resetBase(WscRetrieveScanSettingsRequest request) {
		super.initializeBase();
	}

	public static WscRetrieveScanSettingsRequest fromDestination
		(WscDestination destination, String networkId, String clientId) {

		WscRetrieveScanSettingsRequest wscRetrieveScanSettingsRequest =
			new WscRetrieveScanSettingsRequest();

		wscRetrieveScanSettingsRequest.setShortcutName(destination.getShortcutName());
		// The ordinal is converted to its decimal string, so ordinal 3 is sent as "3".
		wscRetrieveScanSettingsRequest.setShortcutTypeOrdinal
			(String.valueOf(destination.getShortcutTypeOrdinal()));

		wscRetrieveScanSettingsRequest.setNetworkId(networkId);
		wscRetrieveScanSettingsRequest.setClientId(clientId);

		// Here base initialization runs after the ids are set, whereas WscProfileRequest runs it
		// before setting its field.
		wscRetrieveScanSettingsRequest.resetBase(wscRetrieveScanSettingsRequest);

		return wscRetrieveScanSettingsRequest;
	}

	@Override
	public Object getProperty(int index) {
		// Index 4 maps to the parent's index 2, and a negative index returns null.
		if (index >= 2) {
			return super.getProperty(index - 2);
		}
		else if (index == 0) {
			return getShortcutName();
		}
		else if (index == 1) {
			return getShortcutTypeOrdinal();
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable nsTable, PropertyInfo info) {
		if (index >= 2) {
			super.getPropertyInfo(index - 2, nsTable, info);
		}
		else if (index == 0) {
			info.name = "shortcutName";
			info.type = PropertyInfo.STRING_CLASS;
		}
		else if (index == 1) {
			info.name = "shortcutTypeOrdinal";
			info.type = PropertyInfo.STRING_CLASS;
		}
		info.setValue(getProperty(index));
	}

	@Override
	public void setProperty(int index, Object value) {
		String setting;
		// For the two fields of this class, null is stored as "" and any other object is stored
		// through toString.
		if (value != null) {
			setting = value.toString();
		} else {
			setting = "";
		}

		if (index >= 2) {
			// The parent gets the raw value, not the converted string.
			super.setProperty(index - 2, value);
		}
		else if (index == 0) {
			setShortcutName(setting);
		}
		else if (index == 1) {
			setShortcutTypeOrdinal(setting);
		}
	}

	@Override
	public int getPropertyCount() {
		// Two properties of this class come before those of the parent.
		return 2 + super.getPropertyCount();
	}

}
