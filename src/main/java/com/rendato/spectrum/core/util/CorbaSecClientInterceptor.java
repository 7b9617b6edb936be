/*
 * Attaches the login service context from CsCorbaSec to each outgoing CORBA request in
 * send_request, and does nothing at the other interception points. The context is fetched anew for
 * every request, so a login set later applies to the requests that follow.
 */
package com.rendato.spectrum.core.util;

import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.ClientRequestInterceptor;

/**
 * Adds the login service context of CsCorbaSec to every request.
 */
public class CorbaSecClientInterceptor extends org.omg.CORBA.LocalObject implements ClientRequestInterceptor {
    public CorbaSecClientInterceptor() {}

    public String name() {
        return "CorbaSecClientInterceptor";
    }

    public void destroy() {
    }

    public void send_request(ClientRequestInfo ri) {
        // The true flag lets this context replace one with the same ID already on the request
        // instead of raising an error.
        ri.add_request_service_context(CsCorbaSec.getServiceContext(), true);
    }

    public void send_poll(ClientRequestInfo ri) {
    }

    public void receive_reply(ClientRequestInfo ri) {
    }

    public void receive_exception(ClientRequestInfo ri) {
    }

    public void receive_other(ClientRequestInfo ri) {
    }
}
