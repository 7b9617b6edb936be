/*
 * Reads and builds the list form of a CsCValue, where element 0 holds the value type as an int and
 * each following pair holds an object ID and its value. An instance works in one of two modes:
 * built from an existing value, it reads that array; built from a type and a pair count, it
 * collects pairs in a growable list until makeCsCValue packs them. The static helpers render and
 * compare such arrays directly.
 */
package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValueType_e;

import java.io.PrintWriter;
import java.util.ArrayList;

public 
class CsCorbaOIDValueListHelper {

  private CsCValue[] oidValueArray;

  private ArrayList oidValueList;

  private CsCValueType_e type = CsCValueType_e.CSC_NULL_VALUE;

  public
  CsCorbaOIDValueListHelper(CsCValue value) {

    this.oidValueArray = value.oidValueList();
    // A well-formed list has odd length, 1 plus 2 per pair; a null or even-length array is treated
    // as empty, and the type stays CSC_NULL_VALUE.
    if (oidValueArray == null || oidValueArray.length % 2 == 0) {
      oidValueArray = new CsCValue[0];
    } else {
      type = CsCValueType_e.from_int(oidValueArray[0].intValue());
    }
  }

  public
  CsCorbaOIDValueListHelper(CsCValueType_e attributeType, int numOIDValuePairs) {

    this.type = attributeType;
    // Capacity covers the type header plus two entries per pair, e.g. 3 pairs need 7.
    oidValueList = new ArrayList(numOIDValuePairs * 2 + 1);
    CsCValue typeAttr = new CsCValue();
    typeAttr.intValue(type.value());
    oidValueList.add(typeAttr);
  }

  public
  CsCValueType_e getType() {

    return(type);
  }

  public
  int size() {
    if (oidValueArray != null) {
      // The pair count comes from the length, e.g. 5 elements give (5-1)/2 = 2.
      return (oidValueArray.length > 0) ? (oidValueArray.length -1)/2 : 0;
    }
    return((oidValueList.size() -1)/2);
  }

  public
  int[]
  getOIDAt(int index) {

    if (oidValueArray != null) {
      // Pair i keeps its object ID at 2i+1 and its value at 2i+2; an out-of-range index throws
      // from the array or the list.
      return(oidValueArray[index * 2 + 1].objectID());
    }
    return((((CsCValue)oidValueList.get(index * 2 + 1))).objectID());
  }

  public
  CsCValue
  getValueAt(int index) {

    if (oidValueArray != null) {
      return (oidValueArray[index * 2 + 2]);
    }
    return((CsCValue)oidValueList.get(index * 2 + 2));
  }

  public
  Object
  getValueObjectAt(int index) {

    return(CsCorbaValueHelper.getValueObject(getValueAt(index)));
  }

  public
  void
  addOIDValuePair(int[] oid, CsCValue value) {

    // Only build mode can grow; an instance built from an existing value has no list and rejects
    // every add.
    if (oidValueList == null || oid == null || value == null) {
      throw new IllegalArgumentException("null input");
    }

    if ((value.discriminator() != this.type)) {
      throw new IllegalArgumentException("value type does not match attribute type");
    }
    CsCValue oidAttr = new CsCValue();
    oidAttr.objectID(oid);
    oidValueList.add(oidAttr);
    oidValueList.add(value);

  }

  public
  CsCValue
  makeCsCValue() {

    CsCValue value = new CsCValue();
    CsCValue[] valueList = null;
    if (oidValueArray != null) {
      // Read mode returns the original array, while build mode copies the list into a new one.
      valueList = oidValueArray;
    } else {
      valueList = new CsCValue[oidValueList.size()];
      for (int i = 0; i < oidValueList.size(); i++) {
        valueList[i] = (CsCValue)oidValueList.get(i);
      }
    }
    value.oidValueList(valueList);
    return(value);
  }

  @Override
  public
  String
  toString() {

    if (oidValueArray != null) return(toString(oidValueArray));
    return(toString(this.makeCsCValue().oidValueList()));
  }

  static
  void
  print(PrintWriter stream, CsCValue[] oidValueList, CsCorbaValueHelper helper) {

    stream.print(toString(oidValueList, helper));
  }

  public static
  void
  print(PrintWriter stream, CsCValue[] oidValueList) {

    stream.print(toString(oidValueList));
  }

  static
  String
  toString(CsCValue[] oidValueList, CsCorbaValueHelper helper) {

    if (helper == null) {
      helper = new CsCorbaValueHelper();
    }
    StringBuffer buf = new StringBuffer();
    // Element 0 is skipped, and pairs are printed as oid/value joined by commas. A pair whose
    // rendering throws is cut off where it failed, and the loop moves on.
    if (oidValueList.length <=1 ) {
      buf.append("empty list");
    } else {
      for (int i = 1; i < oidValueList.length; i+=2) {
        if (i > 1) {
          buf.append(", ");
        }
        try {
          buf.append(helper.toStringValue(oidValueList[i]));
          buf.append('/');
          buf.append(helper.toStringValue(oidValueList[i+1]));
        } catch (Throwable e) {
          // ignore
        }
      }
    }
    return(buf.toString());
  }

  public static
  String
  toString(CsCValue[] oidValueList) {

    return(toString(oidValueList, null));
  }

  static
  boolean
  equals(CsCValue[] oidValueList1, CsCValue[] oidValueList2,
         CsCorbaValueHelper helper) {

    if (helper == null) {
      helper = new CsCorbaValueHelper();
    }
    // Every element is compared, header included, so lists of different types differ even when
    // their pairs match.
    boolean result = (oidValueList1.length == oidValueList2.length);
    if (result) {
      for (int i = 0;  i < oidValueList1.length; i++) {
        if (!helper.equalsValue(oidValueList1[i], oidValueList2[i])) {
            result = false;
            break;
        }
      }
    }
    return(result);
  }

  public static
  boolean
  equals(CsCValue[] oidValueList1, CsCValue[] oidValueList2) {

    return(equals(oidValueList1, oidValueList2, null));
  }

}
