package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;

  /**
  * Filter constraint expression tree node used to hold
  * constraint information about a single attribute.
  **/
public interface CsCorbaFilterAttrNode extends CsCorbaFilterNode {
  /**
  * Get the attribute ID of the constrained attribute.
  *
  * @return A constrained attribute ID
  **/
  int getAttributeID();
  
  /**
  * Get the attribute value that is associated with this object.
  *
  * @return A constrained attribute value.
  **/
  CsCValue getAttributeValue();
}
