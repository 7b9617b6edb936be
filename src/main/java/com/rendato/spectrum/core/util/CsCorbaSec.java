/*
 * Builds the CORBA service context that carries login credentials for outgoing calls. Every
 * setLoginInfo overload fills in default application values where needed, wraps user name and
 * password in a login certificate, and serializes it into one process-wide context.
 * setLocalLoginInfo instead builds a fresh context and keeps it for the calling thread alone.
 * getServiceContext prefers that per-thread context and otherwise returns the shared one, which
 * unsetLocalLoginInfo restores.
 */
package com.rendato.spectrum.core.util;

import com.rendato.spectrum.global.CsApplicationInfo;
import com.rendato.spectrum.global.CsLoginCertificate;
import com.rendato.spectrum.global.CsSHACertificate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.StringTokenizer;

import org.omg.CORBA.ORB;
import org.omg.IOP.ServiceContext;

public class CsCorbaSec
{
	//
	// Default values for applications.
	//
	private static final String			 DEFAULT_SUB_APPLICATION_NAME = "";
	private static final int			 DEFAULT_PORT_NUMBER = 0;
	private static final int			 DEFAULT_CONNECTION_TYPE = 3;
	/**
	 * The same ID is stamped on both the shared context and each per-thread context.
	 */
	private static final int			 PASSWORD_SERVICE_ID = 0xbeef;	// Service Context ID

    // A security context used to create the service context.
    private static ServiceContext service_context = new ServiceContext ();   

    // A thread local service context
    private static ThreadLocal localLoginInfo;

    // Initialize the context id
    static {
	    // Until setLoginInfo runs, callers get this ID with an empty payload rather than null
	    // data.
	    service_context.context_id = PASSWORD_SERVICE_ID;
	    service_context.context_data = new byte [0];
        localLoginInfo = new ThreadLocal();
    }

    /**
     * All members are static, so instances are never needed.
     */
    private CsCorbaSec()
    {
        super();
        // Inhibit this default constructor
    }


	public static ServiceContext getServiceContext ()
	{
        synchronized (CsCorbaSec.class) {
            // A non-null value means this thread called setLocalLoginInfo and has not yet called
            // unsetLocalLoginInfo.
            ServiceContext tl = (ServiceContext) localLoginInfo.get();
            if ( tl != null ) return tl;
        }

		// This returns the shared object itself, so a later setLoginInfo call changes what earlier
		// callers hold.
		return service_context;
	}

	public static CsApplicationInfo createApplicationInfo (
		String applicationName,
		String version
	)
	{
		return createApplicationInfo(applicationName, DEFAULT_SUB_APPLICATION_NAME, version,
				DEFAULT_PORT_NUMBER, DEFAULT_CONNECTION_TYPE);
 	}

	public static CsApplicationInfo createApplicationInfo (
		String applicationName,
		String subApplicationName,
		String version,
		int portNumber,
		int connectionType
	)
	{
		return new CsApplicationInfo(
			applicationName,
			subApplicationName,
			version,
			portNumber,
			connectionType
			);
	}

	public static void setLoginInfo ( ORB orb, String password, String applicationName,
									  String version )
	throws ClassCastException
	{
		// The user name is the JVM's user.name property, so the certificate carries the local
		// login name.
		setLoginInfo(orb, getCurrentUserName(), password, applicationName, version);
	}

	public static void setLoginInfo ( ORB orb, String userName, String password,
									  String applicationName, String version )
	throws ClassCastException
	{
        CsApplicationInfo appInfo =  createApplicationInfo ( applicationName, version );
		setLoginInfo (orb, userName, password, appInfo);
	}

	public static void setLoginInfo ( ORB orb, String userName, String password,
									  String applicationName, String subApplicationName,
									  String version, int portNumber, int connectionType )
	throws ClassCastException
	{
        CsApplicationInfo appInfo =  createApplicationInfo ( applicationName, subApplicationName,
        												version, portNumber, connectionType );
		setLoginInfo (orb, userName, password, appInfo);
	}

	/**
	* Stores the login information in the shared service context used
	* for CORBA operations.
	*
	* @param userName		Login name of the user running the application
	* @param password		Password of the user running the application
	* @param applicationInfo Information about the application
	* @exception ClassCastException
	*/
	public static void setLoginInfo ( ORB orb, String userName, String password, CsApplicationInfo applicationInfo )
	throws ClassCastException
	{
		CsLoginCertificate loginCertificate = createLoginCertificate(userName, password, applicationInfo);
		setLoginInfo(orb, loginCertificate);
	}

	private static void setLoginInfo ( ORB orb, CsLoginCertificate loginCertificate )
	throws ClassCastException
	{
		initServiceContext(loginCertificate, service_context);
	}

	private static void initServiceContext(CsLoginCertificate loginCertificate, ServiceContext context)
	{
		// The lock stops two threads from rewriting the shared context at the same time.
		synchronized (CsCorbaSec.class) {
        	try {
				// Append the client machine name into the instance field.
				String hostname = InetAddress.getLocalHost().getHostName();
				// Only the first dot-separated label is kept, so "host1.lab.local" becomes
				// "host1".
				StringTokenizer strTokens = new StringTokenizer(hostname, ".");
				String nfqhostname = strTokens.nextToken();

				String appName = loginCertificate.getAppInfo().getSubApplicationName();
				if ( appName == null ) appName = "";
				// An empty or null sub-application name becomes "@host1"; a name "ui" becomes
				// "ui@host1". This changes the caller's CsApplicationInfo object in place.
				loginCertificate.getAppInfo().setSubApplicationName(appName + "@" + nfqhostname);

				// Initialize the context id
				context.context_id = PASSWORD_SERVICE_ID;

				// Initialize the context data
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// If the host lookup or pack fails, the stack trace is printed and context_data
				// keeps its earlier bytes.
				loginCertificate.pack(bos);
				context.context_data = bos.toByteArray();
			}
			catch (IOException e) {
				// Likely it could not determine the local host.
				e.printStackTrace();
			}
		}
	}

	private static CsLoginCertificate createLoginCertificate (String userName, String password,
																CsApplicationInfo applicationInfo)
	{
		// A null password throws NullPointerException here, before any context is touched.
		CsSHACertificate securityCertificate = new CsSHACertificate(password.toCharArray());
		CsLoginCertificate loginCertificate = new CsLoginCertificate(userName, securityCertificate, applicationInfo);
		return loginCertificate;
	}

	/**
	 * Returns the login name of the current user.
	 * @return Login name of the current user.
	 */
	public static String getCurrentUserName()
	{
		// Returns null if the property is not set.
		return System.getProperty("user.name");
	}

	public static void setLocalLoginInfo ( String userName, String password, String applicationName,
									  String subApplicationName, String version,
									  int portNumber, int connectionType )
	{
        CsApplicationInfo appInfo =  createApplicationInfo ( applicationName, subApplicationName,
                        											version, portNumber, connectionType );

		CsLoginCertificate loginCertificate = createLoginCertificate(userName, password, appInfo);
		ServiceContext context = new ServiceContext();
		// This is a fresh object, so the shared context is left as it was.
		initServiceContext(loginCertificate, context);
		synchronized (CsCorbaSec.class) {
            // Only the calling thread sees this context; other threads keep getting the shared
            // one.
            localLoginInfo.set(context);
		}
	}

	public static void unsetLocalLoginInfo()
	{
        synchronized (CsCorbaSec.class) {
            // After this, getServiceContext on this thread falls back to the shared context.
            localLoginInfo.set(null);
        }
    }
}
