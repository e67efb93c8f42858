package crypto2;

/**
 * The shared S-box holder that BlockTables.substitute reads: four tables of 256 entries, filled by whoever
 * sets up a cipher; none are built in.
 */
public final class CipherTables {
    public static final CipherTables instance = new CipherTables();

    public final int[][] tables = new int[4][256];
}
