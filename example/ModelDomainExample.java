/*
 * Example: logs in to a SPECTRUM server, prints its model domain names, and
 * prints a model type of its model domain, parsed by ID.
 *
 * Usage: ModelDomainExample <server> <user> <password> <modelTypeID>
 */

import com.rendato.spectrum.core.idl.CsCModelDomain;
import com.rendato.spectrum.core.idl.CsCModelType;
import com.rendato.spectrum.core.util.CsCorbaGlobalModelDomainHelper;
import com.rendato.spectrum.core.util.CsCorbaSec;
import com.rendato.spectrum.core.util.CsCorbaValueHelper;
import com.rendato.util.corba.CORBAHelper;

import org.omg.CORBA.ORB;

public class ModelDomainExample {

    public static void main(String[] args) throws Exception {
        // Fewer than four arguments ends in ArrayIndexOutOfBoundsException.
        String server = args[0];
        CORBAHelper helper = CORBAHelper.getHelperImpl();
        ORB orb = helper.getORB();

        // Set before the first remote call, because every request carries the login that is
        // current when it is sent.
        CsCorbaSec.setLoginInfo(orb, args[1], args[2], "ModelDomainExample", "1.0");

        String[] names = CsCorbaGlobalModelDomainHelper.getModelDomainNameList(orb, server);
        System.out.println("Model domains: " + String.join(", ", names));

        CsCModelDomain domain =
            (CsCModelDomain) helper.getObjectImplementation(CsCModelDomain.class, server);
        // With true the value helper prints IDs; with false it prints a model domain as an IOR
        // reference.
        CsCorbaValueHelper values = new CsCorbaValueHelper(orb, true);
        values.setDefaultModelDomain(domain);

        CsCModelType modelType = values.parseModelType(args[3]);
        System.out.println("Model type " + values.toStringModelType(modelType)
                           + " in model domain " + values.toStringModelDomain(domain));
        // false: returns without waiting for requests still in progress.
        orb.shutdown(false);
    }
}
