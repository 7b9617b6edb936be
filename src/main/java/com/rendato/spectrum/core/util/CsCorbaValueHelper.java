package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValueType_e;
import com.rendato.spectrum.core.idl.CsCException.CsCSpectrumException;
import com.rendato.spectrum.core.idl.CsCModelDomain;
import com.rendato.spectrum.core.idl.CsCModelDomainHelper;
import com.rendato.spectrum.core.idl.CsCModelType;
import com.rendato.spectrum.core.idl.CsCModelTypeHelper;
import com.rendato.spectrum.core.idl.CsCRelation;
import com.rendato.spectrum.core.idl.CsCRelationHelper;
import com.rendato.spectrum.core.idl.CsCTypeCatalog;
import com.rendato.util.net.InternetAddress;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

import org.omg.CORBA.ORB;

public class CsCorbaValueHelper 
{	
	/**
	 * Used only by the static equals; it is created on first use.
	 */
	private static CsCorbaValueHelper staticHelper = null;

	private ORB orb;
    private CsCModelDomain default_model_domain;
    private int default_model_domain_id;

	/*
	* Used to keep track of the locale.
	*/
    private Locale locale = null;
    
   /*
    * Used to format dates.  The date format should not
    * be accessed directly except when inside a synchronized
    * block that is locking the dateLocker object.
    */
    private Object dateLocker = new Object();
    /**
     * Starts as the default locale's format. setLocale and setDefaultLocale replace the instance,
     * each while holding dateLocker.
     */
    private DateFormat date_format = DateFormat.getDateTimeInstance();
	/*
	* Used to format numbers.  The number format should not
	* be accessed directly except when inside a synchronized
	* block that is locking the numberLocker object.
	*/ 
    private Object numberLocker = new Object();
	/**
	 * Starts as the default locale's format. setLocale and setDefaultLocale replace the instance,
	 * each while holding numberLocker.
	 */
	private NumberFormat number_format = NumberFormat.getInstance();  

    /**
     * Chooses the text form of model domains, model types and relations. True means hex IDs; false
     * means stringified CORBA object references produced and read through orb.
     */
    private boolean use_ids;

	private static final char MODEL_SEPARATOR = '/';

    /**
     * The prefix, base and mask together define the text form of 32-bit IDs. parseULongID
     * recognises exactly this prefix, so the prefix and ULONGID_BASE must stay consistent with
     * Long.decode, which reads "0x" as hex.
     */
    private static final String ULONGID_PREFIX = "0x";
    private static final int ULONGID_BASE = 16;
    private static final long ULONGID_MASK = 0xFFFFFFFFL;

    /**
     * Event ID lists are both printed and parsed by splitting on this character, so it must never
     * appear inside the text of a single ID.
     */
    private static final char EVENT_ID_LIST_SEPARATOR = ',';

    /**
     * dateTime values are whole seconds, while Date works in milliseconds.
     */
    private static final long MILLISEC = 1000;

	/**
	 * This is the number of ordinals parseOperatorValueName walks, from from_int(0) to
	 * from_int(OPERATOR_COUNT - 1). It has to equal the 18 operators named in getOperatorName.
	 * With a smaller count the last operators can no longer be parsed by name. With a larger one,
	 * from_int is handed ordinals it has no constant for.
	 */
	private static final int OPERATOR_COUNT = 18; 

	/**
	 * There is no ORB, so only the ID forms of model domains, model types and relations work with
	 * a helper built this way.
	 */
	public CsCorbaValueHelper()
	{
		orb = null;
		use_ids = true;
		default_model_domain_id = 0;
	}

	public CsCorbaValueHelper(org.omg.CORBA.ORB new_orb, boolean new_use_ids)
	{
		orb = new_orb;
		use_ids = new_use_ids;
		default_model_domain_id = 0;
	}

  /**
   * Returns the language for the helper in the form 
   * of a two letter ISO Language Code.  When no locale has
   * been set this is the language of the default locale.
   * 
   * @return String with the two letter ISO Language Code.
   */
   public String getLanguage()
    {
    String currentLanguage = "en";

        // With no locale set, the answer follows Locale.getDefault() at call time, so it changes
        // if the JVM default changes.
        if (locale == null)	// Default behavior
            {
            currentLanguage = Locale.getDefault().getLanguage();
            }
        else	// Use provided locale
            {
            currentLanguage = locale.getLanguage();
            }
        return (currentLanguage);
    }

/**
* Returns the country for the helper in the form
* of a two letter ISO Country Code.  When no locale has
* been set this is the country of the default locale.
* 
* @return String with the two letter ISO Country Code.
*/
    public String getCountry()
    {
    String currentCountry = "US";

        if (locale == null)	// Default behavior
            {
            currentCountry = Locale.getDefault().getCountry();
            }
        else	// Use provided locale
            {
            currentCountry = locale.getCountry();
            }
        return (currentCountry);
    }
    
/**
 * Access to the Locale used to parse and output values.
 * 
 * @return Locale that has been set.
 */
	public Locale getLocale()
	{
		// A null result means the default locale is in use.
		return(locale);
	}

  /**
   * Set the locale this helper should use for parsing and print.
   * 
   * @param newLocale Locale to use for parsing and printing.
   */
    public void setLocale(Locale newLocale)
    {
        // The formats are rebuilt only when the locale actually changes; an equal locale keeps the
        // current instances. The new date format uses MEDIUM date and time styles. The no-argument
        // getDateTimeInstance also uses MEDIUM by default, so only the locale differs from the
        // default formats.
        if (locale == null || !locale.equals(newLocale))
            {
            locale = newLocale;
           
            synchronized(dateLocker)
            {
                date_format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);    
            }
		 
            synchronized(numberLocker)
            {				
                number_format = NumberFormat.getInstance(locale);
            }
        }
    }

  /**
   * Locale object set using the supplied two letter ISO 
   * language and country codes.
   * 
   * @param newLanguage Two letter ISO Language Code to use.
   * @param newCountry Two letter ISO Country Code to use.
   */
    public void setLocale(String newLanguage, String newCountry)
    {
        setLocale(new Locale(newLanguage, newCountry));
    }

 /**
  * Switches back to the default locale for the parsing
  * and output of values.
  */
    public void setDefaultLocale()
    {
        // This resets only when a locale had been set. The no-argument factories give the default
        // locale's formats, the same state a new helper starts in.
        if (locale != null)
            {
            locale = null;
           
            synchronized(dateLocker)
            {
                date_format = DateFormat.getDateTimeInstance();      
            }
		 
            synchronized(numberLocker)
            {
                number_format = NumberFormat.getInstance();
            }
        }
    }

	/**
	 * Affects only later print, toString and parse calls for model domains, types and relations.
	 * Text written in the other form will not parse after switching.
	 */
	public void setUseIDs(boolean new_use_ids)
	{
		use_ids = new_use_ids;
	}

	public boolean getUseIDs()
	{
		return use_ids;
	}

	public void setORB(org.omg.CORBA.ORB new_orb)
	{
		orb = new_orb;
	}

	public org.omg.CORBA.ORB getORB()
	{
		return orb;
	}

    public void setDefaultModelDomain(CsCModelDomain new_default_model_domain) throws CsCSpectrumException
    {
            default_model_domain = new_default_model_domain;
            // The ID is read once here and cached for getModelDomain. The domain must not be null.
            default_model_domain_id = default_model_domain.getModelDomainID();
    }

    public CsCModelDomain getDefaultModelDomain()
    {
            return default_model_domain;
    }

    private CsCModelDomain getModelDomain(int domain_id) throws CsCSpectrumException
    {
        CsCModelDomain model_domain = null;

        // Only the default domain can be resolved. The comparison uses the ID cached by
        // setDefaultModelDomain, so the domain is not asked again. Any other ID, or no default
        // domain at all, gives null.
        if (default_model_domain != null && default_model_domain_id == domain_id)
        {
            model_domain = default_model_domain;
        }
        return model_domain;
    }

    private CsCTypeCatalog getTypeCatalog(int domain_id) throws CsCSpectrumException
    {
        CsCModelDomain modelDomain = getModelDomain(domain_id);
        CsCTypeCatalog type_catalog = modelDomain.getTypeCatalog();

        return type_catalog;
    }

    /**
     * All 32-bit ID kinds print through this single hex form, which parseULongID reads back.
     */
    private void printULongID(PrintWriter out_stream, int ulongID)
    {
        out_stream.print(toStringULongID(ulongID));
    }

	public void printActionID(PrintWriter out_stream, int actionID)
	{
		printULongID(out_stream, actionID);
	}

	public void printAgentID(PrintWriter out_stream, int[] agentID)
	{
		CsCorbaObjectIDHelper.print(out_stream, agentID);
	}

	public void printAlarmID(PrintWriter out_stream, byte[] alarmID)
	{
		CsCorbaUniqueIDHelper.print(out_stream, alarmID);
	}

	public void printAttributeID(PrintWriter out_stream, int attributeID)
	{
		printULongID(out_stream, attributeID);
	}

	public void printAttrGroupID(PrintWriter out_stream, int attrGroupID)
	{
		printULongID(out_stream, attrGroupID);
	}

	public void printAttrValID(PrintWriter out_stream, int attrValID)
	{
		printULongID(out_stream, attrValID);
	}

	public void printBoolValue(PrintWriter out_stream, boolean boolValue)
	{
		out_stream.print(toStringBoolValue(boolValue));
	}

	public void printCounterValue(PrintWriter out_stream, int counterValue)
	{
		out_stream.print(toStringCounterValue(counterValue));
	}

	public void printDateTime(PrintWriter out_stream, int dateTime)
	{
		out_stream.print(toStringDateTime(dateTime));
	}

	public void printDeveloperID(PrintWriter out_stream, int developerID)
	{
		printULongID(out_stream, developerID);
	}

	public void printEnumValue(PrintWriter out_stream, int enumValue)
	{
		out_stream.print(toStringEnumValue(enumValue));
	}

	public void printEventID(PrintWriter out_stream, byte[] eventID)
	{
		CsCorbaUniqueIDHelper.print(out_stream, eventID);
	}

	public void printEventIDList(PrintWriter out_stream, byte[][] eventIDList)
	{
		out_stream.print(toStringEventIDList(eventIDList));
	}
	
	public void printGaugeValue(PrintWriter out_stream, int gaugeValue)
	{
		out_stream.print(toStringGaugeValue(gaugeValue));
	}

	public void printHiddenValue(PrintWriter out_stream, int hiddenValue)
	{
		out_stream.print(toStringHiddenValue(hiddenValue));
	}

	public void printIntValue(PrintWriter out_stream, int intValue)
	{
		out_stream.print(toStringIntValue(intValue));
	}

	public void printIPAddress(PrintWriter out_stream, int[] ipAddress)
	{
		CsCorbaObjectIDHelper.print(out_stream, ipAddress);
	}

	public void printModelID(PrintWriter out_stream, int modelID)
	{
		printULongID(out_stream, modelID);
	}

	public void printModelDomain(PrintWriter out_stream, CsCModelDomain modelDomain) throws CsCSpectrumException
	{
		out_stream.print(toStringModelDomain(modelDomain));
	}

	public void printModelDomainID(PrintWriter out_stream, int modelDomainID)
	{
		printULongID(out_stream, modelDomainID);
	}

	public void printModelType(PrintWriter out_stream, CsCModelType modelType) throws CsCSpectrumException
	{
		out_stream.print(toStringModelType(modelType));
	}

	public void printModelTypeID(PrintWriter out_stream, int modelTypeID)
	{
		printULongID(out_stream, modelTypeID);
	}

	public void printNullValue(PrintWriter out_stream, int nullValue)
	{
		out_stream.print(toStringNullValue(nullValue));
	}

	public void printObjectID(PrintWriter out_stream, int[] objectID)
	{
		CsCorbaObjectIDHelper.print(out_stream, objectID);
	}

	public void printOctetString(PrintWriter out_stream, byte[] octetString)
	{
		CsCorbaOctetStringHelper.print(out_stream, octetString);
	}

	public void printOperatorValue(PrintWriter out_stream, CsCOperator_e operatorValue)
	{
		out_stream.print(toStringOperatorValue(operatorValue));
	}

	public void printRealValue(PrintWriter out_stream, double realValue)
	{
		out_stream.print(toStringRealValue(realValue));
	}

	public void printRelation(PrintWriter out_stream, CsCRelation relation) throws CsCSpectrumException
	{
		out_stream.print(toStringRelation(relation));
	}

	public void printRelationID(PrintWriter out_stream, int relationID)
	{
		printULongID(out_stream, relationID);
	}

	public void printTaggedOctetString(PrintWriter out_stream, byte[] taggedOctetString)
	{
		CsCorbaOctetStringHelper.print(out_stream, taggedOctetString);
	}

	public void printTextString(PrintWriter out_stream, String textString)
	{
		out_stream.print(toStringTextString(textString));
	}

	public void printTagString(PrintWriter out_stream, String tagString)
	{
		out_stream.print(toStringTagString(tagString));
	}

	public void printTimeTicks(PrintWriter out_stream, int timeTicks)
	{
		out_stream.print(toStringTimeTicks(timeTicks));
	}

	public void printULong64Value(PrintWriter out_stream, long uLong64Value)
	{
		out_stream.print(toStringULong64Value(uLong64Value));
	}

	public void printOIDValueList(PrintWriter out_stream, CsCValue[] oidValueList)
	{
		CsCorbaOIDValueListHelper.print(out_stream, oidValueList, this);
	}

	/**
	* Prints the packed Internet Address as text, or "Invalid IP Address"
	* when it cannot be converted.
	*/
	public void printInternetAddressValue(PrintWriter out_stream, byte[] address)
	{
		// Any exception during the conversion, checked or unchecked, prints the fixed text instead
		// of propagating.
		try 
			{
			InternetAddress addr = new InternetAddress(address);
			out_stream.print(addr.toString());
			}
		catch (Exception e)
			{
			out_stream.print("Invalid IP Address");
			}
	}

    public void printValue(PrintWriter out_stream, CsCValue value) throws CsCSpectrumException
    {
	    // Relation IDs and tagged octet strings go straight to printULongID and printOctetString.
	    // The output is the same as printRelationID and printTaggedOctetString would give. A kind
	    // without a case prints nothing.
	    switch (value.discriminator().value())
	    {
		    case CsCValueType_e._CSC_ACTION_ID:
				printActionID(out_stream, value.actionID());
			    break;
		    case CsCValueType_e._CSC_AGENT_ID:
				printAgentID(out_stream, value.agentID());
			    break;
		    case CsCValueType_e._CSC_ALARM_ID:
			    printAlarmID(out_stream, value.alarmID());
			    break;
		    case CsCValueType_e._CSC_ATTRIBUTE_ID:
				printAttributeID(out_stream, value.attributeID());
			    break;
		    case CsCValueType_e._CSC_ATTR_GROUP_ID:
			    printAttrGroupID(out_stream, value.attrGroupID());
			    break;
		    case CsCValueType_e._CSC_ATTR_VAL_ID:
			    printAttrValID(out_stream, value.attrValID());
			    break;
		    case CsCValueType_e._CSC_BOOL_VALUE:
			    printBoolValue(out_stream, value.boolValue());
			    break;
		    case CsCValueType_e._CSC_COUNTER_VALUE:
			    printCounterValue(out_stream, value.counterValue());
			    break;
		    case CsCValueType_e._CSC_DATE_TIME:
			    printDateTime(out_stream, value.dateTime());
			    break;
		    case CsCValueType_e._CSC_DEVELOPER_ID:
			    printDeveloperID(out_stream, value.developerID());
			    break;
		    case CsCValueType_e._CSC_ENUM_VALUE:
			    printEnumValue(out_stream, value.enumValue());
			    break;
		    case CsCValueType_e._CSC_EVENT_ID:
			    printEventID(out_stream, value.eventID());
			    break;
		    case CsCValueType_e._CSC_EVENT_ID_LIST:
			    printEventIDList(out_stream, value.eventIDList());
			    break;
		    case CsCValueType_e._CSC_GAUGE_VALUE:
			    printGaugeValue(out_stream, value.gaugeValue());
			    break;
		    case CsCValueType_e._CSC_HIDDEN_VALUE:
			    printHiddenValue(out_stream, value.hiddenValue());
			    break;
		    case CsCValueType_e._CSC_INT_VALUE:
			    printIntValue(out_stream, value.intValue());
			    break;
		    case CsCValueType_e._CSC_IP_ADDRESS:
			    printIPAddress(out_stream, value.ipAddress());
			    break;
		    case CsCValueType_e._CSC_MODEL_ID:
			    printModelID(out_stream, value.modelID());
			    break;
		    case CsCValueType_e._CSC_MODEL_DOMAIN_ID:
			    printModelDomainID(out_stream, value.modelDomainID());
			    break;
		    case CsCValueType_e._CSC_MODEL_TYPE_ID:
			    printModelTypeID(out_stream, value.modelTypeID());
			    break;
		    case CsCValueType_e._CSC_NULL_VALUE:
			    printNullValue(out_stream, value.nullValue());
			    break;
		    case CsCValueType_e._CSC_OBJECT_ID:
			    printObjectID(out_stream, value.objectID());
			    break;
		    case CsCValueType_e._CSC_OCTET_STRING:
			    printOctetString(out_stream, value.octetString());
			    break;
		    case CsCValueType_e._CSC_OPERATOR_VALUE:
			    printOperatorValue(out_stream, value.operatorValue());
			    break;
		    case CsCValueType_e._CSC_REAL_VALUE:
			    printRealValue(out_stream, value.realValue());
			    break;
		    case CsCValueType_e._CSC_RELATION_ID:
			    printULongID(out_stream, value.relationID());
			    break;
		    case CsCValueType_e._CSC_TAGGED_OCTET_STRING:
			    printOctetString(out_stream, value.taggedOctetString());
			    break;
		    case CsCValueType_e._CSC_TEXT_STRING:
			    printTextString(out_stream, value.textString());
			    break;
		    case CsCValueType_e._CSC_TAG_STRING:
			    printTagString(out_stream, value.tagString());
			    break;
		    case CsCValueType_e._CSC_TIME_TICKS:
			    printTimeTicks(out_stream, value.timeTicks());
			    break;
		    case CsCValueType_e._CSC_ULONG64_VALUE:
			    printULong64Value(out_stream, value.uLong64Value());
			    break;
		    case CsCValueType_e._CSC_OID_VALUE_LIST:
			    printOIDValueList(out_stream, value.oidValueList());
			    break;
		    case CsCValueType_e._CSC_INTERNET_ADDRESS:
			    printInternetAddressValue(out_stream, value.internetAddress());
			    break;
		    default:
				;
	    }
    }

    private String toStringULongID(int ulong_id)
    {
        // The mask widens the signed int to its unsigned 32-bit value before formatting, so
        // negative IDs print as large hex numbers. For example, -1 gives "0xffffffff", 255 gives
        // "0xff" and 0 gives "0x0". Digits are lowercase and not zero padded.
        return ULONGID_PREFIX + Long.toString(((long)ulong_id) & ULONGID_MASK, ULONGID_BASE);
    }

	public String toStringActionID(int actionID)
	{
		return toStringULongID(actionID);
	}

	public String toStringAgentID(int[] agentID)
	{
		return CsCorbaObjectIDHelper.toString(agentID);
	}

	public String toStringAlarmID(byte[] alarmID)
	{
		return CsCorbaUniqueIDHelper.toString(alarmID);
	}

	public String toStringAttributeID(int attributeID)
	{
		return toStringULongID(attributeID);
	}

	public String toStringAttrGroupID(int attrGroupID)
	{
		return toStringULongID(attrGroupID);
	}

	public String toStringAttrValID(int attrValID)
	{
		return toStringULongID(attrValID);
	}

	public String toStringBoolValue(boolean boolValue)
	{
		String bool_string;
		
		if (boolValue)
		{
			bool_string = "1";
		}
		else
		{
			bool_string = "0";
		}
		return bool_string;
	}

	public String toStringCounterValue(int counterValue)
	{
		String strVal = null;
		
		// NumberFormat is not thread safe, so every format and parse call holds numberLocker. In
		// the US English locale, 1234567 prints as "1,234,567", which the decimal parse path
		// accepts back.
		synchronized(numberLocker)
		{
			strVal = number_format.format(counterValue);
		}
		return strVal;
	}

	public String toStringDateTime(int dateTime)
	{
		// MILLISEC is a long, so the product is computed in long and cannot overflow: 86400
		// becomes 86,400,000 ms. The int is read as signed seconds, so values with the high bit
		// set give times before the epoch.
		Date date = new Date(dateTime * MILLISEC); 
		String strV = null;
 
		// DateFormat is not thread safe. Every use and every replacement of date_format holds
		// dateLocker, so a caller always formats with one complete instance.
		synchronized(dateLocker)
		{
			strV = date_format.format(date);
		}
		return strV;
	}

	public String toStringDeveloperID(int developerID)
	{
		return toStringULongID(developerID);
	}	

	public String toStringEnumValue(int enumValue)
	{
		String strVal = null;
		
		synchronized(numberLocker)
		{
			strVal = number_format.format(enumValue);
		}
		return strVal;
	}

	public String toStringEventID(byte[] eventID)
	{
		return CsCorbaUniqueIDHelper.toString(eventID);
	}

	public String toStringEventIDList(byte[][] eventIDList)
	{
		StringBuffer buffer = new StringBuffer();

		// IDs are joined with EVENT_ID_LIST_SEPARATOR and no spaces, the form that
		// parseEventIDList splits. An empty list prints as the empty string.
		for (int index = 0; index < eventIDList.length; index++)
		{
			if (index > 0)
			{
				buffer.append(EVENT_ID_LIST_SEPARATOR);
			}
			buffer.append(CsCorbaUniqueIDHelper.toString(eventIDList[index]));
		}
		return buffer.toString();
	}

	public String toStringGaugeValue(int gaugeValue)
	{
		String strVal = null;
		
		synchronized(numberLocker)
		{
			strVal = number_format.format(gaugeValue);
		}
		return strVal;
	}

	public String toStringHiddenValue(int hiddenValue)
	{
		String strVal = null;
		
		synchronized(numberLocker)
		{
			strVal = number_format.format(hiddenValue);
		}
		return strVal;
	}

	public String toStringIntValue(int intValue)
	{
		String strVal = null;
		
		synchronized(numberLocker)
		{
			strVal = number_format.format(intValue);
		}
		return strVal;
	}

	public String toStringIPAddress(int[] ipAddress)
	{
		return CsCorbaObjectIDHelper.toString(ipAddress);
	}

	public String toStringModelID(int modelID)
	{
		return toStringULongID(modelID);
	}

	public String toStringModelDomain(CsCModelDomain modelDomain) throws CsCSpectrumException
	{
		String value_string;

		// With IDs on, a null domain prints as "0x0". With IDs off, the ORB produces the
		// stringified object reference, so an ORB must have been set first.
		if (use_ids)
		{
			if (modelDomain != null)
			{
				value_string = toStringULongID(modelDomain.getModelDomainID());
			}
			else
			{
				value_string = toStringULongID(0);
			}
		}
		else
		{
			value_string = orb.object_to_string((org.omg.CORBA.Object)modelDomain);
		}
		return value_string;
	}

	public String toStringModelDomainID(int modelDomainID)
	{
		return toStringULongID(modelDomainID);
	}

	public String toStringModelType(CsCModelType modelType) throws CsCSpectrumException
	{
		String value_string;

		// Follows the same rules as toStringModelDomain: "0x0" for null with IDs on, and an ORB is
		// required with IDs off.
		if (use_ids)
		{
			if (modelType != null)
			{
				value_string = toStringULongID(modelType.getModelTypeID());
			}
			else
			{
				value_string = toStringULongID(0);
			}
		}
		else
		{
			value_string = orb.object_to_string((org.omg.CORBA.Object)modelType);
		}
		return value_string;
	}
	
	public String toStringModelTypeID(int modelTypeID)
	{
		return toStringULongID(modelTypeID);
	}

	public String toStringNullValue(int nullValue)
	{
		String strVal = null;	
		
		synchronized(numberLocker)
		{
			strVal = number_format.format(nullValue);
		}
		return strVal;
	}

	public String toStringObjectID(int[] objectID)
	{
		return CsCorbaObjectIDHelper.toString(objectID);
	}

	public String toStringOctetString(byte[] octetString)
	{
		return CsCorbaOctetStringHelper.toString(octetString);
	}

	public String toStringOperatorValue(CsCOperator_e operatorValue)
	{
		// Operators print as local names. parseOperatorValue accepts these as well as the fixed
		// names and ordinals.
		return getLocalOperatorName(operatorValue);
	}

	public String toStringRealValue(double realValue)
	{
		String strVal = null;	
		
		synchronized(numberLocker)
		{
			// Reals print through the same number format, which rounds to its maximum fraction
			// digits (three in the US English locale). So 3.14159 prints as "3.142" and parses
			// back as 3.142.
			strVal = number_format.format(realValue);
		}
		return strVal;
	}

	public String toStringRelation(CsCRelation relation) throws CsCSpectrumException
	{
		String value_string;

		// Follows the same rules as toStringModelDomain: "0x0" for null with IDs on, and an ORB is
		// required with IDs off.
		if (use_ids)
		{
			if (relation != null)
			{
				value_string = toStringULongID(relation.getRelationID());
			}
			else
			{
				value_string = toStringULongID(0);
			}
		}
		else
		{
			value_string = orb.object_to_string((org.omg.CORBA.Object)relation);
		}
		return value_string;
	}

	public String toStringRelationID(int relationID)
	{
		return toStringULongID(relationID);
	}

	public String toStringTaggedOctetString(byte[] taggedOctetString)
	{
		return CsCorbaOctetStringHelper.toString(taggedOctetString);
	}

	public String toStringTextString(String textString)
	{
		return textString;
	}

	public String toStringTagString(String tagString)
	{
		return tagString;
	}

	public String toStringTimeTicks(int timeTicks)
	{
		String strVal = null;	
		
		synchronized(numberLocker)
		{
			strVal = number_format.format(timeTicks);
		}
		return strVal;
	}

	public String toStringULong64Value(long uLong64Value)
	{
		String strVal = null;	
		
		synchronized(numberLocker)
		{
			// This prints as a signed long, so a value with the top bit set shows as negative: -1
			// prints as "-1".
			strVal = number_format.format(uLong64Value);
		}
		return strVal;
	}

	public String toStringOIDValueList(CsCValue[] oidValueList)
	{
		return CsCorbaOIDValueListHelper.toString(oidValueList, this);
	}


	/**
	* Generate a printable string from the packed Internet Address,
	* or "Invalid IP Address" when it cannot be converted.
	*/
	public String toStringInternetAddressValue(byte[] address)
	{
		String value = null;
		
		try 
			{
			InternetAddress addr = new InternetAddress(address);
			value = addr.toString();
			}
		catch (Exception e)
			{
			value = "Invalid IP Address";
			}
		return value;
	}	

    public String toStringValue(CsCValue value) throws CsCSpectrumException
    {
	    String value_string;
	    
	    // Relation IDs and tagged octet strings call toStringULongID and toStringOctetString
	    // directly. The text is the same as from toStringRelationID and toStringTaggedOctetString.
	    switch (value.discriminator().value())
	    {
		    case  CsCValueType_e._CSC_ACTION_ID: 
			    value_string = toStringActionID(value.actionID());
			    break;
		    case  CsCValueType_e._CSC_AGENT_ID:
			    value_string = toStringAgentID(value.agentID());
			    break;
		    case  CsCValueType_e._CSC_ALARM_ID:
			    value_string = toStringAlarmID(value.alarmID());
			    break;
		    case  CsCValueType_e._CSC_ATTRIBUTE_ID:
			    value_string = toStringAttributeID(value.attributeID());
			    break;
		    case  CsCValueType_e._CSC_ATTR_GROUP_ID:
			    value_string = toStringAttrGroupID(value.attrGroupID());
			    break;
		    case  CsCValueType_e._CSC_ATTR_VAL_ID:
			    value_string = toStringAttrValID(value.attrValID());
			    break;
		    case  CsCValueType_e._CSC_BOOL_VALUE:
			    value_string = toStringBoolValue(value.boolValue());
			    break;
		    case  CsCValueType_e._CSC_COUNTER_VALUE:
			    value_string = toStringCounterValue(value.counterValue());
			    break;
		    case  CsCValueType_e._CSC_DATE_TIME:
			    value_string = toStringDateTime(value.dateTime());
			    break;
		    case  CsCValueType_e._CSC_DEVELOPER_ID:
			    value_string = toStringDeveloperID(value.developerID());
			    break;
		    case  CsCValueType_e._CSC_ENUM_VALUE:
			    value_string = toStringEnumValue(value.enumValue());
			    break;
		    case  CsCValueType_e._CSC_EVENT_ID:
			    value_string = toStringEventID(value.eventID());
			    break;
		    case  CsCValueType_e._CSC_EVENT_ID_LIST:
			    value_string = toStringEventIDList(value.eventIDList());
			    break;
		    case  CsCValueType_e._CSC_GAUGE_VALUE:
			    value_string = toStringGaugeValue(value.gaugeValue());
			    break;
		    case  CsCValueType_e._CSC_HIDDEN_VALUE:
			    value_string = toStringHiddenValue(value.hiddenValue());
			    break;
		    case  CsCValueType_e._CSC_INT_VALUE:
			    value_string = toStringIntValue(value.intValue());
			    break;
		    case  CsCValueType_e._CSC_IP_ADDRESS:
			    value_string = toStringIPAddress(value.ipAddress());
			    break;
		    case  CsCValueType_e._CSC_MODEL_ID:
			    value_string = toStringModelID(value.modelID());
			    break;
		    case  CsCValueType_e._CSC_MODEL_DOMAIN_ID:
			    value_string = toStringModelDomainID(value.modelDomainID());
			    break;
		    case  CsCValueType_e._CSC_MODEL_TYPE_ID:
			    value_string = toStringModelTypeID(value.modelTypeID());
			    break;
		    case  CsCValueType_e._CSC_NULL_VALUE:
			    value_string = toStringNullValue(value.nullValue());
			    break;
		    case  CsCValueType_e._CSC_OBJECT_ID:
			    value_string = toStringObjectID(value.objectID());
			    break;
		    case  CsCValueType_e._CSC_OCTET_STRING:
			    value_string = toStringOctetString(value.octetString());
			    break;
		    case  CsCValueType_e._CSC_OPERATOR_VALUE:
			    value_string = toStringOperatorValue(value.operatorValue());
			    break;
		    case  CsCValueType_e._CSC_REAL_VALUE:
			    value_string = toStringRealValue(value.realValue());
			    break;
		    case  CsCValueType_e._CSC_RELATION_ID:
			    value_string = toStringULongID(value.relationID());
			    break;
		    case  CsCValueType_e._CSC_TAGGED_OCTET_STRING: 
			    value_string = toStringOctetString(value.taggedOctetString());
			    break;
		    case  CsCValueType_e._CSC_TEXT_STRING:
			    value_string = toStringTextString(value.textString());
			    break;
		    case  CsCValueType_e._CSC_TAG_STRING:
			    value_string = toStringTagString(value.tagString());
			    break;
		    case  CsCValueType_e._CSC_TIME_TICKS:
			    value_string = toStringTimeTicks(value.timeTicks());
			    break;
		    case  CsCValueType_e._CSC_ULONG64_VALUE:
			    value_string = toStringULong64Value(value.uLong64Value());
			    break;
		    case  CsCValueType_e._CSC_OID_VALUE_LIST:
			    value_string = toStringOIDValueList(value.oidValueList());
			    break;
		    case  CsCValueType_e._CSC_INTERNET_ADDRESS:
			    value_string = toStringInternetAddressValue(value.internetAddress());
			    break;
		    default:
			    value_string = null;	// any other kind yields null
	    }
	    return value_string;
    }

    /**
     * Accepts either the "0x" hex form that toStringULongID produces or a decimal number in the
     * current locale. It returns the 32-bit pattern as a signed int. Counter, gauge, int, enum and
     * time tick values also parse through here, so those kinds accept hex input too.
     */
    private int parseULongID(String value_string) throws NumberFormatException, ParseException
    {
        int ulong_value;
        
        if (value_string.startsWith(ULONGID_PREFIX))
        {
            // Long.decode reads the digits after the prefix as hex, and intValue keeps only the
            // low 32 bits. So "0xffffffff" becomes -1, the same int that toStringULongID prints as
            // "0xffffffff", and "0x100000000" wraps to 0. Only the lowercase "0x" prefix takes
            // this path. "0X1F" falls to the number format below, which reads just the leading 0.
            ulong_value = Long.decode(value_string).intValue();
        }
        else  
        {
            synchronized(numberLocker)
            {			    
                // Decimal text goes through the locale's number format. It accepts grouping
                // separators ("1,234" gives 1234 in the US English locale) and stops at the first
                // character it cannot use ("12abc" gives 12). Fractions are truncated by intValue
                // ("7.9" gives 7). Values above Integer.MAX_VALUE wrap the same way hex ones do:
                // "4294967295" gives -1. Empty text throws ParseException.
                ulong_value = number_format.parse(value_string).intValue();
            }
        }
        return ulong_value;
    }

    /**
     * Parses a string and sets it as the actionID of the CsCValue,
     * creating a new CsCValue when none is given.
     *
     * @param value_string String to parse into ULong. 
     * @param value The CsCValue to update.
     * @returns The CsCValue with the parsed attribute set.
     * @throws NumberFormatException A valid ULong was not detected in value_string.
     * @throws ParseException A valid ULong was not detected in value_string.
     */
    public CsCValue parseActionID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}

		// The string is parsed before the setter runs, so on failure the given value keeps its
		// previous contents. The setter also switches the value's kind to action ID. The other
		// two-argument parse methods follow the same order.
		value.actionID(parseActionID(value_string));

		return value;
	}

    public int parseActionID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

    /**
     * Parses a string and sets it as the agentID of the CsCValue,
     * creating a new CsCValue when none is given.
     *
     * @param value_string String to parse into an object ID.
     * @param value The CsCValue to update.
     * @returns The CsCValue with the parsed attribute set.
     * @throws NumberFormatException Not a valid Agent ID.
     */
    public CsCValue parseAgentID(String value_string, CsCValue value) throws NumberFormatException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.agentID(parseAgentID(value_string));

		return value;
	}

    public int[] parseAgentID(String value_string) throws NumberFormatException
    {
        return (CsCorbaObjectIDHelper.parse(value_string, null));
    }

    /**
     * Parses a string and sets it as the alarmID of the CsCValue,
     * creating a new CsCValue when none is given.
     *
     * @param value_string String to parse into a unique ID.
     * @param value The CsCValue to update.
     * @returns The CsCValue with the parsed attribute set.
     * @throws NumberFormatException Not a valid Alarm ID.
     */
    public CsCValue parseAlarmID(String value_string, CsCValue value) throws NumberFormatException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.alarmID(parseAlarmID(value_string));

		return value;
	}

    public byte[] parseAlarmID(String value_string) throws NumberFormatException
    {
        return (CsCorbaUniqueIDHelper.parse(value_string, null));
    }

    /**
     * Parses a string and sets it as the attributeID of the CsCValue,
     * creating a new CsCValue when none is given.
     *
     * @param value_string String to parse into ULong.
     * @param value The CsCValue to update.
     * @returns The CsCValue with the parsed attribute set.
     * @throws NumberFormatException A valid ULong was not detected in value_string.
     */
    public CsCValue parseAttributeID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.attributeID(parseAttributeID(value_string));

		return value;
	}

    public int parseAttributeID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the attrGroupID of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    */
    public CsCValue parseAttrGroupID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.attrGroupID(parseAttrGroupID(value_string));

		return value;
	}

    public int parseAttrGroupID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the attrValID of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    */
    public CsCValue parseAttrValID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.attrValID(parseAttrValID(value_string));

		return value;
	}

    public int parseAttrValID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string (true/false or a number, 0 meaning false) and sets it
    * as the boolValue of the CsCValue, creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into true/false.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid Bool was not detected in value_string.
    */
    public CsCValue parseBoolValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.boolValue(parseBoolValue(value_string));

		return value;
	}

    public boolean parseBoolValue(String value_string) throws NumberFormatException, ParseException
    {
        boolean boolValue;

        // "true" and "false" match in any case.
        if (value_string.equalsIgnoreCase("true"))
        {
            boolValue = true;
        }
        else if (value_string.equalsIgnoreCase("false"))
        {
            boolValue = false;
        }
        else
        {		   
            synchronized(numberLocker)
            {							
                // Any non-zero number counts as true, and fractions are truncated first: "0.5" is
                // false and "-2" is true. Text that is neither true, false nor a number throws
                // ParseException. toStringBoolValue prints "1" and "0", which take this numeric
                // path.
                int intBool = number_format.parse(value_string).intValue();

                if (intBool == 0)
                {
                    boolValue = false;
                }
                else
                {
                    boolValue = true; 
                }
            }
        }
        return boolValue;
    }

   /**
    * Parses a string and sets it as the counterValue of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an int.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    */
    public CsCValue parseCounterValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.counterValue(parseCounterValue(value_string));

		return value;
	}

    public int parseCounterValue(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the dateTime of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong or date String.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws ParseException Date/Time String is not a valid ULong or Date/Time.
    */
    public CsCValue parseDateTime(String value_string, CsCValue value) throws ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.dateTime(parseDateTime(value_string));

		return value;
	}

    /** Given a string containing a ULong or a formatted date/time, produces CORBA 4 byte unix time.
     *  @param value_string the string to parse.
     *  @exception ParseException Unrecognized date or time string.
     *  @return Time in seconds since January 1, 1970*/
    public int parseDateTime(String value_string) throws ParseException
    {
        try
        {
            // A number only when it is the whole text, not the leading digits of a date
            ParsePosition position = new ParsePosition(0);
            synchronized(numberLocker)
            {
                number_format.parse(value_string, position);
            }
            // The number parse above only records how far it got; its result is thrown away. The
            // text counts as seconds only when it carries the hex prefix or the number consumed
            // every character. For example, "1700000000" is taken as seconds. Text that starts
            // with a day number and then a month name stops early and goes to the date format
            // instead.
            if (value_string.startsWith(ULONGID_PREFIX) || position.getIndex() == value_string.length())
            {
                return (parseULongID(value_string));
            }
        }
        catch (Throwable except) {}
            
        // The number lock was released before the date lock is taken. The two locks are never held
        // together, so no lock order has to be kept between them.
        synchronized(dateLocker)
        {
            Date date = date_format.parse(value_string);
            // Milliseconds are divided down to whole seconds and then cast to int. A date further
            // than Integer.MAX_VALUE seconds from the epoch wraps when cast. Empty text also ends
            // up here: index 0 equals length 0, so it passes the whole-text test and then fails in
            // parseULongID. The date format then rejects it with ParseException.
            return (int)(date.getTime() / MILLISEC);
        }
    }

   /**
    * Parses a string and sets it as the developerID of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    * @throws ParseException A valid ULong was not detected in value_string.
    */
    public CsCValue parseDeveloperID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.developerID(parseDeveloperID(value_string));

		return value;
	}

    public int parseDeveloperID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the enumValue of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    */
    public CsCValue parseEnumValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.enumValue(parseEnumValue(value_string));

		return value;
	}

    public int parseEnumValue(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the eventID of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into a unique ID.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException An invalid Event ID.
    */
    public CsCValue parseEventID(String value_string, CsCValue value) throws NumberFormatException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.eventID(parseEventID(value_string));

		return value;
	}

    public byte[] parseEventID(String value_string) throws NumberFormatException
    {
        return (CsCorbaUniqueIDHelper.parse(value_string, null));
    }

   /**
    * Parses a comma separated list of IDs and sets it as the eventIDList
    * of the CsCValue, creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into a list of unique IDs.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException An invalid Event ID.
    */
    public CsCValue parseEventIDList(String value_string, CsCValue value) throws NumberFormatException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.eventIDList(parseEventIDList(value_string));

		return value;
	}

    public byte[][] parseEventIDList(String value_string) throws NumberFormatException
    {
        int id_count = 0;
        int comma_ptr = value_string.indexOf(EVENT_ID_LIST_SEPARATOR);
        int next_comma_ptr;

        while (comma_ptr != -1)
        {
            // Count the separators first: n commas give n + 1 IDs. For example, "x,y,z" has two
            // commas, so three slots are allocated.
            id_count++;
            comma_ptr = value_string.indexOf(EVENT_ID_LIST_SEPARATOR, comma_ptr + 1);
        }
        id_count++;
        byte[][] event_id_list = new byte[id_count][];
        comma_ptr = 0;
        next_comma_ptr = value_string.indexOf(EVENT_ID_LIST_SEPARATOR);
        int id_index = 0;

        while (next_comma_ptr != -1)
        {
            // Each ID is the text between consecutive separators, and comma_ptr always points just
            // past the previous separator. With "a,,b" the middle ID is parsed from the empty
            // string.
            event_id_list[id_index] = CsCorbaUniqueIDHelper.parse
            (value_string.substring(comma_ptr, next_comma_ptr), null);
            id_index++;
            comma_ptr = next_comma_ptr + 1;
            next_comma_ptr = value_string.indexOf(EVENT_ID_LIST_SEPARATOR, comma_ptr);
        }
        // The text after the last separator, or the whole string when there is none, fills the
        // final slot. A trailing comma therefore passes an empty string here. An empty input still
        // yields a one-element list.
        event_id_list[id_index] = CsCorbaUniqueIDHelper.parse(value_string.substring(comma_ptr), null);

        return event_id_list;
    }

   /**
    * Parses a string and sets it as the gaugeValue of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an int.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    * @exception ParseException A valid ULong was not detected in value_string.
    */
    public CsCValue parseGaugeValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.gaugeValue(parseGaugeValue(value_string));

		return value;
	}

    public int parseGaugeValue(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the hiddenValue of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an int.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws ParseException A valid number was not detected in value_string.
    */
    public CsCValue parseHiddenValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.hiddenValue(parseHiddenValue(value_string));

		return value;
	}

    public int parseHiddenValue(String value_string) throws NumberFormatException, ParseException
    {
        int intVal = 0;

        synchronized(numberLocker)
        {							
            // Hidden values parse as decimal only, so "0x1F" reads as 0. Counter, gauge and int
            // values go through parseULongID instead and accept hex.
            intVal = number_format.parse(value_string).intValue();
        }
        return intVal;
    }

   /**
    * Parses a string and sets it as the intValue of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an int.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    * @throws ParseException A valid ULong was not detected in value_string.
    */
    public CsCValue parseIntValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.intValue(parseIntValue(value_string));

		return value;
	}

    public int parseIntValue(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the ipAddress of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an object ID.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid address was not detected in value_string.
    */
    public CsCValue parseIPAddress(String value_string, CsCValue value) throws NumberFormatException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.ipAddress(parseIPAddress(value_string));

		return value;
	}

    public int[] parseIPAddress(String value_string) throws NumberFormatException
    {
        return(CsCorbaObjectIDHelper.parse(value_string, null));
    }

   /**
    * Parses a string and sets it as the modelID of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    * @throws ParseException A valid ULong was not detected in value_string.
    */
    public CsCValue parseModelID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.modelID(parseModelID(value_string));

		return value;
	}

    public int parseModelID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string into a model domain.  When IDs are used the string
    * is a model domain ID matched against the default model domain,
    * otherwise it is a stringified object reference.
    *
    * @param value_string String to parse.
    * @returns The model domain, or null when the ID does not match.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    * @throws ParseException A valid ULong was not detected in value_string.
    */
    public CsCModelDomain parseModelDomain(String value_string) throws NumberFormatException, ParseException, CsCSpectrumException
    {
        CsCModelDomain modelDomain = null;

        // In ID mode only the default domain resolves. Any other ID gives null instead of
        // throwing.
        if (use_ids)
        {
            int model_domain_id = parseULongID(value_string);
            modelDomain = getModelDomain(model_domain_id);
        }
        else
        {
            // string_to_object reads the stringified reference that toStringModelDomain writes
            // when IDs are off. narrow converts it to the domain interface.
            org.omg.CORBA.Object object = orb.string_to_object(value_string);
            modelDomain = CsCModelDomainHelper.narrow(object);
        }
        return modelDomain;
    }

   /**
   * Parses a string and sets it as the modelDomainID of the CsCValue,
   * creating a new CsCValue when none is given.
   *
   * @param value_string String to parse into ULong.
   * @param value The CsCValue to update.
   * @returns The CsCValue with the parsed attribute set.
   * @throws NumberFormatException Not a valid Model Domain ID.
   * @throws ParseException Not a valid Model Domain ID.
   */
   public CsCValue parseModelDomainID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.modelDomainID(parseModelDomainID(value_string));

		return value;
	}

    public int parseModelDomainID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
   * Parses a string into a model type.  When IDs are used the string is
   * a model type ID looked up in the default model domain's type catalog,
   * otherwise it is a stringified object reference.
   *
   * @param value_string String to parse.
   * @returns The model type, or null when there is no default model domain.
   * @throws NumberFormatException Not a valid Model Type ID.
   * @throws ParseException Not a valid Model Type ID.
   */
   public CsCModelType parseModelType(String value_string) throws NumberFormatException, ParseException, CsCSpectrumException
    {
        CsCModelType modelType = null;

        if (use_ids)
        {
            // Without a default model domain, the string is not parsed at all, so malformed text
            // returns null here rather than throwing.
            if (default_model_domain != null)
            {
                int model_type_id = parseULongID(value_string);
                CsCTypeCatalog type_catalog = default_model_domain.getTypeCatalog();
                modelType = type_catalog.getModelType(model_type_id);
            }
            else
            {
                modelType = null;
            }
        }
        else
        {
            org.omg.CORBA.Object object = orb.string_to_object(value_string);
            modelType = CsCModelTypeHelper.narrow(object);
        }
        return modelType;
    }

   /**
    * Parses a string and sets it as the modelTypeID of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    * @throws ParseException A valid ULong was not detected in value_string.
    */
    public CsCValue parseModelTypeID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.modelTypeID(parseModelTypeID(value_string));

		return value;
	}

    public int parseModelTypeID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the nullValue of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an int.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws ParseException A valid number was not detected in value_string.
    */
    public CsCValue parseNullValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.nullValue(parseNullValue(value_string));

		return value;
	}

    public int parseNullValue(String value_string) throws NumberFormatException, ParseException
    {
        int intVal = 0;
        
        synchronized(numberLocker)
        {							
            // Null values also parse as decimal only, so "0x1F" reads as 0.
            intVal = number_format.parse(value_string).intValue();
        }
        return intVal;
    }

   /**
    * Parses a string and sets it as the objectID of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an object ID.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException When string parse fails.
    */
    public CsCValue parseObjectID(String value_string, CsCValue value) throws NumberFormatException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.objectID(parseObjectID(value_string));

		return value;
	}

    public int[] parseObjectID(String value_string) throws NumberFormatException
    {
        return(CsCorbaObjectIDHelper.parse(value_string, null));
    }

   /**
    * Parses a string and sets it as the octetString of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an octet string.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException Not a valid octet string.
    */
    public CsCValue parseOctetString(String value_string, CsCValue value) throws NumberFormatException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.octetString(parseOctetString(value_string));

		return value;
	}

    public byte[] parseOctetString(String value_string) throws NumberFormatException
    {
        return (CsCorbaOctetStringHelper.parse(value_string, null));
    }

   /**
    * Parses a string (operator number or name) and sets it as the
    * operatorValue of the CsCValue, creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an operator.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid operator ID was not detected in value_string.
    */
    public CsCValue parseOperatorValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.operatorValue(parseOperatorValue(value_string));

		return value;
	}

	protected CsCOperator_e parseOperatorValueName(String value_string) throws ParseException
	{
		CsCOperator_e operatorValue = CsCOperator_e.CSC_EQUALS;
		int index = 0;

		// The first pass matches the fixed names from getOperatorName, case sensitively. A local
		// name is tried only when no fixed name matched. So a local name that equals another
		// operator's fixed name resolves to that other operator.
		for (index = 0; index < OPERATOR_COUNT; index++)
		{
			operatorValue = CsCOperator_e.from_int(index);
			if (value_string.equals(getOperatorName(operatorValue)))
			{
				break;
			}
		}
		// index reaches OPERATOR_COUNT only when the loop ran to the end without a match.
		if (index >= OPERATOR_COUNT)
		{
			for (index = 0; index < OPERATOR_COUNT; index++)
			{
				operatorValue = CsCOperator_e.from_int(index);
				if (value_string.equals(getLocalOperatorName(operatorValue)))
				{
					break;
				}
			}
			if (index >= OPERATOR_COUNT)
			{
				// The whole string was compared, not scanned, so the error offset is always 0.
				throw new ParseException(value_string, 0); 
			}
			else
			{
				return operatorValue;
			}
		}
		else
		{
			return operatorValue;
		}
	}

    public CsCOperator_e parseOperatorValue(String value_string) throws NumberFormatException, ParseException
    {
        CsCOperator_e operatorValue = CsCOperator_e.CSC_EQUALS;

        try
        {
            // A leading number selects the operator by ordinal, so "3" gives from_int(3). Text
            // that starts with digits counts as a number, because the number format ignores what
            // follows: "3x" is also 3.
            synchronized(numberLocker)
            {							
                operatorValue = CsCOperator_e.from_int(number_format.parse(value_string).intValue());
            }
        }
        catch (NumberFormatException except)
        {
            operatorValue = parseOperatorValueName(value_string);
        }
        catch (ParseException except)
        {
            operatorValue = parseOperatorValueName(value_string);
        }
        return operatorValue;
    }

   /**
    * Parses a string and sets it as the realValue of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an double.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid double was not detected in value_string.
    */
    public CsCValue parseRealValue(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.realValue(parseRealValue(value_string));

		return value;
	}

    public double parseRealValue(String value_string) throws NumberFormatException, ParseException
    {
        double db;
        
        synchronized(numberLocker)
        {							
            db = number_format.parse(value_string).doubleValue();
        }
        return db;
    }

   /**
    * Parses a string into a relation.  When IDs are used the string is
    * a relation ID looked up in the default model domain's type catalog,
    * otherwise it is a stringified object reference.
    *
    * @param value_string String to parse.
    * @returns The relation, or null when there is no default model domain.
    * @throws NumberFormatException A valid Relation ID wasn't detected in the string.
    * @throws ParseException A valid Relation ID wasn't detected in the string.
    */
    public CsCRelation parseRelation(String value_string) throws NumberFormatException, ParseException, CsCSpectrumException
    {
        CsCRelation relation = null;

        if (use_ids)
        {
            // Without a default model domain, the string is not parsed at all, so malformed text
            // returns null here rather than throwing.
            if (default_model_domain != null)
            {
                int relation_id = parseULongID(value_string);
                CsCTypeCatalog type_catalog = default_model_domain.getTypeCatalog();
                relation = type_catalog.getRelation(relation_id);
            }
            else
            {
                relation = null;
            }
        }
        else
        {
            org.omg.CORBA.Object object = orb.string_to_object(value_string);
            relation = CsCRelationHelper.narrow(object);
        }
        return relation;
    }

   /**
    * Parses a string and sets it as the relationID of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    * @throws ParseException A valid ULong was not detected in value_string.
    */
    public CsCValue parseRelationID(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.relationID(parseRelationID(value_string));

		return value;
	}

    public int parseRelationID(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the taggedOctetString of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an octet string.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException Not a valid octet string.
    */
    public CsCValue parseTaggedOctetString(String value_string, CsCValue value) throws NumberFormatException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.taggedOctetString(parseTaggedOctetString(value_string));

		return value;
	}

    public byte[] parseTaggedOctetString(String value_string) throws NumberFormatException
    {
        return (CsCorbaOctetStringHelper.parse(value_string, null));
    }

   /**
    * Sets the string as the textString of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string The text to store.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    */
    public CsCValue parseTextString(String value_string, CsCValue value)
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.textString(parseTextString(value_string));

		return value;
	}

    public String parseTextString(String value_string)
    {
        // Text is stored exactly as given, with no trimming or conversion.
        return value_string;
    }

   /**
    * Sets the string as the tagString of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string The text to store.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    */
    public CsCValue parseTagString(String value_string, CsCValue value)
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.tagString(parseTagString(value_string));

		return value;
	}

    public String parseTagString(String value_string)
    {
        // Tags are stored exactly as given, with no trimming or conversion.
        return value_string;
    }

   /**
    * Parses a string and sets it as the timeTicks of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into ULong.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws NumberFormatException A valid ULong was not detected in value_string.
    */
    public CsCValue parseTimeTicks(String value_string, CsCValue value) throws NumberFormatException, ParseException
    {
        if (value == null)
        {
			value = new CsCValue();
		}
		value.timeTicks(parseTimeTicks(value_string));

		return value;
	}

    public int parseTimeTicks(String value_string) throws NumberFormatException, ParseException
    {
        return parseULongID(value_string);
    }

   /**
    * Parses a string and sets it as the uLong64Value of the CsCValue,
    * creating a new CsCValue when none is given.
    *
    * @param value_string String to parse into an long.
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws ParseException A valid number was not detected in value_string.
    */
	public CsCValue parseULong64Value(String value_string, CsCValue value) throws NumberFormatException, ParseException
	{
		if (value == null)
		{
			value = new CsCValue();
		}
		value.uLong64Value(parseULong64Value(value_string));

		return value;
	}

    public long parseULong64Value(String value_string) throws NumberFormatException, ParseException
    {
        long lng;
        
        synchronized(numberLocker)
        {							
            // The text is parsed as a decimal number only, so "0x10" reads as 0 because parsing
            // stops at the 'x'. A number beyond the long range comes back from the parser as a
            // Double. longValue then saturates it at Long.MAX_VALUE or Long.MIN_VALUE.
            lng = number_format.parse(value_string).longValue();
        }
        return lng;
    }

   /**
    * Parses an Internet address and sets it, packed, as the internetAddress
    * of the CsCValue, creating a new CsCValue when none is given.
    *
    * @param value_string A string representation of the internet address. 
    * @param value The CsCValue to update.
    * @returns The CsCValue with the parsed attribute set.
    * @throws ParseException The host is unknown.
    */
	public CsCValue parseInternetAddressValue(String value_string, CsCValue value) throws ParseException
	{
		// The packed address is stored into the given value, or into a new one when value is null.
		// A failure before internetAddress is set leaves the given value as it was.
		CsCValue returnVal = ( value != null ) ? value : new CsCValue();
		
		try
			{
			InternetAddress addr = new InternetAddress(value_string);
			byte[] packedAddr = addr.pack();
			returnVal.internetAddress(packedAddr);
			}
		catch (UnknownHostException unkHost)
			{
			throw new ParseException(value_string, 0);
			}
		catch (IOException IOEx)
			{
			}
			
		return returnVal;
	}


	public CsCValue parseValue(String value_string, CsCValueType_e value_type, CsCValue value) throws NumberFormatException, ParseException, CsCSpectrumException
    {
        // Each branch returns the value it filled, which is the one created here when none was
        // given.
        if (value == null)
        {
			value = new CsCValue();
		}
        switch (value_type.value())
        {
            case  CsCValueType_e._CSC_ACTION_ID: 
                value = parseActionID(value_string, value);
                break;
            case  CsCValueType_e._CSC_AGENT_ID:
                value = parseAgentID(value_string, value);
                break;
            case  CsCValueType_e._CSC_ALARM_ID:
                value = parseAlarmID(value_string, value);
                break;
            case  CsCValueType_e._CSC_ATTRIBUTE_ID:
                value = parseAttributeID(value_string, value);
                break;
            case  CsCValueType_e._CSC_ATTR_GROUP_ID:
                value = parseAttrGroupID(value_string, value);
                break;
            case  CsCValueType_e._CSC_ATTR_VAL_ID:
                value = parseAttrValID(value_string, value);
                break;
            case  CsCValueType_e._CSC_BOOL_VALUE:
                value = parseBoolValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_COUNTER_VALUE:
                value = parseCounterValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_DATE_TIME:
                value = parseDateTime(value_string, value);
                break;
            case  CsCValueType_e._CSC_DEVELOPER_ID:
                value = parseDeveloperID(value_string, value);
                break;
            case  CsCValueType_e._CSC_ENUM_VALUE:
                value = parseEnumValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_EVENT_ID:
                value = parseEventID(value_string, value);
                break;
            case  CsCValueType_e._CSC_EVENT_ID_LIST:
                value = parseEventIDList(value_string, value);
                break;
            case  CsCValueType_e._CSC_GAUGE_VALUE:
                value = parseGaugeValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_HIDDEN_VALUE:
                value = parseHiddenValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_INT_VALUE:
                value = parseIntValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_IP_ADDRESS:
                value = parseIPAddress(value_string, value);
                break;
            case  CsCValueType_e._CSC_MODEL_ID:
                value = parseModelID(value_string, value);
                break;
            case  CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                value = parseModelDomainID(value_string, value);
                break;
            case  CsCValueType_e._CSC_MODEL_TYPE_ID:
                value = parseModelTypeID(value_string, value);
                break;
            case  CsCValueType_e._CSC_NULL_VALUE:
                value = parseNullValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_OBJECT_ID:
                value = parseObjectID(value_string, value);
                break;
            case  CsCValueType_e._CSC_OCTET_STRING:
                value = parseOctetString(value_string, value);
                break;
            case  CsCValueType_e._CSC_OPERATOR_VALUE:
                value = parseOperatorValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_REAL_VALUE:
                value = parseRealValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_RELATION_ID:
                value = parseRelationID(value_string, value);
                break;
            case  CsCValueType_e._CSC_TAGGED_OCTET_STRING: 
                value = parseTaggedOctetString(value_string, value);
                break;
            case  CsCValueType_e._CSC_TEXT_STRING:
                value = parseTextString(value_string, value);
                break;
            case  CsCValueType_e._CSC_TAG_STRING:
                value = parseTagString(value_string, value);
                break;
            case  CsCValueType_e._CSC_TIME_TICKS:
                value = parseTimeTicks(value_string, value);
                break;
            case  CsCValueType_e._CSC_ULONG64_VALUE:
                value = parseULong64Value(value_string, value);
                break;
            case  CsCValueType_e._CSC_INTERNET_ADDRESS:
                value = parseInternetAddressValue(value_string, value);
                break;
            case  CsCValueType_e._CSC_OID_VALUE_LIST:
			default:;
        }
        return value;
    }

    public boolean equalsActionID(int actionID1, int actionID2)
    {
        return actionID1 == actionID2;
    }

    public boolean equalsAgentID(int[] agentID1, int[] agentID2)
    {
        return CsCorbaObjectIDHelper.equals(agentID1, agentID2);
    }

    public boolean equalsAlarmID(byte[] alarmID1, byte[] alarmID2)
    {
        return CsCorbaUniqueIDHelper.equals(alarmID1, alarmID2);
    }

    public boolean equalsAttributeID(int attributeID1, int attributeID2)
    {
        return attributeID1 == attributeID2;
    }

    public boolean equalsAttrGroupID(int attrGroupID1, int attrGroupID2)
    {
        return attrGroupID1 == attrGroupID2;
    }

    public boolean equalsAttrValID(int attrValID1, int attrValID2)
    {
        return attrValID1 == attrValID2;
    }

    public boolean equalsBoolValue(boolean boolValue1, boolean boolValue2)
    {
        return boolValue1 == boolValue2;
    }

    public boolean equalsCounterValue(int counterValue1, int counterValue2)
    {
        return counterValue1 == counterValue2;
    }

    public boolean equalsDateTime(int dateTime1, int dateTime2)
    {
        return dateTime1 == dateTime2;
    }

    public boolean equalsDeveloperID(int developerID1, int developerID2)
    {
        return developerID1 == developerID2;
    }

    public boolean equalsEnumValue(int enumValue1, int enumValue2)
    {
        return enumValue1 == enumValue2;
    }

    public boolean equalsEventID(byte[] eventID1, byte[] eventID2)
    {
        return CsCorbaUniqueIDHelper.equals(eventID1, eventID2);
    }

    public boolean equalsEventIDList(byte[][] eventIDList1, byte[][] eventIDList2)
    {
        boolean is_equal = true;

        // A length mismatch sets is_equal to false. That also ends the loop before it can index
        // past the shorter list.
        if (eventIDList1.length != eventIDList2.length)
        {
            is_equal = false;
        }

        for (int index = 0; is_equal && (index < eventIDList1.length); index++)
        {
            if (!CsCorbaUniqueIDHelper.equals(eventIDList1[index], eventIDList2[index]))
            {
                is_equal = false;
            }
        }
        return is_equal;
    }

    public boolean equalsGaugeValue(int gaugeValue1, int gaugeValue2)
    {
        return gaugeValue1 == gaugeValue2;
    }

    public boolean equalsHiddenValue(int hiddenValue1, int hiddenValue2)
    {
        return hiddenValue1 == hiddenValue2;
    }

    public boolean equalsIntValue(int intValue1, int intValue2)
    {
        return intValue1 == intValue2;
    }

    public boolean equalsIPAddress(int[] ipAddress1, int[] ipAddress2)
    {
        return CsCorbaObjectIDHelper.equals(ipAddress1, ipAddress2);
    }

    public boolean equalsModelID(int modelID1, int modelID2)
    {
        return modelID1 == modelID2;
    }

    public boolean equalsModelDomain(CsCModelDomain modelDomain1, CsCModelDomain modelDomain2)
    {
        // _is_equivalent answers from the object references alone. A false result does not prove
        // the two refer to different objects. A null first argument throws NullPointerException.
        return modelDomain1._is_equivalent(modelDomain2);
    }

    public boolean equalsModelDomainID(int modelDomainID1, int modelDomainID2)
    {
        return modelDomainID1 == modelDomainID2;
    }

    public boolean equalsModelType(CsCModelType modelType1, CsCModelType modelType2)
    {
        return modelType1._is_equivalent(modelType2);
    }

    public boolean equalsModelTypeID(int modelTypeID1, int modelTypeID2)
    {
        return modelTypeID1 == modelTypeID2;
    }

    public boolean equalsNullValue(int nullValue1, int nullValue2)
    {
        return nullValue1 == nullValue2;
    }

    public boolean equalsObjectID(int[] objectID1, int[] objectID2)
    {
        return CsCorbaObjectIDHelper.equals(objectID1, objectID2);
    }

    public boolean equalsOctetString(byte[] octetString1, byte[] octetString2)
    {
        return CsCorbaOctetStringHelper.equals(octetString1, octetString2);
    }

    public boolean equalsOperatorValue(CsCOperator_e operatorValue1, CsCOperator_e operatorValue2)
    {
        return operatorValue1 == operatorValue2;
    }

    public boolean equalsRealValue(double realValue1, double realValue2)
    {
        // This is plain ==, so 0.0 equals -0.0 and NaN equals nothing, not even itself.
        return realValue1 == realValue2;
    }

    public boolean equalsRelation(CsCRelation relation1, CsCRelation relation2)
    {
        return relation1._is_equivalent(relation2);
    }

    public boolean equalsRelationID(int relationID1, int relationID2)
    {
        return relationID1 == relationID2;
    }

    public boolean equalsTaggedOctetString(byte[] taggedOctetString1, byte[] taggedOctetString2)
    {
        return CsCorbaOctetStringHelper.equals(taggedOctetString1, taggedOctetString2);
    }

    public boolean equalsTextString(String textString1, String textString2)
    {
        // The comparison is case sensitive. A null first argument throws NullPointerException.
        return textString1.equals(textString2);
    }

    public boolean equalsTagString(String tagString1, String tagString2)
    {
        return tagString1.equals(tagString2);
    }

    public boolean equalsTimeTicks(int timeTicks1, int timeTicks2)
    {
        return timeTicks1 == timeTicks2;
    }

    public boolean equalsULong64Value(long uLong64Value1, long uLong64Value2)
    {
        return uLong64Value1 == uLong64Value2;
    }

    public boolean equalsOIDValueList(CsCValue[] oidValueList1, CsCValue[] oidValueList2)
    {
        return CsCorbaOIDValueListHelper.equals(oidValueList1, oidValueList2, this);
    }

	public static boolean equals(CsCValue value1, CsCValue value2)
	{
		// The shared helper is created on first use with the no-argument constructor: no ORB, IDs
		// on, default locale.
		if (staticHelper == null)
		{
			staticHelper = new CsCorbaValueHelper();
		}
		return staticHelper.equalsValue(value1, value2);
	}

    public boolean equalsValue(CsCValue value1, CsCValue value2)
    {
            boolean is_equal = true;

            // Discriminators are compared by reference, so both values must carry the same enum
            // constant instance. When the kinds differ the values are unequal, and the members are
            // never inspected.
            if (value1.discriminator() != value2.discriminator())
            {
                    is_equal = false;
            }
            else
            {
                    switch (value1.discriminator().value())
                    {
                            case  CsCValueType_e._CSC_ACTION_ID: 
                                    is_equal = equalsActionID(value1.actionID(), value2.actionID());
                                    break;
                            case  CsCValueType_e._CSC_AGENT_ID:
                                    is_equal = equalsAgentID(value1.agentID(), value2.agentID());
                                    break;
                            case  CsCValueType_e._CSC_ALARM_ID:
                                    is_equal = equalsAlarmID(value1.alarmID(), value2.alarmID());
                                    break;
                            case  CsCValueType_e._CSC_ATTRIBUTE_ID:
                                    is_equal = equalsAttributeID(value1.attributeID(), value2.attributeID());
                                    break;
                            case  CsCValueType_e._CSC_ATTR_GROUP_ID:
                                    // Attribute group IDs go through equalsAttributeID. Both are
                                    // plain int comparisons, so the result matches
                                    // equalsAttrGroupID.
                                    is_equal = equalsAttributeID(value1.attrGroupID(), value2.attrGroupID());
                                    break;
                            case  CsCValueType_e._CSC_ATTR_VAL_ID:
                                    is_equal = equalsAttrValID(value1.attrValID(), value2.attrValID());
                                    break;
                            case  CsCValueType_e._CSC_BOOL_VALUE:
                                    is_equal = equalsBoolValue(value1.boolValue(), value2.boolValue());
                                    break;
                            case  CsCValueType_e._CSC_COUNTER_VALUE:
                                    is_equal = equalsCounterValue(value1.counterValue(), value2.counterValue());
                                    break;
                            case  CsCValueType_e._CSC_DATE_TIME:
                                    is_equal = equalsDateTime(value1.dateTime(), value2.dateTime());
                                    break;
                            case  CsCValueType_e._CSC_DEVELOPER_ID:
                                    is_equal = equalsDeveloperID(value1.developerID(), value2.developerID());
                                    break;
                            case  CsCValueType_e._CSC_ENUM_VALUE:
                                    is_equal = equalsEnumValue(value1.enumValue(), value2.enumValue());
                                    break;
                            case  CsCValueType_e._CSC_EVENT_ID:
                                    is_equal = equalsEventID(value1.eventID(), value2.eventID());
                                    break;
                            case  CsCValueType_e._CSC_EVENT_ID_LIST:
                                    is_equal = equalsEventIDList(value1.eventIDList(), value2.eventIDList());
                                    break;
                            case  CsCValueType_e._CSC_GAUGE_VALUE:
                                    is_equal = equalsGaugeValue(value1.gaugeValue(), value2.gaugeValue());
                                    break;
                            case  CsCValueType_e._CSC_HIDDEN_VALUE:
                                    is_equal = equalsHiddenValue(value1.hiddenValue(), value2.hiddenValue());
                                    break;
                            case  CsCValueType_e._CSC_INT_VALUE:
                                    is_equal = equalsIntValue(value1.intValue(), value2.intValue());
                                    break;
                            case  CsCValueType_e._CSC_IP_ADDRESS:
                                    is_equal = equalsIPAddress(value1.ipAddress(), value2.ipAddress());
                                    break;
                            case  CsCValueType_e._CSC_MODEL_ID:
                                    is_equal = equalsModelID(value1.modelID(), value2.modelID());
                                    break;
                            case  CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                                    is_equal = equalsModelDomainID(value1.modelDomainID(), value2.modelDomainID());
                                    break;
                            case  CsCValueType_e._CSC_MODEL_TYPE_ID:
                                    is_equal = equalsModelTypeID(value1.modelTypeID(), value2.modelTypeID());
                                    break;
                            case  CsCValueType_e._CSC_NULL_VALUE:
                                    is_equal = equalsNullValue(value1.nullValue(), value2.nullValue());
                                    break;
                            case  CsCValueType_e._CSC_OBJECT_ID:
                                    is_equal = equalsObjectID(value1.objectID(), value2.objectID());
                                    break;
                            case  CsCValueType_e._CSC_OCTET_STRING:
                                    is_equal = equalsOctetString(value1.octetString(), value2.octetString());
                                    break;
                            case  CsCValueType_e._CSC_OPERATOR_VALUE:
                                    is_equal = equalsOperatorValue(value1.operatorValue(), value2.operatorValue());
                                    break;
                            case  CsCValueType_e._CSC_REAL_VALUE:
                                    is_equal = equalsRealValue(value1.realValue(), value2.realValue());
                                    break;
                            case  CsCValueType_e._CSC_RELATION_ID:
                                    is_equal = equalsRelationID(value1.relationID(), value2.relationID());
                                    break;
                            case  CsCValueType_e._CSC_TAGGED_OCTET_STRING: 
                                    is_equal = equalsTaggedOctetString(value1.taggedOctetString(), value2.taggedOctetString());
                                    break;
                            case  CsCValueType_e._CSC_TEXT_STRING:
                                    is_equal = equalsTextString(value1.textString(), value2.textString());
                                    break;
                            case  CsCValueType_e._CSC_TAG_STRING:
                                    is_equal = equalsTagString(value1.tagString(), value2.tagString());
                                    break;
                            case  CsCValueType_e._CSC_TIME_TICKS:
                                    is_equal = equalsTimeTicks(value1.timeTicks(), value2.timeTicks());
                                    break;
                            case  CsCValueType_e._CSC_ULONG64_VALUE:
                                    is_equal = equalsULong64Value(value1.uLong64Value(), value2.uLong64Value());
                                    break;
							case  CsCValueType_e._CSC_OID_VALUE_LIST:
								is_equal = equalsOIDValueList(value1.oidValueList(), value2.oidValueList());
								break;
							case  CsCValueType_e._CSC_INTERNET_ADDRESS:
                                // Packed internet addresses are byte arrays and are compared as
                                // octet strings.
                                is_equal = equalsOctetString(value1.internetAddress(), value2.internetAddress());
                                break;
                            default:
                                    // A kind without a case never compares equal, not even to
                                    // itself.
                                    is_equal = false;
                    }
            }
            return is_equal;
    }		
    
    /**
     * Computes the hash code for an Int Array.
     * @param ia the array
     * @return the hash code
     */
    private static int hashCode(int[] ia)
    {
        int hashValue = 0;
        for (int i = 0; i < ia.length; i++)
        {
            // The hash is order sensitive: [1, 2] and [2, 1] hash differently. An empty array
            // hashes to 0, and overflow in the multiply wraps as int arithmetic does. A null array
            // throws NullPointerException.
            hashValue = (hashValue + ia[i])*0x9e3779b9;
        }
        return hashValue;
    }

    /**
     * Computes the hash code for a Byte Array.
     * @param ba the array
     * @return the hash code
     */
    private static int hashCode(byte[] ba)
    {
        int hashValue = 0;
        for (int i = 0; i < ba.length; i++)
        {
            // Bytes are sign extended before adding, so the byte 0xFF contributes -1, not 255.
            hashValue = (hashValue + ba[i])*0x9e3779b9;
        }
        return hashValue;        
    }
            
    /**
     * Generate the hash code for a Value object.
     * @param value The Value to generate a hash code for.
     * @return The hash code.
     */
    public static int hashCode(CsCValue value)
    {
        int hash = 0; // default hash is 0


        // A null value, or any kind without a case, hashes to 0. Every case must stay consistent
        // with equalsValue: values it calls equal must produce the same hash. The result depends
        // on neither the locale nor use_ids.
        if(value != null)
        {
            switch (value.discriminator().value())
            {
                case  CsCValueType_e._CSC_ACTION_ID: 
                    hash = value.actionID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_AGENT_ID:
                    hash = hashCode(value.agentID());
                    break;
                case  CsCValueType_e._CSC_ALARM_ID:
                    hash = hashCode(value.alarmID());
                    break;
                case  CsCValueType_e._CSC_ATTRIBUTE_ID:
                    hash = value.attributeID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_ATTR_GROUP_ID:
                    hash = value.attrGroupID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_ATTR_VAL_ID:
                    hash = value.attrValID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_BOOL_VALUE:
                    // True and false get two distinct fixed codes.
                    hash = (value.boolValue()) ? 1231 : 1237;
                    break;
                case  CsCValueType_e._CSC_COUNTER_VALUE:
                    hash = value.counterValue() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_DATE_TIME:
                    hash = value.dateTime() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_DEVELOPER_ID:
                    hash = value.developerID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_ENUM_VALUE:
                    hash = value.enumValue() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_EVENT_ID:
                    hash = hashCode(value.eventID());
                    break;
                case  CsCValueType_e._CSC_EVENT_ID_LIST:
                {
                    byte[][] list = value.eventIDList();
                    for (int i = 0; i < list.length; i++)
                    {
                        // XOR makes the list hash independent of order, and two equal IDs cancel
                        // each other. A list holding the same ID twice therefore hashes to 0, like
                        // an empty list. This still agrees with equalsEventIDList, which compares
                        // in order: lists it calls equal always get the same hash.
                        hash ^= hashCode(list[i]);
                    }
                    break;
                }
                case  CsCValueType_e._CSC_GAUGE_VALUE:
                    hash = value.gaugeValue() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_HIDDEN_VALUE:
                    hash = value.hiddenValue() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_INT_VALUE:
                    hash = value.intValue() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_IP_ADDRESS:
                    hash = hashCode(value.ipAddress());
                    break;
                case  CsCValueType_e._CSC_MODEL_ID:
                    hash = value.modelID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                    hash = value.modelDomainID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_MODEL_TYPE_ID:
                    hash = value.modelTypeID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_NULL_VALUE:
                    hash = value.nullValue() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_OBJECT_ID:
                    hash = hashCode(value.objectID());
                    break;
                case  CsCValueType_e._CSC_OCTET_STRING:
                    hash = hashCode(value.octetString());
                    break;
                case  CsCValueType_e._CSC_OPERATOR_VALUE:
                    // Hashes the operator's ordinal, the same number that write stores.
                    hash = value.operatorValue().value() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_REAL_VALUE:
                    // The cast binds before the multiply, so only the low 32 bits of the double's
                    // bit pattern are used. 1.0, 2.0 and 0.5 all have zero low bits and hash to 0.
                    // 0.0 and -0.0, which equalsRealValue treats as equal, share those zero bits
                    // and so hash alike, as they must.
                    hash = (int)Double.doubleToLongBits(value.realValue()) * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_RELATION_ID:
                    hash = value.relationID() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_TAGGED_OCTET_STRING: 
                    hash = hashCode(value.taggedOctetString());
                    break;
                case  CsCValueType_e._CSC_TEXT_STRING:
                    // This follows String.hashCode to match the case-sensitive equalsTextString. A
                    // null string throws NullPointerException.
                    hash = value.textString().hashCode();
                    break;
                case  CsCValueType_e._CSC_TAG_STRING:
                    hash = value.tagString().hashCode();
                    break;
                case  CsCValueType_e._CSC_TIME_TICKS:
                    hash = value.timeTicks() * 0x9e3779b9;
                    break;
                case  CsCValueType_e._CSC_ULONG64_VALUE:
                    // This is a long multiply, and the cast then keeps the low 32 bits. Those bits
                    // depend only on the low 32 bits of the value, so values that differ by a
                    // multiple of 2^32 hash alike.
                    hash = (int)(value.uLong64Value() * 0x9e3779b9L);
                    break;
				case  CsCValueType_e._CSC_OID_VALUE_LIST: 
					{
					CsCValue[] list = value.oidValueList();
					for (int i = 0; i < list.length; i++)
					{
						// Entries combine by XOR as for event ID lists, so order does not affect
						// the hash and duplicate pairs cancel.
						hash ^= hashCode(list[i]);
					}
					}
				    break;
				case  CsCValueType_e._CSC_INTERNET_ADDRESS: 
					hash = hashCode(value.internetAddress());
					break;
                default:
            }
        }

        return hash;
    }
    
    public static String getValueTypeName(CsCValueType_e value_type)
    {
        String type_name = null;

        // Each name is the matching CsCValue member name and also the key getLocalValueTypeName
        // looks up. A type without a case gives null.
        switch (value_type.value())
        {
            case  CsCValueType_e._CSC_ACTION_ID: 
                type_name = "actionID";
                break;
            case  CsCValueType_e._CSC_AGENT_ID:
                type_name = "agentID";
                break;
            case  CsCValueType_e._CSC_ALARM_ID:
                type_name = "alarmID";
                break;
            case  CsCValueType_e._CSC_ATTRIBUTE_ID:
                type_name = "attributeID";
                break;
            case  CsCValueType_e._CSC_ATTR_GROUP_ID:
                type_name = "attrGroupID";
                break;
            case  CsCValueType_e._CSC_ATTR_VAL_ID:
                type_name = "attrValID";
                break;
            case  CsCValueType_e._CSC_BOOL_VALUE:
                type_name = "boolValue";
                break;
            case  CsCValueType_e._CSC_COUNTER_VALUE:
                type_name = "counterValue";
                break;
            case  CsCValueType_e._CSC_DATE_TIME:
                type_name = "dateTime";
                break;
            case  CsCValueType_e._CSC_DEVELOPER_ID:
                type_name = "developerID";
                break;
            case  CsCValueType_e._CSC_ENUM_VALUE:
                type_name = "enumValue";
                break;
            case  CsCValueType_e._CSC_EVENT_ID:
                type_name = "eventID";
                break;
            case  CsCValueType_e._CSC_EVENT_ID_LIST:
                type_name = "eventIDList";
                break;
            case  CsCValueType_e._CSC_GAUGE_VALUE:
                type_name = "gaugeValue";
                break;
            case  CsCValueType_e._CSC_HIDDEN_VALUE:
                type_name = "hiddenValue";
                break;
            case  CsCValueType_e._CSC_INT_VALUE:
                type_name = "intValue";
                break;
            case  CsCValueType_e._CSC_IP_ADDRESS:
                type_name = "ipAddress";
                break;
            case  CsCValueType_e._CSC_MODEL_ID:
                type_name = "modelID";
                break;
            case  CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                type_name = "modelDomainID";
                break;
            case  CsCValueType_e._CSC_MODEL_TYPE_ID:
                type_name = "modelTypeID";
                break;
            case  CsCValueType_e._CSC_NULL_VALUE:
                type_name = "nullValue";
                break;
            case  CsCValueType_e._CSC_OBJECT_ID:
                type_name = "objectID";
                break;
            case  CsCValueType_e._CSC_OCTET_STRING:
                type_name = "octetString";
                break;
            case  CsCValueType_e._CSC_OPERATOR_VALUE:
                type_name = "operatorValue";
                break;
            case  CsCValueType_e._CSC_REAL_VALUE:
                type_name = "realValue";
                break;
            case  CsCValueType_e._CSC_RELATION_ID:
                type_name = "relationID";
                break;
            case  CsCValueType_e._CSC_TAGGED_OCTET_STRING: 
                type_name = "taggedOctetString";
                break;
            case  CsCValueType_e._CSC_TEXT_STRING:
                type_name = "textString";
                break;
            case  CsCValueType_e._CSC_TAG_STRING:
                type_name = "tagString";
                break;
            case  CsCValueType_e._CSC_TIME_TICKS:
                type_name = "timeTicks";
                break;
            case  CsCValueType_e._CSC_ULONG64_VALUE:
                type_name = "uLong64Value";
                break;
			case  CsCValueType_e._CSC_OID_VALUE_LIST:
                    type_name = "oidValueList";
                    break;
				case  CsCValueType_e._CSC_INTERNET_ADDRESS:
                    type_name = "internetAddress";
                    break;
			default:
        }
        return type_name;
    }

    public static String getLocalValueTypeName(CsCValueType_e value_type)
    {
        return CsCorbaErrorHelper.getLocalName(getValueTypeName(value_type));
    }

    public static String getOperatorName(CsCOperator_e op)
    {
        String op_name = null;

        switch (op.value())
        {
            case  CsCOperator_e._CSC_AND: 
                op_name = "CSC_AND";
                break;
            case  CsCOperator_e._CSC_OR:
                op_name = "CSC_OR";
                break;
            case  CsCOperator_e._CSC_NOT:
                op_name = "CSC_NOT";
                break;
            case  CsCOperator_e._CSC_GREATER_THAN:
                op_name = "CSC_GREATER_THAN";
                break;
            case  CsCOperator_e._CSC_GREATER_THAN_OR_EQUALS:
                op_name = "CSC_GREATER_THAN_OR_EQUALS";
                break;
            case  CsCOperator_e._CSC_LESS_THAN:
                op_name = "CSC_LESS_THAN";
                break;
            case  CsCOperator_e._CSC_LESS_THAN_OR_EQUALS:
                op_name = "CSC_LESS_THAN_OR_EQUALS";
                break;
            case  CsCOperator_e._CSC_EQUALS:
                op_name = "CSC_EQUALS";
                break;
            case  CsCOperator_e._CSC_EQUALS_IGNORE_CASE:
                op_name = "CSC_EQUALS_IGNORE_CASE";
                break;
            case  CsCOperator_e._CSC_DOES_NOT_EQUAL:
                op_name = "CSC_DOES_NOT_EQUAL";
                break;
            case  CsCOperator_e._CSC_DOES_NOT_EQUAL_IGNORE_CASE:
                op_name = "CSC_DOES_NOT_EQUAL_IGNORE_CASE";
                break;
            case  CsCOperator_e._CSC_HAS_PREFIX:
                op_name = "CSC_HAS_PREFIX";
                break;
            case  CsCOperator_e._CSC_HAS_PREFIX_IGNORE_CASE:
                op_name = "CSC_HAS_PREFIX_IGNORE_CASE";
                break;
            case  CsCOperator_e._CSC_HAS_SUBSTRING:
                op_name = "CSC_HAS_SUBSTRING";
                break;
            case  CsCOperator_e._CSC_HAS_SUBSTRING_IGNORE_CASE:
                op_name = "CSC_HAS_SUBSTRING_IGNORE_CASE";
                break;
            case  CsCOperator_e._CSC_HAS_SUFFIX:
                op_name = "CSC_HAS_SUFFIX";
                break;
            case  CsCOperator_e._CSC_HAS_SUFFIX_IGNORE_CASE:
                op_name = "CSC_HAS_SUFFIX_IGNORE_CASE";
                break;
            case  CsCOperator_e._CSC_IS_DERIVED_FROM:
                op_name = "CSC_IS_DERIVED_FROM";
                break;
            default:
        }
        return op_name;
    }

    public static String getLocalOperatorName(CsCOperator_e op)
    {
        return CsCorbaErrorHelper.getLocalName(getOperatorName(op));
    }

    private static void writeIntArray(DataOutputStream stream, int[] intArray) throws IOException
    {
        if (intArray == null)
        {
            // A null array is written as length 0, so it reads back as an empty array rather than
            // null.
            stream.writeInt(0);
        }
        else
        {
            stream.writeInt(intArray.length);
            for (int i = 0; i < intArray.length; i++)
            {
                stream.writeInt(intArray[i]);
            }
        }
    }

    private static void writeByteArray(DataOutputStream stream, byte[] byteArray) throws IOException
    {
        if (byteArray == null)
        {
            stream.writeInt(0);
        }
        else
        {
            // A length prefix as an int, then the raw bytes. readByteArray reads exactly that many
            // back with readFully.
            stream.writeInt(byteArray.length);
            stream.write(byteArray, 0, byteArray.length);
        }
    }

    public static void write(DataOutputStream stream, CsCValue value, ORB orb) throws IOException
    {
        if (stream == null || value == null)
        {
            throw (new IOException("Input stream or value is null"));
        }

        // Layout: the discriminator as an int, then the member in the encoding chosen below. read
        // consumes the same fields in the same order, so any change here needs the matching change
        // there. Data already written depends on this layout.
        stream.writeInt(value.discriminator().value());

        switch (value.discriminator().value())
        {
            case  CsCValueType_e._CSC_ACTION_ID: 
                stream.writeInt(value.actionID());
                break;
            case  CsCValueType_e._CSC_AGENT_ID:
                writeIntArray(stream, value.agentID());
                break;
            case  CsCValueType_e._CSC_ALARM_ID:
                writeByteArray(stream, value.alarmID());
                break;
            case  CsCValueType_e._CSC_ATTRIBUTE_ID:
                stream.writeInt(value.attributeID());
                break;
            case  CsCValueType_e._CSC_ATTR_GROUP_ID:
                stream.writeInt(value.attrGroupID());
                break;
            case  CsCValueType_e._CSC_ATTR_VAL_ID:
                stream.writeInt(value.attrValID());
                break;
            case  CsCValueType_e._CSC_BOOL_VALUE:
                // Stored as a single byte.
                stream.writeBoolean(value.boolValue());
                break;
            case  CsCValueType_e._CSC_COUNTER_VALUE:
                stream.writeInt(value.counterValue());
                break;
            case  CsCValueType_e._CSC_DATE_TIME:
                stream.writeInt(value.dateTime());
                break;
            case  CsCValueType_e._CSC_DEVELOPER_ID:
                stream.writeInt(value.developerID());
                break;
            case  CsCValueType_e._CSC_ENUM_VALUE:
                stream.writeInt(value.enumValue());
                break;
            case  CsCValueType_e._CSC_EVENT_ID:
                writeByteArray(stream, value.eventID());
                break;
            case  CsCValueType_e._CSC_EVENT_ID_LIST:
            {
                byte[][] id_list = value.eventIDList();
                // The count of IDs comes first, then each ID with its own length prefix.
                stream.writeInt(id_list.length);
                for (int j = 0; j < id_list.length; j++)
                {
                    writeByteArray(stream, id_list[j]);
                }
                break;
            }
            case  CsCValueType_e._CSC_GAUGE_VALUE:
                stream.writeInt(value.gaugeValue());
                break;
            case  CsCValueType_e._CSC_HIDDEN_VALUE:
                stream.writeInt(value.hiddenValue());
                break;
            case  CsCValueType_e._CSC_INT_VALUE:
                stream.writeInt(value.intValue());
                break;
            case  CsCValueType_e._CSC_IP_ADDRESS:
                writeIntArray(stream, value.ipAddress());
                break;
            case  CsCValueType_e._CSC_MODEL_ID:
                stream.writeInt(value.modelID());
                break;
            case  CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                stream.writeInt(value.modelDomainID());
                break;
            case  CsCValueType_e._CSC_MODEL_TYPE_ID:
                stream.writeInt(value.modelTypeID());
                break;
            case  CsCValueType_e._CSC_NULL_VALUE:
                stream.writeInt(value.nullValue());
                break;
            case  CsCValueType_e._CSC_OBJECT_ID:
                writeIntArray(stream, value.objectID());
                break;
            case  CsCValueType_e._CSC_OCTET_STRING:
                writeByteArray(stream, value.octetString());
                break;
            case  CsCValueType_e._CSC_OPERATOR_VALUE:
                // The operator is stored by ordinal, and read turns it back with from_int.
                stream.writeInt(value.operatorValue().value());
                break;
            case  CsCValueType_e._CSC_REAL_VALUE:
                // writeDouble stores the exact bit pattern, so reals survive a round trip through
                // the stream unchanged, unlike the text form.
                stream.writeDouble(value.realValue());
                break;
            case  CsCValueType_e._CSC_RELATION_ID:
                stream.writeInt(value.relationID());
                break;
            case  CsCValueType_e._CSC_TAGGED_OCTET_STRING: 
                writeByteArray(stream, value.taggedOctetString());
                break;
            case  CsCValueType_e._CSC_TEXT_STRING:
                // writeUTF writes modified UTF-8 after a two-byte length. A string whose encoding
                // exceeds 65535 bytes throws UTFDataFormatException, and a null string throws
                // NullPointerException.
                stream.writeUTF(value.textString());
                break;
            case  CsCValueType_e._CSC_TAG_STRING:
                stream.writeUTF(value.tagString());
                break;
            case  CsCValueType_e._CSC_TIME_TICKS:
                stream.writeInt(value.timeTicks());
                break;
            case  CsCValueType_e._CSC_ULONG64_VALUE:
                stream.writeLong(value.uLong64Value());
                break;
            case  CsCValueType_e._CSC_OID_VALUE_LIST: 
            {
                CsCValue[] list = value.oidValueList();
                // The count of entries comes first, then each entry as a complete nested value,
                // including its own discriminator. read recurses the same way.
                stream.writeInt(list.length);
                for (int i = 0; i < list.length; i++)
                {
                    write(stream, list[i], orb);
                }
            }
            break;
            case  CsCValueType_e._CSC_INTERNET_ADDRESS:
                System.out.println("CsCorbaValueHelper.write CsCValueType_e._CSC_INTERNET_ADDRESS unimplemented");
                break;
            default:
        }
    }

    private static int[] readIntArray(DataInputStream stream) throws IOException
    {
        // This is the length written by writeIntArray. An array written as empty or null comes
        // back with length 0.
        int len = stream.readInt();
        int[] intArray = new int[len];

        for (int i = 0; i < intArray.length; i++)
        {
            intArray[i] = stream.readInt();
        }
        return intArray;
    }

    private static byte[] readByteArray(DataInputStream stream) throws IOException
    {
        int len = stream.readInt();
        byte[] byteArray = new byte[len];
        
        // readFully waits until all len bytes are read and throws EOFException if the stream ends
        // first.
        stream.readFully(byteArray);
        return byteArray;
    }

    public static CsCValue read(DataInputStream stream, ORB orb) throws IOException
    {
        if (stream == null)
        {
            throw (new IOException("Input stream is null"));
        }

        // Each setter below also sets the discriminator, so the new value takes the kind that was
        // read.
        CsCValue value = new CsCValue();

        // from_int maps the stored int back to the enum constant that write recorded.
        CsCValueType_e disc = CsCValueType_e.from_int(stream.readInt());

        switch (disc.value())
        {
            case  CsCValueType_e._CSC_ACTION_ID: 
                value.actionID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_AGENT_ID:
                value.agentID(readIntArray(stream));
                break;
            case  CsCValueType_e._CSC_ALARM_ID:
                value.alarmID(readByteArray(stream));
                break;
            case  CsCValueType_e._CSC_ATTRIBUTE_ID:
                value.attributeID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_ATTR_GROUP_ID:
                value.attrGroupID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_ATTR_VAL_ID:
                value.attrValID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_BOOL_VALUE:
                value.boolValue(stream.readBoolean());
                break;
            case  CsCValueType_e._CSC_COUNTER_VALUE:
                value.counterValue(stream.readInt());
                break;
            case  CsCValueType_e._CSC_DATE_TIME:
                value.dateTime(stream.readInt());
                break;
            case  CsCValueType_e._CSC_DEVELOPER_ID:
                value.developerID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_ENUM_VALUE:
                value.enumValue(stream.readInt());
                break;
            case  CsCValueType_e._CSC_EVENT_ID:
                value.eventID(readByteArray(stream));
                break;
            case  CsCValueType_e._CSC_EVENT_ID_LIST:
            {
                // Same layout as write: a count, then each ID with its own length prefix.
                byte[][] id_list = new byte[stream.readInt()][];
                for (int j = 0; j < id_list.length; j++)
                {
                    id_list[j] = readByteArray(stream);
                }
                value.eventIDList(id_list);
                break;
            }
            case  CsCValueType_e._CSC_GAUGE_VALUE:
                value.gaugeValue(stream.readInt());
                break;
            case  CsCValueType_e._CSC_HIDDEN_VALUE:
                value.hiddenValue(stream.readInt());
                break;
            case  CsCValueType_e._CSC_INT_VALUE:
                value.intValue(stream.readInt());
                break;
            case  CsCValueType_e._CSC_IP_ADDRESS:
                value.ipAddress(readIntArray(stream));
                break;
            case  CsCValueType_e._CSC_MODEL_ID:
                value.modelID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                value.modelDomainID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_MODEL_TYPE_ID:
                value.modelTypeID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_NULL_VALUE:
                value.nullValue(stream.readInt());
                break;
            case  CsCValueType_e._CSC_OBJECT_ID:
                value.objectID(readIntArray(stream));
                break;
            case  CsCValueType_e._CSC_OCTET_STRING:
                value.octetString(readByteArray(stream));
                break;
            case  CsCValueType_e._CSC_OPERATOR_VALUE:
                value.operatorValue(CsCOperator_e.from_int(stream.readInt()));
                break;
            case  CsCValueType_e._CSC_REAL_VALUE:
                value.realValue(stream.readDouble());
                break;
            case  CsCValueType_e._CSC_RELATION_ID:
                value.relationID(stream.readInt());
                break;
            case  CsCValueType_e._CSC_TAGGED_OCTET_STRING: 
                value.taggedOctetString(readByteArray(stream));
                break;
            case  CsCValueType_e._CSC_TEXT_STRING:
                value.textString(stream.readUTF());
                break;
            case  CsCValueType_e._CSC_TAG_STRING:
                value.tagString(stream.readUTF());
                break;
            case  CsCValueType_e._CSC_TIME_TICKS:
                value.timeTicks(stream.readInt());
                break;
            case  CsCValueType_e._CSC_ULONG64_VALUE:
                value.uLong64Value(stream.readLong());
                break;
            case  CsCValueType_e._CSC_OID_VALUE_LIST: 
            {
                int length = stream.readInt();
                CsCValue[] list = new CsCValue[length];
                for (int i = 0; i < length; i++)
                {
                    // Each entry is a complete value with its own discriminator, read by recursing
                    // into read.
                    list[i] = read(stream, orb);
                }
                value.oidValueList(list);
                break;
            }
            case  CsCValueType_e._CSC_INTERNET_ADDRESS:
                System.out.println("CsCorbaValueHelper.readCsCValueType_e._CSC_INTERNET_ADDRESS unimplemented");
                break;
            default:
        }
        return value;
    }

   /**
    * Returns the value wrapped in an Object sub-type.  Should not be used
    * in performance sensitive operations.
	*
    * @param value The CsCValue to extract the object value from. 
    * @returns Object wrapping the value.
    */
    public static Object getValueObject(CsCValue value)
    {
        if (value == null)
            {
            return (null);
            }
		else
			{
            return (getValueTypeObject(value.discriminator(), value));
			}
    }

    /**
     * Returns the class of the object that getValueObject produces for this type, for example
     * Integer for counter values and int[] for object IDs.
     */
    public static Class getValueTypeClass(CsCValueType_e type)
    {
        Object obj = getValueTypeObject(type, null);
        
        return ((obj != null) ? obj.getClass() : null);
    }

   /**
    * Returns the value, or a default one when value is null, wrapped in an
    * Object sub-type.  Should not be used in performance sensitive operations.
	*
    * @param type The value type to produce.
    * @param value The CsCValue to extract the object value from, or null.
    * @returns Object wrapping the value.
    */
    private static Object getValueTypeObject(CsCValueType_e type, CsCValue value)
    {
        Object obj = null;
        // Only getValueTypeClass passes null, so the defaults used for null (0, true, CSC_OR, and
        // empty arrays and strings) matter only for their class. A type without a case gives null,
        // and getValueTypeClass then returns null too.
        switch (type.value())
        {
            case  CsCValueType_e._CSC_ACTION_ID: 
                // IDs and counters are boxed as signed Integer values, so an ID that prints as
                // "0xffffffff" comes out as -1.
                obj = new Integer((value != null) ? value.actionID() : 0);
                break;
            case  CsCValueType_e._CSC_AGENT_ID:
                obj = ((value != null) ? value.agentID() : new int[0]);
                break;
            case  CsCValueType_e._CSC_ALARM_ID:
                obj = ((value != null) ? value.alarmID() : new byte[0]);
                break;
            case  CsCValueType_e._CSC_ATTRIBUTE_ID:
                obj = new Integer((value != null) ? value.attributeID() : 0);
                break;
            case  CsCValueType_e._CSC_ATTR_GROUP_ID:
                obj = new Integer((value != null) ? value.attrGroupID() : 0);
                break;
            case  CsCValueType_e._CSC_ATTR_VAL_ID:
                obj = new Integer((value != null) ? value.attrValID() : 0);
                break;
            case  CsCValueType_e._CSC_BOOL_VALUE:
                obj = new Boolean((value != null) ? value.boolValue() : true);
                break;
            case  CsCValueType_e._CSC_COUNTER_VALUE:
                obj = new Integer((value != null) ? value.counterValue() : 0);
                break;
            case  CsCValueType_e._CSC_DATE_TIME:
                obj = new Integer((value != null) ? value.dateTime() : 0);
                break;
            case  CsCValueType_e._CSC_DEVELOPER_ID:
                obj = new Integer((value != null) ? value.developerID() : 0);
                break;
            case  CsCValueType_e._CSC_ENUM_VALUE:
                obj = new Integer((value != null) ? value.enumValue() : 0);
                break;
            case  CsCValueType_e._CSC_EVENT_ID:
                obj = ((value != null) ? value.eventID() : new byte[0]);
                break;
            case  CsCValueType_e._CSC_EVENT_ID_LIST:
                obj = ((value != null) ? value.eventIDList() : new byte[0][]);
                break;
            case  CsCValueType_e._CSC_GAUGE_VALUE:
                obj = new Integer((value != null) ? value.gaugeValue() : 0);
                break;
            case  CsCValueType_e._CSC_HIDDEN_VALUE:
                obj = new Integer((value != null) ? value.hiddenValue() : 0);
                break;
            case  CsCValueType_e._CSC_INT_VALUE:
                obj = new Integer((value != null) ? value.intValue() : 0);
                break;
            case  CsCValueType_e._CSC_IP_ADDRESS:
                obj = ((value != null) ? value.ipAddress() : new int[0]);
                break;
            case  CsCValueType_e._CSC_MODEL_ID:
                obj = new Integer((value != null) ? value.modelID() : 0);
                break;
            case  CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                obj = new Integer((value != null) ? value.modelDomainID() : 0);
                break;
            case  CsCValueType_e._CSC_MODEL_TYPE_ID:
                obj = new Integer((value != null) ? value.modelTypeID() : 0);
                break;
            case  CsCValueType_e._CSC_NULL_VALUE:
                obj = new Integer((value != null) ? value.nullValue() : 0);
                break;
            case  CsCValueType_e._CSC_OBJECT_ID:
                obj = ((value != null) ? value.objectID() : new int[0]);
                break;
            case  CsCValueType_e._CSC_OCTET_STRING:
                obj = ((value != null) ? value.octetString() : new byte[0]);
                break;
            case  CsCValueType_e._CSC_OPERATOR_VALUE:
                obj = ((value != null) ? value.operatorValue() : CsCOperator_e.CSC_OR);
                break;
            case  CsCValueType_e._CSC_REAL_VALUE:
                obj = new Double((value != null) ? value.realValue() : 0.0);
                break;
            case  CsCValueType_e._CSC_RELATION_ID:
                obj = new Integer((value != null) ? value.relationID() : 0);
                break;
            case  CsCValueType_e._CSC_TAGGED_OCTET_STRING: 
                obj = ((value != null) ? value.taggedOctetString() : new byte[0]);
                break;
            case  CsCValueType_e._CSC_TEXT_STRING:
                obj = ((value != null) ? value.textString() : "");
                break;
            case  CsCValueType_e._CSC_TAG_STRING:
                obj = ((value != null) ? value.tagString() : "");
                break;
            case  CsCValueType_e._CSC_TIME_TICKS:
                obj = new Integer((value != null) ? value.timeTicks() : 0);
                break;
            case  CsCValueType_e._CSC_ULONG64_VALUE:
                obj = new Long((value != null) ? value.uLong64Value() : 0L);
                break;
            case  CsCValueType_e._CSC_OID_VALUE_LIST: 
				obj = ((value != null) ? value.oidValueList() : new CsCValue[0]);
                break;
            case  CsCValueType_e._CSC_INTERNET_ADDRESS: 
				obj = ((value != null) ? value.internetAddress() : new byte[0]);
                break;
            default:
        }
        return obj;
    }

   /**
    * Copies the contents of src into a new CsCValue.  Array contents
    * are shared, not duplicated.
    *
    * @param src The CsCValue to copy.
    * @returns The new CsCValue.
    */
    public static CsCValue copy(CsCValue src)
    {
        return (copy(src, new CsCValue()));
    }

   /**
    * Copies the contents of src into dst.  Nothing is copied when either
    * is null.  Array contents are shared, not duplicated.
    *
    * @param src The CsCValue to copy from. 
    * @param dst The CsCValue to copy into.
    * @returns dst with the value copied into it.
    */
    public static CsCValue copy(CsCValue src, CsCValue dst)
    {
        if (src != null && dst != null)
            {
            
            // Each setter also sets the discriminator of dst, so dst takes the kind of src. A kind
            // without a case leaves dst untouched.
            switch (src.discriminator().value())
            {
                case CsCValueType_e._CSC_ACTION_ID:
                    dst.actionID(src.actionID());
                    break;
                case CsCValueType_e._CSC_AGENT_ID:
                    dst.agentID(src.agentID());
                    break;
                case CsCValueType_e._CSC_ALARM_ID:
                    dst.alarmID(src.alarmID());
                    break;
                case CsCValueType_e._CSC_ATTRIBUTE_ID:
                    dst.attributeID(src.attributeID());
                    break;
                case CsCValueType_e._CSC_ATTR_GROUP_ID:
                    dst.attrGroupID(src.attrGroupID());
                    break;
                case CsCValueType_e._CSC_ATTR_VAL_ID:
                    dst.attrValID(src.attrValID());
                    break;
                case CsCValueType_e._CSC_BOOL_VALUE:
                    dst.boolValue(src.boolValue());
                    break;
                case CsCValueType_e._CSC_COUNTER_VALUE:
                    dst.counterValue(src.counterValue());
                    break;
                case CsCValueType_e._CSC_DATE_TIME:
                    dst.dateTime(src.dateTime());
                    break;
                case CsCValueType_e._CSC_DEVELOPER_ID:
                    dst.developerID(src.developerID());
                    break;
                case CsCValueType_e._CSC_ENUM_VALUE:
                    dst.enumValue(src.enumValue());
                    break;
                case CsCValueType_e._CSC_EVENT_ID:
                    dst.eventID(src.eventID());
                    break;
                case CsCValueType_e._CSC_EVENT_ID_LIST:
                    dst.eventIDList(src.eventIDList());
                    break;
                case CsCValueType_e._CSC_GAUGE_VALUE:
                    dst.gaugeValue(src.gaugeValue());
                    break;
                case CsCValueType_e._CSC_HIDDEN_VALUE:
                    dst.hiddenValue(src.hiddenValue());
                    break;
                case CsCValueType_e._CSC_INT_VALUE:
                    dst.intValue(src.intValue());
                    break;
                case CsCValueType_e._CSC_IP_ADDRESS:
                    dst.ipAddress(src.ipAddress());
                    break;
                case CsCValueType_e._CSC_MODEL_ID:
                    dst.modelID(src.modelID());
                    break;
                case CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                    dst.modelDomainID(src.modelDomainID());
                    break;
                case CsCValueType_e._CSC_MODEL_TYPE_ID:
                    dst.modelTypeID(src.modelTypeID());
                    break;
                case CsCValueType_e._CSC_NULL_VALUE:
                    dst.nullValue(src.nullValue());
                    break;
                case CsCValueType_e._CSC_OBJECT_ID:
                    dst.objectID(src.objectID());
                    break;
                case CsCValueType_e._CSC_OCTET_STRING:
                    dst.octetString(src.octetString());
                    break;
                case CsCValueType_e._CSC_OPERATOR_VALUE:
                    dst.operatorValue(src.operatorValue());
                    break;
                case CsCValueType_e._CSC_REAL_VALUE:
                    dst.realValue(src.realValue());
                    break;
                case CsCValueType_e._CSC_RELATION_ID:
                    dst.relationID(src.relationID());
                    break;
                case CsCValueType_e._CSC_TAGGED_OCTET_STRING:
                    dst.taggedOctetString(src.taggedOctetString());
                    break;
                case CsCValueType_e._CSC_TEXT_STRING:
                    dst.textString(src.textString());
                    break;
                case CsCValueType_e._CSC_TAG_STRING:
                    dst.tagString(src.tagString());
                    break;
                case CsCValueType_e._CSC_TIME_TICKS:
                    dst.timeTicks(src.timeTicks());
                    break;
                case CsCValueType_e._CSC_ULONG64_VALUE:
                    dst.uLong64Value(src.uLong64Value());
                    break;
                case CsCValueType_e._CSC_OID_VALUE_LIST: 
                    dst.oidValueList(src.oidValueList());
                    break;
                case CsCValueType_e._CSC_INTERNET_ADDRESS: 
                    dst.internetAddress(src.internetAddress());
                    break;
                default:;
            }
        }
        return (dst);
    }


    /**
     * Add value contents to the sum contents.  If either value is null or the
     * data types are not of the same value type, then no addition occurs.
     * Only numeric kinds (counter, date time, gauge, int, real, time ticks,
     * ULong64) are added; other kinds leave the sum unchanged.
     *
     * @param sum The value that receives the result.
     * @param value Value to be added to the sum (not changed).
     * @returns The sum.
     */
    public static CsCValue add(CsCValue sum, CsCValue value)
    {
        if (sum != null && value != null)
        {
            // Discriminators are compared by reference. Sums wrap on overflow, as Java int and
            // long arithmetic do: a counter at Integer.MAX_VALUE plus 1 becomes Integer.MIN_VALUE.
            // sum is changed in place and returned, while value is only read.
            if (sum.discriminator() == value.discriminator())
            {
                switch (sum.discriminator().value())
                {
                    case CsCValueType_e._CSC_COUNTER_VALUE:
                        sum.counterValue(sum.counterValue() + value.counterValue());
                        break;
                    case CsCValueType_e._CSC_DATE_TIME:
                        // Date times add as seconds, so adding 3600 moves the time one hour later.
                        sum.dateTime(sum.dateTime() + value.dateTime()); 
                        break;
                    case CsCValueType_e._CSC_GAUGE_VALUE:
                        sum.gaugeValue(sum.gaugeValue() + value.gaugeValue());
                        break;
                    case CsCValueType_e._CSC_INT_VALUE:
                        sum.intValue(sum.intValue() + value.intValue()); 
                        break;
                    case CsCValueType_e._CSC_REAL_VALUE:
                        sum.realValue(sum.realValue() + value.realValue());
                        break;
                    case CsCValueType_e._CSC_TIME_TICKS:
                        sum.timeTicks(sum.timeTicks() + value.timeTicks()); 
                        break;
                    case CsCValueType_e._CSC_ULONG64_VALUE:
                        sum.uLong64Value(sum.uLong64Value() + value.uLong64Value()); 
                        break;
                    case CsCValueType_e._CSC_ACTION_ID:
                    case CsCValueType_e._CSC_AGENT_ID:
                    case CsCValueType_e._CSC_ALARM_ID:
                    case CsCValueType_e._CSC_ATTRIBUTE_ID:
                    case CsCValueType_e._CSC_ATTR_GROUP_ID:
                    case CsCValueType_e._CSC_ATTR_VAL_ID:
                    case CsCValueType_e._CSC_BOOL_VALUE:
                    case CsCValueType_e._CSC_DEVELOPER_ID:
                    case CsCValueType_e._CSC_ENUM_VALUE:
                    case CsCValueType_e._CSC_EVENT_ID:
                    case CsCValueType_e._CSC_EVENT_ID_LIST:
                    case CsCValueType_e._CSC_HIDDEN_VALUE:
                    case CsCValueType_e._CSC_IP_ADDRESS:
                    case CsCValueType_e._CSC_MODEL_ID:
                    case CsCValueType_e._CSC_MODEL_DOMAIN_ID:
                    case CsCValueType_e._CSC_MODEL_TYPE_ID:
                    case CsCValueType_e._CSC_NULL_VALUE:
                    case CsCValueType_e._CSC_OBJECT_ID:
                    case CsCValueType_e._CSC_OCTET_STRING:
                    case CsCValueType_e._CSC_OPERATOR_VALUE:
                    case CsCValueType_e._CSC_RELATION_ID:
                    case CsCValueType_e._CSC_TAGGED_OCTET_STRING:
                    case CsCValueType_e._CSC_TEXT_STRING:
                    case CsCValueType_e._CSC_TAG_STRING:
                    case CsCValueType_e._CSC_OID_VALUE_LIST:
                    case CsCValueType_e._CSC_INTERNET_ADDRESS:
                    default:;
                }
            }
        }
        return sum;
    }
}
