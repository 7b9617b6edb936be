/*
 * Exercises CsCorbaValueHelper through its text, comparison, arithmetic and byte-stream paths with
 * JUnit 4. Each test gets a fresh helper pinned to Locale.US in setUp, so formatted numbers use
 * comma grouping unless a test changes the locale. The builders intValue and oidValueList produce
 * values that the tests feed to toStringValue, parseValue, equals, hashCode, copy, add, write and
 * read. The round-trip test parses text, writes it back and parses that result again, then
 * requires the two parsed values to compare equal.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValueType_e;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

public class CsCorbaValueHelperTest {

    /**
     * Holds the locale set by setLocale; comparison, copy, add and byte I/O are called as static
     * methods and need no instance.
     */
    private CsCorbaValueHelper helper;

    @Before
    public void setUp() {
        helper = new CsCorbaValueHelper();
        // Pins the locale so the assertions below do not depend on the machine's default: 1234567
        // formats as "1,234,567".
        helper.setLocale(Locale.US);
    }

    private CsCValue parse(String text, CsCValueType_e type) throws Exception {
        // Every text test in this class parses through here, with null as the third argument.
        return helper.parseValue(text, type, null);
    }

    /**
     * Wraps an int in a CsCValue of the int kind, which add sums and which toStringValue formats
     * with grouping.
     */
    private static CsCValue intValue(int value) {
        CsCValue result = new CsCValue();
        result.intValue(value);
        return result;
    }

    /**
     * Builds a two-entry OID/value list of ints, 1.3.6 to 5 and 1.3.7 to 1500. Each call builds a
     * new list, so two calls give distinct objects that should still be equal.
     */
    private static CsCValue oidValueList() {
        CsCorbaOIDValueListHelper list = new CsCorbaOIDValueListHelper(CsCValueType_e.CSC_INT_VALUE, 2);
        list.addOIDValuePair(new int[] {1, 3, 6}, intValue(5));
        list.addOIDValuePair(new int[] {1, 3, 7}, intValue(1500));
        return list.makeCsCValue();
    }

    // values as text
    @Test
    public void writesEachKindOfValueAsText() throws Exception {
        CsCValue value = new CsCValue();
        value.modelID(0x10001);
        // Model IDs print as lowercase hex with a 0x prefix.
        assertEquals("0x10001", helper.toStringValue(value));
        value.modelTypeID(-1);
        // -1 prints as 0xffffffff, so the ID is shown as an unsigned 32-bit pattern rather than as
        // a signed number.
        assertEquals("0xffffffff", helper.toStringValue(value));
        assertEquals("1,234,567", helper.toStringValue(intValue(1234567)));
        value.objectID(new int[] {1, 3, 6, 1});
        assertEquals("1.3.6.1", helper.toStringValue(value));
        value.octetString(new byte[] {0x0a, (byte) 0xff, 0});
        // Each octet is written as lowercase hex without zero padding and joined by dots: 0x0a,
        // 0xff and 0 give a.ff.0.
        assertEquals("a.ff.0", helper.toStringValue(value));
        value.boolValue(true);
        // true is written as 1, not as a word.
        assertEquals("1", helper.toStringValue(value));
        value.textString("router1");
        assertEquals("router1", helper.toStringValue(value));
        value.operatorValue(CsCOperator_e.CSC_HAS_PREFIX);
        assertEquals("CSC_HAS_PREFIX", helper.toStringValue(value));
        // Entries are written as OID/value and joined by a comma and a space; the ints inside use
        // the locale's grouping, hence 1,500.
        assertEquals("1.3.6/5, 1.3.7/1,500", helper.toStringValue(oidValueList()));
        value.internetAddress(new byte[] {127, 0, 0, 1});
        assertEquals("127.0.0.1", helper.toStringValue(value));
        value.internetAddress(new byte[] {1, 2, 3});
        // Three bytes are not an IPv4 address, so a fixed message comes back instead of an
        // exception.
        assertEquals("Invalid IP Address", helper.toStringValue(value));

        StringWriter out = new StringWriter();
        // printValue writes the same text as toStringValue with no line end, so the buffer holds
        // exactly 1,500.
        helper.printValue(new PrintWriter(out, true), intValue(1500));
        assertEquals("1,500", out.toString());
    }

    @Test
    public void localeChangesNumberFormat() throws Exception {
        helper.setLocale(Locale.GERMANY);
        // Under Locale.GERMANY the grouping separator is a dot, so 1234567 becomes 1.234.567, and
        // parseIntValue reads that form back.
        assertEquals("1.234.567", helper.toStringValue(intValue(1234567)));
        assertEquals(1234567, helper.parseIntValue("1.234.567"));
        // A date-time must survive formatting and parsing in the German locale unchanged.
        assertEquals(1700000000, helper.parseDateTime(helper.toStringDateTime(1700000000)));
        // The two-string overload switches back to US formatting.
        helper.setLocale("en", "US");
        assertEquals("1,234,567", helper.toStringValue(intValue(1234567)));
    }

    // values from text, round trips with values as text
    @Test
    public void parsesWhatItWrites() throws Exception {
        // types and texts are parallel arrays: texts[i] is valid input for types[i].
        CsCValueType_e[] types = {
            CsCValueType_e.CSC_MODEL_ID, CsCValueType_e.CSC_INT_VALUE,
            CsCValueType_e.CSC_REAL_VALUE, CsCValueType_e.CSC_DATE_TIME,
            CsCValueType_e.CSC_OBJECT_ID, CsCValueType_e.CSC_OCTET_STRING,
            CsCValueType_e.CSC_EVENT_ID_LIST, CsCValueType_e.CSC_TEXT_STRING,
            CsCValueType_e.CSC_BOOL_VALUE, CsCValueType_e.CSC_OPERATOR_VALUE,
            CsCValueType_e.CSC_ULONG64_VALUE, CsCValueType_e.CSC_INTERNET_ADDRESS,
        };
        // These inputs show the accepted forms: hex with 0x for model IDs and date-times,
        // comma-separated hex groups for event ID lists, and grouped digits for the 64-bit value.
        String[] texts = {
            "0x10001", "-42", "2.5", "0x5f5e1000", "1.3.6.1", "a.ff.0",
            "0a0b,ff00", "router1", "0", "CSC_EQUALS", "12,345,678,901",
            "127.0.0.1",
        };
        for (int index = 0; index < types.length; index++) {
            CsCValue value = parse(texts[index], types[index]);
            // The parsed value must carry the requested kind, not just some kind that can hold the
            // text.
            assertSame(types[index], value.discriminator());
            String text = helper.toStringValue(value);
            // Compares two parsed values rather than the strings, because the written text can
            // differ from the input, such as 1 for a true flag. The text doubles as the failure
            // message.
            assertTrue(text, helper.equalsValue(value, parse(text, types[index])));
        }
        assertEquals(0x5f5e1000, parse("0x5f5e1000", CsCValueType_e.CSC_DATE_TIME).dateTime());
        assertTrue(parse("true", CsCValueType_e.CSC_BOOL_VALUE).boolValue());
        // Counter values also accept grouped digits: 1,500 reads as 1500.
        assertEquals(1500, parse("1,500", CsCValueType_e.CSC_COUNTER_VALUE).counterValue());
    }

    @Test
    public void parsesOperatorsByNumberAndName() throws Exception {
        // An operator can be given by its number or by its constant name; "7" gives CSC_EQUALS.
        assertSame(CsCOperator_e.CSC_EQUALS, helper.parseOperatorValue("7"));
        assertSame(CsCOperator_e.CSC_NOT, helper.parseOperatorValue("CSC_NOT"));
        // The name written for CSC_IS_DERIVED_FROM must parse back to the same constant.
        String last = helper.toStringOperatorValue(CsCOperator_e.CSC_IS_DERIVED_FROM);
        assertSame(CsCOperator_e.CSC_IS_DERIVED_FROM, helper.parseOperatorValue(last));
        try {
            // A name that is not among the constants raises ParseException rather than returning
            // null.
            helper.parseOperatorValue("CSC_MATCHES");
            fail("unknown operator name");
        } catch (ParseException expected) {
        }
    }

    @Test
    public void badTextIsRefused() throws Exception {
        // Each text fails for a different reason: a word instead of a number, a non-numeric OID
        // arc, and a non-hex byte group.
        String[] texts = {"many", "1.x.3", "0a,zz"};
        CsCValueType_e[] types = {
            CsCValueType_e.CSC_INT_VALUE, CsCValueType_e.CSC_OBJECT_ID, CsCValueType_e.CSC_EVENT_ID_LIST,
        };
        for (int index = 0; index < texts.length; index++) {
            // Either ParseException or NumberFormatException counts as refusal, since the test
            // does not fix which one each kind throws.
            try {
                parse(texts[index], types[index]);
                fail(texts[index]);
            } catch (ParseException | NumberFormatException expected) {
            }
        }
        try {
            // The .invalid top-level domain is reserved and never resolves, so the lookup must
            // fail with ParseException.
            helper.parseInternetAddressValue("no-such-host.invalid", null);
            fail("unresolvable host");
        } catch (ParseException expected) {
        }
    }

    // compare, hash, copy and add
    @Test
    public void equalValuesEqualAndHashAlike() {
        CsCValue first = oidValueList();
        CsCValue second = oidValueList();
        // Two separately built lists with the same entries must be equal and must hash alike.
        assertTrue(CsCorbaValueHelper.equals(first, second));
        assertEquals(CsCorbaValueHelper.hashCode(first), CsCorbaValueHelper.hashCode(second));
        assertFalse(CsCorbaValueHelper.equals(intValue(5), oidValueList()));

        CsCValue gauge = new CsCValue();
        gauge.gaugeValue(5);
        // Equality also compares the kind, so int 5 and gauge 5 differ.
        assertFalse("same number, other kind", CsCorbaValueHelper.equals(intValue(5), gauge));
        assertFalse(CsCorbaValueHelper.equals(intValue(5), intValue(6)));

        // copy must return a new object that still compares equal to its source.
        CsCValue copy = CsCorbaValueHelper.copy(first);
        assertNotSame(first, copy);
        assertTrue(CsCorbaValueHelper.equals(first, copy));
        // getValueObject boxes the held value, getValueTypeClass gives the Java class for a kind
        // (Integer for ints, int[] for object IDs), and getValueTypeName gives the accessor name,
        // intValue here.
        assertEquals(Integer.valueOf(5), CsCorbaValueHelper.getValueObject(intValue(5)));
        assertEquals(Integer.class, CsCorbaValueHelper.getValueTypeClass(CsCValueType_e.CSC_INT_VALUE));
        assertEquals(int[].class, CsCorbaValueHelper.getValueTypeClass(CsCValueType_e.CSC_OBJECT_ID));
        assertEquals("intValue", CsCorbaValueHelper.getValueTypeName(CsCValueType_e.CSC_INT_VALUE));
    }

    @Test
    public void addSumsNumericKindsOnly() {
        CsCValue sum = intValue(40);
        // add changes its first argument in place and returns it: 40 plus 2 leaves sum at 42,
        // which the last assertion relies on.
        assertEquals(42, CsCorbaValueHelper.add(sum, intValue(2)).intValue());

        CsCValue real = new CsCValue();
        real.realValue(1.5);
        // Adding a value to itself doubles it, so 1.5 becomes 3.0.
        CsCorbaValueHelper.add(real, real);
        assertEquals(3.0, real.realValue(), 0.0);

        CsCValue model = new CsCValue();
        model.modelID(7);
        // Model IDs are left alone: 7 stays 7 rather than becoming 14.
        CsCorbaValueHelper.add(model, model);
        assertEquals("IDs are not added", 7, model.modelID());

        CsCValue gauge = new CsCValue();
        gauge.gaugeValue(5);
        // Mismatched kinds, int and gauge, leave the first value at 42 without throwing.
        CsCorbaValueHelper.add(sum, gauge);
        assertEquals("other kinds are not added", 42, sum.intValue());
    }

    // values as bytes
    @Test
    public void writesAndReadsValues() throws IOException {
        CsCValue ids = new CsCValue();
        ids.eventIDList(new byte[][] {{1, 2}, {3}});
        CsCValue text = new CsCValue();
        text.textString("router1");
        // Mixes a list, nested byte arrays, text and a negative int, so one stream carries values
        // of different kinds back to back.
        CsCValue[] values = {oidValueList(), ids, text, intValue(-3)};

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (CsCValue value : values) {
            // Values are written one after another with no separator, so read must find each
            // value's extent from the stream itself.
            CsCorbaValueHelper.write(out, value, null);
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        for (CsCValue value : values) {
            assertTrue(CsCorbaValueHelper.equals(value, CsCorbaValueHelper.read(in, null)));
        }
        // No bytes left over means each read consumed exactly what its write produced.
        assertEquals(0, in.available());
    }

    @Test
    public void nullStreamOrValueIsRefused() {
        try {
            // A null value must fail with IOException, not a NullPointerException; a null stream
            // on read is held to the same rule.
            CsCorbaValueHelper.write(new DataOutputStream(new ByteArrayOutputStream()), null, null);
            fail("null value");
        } catch (IOException expected) {
        }
        try {
            CsCorbaValueHelper.read(null, null);
            fail("null stream");
        } catch (IOException expected) {
        }
    }
}
