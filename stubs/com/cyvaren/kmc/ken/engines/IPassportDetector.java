/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines;

/** Finds a passport page in a frame. */
public interface IPassportDetector extends IDocumentDetector<com.cyvaren.kmc.ken.engines.data.PassportDetectionSettings, com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult> {
}
