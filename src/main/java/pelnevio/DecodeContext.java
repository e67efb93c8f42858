package pelnevio;

/** Working fields shared by TlsConfigurer's string decoder; each decode holds the lock on analytics. */
public final class DecodeContext {
    public static final Object analytics = new Object();
    public static int INSTANCE;
}
