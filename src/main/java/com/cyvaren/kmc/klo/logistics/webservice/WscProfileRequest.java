/*
 * Extends the base request with one leading string property, which holds the profile and is sent
 * under the name "wscClientId". Index 0 is that property, and every index from 1 up is moved down
 * by one and handed to WscRequest, so the count is the parent's count plus one. forProfile creates
 * an instance, runs initializeBase and then sets the profile.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import java.util.Hashtable;

import org.ksoap2.repackaged.serialization.PropertyInfo;

public class WscProfileRequest extends WscRequest {

	public interface PROFILE_INDEXES {

	}

	@Override
	public String getProfile() {
		return profile;
	}

	@Override
	public void setProfile(String value) {
		profile = value;
	}
	private String profile;

	private void initialize(String profile) {
		super.initializeBase();
		// The profile is set after initializeBase, so this is the last write during construction.
		setProfile(profile);
	}

	public static WscProfileRequest forProfile(String profile){
		WscProfileRequest rv = new WscProfileRequest();
		rv.initialize(profile);

		return rv;
	}

	@Override
	public Object getProperty(int index) {
		// Index 3 here is the parent's index 2, and a negative index returns null.
		if (index >= 1) {
			return super.getProperty(index - 1);
		}
		else if (index == 0) {
			return getProfile();
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable nsTable, PropertyInfo info) {
		if (index >= 1) {
			super.getPropertyInfo(index - 1, nsTable, info);
		}
		else if (index == 0) {
			info.name = "wscClientId";
			info.type = PropertyInfo.STRING_CLASS;
		}
		info.setValue(getProperty(index));
	}

	@Override
	public void setProperty(int index, Object value) {
		String setting;
		if (value != null) {
			setting = value.toString();
		} else {
			setting = "";
		}

		if (index >= 1) {
			// The parent gets the raw value rather than the converted string, so the parent
			// decides how to handle a null.
			super.setProperty(index - 1, value);
		}
		else if (index == 0) {
			setProfile(setting);
		}
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}
}
