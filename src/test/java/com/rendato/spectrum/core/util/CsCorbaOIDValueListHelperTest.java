/*
 * Tests CsCorbaOIDValueListHelper both as a builder of OID and value pairs that share one value
 * type and as a reader of the CsCValue it makes. It also covers printing, content equality,
 * refusal of bad pairs, and reading a list that holds no pairs.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValueType_e;

import org.junit.Test;

public class CsCorbaOIDValueListHelperTest {

    private static CsCValue text(String text) {
        CsCValue value = new CsCValue();
        value.textString(text);
        return value;
    }

    /**
     * Builds two text pairs, 1.3.6/eth0 and 1.3.7 paired with the given text, from a builder
     * constructed with the text type and 2.
     */
    private static CsCValue build(String second) {
        CsCorbaOIDValueListHelper builder = new CsCorbaOIDValueListHelper(CsCValueType_e.CSC_TEXT_STRING, 2);
        builder.addOIDValuePair(new int[] {1, 3, 6}, text("eth0"));
        builder.addOIDValuePair(new int[] {1, 3, 7}, text(second));
        return builder.makeCsCValue();
    }

    @Test
    public void pairsGoInAndComeOut() {
        CsCorbaOIDValueListHelper reader = new CsCorbaOIDValueListHelper(build("eth1"));
        assertSame(CsCValueType_e.CSC_TEXT_STRING, reader.getType());
        assertEquals(2, reader.size());
        assertArrayEquals(new int[] {1, 3, 7}, reader.getOIDAt(1));
        assertEquals("eth1", reader.getValueAt(1).textString());
        // getValueObjectAt gives the plain Java value, here a String, rather than a CsCValue.
        assertEquals("eth0", reader.getValueObjectAt(0));
        // Pairs print as OID/value, joined by a comma and a space.
        assertEquals("1.3.6/eth0, 1.3.7/eth1", reader.toString());

        // Equality compares contents, so two lists built separately are equal only when every pair
        // matches.
        assertTrue(CsCorbaOIDValueListHelper.equals(build("eth1").oidValueList(), build("eth1").oidValueList()));
        assertFalse(CsCorbaOIDValueListHelper.equals(build("eth1").oidValueList(), build("eth2").oidValueList()));
    }

    @Test
    public void wrongKindsAndNullsAreRefused() {
        CsCorbaOIDValueListHelper builder = new CsCorbaOIDValueListHelper(CsCValueType_e.CSC_TEXT_STRING, 1);
        CsCValue number = new CsCValue();
        number.intValue(5);
        try {
            // A value whose kind differs from the builder's type is refused, and so is a null OID;
            // neither refused pair is added, so the size stays 0 and the text reads empty list.
            builder.addOIDValuePair(new int[] {1}, number);
            fail("wrong value kind");
        } catch (IllegalArgumentException expected) {
        }
        try {
            builder.addOIDValuePair(null, text("eth0"));
            fail("null OID");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(0, builder.size());
        assertEquals("empty list", builder.toString());
    }

    @Test
    public void evenLengthListReadsAsEmpty() {
        CsCValue value = new CsCValue();
        // A list of two entries, an even count, reads as holding no pairs, with the null value
        // type.
        value.oidValueList(new CsCValue[] {text("a"), text("b")});
        CsCorbaOIDValueListHelper reader = new CsCorbaOIDValueListHelper(value);
        assertEquals(0, reader.size());
        assertSame(CsCValueType_e.CSC_NULL_VALUE, reader.getType());
    }
}
