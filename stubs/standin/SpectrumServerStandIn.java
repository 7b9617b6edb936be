/*
 * STAND-IN for the SPECTRUM server, not the server itself. SPECTRUM manages
 * other machines and is not rebuilt here; this small CORBA server serves just
 * the objects that the library calls, so that its code can run against it:
 *   CsCLocServMapInt  the model domain names given at its start
 *   CsCModelDomain    the model domain ID given at its start, and a type
 *                     catalog knowing the model type and relation IDs given
 *                     at its start (any other ID raises DOES_NOT_EXIST)
 * Each is found as corbaloc::host:port/<interface name>, on the port of the
 * setting com.rendato.util.corba.port (default 14100), as CORBAHelper finds it.
 * For each request it prints one line: the operation and the user name of the
 * login in service context 0xbeef, or that no login came.
 *
 * Usage: SpectrumServerStandIn <domainID> <name,...> <modelTypeID,...> <relationID,...>
 */
package standin;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCError.CsCError_e;
import com.rendato.spectrum.core.idl.CsCException.CsCSpectrumException;
import com.rendato.spectrum.core.idl.CsCModelType;
import com.rendato.spectrum.core.idl.CsCRelation;
import com.rendato.spectrum.core.idl.CsCTypeCatalog;
import com.rendato.spectrum.core.idl._CsCLocServMapIntImplBase;
import com.rendato.spectrum.core.idl._CsCModelDomainImplBase;
import com.rendato.spectrum.core.idl._CsCModelTypeImplBase;
import com.rendato.spectrum.core.idl._CsCRelationImplBase;
import com.rendato.spectrum.core.idl._CsCTypeCatalogImplBase;
import com.rendato.util.corba.CORBAHelper;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.PortableInterceptor.ForwardRequest;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitializer;
import org.omg.PortableInterceptor.ServerRequestInfo;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

public class SpectrumServerStandIn {

    private static final int LOGIN_SERVICE_ID = 0xbeef;

    // Where the request lines go; set by start before the ORB starts
    private static PrintStream log = System.out;

    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.err.println("Usage: SpectrumServerStandIn <domainID> <name,...> <modelTypeID,...> <relationID,...>");
            System.exit(2);
        }
        ORB orb = start(args, System.out);
        System.out.println("SPECTRUM stand-in serving on port "
                           + Integer.getInteger(CORBAHelper.PORT_PROPERTY, CORBAHelper.DEFAULT_PORT));
        orb.run();
    }

    /** Starts serving; the returned ORB stops it with shutdown. */
    public static ORB start(String[] args, PrintStream requestLog) throws Exception {
        log = requestLog;
        String port = Integer.getInteger(CORBAHelper.PORT_PROPERTY, CORBAHelper.DEFAULT_PORT).toString();
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.POA.ORBPersistentServerPort", port);
        props.setProperty("com.sun.corba.ee.ORBServerPort", port);
        props.setProperty("org.omg.PortableInterceptor.ORBInitializerClass." + LoginLogger.class.getName(), "");
        ORB orb = ORB.init(new String[0], props);

        TypeCatalog catalog = new TypeCatalog();
        for (String id : list(args[2])) {
            ModelType type = new ModelType(parseID(id));
            orb.connect(type);
            catalog.modelTypes.put(type.id, type);
        }
        for (String id : list(args[3])) {
            Relation relation = new Relation(parseID(id));
            orb.connect(relation);
            catalog.relations.put(relation.id, relation);
        }
        orb.connect(catalog);
        ModelDomain domain = new ModelDomain(parseID(args[0]), catalog);
        orb.connect(domain);
        LocServMap locServMap = new LocServMap(list(args[1]));
        orb.connect(locServMap);

        com.sun.corba.ee.spi.orb.ORB server = (com.sun.corba.ee.spi.orb.ORB) orb;
        server.register_initial_reference("CsCModelDomain", domain);
        server.register_initial_reference("CsCLocServMapInt", locServMap);
        return orb;
    }

    private static String[] list(String text) {
        return text.isEmpty() ? new String[0] : text.split(",");
    }

    private static int parseID(String text) {
        return Long.decode(text).intValue();
    }

    private static CsCSpectrumException doesNotExist(String operation, int id) {
        CsCValue value = new CsCValue();
        value.intValue(id);
        return new CsCSpectrumException(CsCError_e.DOES_NOT_EXIST,
            "CsCTypeCatalog." + operation + ".DOES_NOT_EXIST", new CsCValue[] { value });
    }

    static class LocServMap extends _CsCLocServMapIntImplBase {
        private final String[] names;

        LocServMap(String[] names) {
            this.names = names;
        }

        public String[] getModelDomainNameList() {
            return names;
        }
    }

    static class ModelDomain extends _CsCModelDomainImplBase {
        private final int id;
        private final CsCTypeCatalog catalog;

        ModelDomain(int id, CsCTypeCatalog catalog) {
            this.id = id;
            this.catalog = catalog;
        }

        public int getModelDomainID() {
            return id;
        }

        public CsCTypeCatalog getTypeCatalog() {
            return catalog;
        }
    }

    static class TypeCatalog extends _CsCTypeCatalogImplBase {
        final Map<Integer, CsCModelType> modelTypes = new HashMap<>();
        final Map<Integer, CsCRelation> relations = new HashMap<>();

        public CsCModelType getModelType(int id) throws CsCSpectrumException {
            CsCModelType type = modelTypes.get(id);
            if (type == null) {
                throw doesNotExist("getModelType", id);
            }
            return type;
        }

        public CsCRelation getRelation(int id) throws CsCSpectrumException {
            CsCRelation relation = relations.get(id);
            if (relation == null) {
                throw doesNotExist("getRelation", id);
            }
            return relation;
        }
    }

    static class ModelType extends _CsCModelTypeImplBase {
        final int id;

        ModelType(int id) {
            this.id = id;
        }

        public int getModelTypeID() {
            return id;
        }
    }

    static class Relation extends _CsCRelationImplBase {
        final int id;

        Relation(int id) {
            this.id = id;
        }

        public int getRelationID() {
            return id;
        }
    }

    /** Registers the interceptor that prints each request's login. */
    public static class LoginLogger extends org.omg.CORBA.LocalObject
        implements ORBInitializer, ServerRequestInterceptor {

        public void pre_init(ORBInitInfo info) {
            try {
                info.add_server_request_interceptor(this);
            } catch (Exception except) {
                throw new org.omg.CORBA.INITIALIZE(except.toString());
            }
        }

        public void post_init(ORBInitInfo info) {
        }

        public String name() {
            return "LoginLogger";
        }

        public void destroy() {
        }

        public void receive_request_service_contexts(ServerRequestInfo ri) throws ForwardRequest {
            String login;
            try {
                byte[] data = ri.get_request_service_context(LOGIN_SERVICE_ID).context_data;
                // CsLoginCertificate.pack writes the user name first
                login = "user " + new DataInputStream(new ByteArrayInputStream(data)).readUTF();
            } catch (BAD_PARAM | IOException except) {
                login = "no login";
            }
            log.println(ri.operation() + ": " + login);
        }

        public void receive_request(ServerRequestInfo ri) {
        }

        public void send_reply(ServerRequestInfo ri) {
        }

        public void send_exception(ServerRequestInfo ri) {
        }

        public void send_other(ServerRequestInfo ri) {
        }
    }
}
