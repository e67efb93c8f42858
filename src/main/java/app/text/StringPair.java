/*
 * Holds one mutable key and value, both public and changeable after construction.
 */
package app.text;

public final class StringPair {
    public String key;
    public String value;

    public StringPair(String k, String v) {
        this.key = k;
        this.value = v;
    }
}
