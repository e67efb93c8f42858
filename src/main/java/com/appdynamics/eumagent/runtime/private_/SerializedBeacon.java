/*
 * A beacon whose payload is an already-serialized string, held alongside the timestamp passed to
 * Beacon. Factory2 only wraps the constructor.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.io.Writer;

public class SerializedBeacon extends Beacon {
  private String contents;

  public static class Factory2 {
    public SerializedBeacon create(long timestamp, String contents) {
      return new SerializedBeacon(timestamp, contents);
    }
  }

  public SerializedBeacon(long timestamp, String contents) {
    super(timestamp);
    this.contents = contents;
  }

  @Override
  public String toString() {
    // The contents are placed inside the braces without any escaping.
    return "SerializedBeacon{" + "\"contents\":{" + this.contents + "}}";
  }

  @Override
  public final void writeTo(Writer writer) throws IOException {
    // The stored string is written verbatim with no added framing.
    writer.append(this.contents);
  }

  @Override
  public final String getContents() {
    return this.contents;
  }
}
