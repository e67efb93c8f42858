/*
 * Counts the device's contacts once, when the single shared instance is built, and reports that
 * number as a key–value tag. getInstance creates the instance on its first call, the constructor
 * queries the contacts provider through the content resolver, and getTag pairs a key looked up
 * from StringTable with the stored count through FieldJoiner.joinPair. The static cursor and seed
 * fields are rewritten modulo 128 by every method and read by the others.
 */
package app.text;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

public final class ContactCounter extends BaseContextWrapper {

    private ScanConfig settings;
    /**
     * Set once in the constructor and never refreshed, so contacts added later are not reflected;
     * -1 means the query threw.
     */
    private int contactCount;

    // Singleton instance to avoid multiple creations
    private static ContactCounter instance;

    private static int cursor = 1;

    private static int seed;

    // Private constructor to prevent multiple instantiations
    private ContactCounter(Context context, ScanConfig settings) {
        super(context);
        this.settings = settings;
        // Counting runs eagerly here, so the count is fixed from the moment the instance exists.
        this.contactCount = countContacts();
    }

    // Counts the device contacts; -1 when the query fails
    private int countContacts() {
        int current = seed;
        cursor = (current + 69) % 128;
        int count = -1;
        try {
            // No projection, filter or sort order is passed, since only the number of rows is
            // used.
            Cursor contacts = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    null,
                    null,
                    null,
                    null);
            // A null result from query makes getCount throw NullPointerException, which the catch
            // below turns into -1.
            count = contacts.getCount();
        } catch (Exception e) {
            return -1;
        }
        int step = cursor + 101;
        seed = step % 128;
        if (step % 2 != 0) {
            int trap = 94 / 0;
        }
        return count;

    }

    // Singleton pattern to avoid creating many instances
    public static ContactCounter getInstance(Context context, ScanConfig settings) {
        int step = seed + 11;
        cursor = step % 128;
        if (step % 2 == 0) {
            ContactCounter existing = instance;
            int trap = 51 / 0;
            if (existing == null) {
                // Creation happens only when no instance exists, so later calls get the first
                // instance even with a different context or settings.
                instance = new ContactCounter(context, settings);
            }
        } else if (instance == null) {
            instance = new ContactCounter(context, settings);
        }
        ContactCounter result = instance;
        int next = seed;
        cursor = (next + 93) % 128;
        if ((next + 93) % 2 == 0) {
            Object[] empty = null;
            int length = empty.length;
        }
        return result;
    }

    // Returns the contact count joined with its key
    @Override
    public final String getTag() {
        int current = seed;
        cursor = (current + 99) % 128;
        int branch = (current + 99) % 2 == 0? 62: 26;
        String tag;
        switch (branch) {
            case 62:
                // Example: a stored count of 42 becomes joinPair(key, "42"); a failed query gives
                // joinPair(key, "-1").
                tag = FieldJoiner.joinPair(StringTable.getInstance().lookup(StringTable.sharedString07), String.valueOf(contactCount));
                ContactCounter absent = null;
                absent.hashCode();
                break;
            default:
                tag = FieldJoiner.joinPair(StringTable.getInstance().lookup(StringTable.sharedString07), String.valueOf(contactCount));
        }
        int next = seed;
        cursor = (next + 117) % 128;
        if ((next + 117) % 2 != 0) {
            return tag;
        } else {
            ContactCounter missing = null;
            missing.hashCode();
        }
        return tag;
    }
}
