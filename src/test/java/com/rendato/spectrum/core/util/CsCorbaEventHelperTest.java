/*
 * Tests CsCorbaEventHelper on an event with two attributes: lookup by ID, null for an absent
 * attribute, the printed form, and a copy that has its own attribute list, so that its values can
 * change while the original stays as it was.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValueType_e;
import com.rendato.spectrum.core.idl.CsCError.CsCError_e;
import com.rendato.spectrum.core.idl.CsCEventDomainPackage.CsCEvent;

import org.junit.Test;

public class CsCorbaEventHelperTest {

    @Test
    public void readsPrintsAndCopiesAnEvent() throws Exception {
        CsCAttrValue[] list = {
            CsCorbaAlarmHelperTest.attr(CsCorbaEventHelper.MODEL_NAME, "router1", CsCValueType_e.CSC_TEXT_STRING),
            CsCorbaAlarmHelperTest.attr(CsCorbaEventHelper.MODEL_HANDLE, "0x400123", CsCValueType_e.CSC_MODEL_ID),
        };
        // The ID bytes 0xfe and 1 print as fe01, and the type 0x10701 prints in 0x form.
        CsCEvent event = new CsCEvent(new byte[] {(byte) 0xfe, 1}, 0x10701,
                                      new CsCAttrValList(list, CsCError_e.SUCCESS), CsCError_e.SUCCESS);

        assertEquals("router1", CsCorbaEventHelper.getAttrValue(event, CsCorbaEventHelper.MODEL_NAME).value.textString());
        assertNull(CsCorbaEventHelper.getAttrValue(event, CsCorbaEventHelper.CREATOR));
        // With a null prefix the attribute lines are indented by eight spaces, the same as with
        // the empty prefix in the alarm tests.
        assertEquals("Event fe01 type 0x10701\n"
                     + "        Attribute: Model_Name = router1\n"
                     + "        Attribute: Model_Handle = 0x400123\n",
                     CsCorbaEventHelper.toString(event, null));

        CsCEvent copy = CsCorbaEventHelper.copy(event);
        // Changing the copy's first value must leave the original's first value at router1.
        copy.attrValList.list[0].value.textString("switch2");
        assertNotSame(event.attrValList.list, copy.attrValList.list);
        assertEquals("router1", event.attrValList.list[0].value.textString());
        assertEquals(event.type, copy.type);
    }
}
