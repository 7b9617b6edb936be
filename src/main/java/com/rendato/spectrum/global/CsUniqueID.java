package com.rendato.spectrum.global;

/**
 * Converts SPECTRUM unique IDs (alarm and event IDs) between their
 * byte form and their text form, two hex digits a byte.
 */
public class CsUniqueID {

    private static final int HEX_BASE = 16;

    private CsUniqueID() {
    }

    /**
     * Converts a unique ID into text.
     *
     * @param id Unique ID bytes
     *
     * @return The ID as hex digits
     */
    public static String cvt_to_str(byte[] id) {
        // Two characters per byte; an empty array gives "".
        StringBuffer buffer = new StringBuffer(id.length * 2);

        for (int index = 0; index < id.length; index++) {
            // >> sign-extends a byte, so the mask keeps only the high nibble: (byte) 0xa0 is -96,
            // -96 >> 4 is -6, and -6 & 0x0F is 10, printed "a". forDigit prints lower case.
            buffer.append(Character.forDigit((id[index] >> 4) & 0x0F, HEX_BASE));
            buffer.append(Character.forDigit(id[index] & 0x0F, HEX_BASE));
        }
        return buffer.toString();
    }

    /**
     * Converts text made by cvt_to_str back into a unique ID.
     *
     * @param text The ID as hex digits
     * @param id Array to fill, or null for a new one
     *
     * @return The filled array
     *
     * @exception NumberFormatException The text is not a unique ID of that size
     */
    public static byte[] cvt_from_str(String text, byte[] id)
        throws NumberFormatException {

        // Checked before sizing the array, so "001fa0f" is refused.
        if (text.length() % 2 != 0) {
            throw new NumberFormatException("Odd number of hex digits: " + text);
        }
        if (id == null) {
            id = new byte[text.length() / 2];
        } else if (id.length != text.length() / 2) {
            throw new NumberFormatException("Not a unique ID of " + id.length + " bytes: " + text);
        }
        for (int index = 0; index < id.length; index++) {
            // digit takes either case and returns -1 for anything else, such as '-'. A supplied
            // array may already be partly filled when this throws.
            int high = Character.digit(text.charAt(index * 2), HEX_BASE);
            int low = Character.digit(text.charAt(index * 2 + 1), HEX_BASE);

            if (high < 0 || low < 0) {
                throw new NumberFormatException("Not a hex digit in: " + text);
            }
            // 'a' and '0' give 0xa0, stored as the byte -96.
            id[index] = (byte) ((high << 4) | low);
        }
        return id;
    }
}
