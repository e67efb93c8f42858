/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.model;

/** The configuration of a part of the recognition engine; the engine's defaults apply. */
public class ModelConfig {
}
