package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCLocServMapInt;
import com.rendato.util.corba.CORBAHelper;

import org.omg.CORBA.ORB;

/**
  * Provides common utilities for working with a CORBA global model domain
  *
**/
public class CsCorbaGlobalModelDomainHelper {
    
  /**
  * Gets an array of global model domain names from an admin server
  *
  * @param orb ORB object (not used)
  * @param vnm Admin server name
  *
  * @return List of model domain names (empty array on failure)
  **/
    public static String[] getModelDomainNameList(ORB orb, String vnm) {
        String[] names = new String[0];


        try {
            // The orb parameter is not used; the lookup goes through CORBAHelper by admin server
            // name.
            CsCLocServMapInt locServMap =
                (CsCLocServMapInt)
                CORBAHelper.getHelperImpl()
                        .getObjectImplementation(CsCLocServMapInt.class, vnm);

            // A null lookup result leaves the empty array in place.
            if (locServMap != null) {

                //List global model domains
                names = locServMap.getModelDomainNameList ();
            }

      } catch (Throwable e) {
          //print exception and return empty array
          System.out.println(e);

      }
      // Any failure is printed and an empty array is returned, so callers cannot tell failure from
      // no domains.
      return (names);
    }

}
