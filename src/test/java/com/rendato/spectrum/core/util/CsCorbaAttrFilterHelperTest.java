/*
 * Tests building attribute filter trees with CsCorbaAttrFilterHelper, flattening them into arrays
 * of CsCValue, comparing, printing, and refusing operators that do not fit a node. The shared tree
 * is (attribute 0x10001 equals 5) AND NOT (attribute 0x1006e has the given prefix). Bad operators
 * and addresses raise CsCSpectrumException, whose readable text comes from CsCorbaErrorHelper.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCException.CsCSpectrumException;

import org.junit.Test;

public class CsCorbaAttrFilterHelperTest {

    /**
     * Builds a new tree on every call, so the equality test compares distinct but equal objects.
     */
    private static CsCorbaFilterNode tree(String prefix) throws CsCSpectrumException {
        CsCorbaFilterNode count = CsCorbaAttrFilterHelper.createIntValueNode(0x10001, CsCOperator_e.CSC_EQUALS, 5);
        CsCorbaFilterNode name = CsCorbaAttrFilterHelper.createTextStringNode(0x1006e, CsCOperator_e.CSC_HAS_PREFIX, prefix);
        return CsCorbaAttrFilterHelper.createBinaryNode(
            count, CsCOperator_e.CSC_AND, CsCorbaAttrFilterHelper.createUnaryNode(CsCOperator_e.CSC_NOT, name));
    }

    @Test
    public void nestedTreeFlattensInPrefixOrder() throws CsCSpectrumException {
        // Flattening is in prefix order: each node writes its operator first, a leaf then writes
        // its attribute ID and value, and unary and binary nodes then write their children. Here
        // that gives 1 + 3 + 1 + 3 = 8 entries: AND at 0, the equals leaf at 1 to 3, NOT at 4 and
        // the prefix leaf at 5 to 7.
        CsCValue[] filter = tree("rou").getFilter();
        assertEquals(8, filter.length);
        assertSame(CsCOperator_e.CSC_AND, filter[0].operatorValue());
        assertSame(CsCOperator_e.CSC_EQUALS, filter[1].operatorValue());
        assertEquals(0x10001, filter[2].attrValID());
        assertEquals(5, filter[3].intValue());
        assertSame(CsCOperator_e.CSC_NOT, filter[4].operatorValue());
        assertSame(CsCOperator_e.CSC_HAS_PREFIX, filter[5].operatorValue());
        assertEquals(0x1006e, filter[6].attrValID());
        assertEquals("rou", filter[7].textString());
    }

    @Test
    public void equalTreesAreEqualAndHashAlike() throws CsCSpectrumException {
        // Equality and hashCode both follow the structure and values, so changing only the prefix
        // text makes the trees unequal.
        assertEquals(tree("rou"), tree("rou"));
        assertEquals(tree("rou").hashCode(), tree("rou").hashCode());
        assertFalse(tree("rou").equals(tree("sw")));
    }

    @Test
    public void printsValuesAsText() throws CsCSpectrumException {
        // A leaf prints its attribute ID in hex, then the operator name, then its value in
        // parentheses; a binary node puts each side in parentheses around its operator, and NOT
        // wraps its child in parentheses.
        assertEquals("0x10001 CSC_EQUALS ( router1 )",
                     CsCorbaAttrFilterHelper.createTextStringNode(0x10001, CsCOperator_e.CSC_EQUALS, "router1").toString());
        assertEquals("( 0x10001 CSC_EQUALS ( 5 ) ) CSC_AND ( CSC_NOT ( 0x1006e CSC_HAS_PREFIX ( rou ) ) )",
                     tree("rou").toString());
    }

    @Test
    public void wrongOperatorsRaiseReadableErrors() throws CsCSpectrumException {
        CsCorbaFilterNode node = CsCorbaAttrFilterHelper.createIntValueNode(0x10001, CsCOperator_e.CSC_EQUALS, 5);
        // A leaf refuses a logical operator such as OR.
        CsCSpectrumException attr = assertThrows(CsCSpectrumException.class,
            () -> CsCorbaAttrFilterHelper.createIntValueNode(0x10001, CsCOperator_e.CSC_OR, 5));
        // The readable message ends with the error name in parentheses.
        assertEquals("An attribute filter cannot use a logical operator (VALUE_OUT_OF_RANGE).",
                     CsCorbaErrorHelper.getMessage(attr));
        CsCSpectrumException unary = assertThrows(CsCSpectrumException.class,
            () -> CsCorbaAttrFilterHelper.createUnaryNode(CsCOperator_e.CSC_AND, node));
        assertEquals("A unary filter node takes only the NOT operator (VALUE_OUT_OF_RANGE).",
                     CsCorbaErrorHelper.getMessage(unary));
        CsCSpectrumException binary = assertThrows(CsCSpectrumException.class,
            () -> CsCorbaAttrFilterHelper.createBinaryNode(node, CsCOperator_e.CSC_EQUALS, node));
        assertEquals("A binary filter node takes only the AND or OR operator (VALUE_OUT_OF_RANGE).",
                     CsCorbaErrorHelper.getMessage(binary));
        // Names under the reserved .invalid domain never resolve, so the address lookup fails and
        // is reported as VALUE_SYNTAX.
        CsCSpectrumException address = assertThrows(CsCSpectrumException.class,
            () -> CsCorbaAttrFilterHelper.createInternetAddressNode(0x1006e, CsCOperator_e.CSC_EQUALS, "no-such-host.invalid"));
        assertEquals("An attribute filter value is not a valid address (VALUE_SYNTAX).",
                     CsCorbaErrorHelper.getMessage(address));
    }
}
