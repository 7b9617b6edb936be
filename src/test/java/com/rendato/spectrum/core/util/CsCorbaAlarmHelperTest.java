/*
 * Tests CsCorbaAlarmHelper on an alarm built locally with three attributes: acknowledged, severity
 * 3, and a trouble ticket ID whose value is null and whose error is DOES_NOT_EXIST. The tests
 * cover lookup, replacement that appends unknown IDs, removal that keeps the order of the
 * remaining entries, the printed form, deep copy, and the static tables of attribute types and
 * count attributes. JUnit runs setUp before each test, so changes one test makes to the alarm
 * never reach another.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rendato.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarm;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValueType_e;
import com.rendato.spectrum.core.idl.CsCError.CsCError_e;

import org.junit.Before;
import org.junit.Test;
import org.omg.CORBA.IntHolder;

public class CsCorbaAlarmHelperTest {

    private CsCAlarm alarm;

    /**
     * Parses text as a value of the given type and wraps it as a successful attribute value;
     * CsCorbaEventHelperTest builds its attributes with it too.
     */
    static CsCAttrValue attr(int attrID, String text, CsCValueType_e type) throws Exception {
        CsCValue value = new CsCorbaValueHelper().parseValue(text, type, null);
        return new CsCAttrValue(attrID, value, CsCError_e.SUCCESS);
    }

    @Before
    public void setUp() throws Exception {
        // A value set to its null branch, so that the trouble ticket entry can show how an
        // attribute with an error prints.
        CsCValue none = new CsCValue();
        none.nullValue(0);
        CsCAttrValue[] list = {
            attr(CsCorbaAlarmHelper.ACKNOWLEDGED, "true",
                 CsCorbaAlarmHelper.getAlarmAttrType(CsCorbaAlarmHelper.ACKNOWLEDGED)),
            attr(CsCorbaAlarmHelper.SEVERITY, "3", CsCValueType_e.CSC_INT_VALUE),
            new CsCAttrValue(CsCorbaAlarmHelper.TROUBLE_TICKET_ID, none, CsCError_e.DOES_NOT_EXIST),
        };
        // The ID bytes 0x0a and 0x0b print as 0a0b, and 3, 0x10009, false and 2 reappear in the
        // printed header as severity, cause, pre-exist and priority.
        alarm = new CsCAlarm(new byte[] {0x0a, 0x0b}, 3, 0x10009, false, 2,
                             new CsCAttrValList(list, CsCError_e.SUCCESS), CsCError_e.SUCCESS);
    }

    @Test
    public void findsReplacesAndRemovesAttributes() throws Exception {
        assertEquals(3, CsCorbaAlarmHelper.getAttrValue(alarm, CsCorbaAlarmHelper.SEVERITY).value.intValue());
        assertNull(CsCorbaAlarmHelper.getAttrValue(alarm, CsCorbaAlarmHelper.OCCURRENCES));

        // Receives the list position that replaceAttrValue worked on.
        IntHolder index = new IntHolder();
        CsCAttrValue old = CsCorbaAlarmHelper.replaceAttrValue(
            alarm, attr(CsCorbaAlarmHelper.SEVERITY, "1", CsCValueType_e.CSC_INT_VALUE), index);
        assertEquals(3, old.value.intValue());
        // Severity is the second entry of the list, so its position is 1.
        assertEquals(1, index.value);
        assertEquals(1, CsCorbaAlarmHelper.getAttrValue(alarm, CsCorbaAlarmHelper.SEVERITY).value.intValue());

        // An ID that is not in the list is appended: null comes back, the index becomes 3 (the old
        // length) and the list grows from 3 to 4 entries.
        assertNull(CsCorbaAlarmHelper.replaceAttrValue(
            alarm, attr(CsCorbaAlarmHelper.OCCURRENCES, "4", CsCValueType_e.CSC_GAUGE_VALUE), index));
        assertEquals("appended", 3, index.value);
        assertEquals(4, alarm.attrValList.list.length);

        // Removing severity returns the value set just above (1) and shifts later entries down, so
        // occurrences moves from index 3 to 2; a second removal finds nothing and gives null.
        assertEquals(1, CsCorbaAlarmHelper.removeAttrValue(alarm, CsCorbaAlarmHelper.SEVERITY).value.intValue());
        assertEquals(3, alarm.attrValList.list.length);
        assertEquals(CsCorbaAlarmHelper.OCCURRENCES, alarm.attrValList.list[2].attributeID);
        assertNull(CsCorbaAlarmHelper.removeAttrValue(alarm, CsCorbaAlarmHelper.SEVERITY));
    }

    @Test
    public void printsAttributesWithNamesAndErrors() {
        String text = CsCorbaAlarmHelper.toString(alarm, "");
        // With an empty prefix the header puts the unique ID in hex and the cause in 0x form, and
        // its second line is indented by six spaces.
        assertTrue(text, text.startsWith("Alarm 0a0b severity 3 cause 0x10009\n      Priority 2  Pre-exist false\n"));
        // The acknowledged value was parsed from "true" but prints as 1, on a line indented by
        // eight spaces.
        assertTrue(text, text.contains("        Attribute: Acknowledged = 1\n"));
        // An attribute with an error prints its value, then the message for its error code.
        assertTrue(text, text.contains("Attribute: Trouble_Ticket_ID = <NULL>, Error - The requested item does not exist.\n"));
        // An ID with no known name prints as hex.
        assertEquals("0x12345", CsCorbaAlarmHelper.toStringAttrID(0x12345));
    }

    @Test
    public void copyIsIndependentOfTheOriginal() throws Exception {
        // The copy is checked by changing it: removing acknowledged moves severity to index 0, and
        // setting that to 5 must leave the original at three entries with severity 3.
        CsCAlarm copy = CsCorbaAlarmHelper.copy(alarm);
        CsCorbaAlarmHelper.removeAttrValue(copy, CsCorbaAlarmHelper.ACKNOWLEDGED);
        copy.attrValList.list[0].value.intValue(5);

        assertEquals(3, alarm.attrValList.list.length);
        assertEquals(3, CsCorbaAlarmHelper.getAttrValue(alarm, CsCorbaAlarmHelper.SEVERITY).value.intValue());
        assertEquals(CsCorbaAlarmHelper.toString(alarm.alarmID), CsCorbaAlarmHelper.toString(copy.alarmID));
    }

    @Test
    public void knowsAttributeTypesAndCountAttributes() {
        // Types come from a fixed table, and an ID missing from it gives null.
        assertSame(CsCValueType_e.CSC_BOOL_VALUE, CsCorbaAlarmHelper.getAlarmAttrType(CsCorbaAlarmHelper.ACKNOWLEDGED));
        assertSame(CsCValueType_e.CSC_GAUGE_VALUE, CsCorbaAlarmHelper.getAlarmAttrType(CsCorbaAlarmHelper.OCCURRENCES));
        assertNull(CsCorbaAlarmHelper.getAlarmAttrType(0x12345));
        // Red maps to the outstanding red alarm count and gray to the suppressed count, while
        // green has no count attribute and gives 0.
        assertEquals(CsCorbaAlarmHelper.OUTSTANDING_RED_ALARMS,
                     CsCorbaAlarmHelper.getAlarmCountAttrID(CsCorbaAlarmHelper.RED_CONDITION));
        assertEquals(CsCorbaAlarmHelper.OUTSTANDING_SUPPRESSED_ALARMS,
                     CsCorbaAlarmHelper.getAlarmCountAttrID(CsCorbaAlarmHelper.GRAY_CONDITION));
        assertEquals(0, CsCorbaAlarmHelper.getAlarmCountAttrID(CsCorbaAlarmHelper.GREEN_CONDITION));
    }
}
