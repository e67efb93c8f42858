/*
 * Holds one reference-time sample together with the device clock's state at that moment. It is
 * built through Builder, whose setters fill a single instance that build hands back. Only offset
 * can be read back, through getOffset, and Token.getTimeOffset returns it, or 0 when no sample is
 * stored. The flags, zone, local time, the two timestamps and the operator are kept but cannot be
 * read through any accessor.
 */
package br.com.daldadex.security.token.model;

/**
 * A reference (server) time as received, with the state of the device clock at that moment; offset
 * is reference minus local time in milliseconds.
 */
public final class AtomicTime {

    private boolean clockFlag;
    private boolean systemFlag;
    private String timeZone;
    private String localTime;
    private long localTimestamp;
    private long atomicTimestamp;
    private long offset;
    private String operator;

    public long getOffset() {
        return offset;
    }

    public static final class Builder {

        /**
         * Every setter writes straight into this one instance and build returns it, so setter
         * calls made after build still change the returned object, and repeated build calls return
         * the same object.
         */
        private final AtomicTime time = new AtomicTime();

        public Builder clockFlag(boolean clockFlag) {
            time.clockFlag = clockFlag;
            return this;
        }

        public Builder systemFlag(boolean systemFlag) {
            time.systemFlag = systemFlag;
            return this;
        }

        public Builder timeZone(String timeZone) {
            time.timeZone = timeZone;
            return this;
        }

        public Builder localTime(String localTime) {
            time.localTime = localTime;
            return this;
        }

        public Builder localTimestamp(long localTimestamp) {
            time.localTimestamp = localTimestamp;
            return this;
        }

        public Builder atomicTimestamp(long atomicTimestamp) {
            time.atomicTimestamp = atomicTimestamp;
            return this;
        }

        public Builder offset(long offset) {
            time.offset = offset;
            return this;
        }

        public Builder operator(String operator) {
            time.operator = operator;
            return this;
        }

        public AtomicTime build() {
            return time;
        }
    }
}
