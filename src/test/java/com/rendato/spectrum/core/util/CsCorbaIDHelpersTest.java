/*
 * Tests the text conversions of three ID helpers: object IDs as dot-separated numbers, octet
 * strings as dot-separated hex bytes, and unique IDs as two hex digits per byte. Each helper is
 * also checked for equality and for refusing malformed text with NumberFormatException.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class CsCorbaIDHelpersTest {

    @Test
    public void objectIDs() {
        int[] oid = {1, 3, 6, 1, 255};
        assertEquals("1.3.6.1.255", CsCorbaObjectIDHelper.toString(oid));
        // With radix 16 the last component, 255, is written as ff.
        assertEquals("1.3.6.1.ff", CsCorbaObjectIDHelper.toString(oid, 16));
        assertArrayEquals(oid, CsCorbaObjectIDHelper.parse("1.3.6.1.255", null));
        assertTrue(CsCorbaObjectIDHelper.equals(oid, new int[] {1, 3, 6, 1, 255}));
        assertFalse(CsCorbaObjectIDHelper.equals(oid, new int[] {1, 3, 6, 1}));
        // An empty component between two dots is refused.
        assertThrows(NumberFormatException.class, () -> CsCorbaObjectIDHelper.parse("1..3", null));
    }

    @Test
    public void octetStrings() {
        byte[] octets = {0x0a, (byte) 0xff, 0};
        // Each byte prints as unsigned hex without leading zeros, so 0x0a gives a, 0xff gives ff
        // and 0 gives 0.
        assertEquals("a.ff.0", CsCorbaOctetStringHelper.toString(octets));
        assertArrayEquals(octets, CsCorbaOctetStringHelper.parse("a.ff.0", null));
        // Empty text parses to an empty array.
        assertEquals(0, CsCorbaOctetStringHelper.parse("", null).length);
        assertFalse(CsCorbaOctetStringHelper.equals(octets, new byte[] {0x0a, (byte) 0xff, 1}));
        assertThrows(NumberFormatException.class, () -> CsCorbaOctetStringHelper.parse("a.g", null));
    }

    @Test
    public void uniqueIDs() {
        byte[] id = {0x00, 0x1f, (byte) 0xa0, (byte) 0xff};
        StringWriter out = new StringWriter();
        CsCorbaUniqueIDHelper.print(new PrintWriter(out, true), id);
        // Each byte always takes two digits, so 0x00 gives 00 and 0x1f gives 1f.
        assertEquals("001fa0ff", out.toString());
        assertArrayEquals(id, CsCorbaUniqueIDHelper.parse("001fa0ff", null));
        byte[] into = new byte[4];
        // An array that is passed in is filled and returned as the same object, and upper-case
        // digits are accepted.
        assertSame(into, CsCorbaUniqueIDHelper.parse("001FA0FF", into));
        assertTrue(CsCorbaUniqueIDHelper.equals(id, into));
        // Odd-length text is refused, as is text with a leading minus sign, and four digits do not
        // fit a 4-byte array that is passed in.
        assertThrows(NumberFormatException.class, () -> CsCorbaUniqueIDHelper.parse("001fa0f", null));
        assertThrows(NumberFormatException.class, () -> CsCorbaUniqueIDHelper.parse("-1fa0ff", null));
        assertThrows(NumberFormatException.class, () -> CsCorbaUniqueIDHelper.parse("001f", into));
    }
}
