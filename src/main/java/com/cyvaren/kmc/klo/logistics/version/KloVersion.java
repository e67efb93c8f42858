/*
 * Supplies the fixed version string that Page writes and checks during serialization.
 */
package com.cyvaren.kmc.klo.logistics.version;

public class KloVersion {

	public static String getVersion() {
		return "3.7.0.0.0.110";
	}
}
