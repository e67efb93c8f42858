/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities.appstats.type;

public enum AppStatsDsFieldType {
    DS_FIELD_TYPE_STRING;
}
