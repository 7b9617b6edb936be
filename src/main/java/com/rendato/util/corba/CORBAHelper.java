package com.rendato.util.corba;

import com.rendato.spectrum.core.util.CorbaSecClientInterceptorLoader;

import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import org.omg.CORBA.ORB;

/**
 * Finds the objects that SPECTRUM servers serve. The one helper of the
 * process owns one ORB, which sends the login of CsCorbaSec with every
 * request. An object of type T on server S is found as
 * corbaloc::S:port/T, the port being the system property
 * com.rendato.util.corba.port (default 14100).
 */
public class CORBAHelper {

    public static final String PORT_PROPERTY = "com.rendato.util.corba.port";
    public static final int DEFAULT_PORT = 14100;

    /**
     * Created once under the lock of getHelperImpl, so concurrent first calls share one ORB.
     */
    private static CORBAHelper helperImpl = null;

    private ORB orb;

    private CORBAHelper() {
        // The ORB's gmbal library needs this to start on Java 17
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties props = new Properties();
        // The ORB runs the named class as an initializer during init; only the key counts, the
        // value is ignored.
        props.setProperty("org.omg.PortableInterceptor.ORBInitializerClass."
                          + CorbaSecClientInterceptorLoader.class.getName(), "");
        // No arguments: configuration comes only from these and the system properties.
        orb = ORB.init(new String[0], props);
    }

    public static synchronized CORBAHelper getHelperImpl() {
        if (helperImpl == null) {
            helperImpl = new CORBAHelper();
        }
        return helperImpl;
    }

    public ORB getORB() {
        return orb;
    }

    /**
     * Resolves the object implementing type on a server.
     *
     * @param type Interface generated from IDL, such as CsCLocServMapInt
     * @param serverName Host name of the server
     *
     * @return The object narrowed to type
     *
     * @exception ReflectiveOperationException type has no generated Helper
     */
    public Object getObjectImplementation(Class type, String serverName)
        throws ReflectiveOperationException {
        // Read on every call, so a port set after the ORB exists still applies; a non-numeric
        // value falls back to 14100.
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT).intValue();
        // For example corbaloc::localhost:14100/CsCModelDomain.
        org.omg.CORBA.Object object = orb.string_to_object(
            "corbaloc::" + serverName + ":" + port + "/" + type.getSimpleName());
        // The IDL convention puts narrow in TypeHelper; the type's own loader must be able to see
        // it.
        Class helper = Class.forName(type.getName() + "Helper", true, type.getClassLoader());
        try {
            return helper.getMethod("narrow", org.omg.CORBA.Object.class).invoke(null, object);
        } catch (InvocationTargetException except) {
            // Hand on what the remote call raised
            if (except.getCause() instanceof RuntimeException) {
                throw (RuntimeException) except.getCause();
            }
            // Checked causes and errors stay wrapped.
            throw except;
        }
    }
}
