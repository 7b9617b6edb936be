/*
 * Converts object IDs held as int arrays to and from dotted text such as 1.3.6, and compares them
 * element by element.
 */
package com.rendato.spectrum.core.util;

import java.io.PrintWriter;

public 
class CsCorbaObjectIDHelper {

  // Value separator
    private static final char OID_SEPARATOR = '.';

    // Decimal base for values
    private static final int OID_BASE = 10;

  public static
  void
  print(PrintWriter out_stream, int[] objectID) {

        out_stream.print(toString(objectID));
  }

  public static
  String
  toString(int[] objectID, int radix) {

        StringBuffer buffer = new StringBuffer();
        
        for (int index = 0; index < objectID.length; index++) {
            if (index > 0) {
                buffer.append(OID_SEPARATOR);
            }
        
            // Each term is written in the given radix, e.g. {10, 255} in base 16 gives a.ff.
            buffer.append(Integer.toString(objectID[index], radix));
        }
    return(buffer.toString());
  }

  public static
  String
  toString(int[] objectID) {

    return(toString(objectID, OID_BASE));
  }

  public static
  int[]
  parse(String value_string, int[] objectID) 
        throws NumberFormatException {

        int dot_ptr = 0;
        int next_dot_ptr;
        
        int term_count = 0;
        
        // Count the number of separators
        for (dot_ptr = value_string.indexOf(OID_SEPARATOR);
                dot_ptr != -1;
                dot_ptr = value_string.indexOf(OID_SEPARATOR, dot_ptr + 1)) {
            term_count++;
        }
        
        // The term count is the separator count plus one, e.g. 1.3.6 has 2 dots and 3 terms.
        term_count++;
        
        // Now, either use the incoming object ID or allocate one
        if (objectID == null) {
            // A passed-in array is used as it is and must hold at least that many terms; it is
            // neither cleared nor trimmed.
            objectID = new int[term_count];
        }
        
        // Now, parse the actual OID values
        dot_ptr = 0;
        next_dot_ptr = value_string.indexOf(OID_SEPARATOR);

        int oid_index = 0;
        
        while (next_dot_ptr != -1) {
            // An empty term, as in 1..2 or a trailing dot, makes parseInt throw
            // NumberFormatException.
            objectID[oid_index] =
                Integer.parseInt(value_string.substring(dot_ptr,
                                                        next_dot_ptr), OID_BASE);
            oid_index++;
            dot_ptr = next_dot_ptr + 1;
            next_dot_ptr = value_string.indexOf(OID_SEPARATOR, dot_ptr);
        }
        
        // Get the last value
        objectID[oid_index] = 
            Integer.parseInt(value_string.substring(dot_ptr),
                            OID_BASE);
    return(objectID);
  }

  public static
  boolean
  equals(int[] objectID1, int[] objectID2) {

        boolean is_equal = true;
        
        // Lengths are checked first so the loop never reads past the shorter array, and the loop
        // stops at the first mismatch.
        if (objectID1.length != objectID2.length) {
            is_equal = false;
        }

        for (int index = 0; is_equal && index < objectID1.length; index++) {
            if (objectID1[index] != objectID2[index]) {
                is_equal = false;
            }
        }
    return(is_equal);
  }

}
