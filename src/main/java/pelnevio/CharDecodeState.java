package pelnevio;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class CharDecodeState {
    public static final CharDecodeState INSTANCE = new CharDecodeState();
    public static int opCounter;
    public static char analytics;
    public static int creatorStateB;
}
