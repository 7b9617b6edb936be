/*
 * Integration tests for the calls that reach a server, which here is started inside the test JVM
 * on port 14199 and writes a line for each request into the requests buffer. The tests expect it
 * to answer as model domain 0x400000, with domain names World and Lab, model type 0x10004 and
 * relation 0x10002. The client side uses the process-wide ORB of CORBAHelper, so logins set with
 * CsCorbaSec stay in force for later tests in the same JVM.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rendato.spectrum.core.idl.CsCError.CsCError_e;
import com.rendato.spectrum.core.idl.CsCException.CsCSpectrumException;
import com.rendato.spectrum.core.idl.CsCModelDomain;
import com.rendato.util.corba.CORBAHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

import standin.SpectrumServerStandIn;

/** Calls that talk to a server, run against the SPECTRUM stand-in of stubs/. */
public class CsCorbaServerTest {

    private static final ByteArrayOutputStream requests = new ByteArrayOutputStream();
    private static ORB server;
    private static ORB orb;

    @BeforeClass
    public static void startServer() throws Exception {
        // getObjectImplementation reads this property on every call, so it must be set before any
        // object is looked up.
        System.setProperty(CORBAHelper.PORT_PROPERTY, "14199");
        // Give up on a server that cannot be reached after about a second, not a minute
        System.setProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:1000:100:500");
        server = SpectrumServerStandIn.start(new String[] {"0x400000", "World,Lab", "0x10004,0x1004a", "0x10002"},
                                             new PrintStream(requests, true));
        // The client ORB is CORBAHelper's single ORB, which adds the current login to every
        // request.
        orb = CORBAHelper.getHelperImpl().getORB();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown(false);
    }

    /**
     * Clears the log, asks for the names (which must be World then Lab) and returns only what this
     * one request wrote. Because requests is a single shared buffer, calls from different threads
     * must not overlap.
     */
    private static String namesRequestLog() {
        requests.reset();
        assertArrayEquals(new String[] {"World", "Lab"},
                          CsCorbaGlobalModelDomainHelper.getModelDomainNameList(orb, "localhost"));
        return requests.toString();
    }

    // model domain names of an admin server
    @Test
    public void listsModelDomainNames() {
        namesRequestLog();
        // A server name that cannot be resolved gives an empty array rather than an exception.
        assertEquals(0, CsCorbaGlobalModelDomainHelper.getModelDomainNameList(orb, "no-such-server.invalid").length);
    }

    // the login on every request
    @Test
    public void everyRequestCarriesTheLogin() throws Exception {
        // Sets the login for the whole process, which is used whenever a thread has no local
        // login.
        CsCorbaSec.setLoginInfo(orb, "alice", "secret", "CsCorbaServerTest", "1.0");
        assertTrue(namesRequestLog().contains("getModelDomainNameList: user alice"));

        // A local login overrides it for this thread only: the log shows bob and no alice, a new
        // thread still sends alice, and once unsetLocalLoginInfo runs, this thread sends alice
        // again.
        CsCorbaSec.setLocalLoginInfo("bob", "other", "CsCorbaServerTest", "", "1.0", 0, 3);
        String log = namesRequestLog();
        assertTrue(log, log.contains("getModelDomainNameList: user bob"));
        assertFalse(log, log.contains("alice"));

        String[] otherThreadLog = new String[1];
        // join comes before the array is read, so the other thread's write is visible and its
        // request cannot overlap this thread's use of the log.
        Thread other = new Thread(() -> otherThreadLog[0] = namesRequestLog());
        other.start();
        other.join();
        assertTrue(otherThreadLog[0], otherThreadLog[0].contains("getModelDomainNameList: user alice"));

        CsCorbaSec.unsetLocalLoginInfo();
        assertTrue(namesRequestLog().contains("getModelDomainNameList: user alice"));
    }

    // model types and relations by ID
    @Test
    public void modelTypesAndRelationsByID() throws Exception {
        CsCModelDomain domain = (CsCModelDomain)
            CORBAHelper.getHelperImpl().getObjectImplementation(CsCModelDomain.class, "localhost");
        CsCorbaValueHelper values = new CsCorbaValueHelper(orb, true);
        values.setDefaultModelDomain(domain);

        // parseModelType takes hex and parseRelation takes decimal text, where 65538 is 0x10002;
        // both print back in hex.
        assertEquals("0x10004", values.toStringModelType(values.parseModelType("0x10004")));
        assertEquals("0x10002", values.toStringRelation(values.parseRelation("65538")));
        // With a default model domain set, that domain's ID returns the same object, while any
        // other ID gives null.
        assertSame(domain, values.parseModelDomain("0x400000"));
        assertNull("another domain's ID", values.parseModelDomain("0x400001"));

        // An unknown model type raises DOES_NOT_EXIST, which has a readable message.
        CsCSpectrumException unknown = assertThrows(CsCSpectrumException.class, () -> values.parseModelType("0x99"));
        assertSame(CsCError_e.DOES_NOT_EXIST, unknown.error);
        assertEquals("The requested item does not exist.", CsCorbaErrorHelper.getMessage(unknown));
    }

    @Test
    public void modelDomainByObjectReference() throws Exception {
        CsCModelDomain domain = (CsCModelDomain)
            CORBAHelper.getHelperImpl().getObjectImplementation(CsCModelDomain.class, "localhost");
        // Constructed with false and with no default domain set, toStringModelDomain gives a
        // stringified object reference that starts with IOR:, and parsing that reference leads
        // back to a domain that reports ID 0x400000.
        CsCorbaValueHelper values = new CsCorbaValueHelper(orb, false);

        String reference = values.toStringModelDomain(domain);
        assertTrue(reference, reference.startsWith("IOR:"));
        assertEquals(0x400000, values.parseModelDomain(reference).getModelDomainID());
    }
}
