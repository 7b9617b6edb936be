/*
 * Tests how CsCorbaErrorHelper turns error codes, exceptions and prefix forms into readable
 * messages, and how it looks up error and attribute names. The locale is static state shared by
 * all callers, so tearDown puts back the default after each test, including after the one that
 * switches to German.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertEquals;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCError.CsCError_e;
import com.rendato.spectrum.core.idl.CsCException.CsCSpectrumException;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class CsCorbaErrorHelperTest {

    @After
    public void tearDown() {
        CsCorbaErrorHelper.setDefaultLocale();
    }

    @Test
    public void messageForAnErrorCode() {
        assertEquals("The requested item does not exist.", CsCorbaErrorHelper.getMessage(CsCError_e.DOES_NOT_EXIST));
        assertEquals("The value type is restricted.", CsCorbaErrorHelper.getMessage(CsCError_e.TYPE_RESTRICTION));
        // Under the German locale this message is still the English text.
        CsCorbaErrorHelper.setLocale(Locale.GERMANY);
        assertEquals("The item is locked.", CsCorbaErrorHelper.getMessage(CsCError_e.LOCKED));
    }

    @Test
    public void messageForAnException() {
        CsCValue id = new CsCValue();
        id.modelTypeID(0x10004);
        // The exception's tag text selects the message, and a known tag gives its message followed
        // by the error name in parentheses.
        CsCSpectrumException known = new CsCSpectrumException(
            CsCError_e.VALUE_OUT_OF_RANGE, "CsCorbaFilterUnaryNode.operator", new CsCValue[] {id});
        assertEquals("A unary filter node takes only the NOT operator (VALUE_OUT_OF_RANGE).",
                     CsCorbaErrorHelper.getMessage(known));
        // This tag gives the plain message of its error code, with no name in parentheses after
        // it.
        CsCSpectrumException byErrorName = new CsCSpectrumException(
            CsCError_e.DOES_NOT_EXIST, "CsCTypeCatalog.getModelType.DOES_NOT_EXIST", new CsCValue[] {id});
        assertEquals("The requested item does not exist.", CsCorbaErrorHelper.getMessage(byErrorName));
        // A tag with no message is returned unchanged.
        CsCSpectrumException unknown = new CsCSpectrumException(
            CsCError_e.LOCKED, "NoSuchTag", new CsCValue[0]);
        assertEquals("NoSuchTag", CsCorbaErrorHelper.getMessage(unknown));
    }

    @Test
    public void messageForPrefixForms() {
        // For these calls the prefix, the count and the value do not show up in the result; only
        // the message of the error code does.
        assertEquals("The item is locked.", CsCorbaErrorHelper.getMessage("CsCModelDomain", CsCError_e.LOCKED, 2));
        CsCValue value = new CsCValue();
        value.intValue(99);
        assertEquals("The value is out of range.",
                     CsCorbaErrorHelper.getMessage("Severity", CsCError_e.VALUE_OUT_OF_RANGE, 0, value));
    }

    @Test
    public void names() {
        // In the default locale the local error name is the same as the plain one, and an
        // attribute name comes back unchanged.
        assertEquals("NO_PERMISSION", CsCorbaErrorHelper.getErrorName(CsCError_e.NO_PERMISSION));
        assertEquals("NO_PERMISSION", CsCorbaErrorHelper.getLocalErrorName(CsCError_e.NO_PERMISSION));
        assertEquals("Model_Name", CsCorbaErrorHelper.getLocalName("Model_Name"));
    }
}
