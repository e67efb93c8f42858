package app.text;

/**
 * The settings a device scan is started with, handed to each collector.
 */
public final class ScanConfig {
}
