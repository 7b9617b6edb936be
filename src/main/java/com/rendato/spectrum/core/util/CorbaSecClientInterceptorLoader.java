package com.rendato.spectrum.core.util;

/**
 * Loads the Client Interceptor.
 */
public class CorbaSecClientInterceptorLoader extends org.omg.CORBA.LocalObject implements org.omg.PortableInterceptor.ORBInitializer {
    public CorbaSecClientInterceptorLoader() {}
    
    /**
     * RequestInterceptors need to be registered during this method. Normally creating an instance of the
     * attached RequestInterceptor is sufficient.
     */
    public void pre_init(org.omg.PortableInterceptor.ORBInitInfo info) {
        try {
            info.add_client_request_interceptor(new CorbaSecClientInterceptor());
        } catch(Exception ex) {
            ex.printStackTrace();
            // Any registration failure becomes a CORBA INITIALIZE system exception that keeps only
            // the original text, so the stack trace is printed first.
            throw new org.omg.CORBA.INITIALIZE(ex.toString());
        }
    }
    
    /**
     * Nothing needs to be done during this method, so the implementation does nothing other than conform to specification.
     */
    public void post_init(org.omg.PortableInterceptor.ORBInitInfo info) {
    }
}
