/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities.appstats.dao;

import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDbFieldKeyType;
import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDbFieldType;
import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDsFieldType;

public class FieldTemplate {
    private final String string;
    private final AppStatsDsFieldType dS_FIELD_TYPE_STRING;
    private final AppStatsDbFieldType dB_FIELD_TYPE_GUID;
    private final AppStatsDbFieldKeyType dB_FIELD_PRIMARY_KEY;
    public FieldTemplate(String string, AppStatsDsFieldType dS_FIELD_TYPE_STRING, AppStatsDbFieldType dB_FIELD_TYPE_GUID, AppStatsDbFieldKeyType dB_FIELD_PRIMARY_KEY) {
        this.string = string;
        this.dS_FIELD_TYPE_STRING = dS_FIELD_TYPE_STRING;
        this.dB_FIELD_TYPE_GUID = dB_FIELD_TYPE_GUID;
        this.dB_FIELD_PRIMARY_KEY = dB_FIELD_PRIMARY_KEY;
    }
}
