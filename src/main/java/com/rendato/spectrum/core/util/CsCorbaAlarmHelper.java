package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarm;
import com.rendato.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarmAttrValList;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValueType_e;
import com.rendato.spectrum.core.idl.CsCError.CsCError_e;

import java.util.HashMap;

import org.omg.CORBA.IntHolder;

/** Utility methods for CORBA alarm objects and their attribute lists.
 */
public abstract class CsCorbaAlarmHelper {

    /*
     * Alarm attribute IDs.
     */
    public static final int ACKNOWLEDGED                 = 73549 ;
    public static final int ALARM_ID                     = 73628 ;
    public static final int ALARM_STATUS                 = 73551 ;
    public static final int CAUSE_CODE                   = 73552 ;
    public static final int ALARM_SOURCE                 = 73668 ;
    public static final int CLEARED_BY_USER_NAME         = 73553 ;
    public static final int EVENT_ID_LIST                = 73554 ;
    public static final int IMPACT_SCOPE                 = 76046 ;
    public static final int IMPACT_TYPE_SCOPE            = 76170 ;
    public static final int IMPACT_SEVERITY              = 76045 ;
    public static final int OCCURRENCES                  = 73669 ;
    public static final int PERSISTENT                   = 76098 ;
    public static final int PRIMARY_ALARM                = 73556 ;
    public static final int SEVERITY                     = 73558 ;
    public static final int TROUBLESHOOTER               = 73559 ;
    public static final int TROUBLE_SHOOTER_MH           = 73670 ;
    public static final int TROUBLE_TICKET_ID            = 73762 ;
    public static final int USER_CLEARABLE               = 73627 ;
    public static final int MODEL_HANDLE                 = 73555 ;
    public static final int CREATION_DATE                = 73550 ;
    public static final int DIAGNOSIS_LOG                = 76104 ;
    public static final int FAULT_UID                    = 76130 ;

    /** Alarm source value: current.*/
    public static final int ALARM_SOURCE_CURRENT = 0;

    /** Alarm source value: residual.*/
    public static final int ALARM_SOURCE_RESIDUAL = 1;

    /** Initial alarm severity.*/
    public static final int INITIAL_CONDITION = 6;

    /** Gray (suppressed) alarm severity.*/
    public static final int GRAY_CONDITION = 5;

    /** Brown (maintenance) alarm severity.*/
    public static final int BROWN_CONDITION = 4;

    /** Red alarm severity.*/
    public static final int RED_CONDITION = 3;

    /** Orange alarm severity.*/
    public static final int ORANGE_CONDITION = 2;

    /** Yellow alarm severity.*/
    public static final int YELLOW_CONDITION = 1;

    /** Green severity; no alarm.*/
    public static final int GREEN_CONDITION = 0;

    /** Indicates that the attribute is a count of the total number of initial alarms.*/
    public static final int TOTAL_INITIAL_ALARMS = 72162;

    /** Indicates that the attribute is a count the number of initial outstanding alarms.*/
    public static final int OUTSTANDING_INITIAL_ALARMS = 72163;

    /** Indicates that the attribute is a count of the total number of suppressed alarms.*/
    public static final int TOTAL_SUPPRESSED_ALARMS = 72174;

    /** Indicates that the attribute is a count the number of suppressed outstanding alarms.*/
    public static final int OUTSTANDING_SUPPRESSED_ALARMS = 72175;

    /** Indicates that the attribute is a count of the total number of maintenance alarms.*/
    public static final int TOTAL_MAINTENANCE_ALARMS = 73235;

    /** Indicates that the attribute is a count the number of maintenance outstanding alarms.*/
    public static final int OUTSTANDING_MAINTENANCE_ALARMS = 73236;

    /** Indicates that the attribute is a count of the total number of red alarms.*/
    public static final int TOTAL_RED_ALARMS = 72211;

    /** Indicates that the attribute is a count the number of red outstanding alarms.*/
    public static final int OUTSTANDING_RED_ALARMS = 72212;

    /** Indicates that the attribute is a count of the total number of orange alarms.*/
    public static final int TOTAL_ORANGE_ALARMS = 72205;

    /** Indicates that the attribute is a count the number of orange outstanding alarms.*/
    public static final int OUTSTANDING_ORANGE_ALARMS = 72206;

    /** Indicates that the attribute is a count of the total number of yellow alarms.*/
    public static final int TOTAL_YELLOW_ALARMS = 72235;

    /** Indicates that the attribute is a count the number of yellow outstanding alarms.*/
    public static final int OUTSTANDING_YELLOW_ALARMS = 72236;

    private static CsCorbaErrorHelper errorHelper = null;
    private static CsCorbaValueHelper valueHelper = null;

    /**
     * Keys are boxed Integers, so lookups must box the ID too. The map names both the alarm
     * attributes and the alarm-count attributes.
     */
    private static HashMap attrMap = new HashMap();
    static {
	attrMap.put(new Integer(ACKNOWLEDGED),"Acknowledged");
	attrMap.put(new Integer(ALARM_ID),"Alarm_ID");
	attrMap.put(new Integer(ALARM_STATUS),"Alarm_Status");
	attrMap.put(new Integer(CAUSE_CODE),"Cause_Code");
	attrMap.put(new Integer(ALARM_SOURCE),"Alarm_Source");
	attrMap.put(new Integer(CLEARED_BY_USER_NAME),"Cleared_By_User_Name");
	attrMap.put(new Integer(EVENT_ID_LIST),"Event_ID_List");
	attrMap.put(new Integer(IMPACT_SCOPE),"Impact_Scope");
	attrMap.put(new Integer(IMPACT_SEVERITY),"Impact_Severity");
	attrMap.put(new Integer(IMPACT_TYPE_SCOPE),"Impact_Type_Scope");
	attrMap.put(new Integer(OCCURRENCES),"Occurrences");
	attrMap.put(new Integer(PERSISTENT),"Persistent");
	attrMap.put(new Integer(PRIMARY_ALARM),"Primary_Alarm");
	attrMap.put(new Integer(SEVERITY),"Severity");
	attrMap.put(new Integer(TROUBLESHOOTER),"Troubleshooter");
	attrMap.put(new Integer(TROUBLE_SHOOTER_MH),"Trouble_Shooter_MH");
	attrMap.put(new Integer(TROUBLE_TICKET_ID),"Trouble_Ticket_ID");
	attrMap.put(new Integer(USER_CLEARABLE),"User_Clearable");
	attrMap.put(new Integer(DIAGNOSIS_LOG),"Diagnosis_Log");
	attrMap.put(new Integer(FAULT_UID),"Fault_UID");
	attrMap.put(new Integer(MODEL_HANDLE),"Model_Handle");
	attrMap.put(new Integer(CREATION_DATE),"Creation_Date");
        attrMap.put(new Integer(TOTAL_INITIAL_ALARMS), "Total_Initial_Alarms");
        attrMap.put(new Integer(OUTSTANDING_INITIAL_ALARMS), "Outstanding_Initial_Alarms");
        attrMap.put(new Integer(TOTAL_SUPPRESSED_ALARMS), "Total_Suppressed_Alarms");
        attrMap.put(new Integer(OUTSTANDING_SUPPRESSED_ALARMS), "Outstanding_Suppressed_Alarms");
        attrMap.put(new Integer(TOTAL_MAINTENANCE_ALARMS), "Total_Maintenance_Alarms");
        attrMap.put(new Integer(OUTSTANDING_MAINTENANCE_ALARMS), "Outstanding_Maintenance_Alarms");
        attrMap.put(new Integer(TOTAL_RED_ALARMS), "Total_Red_Alarms");
        attrMap.put(new Integer(OUTSTANDING_RED_ALARMS), "Outstanding_Red_Alarms");
        attrMap.put(new Integer(TOTAL_ORANGE_ALARMS), "Total_Orange_Alarms");
        attrMap.put(new Integer(OUTSTANDING_ORANGE_ALARMS), "Outstanding_Orange_Alarms");
        attrMap.put(new Integer(TOTAL_YELLOW_ALARMS), "Total_Yellow_Alarms");
        attrMap.put(new Integer(OUTSTANDING_YELLOW_ALARMS), "Outstanding_Yellow_Alarms");
    }
        

    /**
     * Only the alarm attributes have a type. The count attributes have none, so getAlarmAttrType
     * returns null for them and for any unknown ID.
     */
    private static HashMap typeMap = new HashMap();
    static {
	typeMap.put(new Integer(ACKNOWLEDGED),CsCValueType_e.CSC_BOOL_VALUE);
	typeMap.put(new Integer(ALARM_ID),CsCValueType_e.CSC_ALARM_ID);
	typeMap.put(new Integer(ALARM_STATUS),CsCValueType_e.CSC_TEXT_STRING);
	typeMap.put(new Integer(CAUSE_CODE),CsCValueType_e.CSC_INT_VALUE);
	typeMap.put(new Integer(ALARM_SOURCE),CsCValueType_e.CSC_ENUM_VALUE);
	typeMap.put(new Integer(CLEARED_BY_USER_NAME),CsCValueType_e.CSC_TEXT_STRING);
	typeMap.put(new Integer(EVENT_ID_LIST),CsCValueType_e.CSC_EVENT_ID_LIST);
	typeMap.put(new Integer(IMPACT_SCOPE),CsCValueType_e.CSC_OID_VALUE_LIST);
	typeMap.put(new Integer(IMPACT_TYPE_SCOPE),CsCValueType_e.CSC_TAGGED_OCTET_STRING);
	typeMap.put(new Integer(IMPACT_SEVERITY),CsCValueType_e.CSC_INT_VALUE);
	typeMap.put(new Integer(OCCURRENCES),CsCValueType_e.CSC_GAUGE_VALUE);
	typeMap.put(new Integer(PERSISTENT),CsCValueType_e.CSC_BOOL_VALUE);
	typeMap.put(new Integer(PRIMARY_ALARM),CsCValueType_e.CSC_BOOL_VALUE);
	typeMap.put(new Integer(SEVERITY),CsCValueType_e.CSC_INT_VALUE);
	typeMap.put(new Integer(TROUBLESHOOTER),CsCValueType_e.CSC_TEXT_STRING);
	typeMap.put(new Integer(TROUBLE_SHOOTER_MH),CsCValueType_e.CSC_MODEL_ID);
	typeMap.put(new Integer(TROUBLE_TICKET_ID),CsCValueType_e.CSC_TEXT_STRING);
	typeMap.put(new Integer(USER_CLEARABLE),CsCValueType_e.CSC_BOOL_VALUE);
	typeMap.put(new Integer(DIAGNOSIS_LOG),CsCValueType_e.CSC_TEXT_STRING);
	typeMap.put(new Integer(FAULT_UID),CsCValueType_e.CSC_OCTET_STRING);
	typeMap.put(new Integer(MODEL_HANDLE),CsCValueType_e.CSC_MODEL_ID);
	typeMap.put(new Integer(CREATION_DATE),CsCValueType_e.CSC_DATE_TIME);
    }


    /*---------------------------------------------------------------------------
     * getAttrValueIndex
     *
     *---*/
    /** Given the attribute list and an attribute ID, this method searches the list to find the index of that attribute.*/
    public static int getAttrValueIndex(CsCAttrValList attrValList, int attrID) {
	int index = -1;
	if (attrValList != null) {
	    // A null list field inside a non-null attrValList is not checked. The first match wins, so
	    // later duplicates are never found.
	    for (int k = 0; k < attrValList.list.length; k++) {
		if (attrValList.list[k].attributeID == attrID) {
		    index = k;
		    break;
		}
	    }
	}
	// -1 means not found, and also means a null list.
	return index;
    }


    /*---------------------------------------------------------------------------
     * getAttrValueIndex
     *
     *---*/
    /** Given an alarm and an attribute ID, this method searches the alarm's attribute list to find the index of that attribute.*/
    public static int getAttrValueIndex(CsCAlarm alarm, int attrID) {
	int index = -1;
	if (alarm != null) {
	    index = getAttrValueIndex(alarm.attrValList, attrID) ;
	}
	return index;
    }


    /*---------------------------------------------------------------------------
     * getAttrValue
     *
     *---*/
    /** Given an alarm and an attribute ID, this method searches the alarm's attribute list to find that attribute.*/
    public static CsCAttrValue getAttrValue(CsCAlarm alarm, int attrID) {
	CsCAttrValue attrValue = null;
	int index = getAttrValueIndex(alarm, attrID);
	// A null alarm or a missing attribute both give -1 here, so the method returns null.
	if (index >= 0) {
	    attrValue = alarm.attrValList.list[index];
	}
	return attrValue;
    }


    /*---------------------------------------------------------------------------
     * replaceAttrValue
     *
     *---*/
    /** Replaces an attribute value within an alarm, or appends it if not present.*/
    public static CsCAttrValue replaceAttrValue(CsCAlarm alarm, CsCAttrValue newValue, IntHolder attrIndex) {
	CsCAttrValue oldValue = null;
        // newValue must not be null because its attributeID is read here. A null alarm gives index
        // -1.
        int index = getAttrValueIndex(alarm, newValue.attributeID);
	if (index >= 0) {
	    oldValue = alarm.attrValList.list[index];
	    alarm.attrValList.list[index] = newValue;

	} else if (alarm != null && alarm.attrValList != null && alarm.attrValList.list != null) {
	    // The list is grown by building a new array one element longer. For example, a 3-element
	    // list becomes 4 elements and the new value lands at index 3.
	    CsCAttrValue[] newList = new CsCAttrValue[alarm.attrValList.list.length+1];
	    System.arraycopy(alarm.attrValList.list, 0, newList, 0, alarm.attrValList.list.length);
	    index = alarm.attrValList.list.length;
	    newList[index] = newValue;
	    alarm.attrValList.list = newList;
	}
	// attrIndex receives the position written, or -1 when the alarm or its list was null and
	// nothing was stored.
	if (attrIndex != null) {
	    attrIndex.value = index;
	}
	// null means the value was appended or not stored. Otherwise this is the entry that was
	// replaced.
	return oldValue;
    }

    public static CsCAttrValue replaceAttrValue(CsCAlarm alarm, CsCAttrValue newValue) {
	return replaceAttrValue(alarm, newValue, null);
    }

    /*---------------------------------------------------------------------------
     * removeAttrValue
     *
     *---*/
    /** Removes an attribute value within an alarm.*/
    public static CsCAttrValue removeAttrValue(CsCAlarm alarm, int attrID) {
	CsCAttrValue oldValue = null;
        int index = getAttrValueIndex(alarm, attrID);
	if (index >= 0) {
	    oldValue = alarm.attrValList.list[index];

	    // The array shrinks by one and the gap closes. For example, with length 5 and index 2,
	    // elements 0..1 stay put, elements 3..4 move to 2..3, and the new length is 4. Only the
	    // first match is removed.
	    CsCAttrValue[] newList = new CsCAttrValue[alarm.attrValList.list.length-1];
	    // Each arraycopy is skipped when its range is empty, which happens when removing the first
	    // or last element.
	    if (index > 0) System.arraycopy(alarm.attrValList.list, 0, newList, 0, index);
	    if (index + 1 < alarm.attrValList.list.length) System.arraycopy(alarm.attrValList.list, index+1, newList, index, alarm.attrValList.list.length - (index + 1));
	    alarm.attrValList.list = newList;
	}
	return oldValue;
    }

    /*---------------------------------------------------------------------------
     * toStringAttrID
     *
     *---*/
    /** Returns the string description of an attribute.*/
    public static String toStringAttrID(int id) {
	return toStringAttrID(id, attrMap);
    }

    static String toStringAttrID(int id, HashMap map) {
	String str = (String)map.get(new Integer(id));
	if (str == null) {
	    // Unknown IDs fall back to lower-case hex. For example, 255 gives "0xff" and -1 gives
	    // "0xffffffff".
	    str = "0x" + Integer.toHexString(id);
	}
	return str;
    }


    /*---------------------------------------------------------------------------
     * getAlarmAttrType
     *
     *---*/
    /** Returns the type of data associated with an attribute.*/
    public static CsCValueType_e getAlarmAttrType(int attrID) {
	return ((CsCValueType_e)typeMap.get(new Integer(attrID)));
    }


    /*---------------------------------------------------------------------------
     * toString
     *
     *---*/
    /** Returns the string description of an attribute list.*/
    public static String toString(CsCAttrValList attrValList, String indent) {
	return toString(attrValList, indent, attrMap);
    }

    static String toString(CsCAttrValList attrValList, String indent, HashMap map) {
	StringBuffer buf = new StringBuffer(100);
	if (indent == null) indent = "";
	String attrStr = null;
	String EQ = null;
	// These helpers are created on first use and then reused for later calls.
	if (errorHelper == null)
	    errorHelper = new CsCorbaErrorHelper();
	if (valueHelper == null)
	    valueHelper = new CsCorbaValueHelper();
	attrStr = indent + "Attribute: ";
	EQ = " = ";
	// attrValList must not be null. Every entry produces exactly one line.
	for(int i = 0; i < attrValList.list.length; i++) {
	    CsCAttrValue val = attrValList.list[i];
	    buf.append(attrStr);
	    buf.append(toStringAttrID(val.attributeID, map));
	    buf.append(EQ);
	    // The value is printed only when the attribute reports SUCCESS. Otherwise the error
	    // message is printed in its place.
	    if(val.error == CsCError_e.SUCCESS) {
		try {
		    // If formatting a value throws, the line ends right after " = ". The rest of the list
		    // is still printed.
		    buf.append(valueHelper.toStringValue(val.value));
		} catch (Throwable t) {}
	    } else {
		buf.append("<NULL>, Error - ");
		buf.append(CsCorbaErrorHelper.getMessage(val.error));
	    }
	    buf.append('\n');
	}
	return buf.toString();
    }


    /*---------------------------------------------------------------------------
     * toString
     *
     *---*/
    /** Returns the string description of an alarm.*/
    public static String toString (CsCAlarm alarm, String indent) {
	if (indent == null) indent = "";
	StringBuffer buf = new StringBuffer(100);
	buf.append(indent);
	buf.append("Alarm ");
	buf.append(toString(alarm.alarmID));
	buf.append(" severity ");
	buf.append(alarm.severity);
	buf.append(" cause 0x");
	// The cause is shown in hex, matching the fallback format for attribute IDs.
	buf.append(Integer.toHexString(alarm.cause));
	buf.append('\n');
	buf.append(indent);
	buf.append("      Priority ");
	buf.append(alarm.priority);
	buf.append("  Pre-exist ");
	buf.append(alarm.preexisting);
	buf.append('\n');
	// Attributes are indented eight spaces past the alarm header so they nest under it.
	buf.append(toString(alarm.attrValList, indent + "        "));
	return buf.toString();
    }


    /*---------------------------------------------------------------------------
     * toString
     *
     *---*/
    /** Returns the string description of an alarm attribute list.*/
    public static String toString(CsCAlarmAttrValList alarmAttrs, String indent) {
	StringBuffer buf = new StringBuffer(100);
	if (indent == null) indent = "";
	buf.append(indent);
	buf.append("Alarm ");
	buf.append(toString(alarmAttrs.alarmID));
	buf.append('\n');
	// Here attributes are indented only two spaces, because this form has no second header line.
	buf.append(toString(alarmAttrs.attrValList, indent + "  "));
	return buf.toString();
    }


    /*---------------------------------------------------------------------------
     * toString
     *
     *---*/
    /** Returns the string description of an alarm ID.*/
    public static String toString(byte[] alarmID) {
        return CsCorbaUniqueIDHelper.toString(alarmID);
    }

    
    /*---------------------------------------------------------------------------
     * copy
     *
     *---*/
    /** Copies an alarm and returns a new one which has the same data.*/
    public static CsCAlarm copy(CsCAlarm alarm) {
	CsCAlarm result = null;
	// Holding the alarm's monitor stops any other code that locks the same alarm from changing it
	// mid-copy. replaceAttrValue and removeAttrValue take no lock, so they are not excluded.
	synchronized(alarm) {
	    CsCAttrValue[] values = new CsCAttrValue[alarm.attrValList.list.length];
	    for(int i = 0; i < alarm.attrValList.list.length; i++) {
		// Each value is copied through CsCorbaValueHelper.copy, so changing a value in the copy
		// leaves the original alone. The attribute IDs and error codes are carried over as they
		// are.
		values[i] = new CsCAttrValue(alarm.attrValList.list[i].attributeID,
					     CsCorbaValueHelper.copy(alarm.attrValList.list[i].value),
					     alarm.attrValList.list[i].error);
	    }
	    // The alarm ID, severity, cause, flags and error are passed through unchanged, so the copy
	    // shares the same alarm ID array with the original.
	    result = new CsCAlarm(alarm.alarmID, alarm.severity, alarm.cause,
				  alarm.preexisting, alarm.priority,
				  new CsCAttrValList(values, alarm.attrValList.error),
				  alarm.error);
	}
	return result;
    }

    /** Returns the outstanding alarm count attribute ID for a severity, or 0 if there is none.*/
    public static int getAlarmCountAttrID(int severity) {
        // 0 is returned for GREEN_CONDITION and for any unlisted severity. Callers can test for 0,
        // since no count attribute uses it.
        int attrID = 0;
        
        // Only the outstanding count IDs are mapped here, never the total count IDs.
        switch (severity) {
            case INITIAL_CONDITION:
                attrID = OUTSTANDING_INITIAL_ALARMS;
                
                break;
            case YELLOW_CONDITION:
                attrID = OUTSTANDING_YELLOW_ALARMS;
                
                break;
            case ORANGE_CONDITION:
                attrID = OUTSTANDING_ORANGE_ALARMS;
                
                break;
            case RED_CONDITION:
                attrID = OUTSTANDING_RED_ALARMS;
                
                break;
            case BROWN_CONDITION:
                attrID = OUTSTANDING_MAINTENANCE_ALARMS;
                
                break;
            case GRAY_CONDITION:
                attrID = OUTSTANDING_SUPPRESSED_ALARMS;
                
                break;
            default:
                break;
        }
        
        return attrID;
    }
}
