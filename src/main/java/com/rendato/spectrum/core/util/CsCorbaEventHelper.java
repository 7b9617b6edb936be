package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.rendato.spectrum.core.idl.CsCEventDomainPackage.CsCEvent;

import java.util.HashMap;

/**
  * Provides common utilities for working with CORBA event
**/
public class CsCorbaEventHelper {
    
    // Event header IDs
    public static final int EVENT_ID = 73660;
    /**
     * Attribute IDs of the event header fields; each one is given a display name in attrMap below.
     */
    public static final int EVENT_TYPE = 73656;
    public static final int CREATION_DATE = 73550;
    public static final int CREATOR = 73657;
    public static final int SEVERITY = 73653;
    public static final int TYPE_ATTRIBUTES = 73658;
    
    public static final int MODEL_HANDLE =
        73555;
            
    public static final int MODEL_NAME = 
        65646;
        
    public static final int MODEL_TYPE_NAME = 
        65536;
    public static final int MODEL_TYPE = 
        65537;
    public static final int MODEL_ID = 
        76202;
    public static final int DOMAIN_ID = 
        76204;   

  // Private attribute mapping
    private static HashMap attrMap = new HashMap();
    
    static {
        
        // Names used by toStringAttrID and toString when printing attribute lists.
        attrMap.put(new Integer(EVENT_ID), "Event_ID");
        attrMap.put(new Integer(EVENT_TYPE), "Event_Type");
        attrMap.put(new Integer(CREATION_DATE), "Creation_Date");
        attrMap.put(new Integer(CREATOR), "Creator");
        attrMap.put(new Integer(SEVERITY), "Severity");
        attrMap.put(new Integer(TYPE_ATTRIBUTES), "Type_Attributes");
        attrMap.put(new Integer(MODEL_HANDLE), "Model_Handle");
        attrMap.put(new Integer(MODEL_NAME), "Model_Name");
        attrMap.put(new Integer(MODEL_TYPE_NAME), "Model_Type_Name");
        attrMap.put(new Integer(MODEL_TYPE), "Model_Type");
        attrMap.put(new Integer(MODEL_ID), "Model_ID");
        attrMap.put(new Integer(DOMAIN_ID), "Domain_ID");
    }
    
    /**
    * Finds the index of the specified attribute value in the event
    *
    * @param event CSCEvent
    * @param attrID Attribute ID
    * 
    * @return Index of the attribute value (-1 if not found)
    **/
    public static int getAttrValueIndex(CsCEvent event, int attrID) {
        
        int index = -1;
        
        // A null event yields -1, so getAttrValue then returns null instead of throwing.
        if (event != null) {
            // Apply the utility function to the attribute list
            index = 
                CsCorbaAlarmHelper.getAttrValueIndex(event.attrValList, attrID);
        }
        
        return(index);
    }
    
    /**
    * Gets attribute value for an event
    *
    * @param event CsCEvent
    * @param attrID Attribute ID
    * @return Corresponding CsCAttrValue (null if not found)
    **/
    public static CsCAttrValue getAttrValue(CsCEvent event, int attrID) {
    
        CsCAttrValue attr_value = null;
        // search attributes for a specific attribute value
        int index = 
            getAttrValueIndex(event, attrID);

        if (index >= 0) {
            attr_value = event.attrValList.list[index];
        }

        return (attr_value);
    }

  /**
  * Converts an attribute ID into a local name
  *
  * @param id attribute ID
  *
  * @return Attribute's local name
  **/
    public static String toStringAttrID(int id) {
        return(CsCorbaAlarmHelper.toStringAttrID(id, attrMap));
    }
    
  /**
  * Gets string representation of attribute value list
  *
  * @param attrValList CsCAttrValList 
  * @param indent Indentation string or null
  *
  * @return String representation
  **/
    public static String toString(CsCAttrValList attrValList, 
                                  String indent) {
        return(CsCorbaAlarmHelper.toString(attrValList, indent, attrMap));
    }
    
  /**
  * Gets string representation of CORBA event
  *
  * @param event CORBA event
  * @param indent Indentation string or null
  *
  * @return String representation
  **/
    public static String toString(CsCEvent event, 
                                  String indent) {
        
        // Set indentation to empty string if null
        if (indent == null) {
            indent = "";
        }
        
        // Create string buffer
        StringBuffer buf = new StringBuffer(100);
        
        // Add indentation to record's buffer
        buf.append(indent);
        
        // Indicate start of event
        buf.append("Event ");
        
        // Get event's ID
        buf.append(CsCorbaEventHelper.toString(event.eventID));
           
        // Append event type
        buf.append(" type 0x");
        // The event type is printed in hex, e.g. 255 as "0xff".
        buf.append(Integer.toHexString(event.type));
              
        // Add newline to buffer
        buf.append('\n');
                    
        // Add attribute list to record's buffer
        buf.append(
                   CsCorbaEventHelper.
                   toString(event.attrValList, indent+"        "));
                
        return(buf.toString());
    }
    
  /**
  * Gets string representation of event's ID
  *
  * @param eventID Event ID
  *
  * @return String representation
  **/
    public static String toString(byte eventID[]) {
        return(CsCorbaUniqueIDHelper.toString(eventID));
    }

    /**
	 * Makes a copy of a CsCEvent object with copied attribute values.
	 * The event ID array is shared with the original.
	 *
	 * @param event event to copy
	 *
	 * @return event copy
	*/
    public static CsCEvent copy(CsCEvent event) {
		// Locks the event so the attribute list is read in one consistent pass against other code
		// that locks the same event.
		synchronized (event) {
			// A new array and new CsCAttrValue wrappers are built, so replacing entries in the
			// copy leaves the original list untouched.
			CsCAttrValue[] values = new CsCAttrValue[event.attrValList.list.length];
			
			for (int i = 0; i < event.attrValList.list.length; i++)
			{
				values[i] = new CsCAttrValue(
					event.attrValList.list[i].attributeID,
					CsCorbaValueHelper.copy(event.attrValList.list[i].value),
					event.attrValList.list[i].error);
			}
			
			return new CsCEvent(
				event.eventID,
				event.type,
				new CsCAttrValList(values, event.attrValList.error),
				event.error);
		}
    }
}
