package br.com.daldadex.it.sdkinitializer.features.attendance;

import com.daldadex.iti.data.datasource.LocalDeviceDataSource;

/**
 * Sets the members of AttendanceModule that the app component injects (each static inject method sets one field).
 */
public final class AttendanceModule_MembersInjector {

    public static void injectLocalDeviceDataSource(AttendanceModule instance, LocalDeviceDataSource value) {
        instance.deviceInfo = value;
    }
}
