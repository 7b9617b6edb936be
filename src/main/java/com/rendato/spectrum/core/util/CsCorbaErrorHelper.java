/*
 * Turns Spectrum CORBA error codes and exceptions into localized names and messages, using a
 * shared resource bundle and one MessageFormat pattern per message. getErrorName turns an error
 * code into a constant-style name. That name is the lookup key, optionally preceded by a caller
 * prefix and a value type name joined by dots, and getMessageString resolves it to a pattern
 * through a fallback chain. The pattern is filled with an argument array whose first slots hold
 * the tag and the localized error name, followed by an index and converted CsCValue arguments. The
 * locale, bundle and value helper are static state shared by every caller, and setLocale and
 * setDefaultLocale replace all three together.
 */
package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValueType_e;
import com.rendato.spectrum.core.idl.CsCError.CsCError_e;
import com.rendato.spectrum.core.idl.CsCException.CsCSpectrumException;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
  * Provides localized names and messages for CORBA errors and exceptions.
**/
public class CsCorbaErrorHelper {

    /**
     * Loaded once at class initialization with the JVM default locale, and replaced whenever
     * setLocale or setDefaultLocale changes the locale.
     */
    private static String bundle_name = "com.rendato.spectrum.core.properties.ssorb";
    private static ResourceBundle bundle =
        ResourceBundle.getBundle(bundle_name);
    
    /**
     * Shared converter for identifier-like message arguments; its locale is kept in step with this
     * class's locale.
     */
    private static CsCorbaValueHelper value_helper =
        new CsCorbaValueHelper();
        
    // Tag Reference Indirection
    private static final char INDIRECT_PREFIX = '@';
    
    /**
     * Joins tag terms such as prefix, value type name and error name, and marks the last term,
     * which getMessageString strips when falling back.
     */
    private static final char TAG_TERM_SEPARATOR = '.';
    
    // Tag SubFix
    private static final String TAG_NAME_SUFFIX = ".name";
    private static final String TAG_MESSAGE_SUFFIX = ".message";
    
    // Conversion constant
    private static final long MILLISEC = 1000;
    
        // Value header count
    private static final int VALUE_LIST_HEADER = 3;
  
    /**
     * Null means no explicit locale, so lookups and formats follow the JVM default locale.
     */
    private static Locale locale = null;
    
    // Default to english
    static final String LANGUAGE_DEFAULT = "en";
    static final String COUNTRY_DEFAULT = "US";

    public static
    String getLanguage() {
        String currentLanguage = LANGUAGE_DEFAULT;
        // With no locale set, reports the language of the JVM default locale at the time of the
        // call.
        if (locale == null) {
            currentLanguage = Locale.getDefault().getLanguage();
        } else {
            currentLanguage = locale.getLanguage();
        }
        return(currentLanguage);
    }
    
    public static
    String getCountry() {
        String currentCountry = COUNTRY_DEFAULT;
        if (locale == null) {
            // With no locale set, reports the country of the JVM default locale at the time of the
            // call.
            currentCountry = Locale.getDefault().getCountry();
        } else {
            currentCountry = locale.getCountry();
        }
        return(currentCountry);
    }
    
    public static 
    Locale getLocale() {
        // Null while only the JVM default is in effect.
        return(locale);
    }
    public static 
    void setLocale(String newLanguage, String newCountry) {
        setLocale(new Locale(newLanguage, newCountry));
    }
    
    public static 
    void setLocale(Locale newLocale) {
        // The bundle and value helper are reloaded only on an actual change, so repeated calls
        // with an equal locale do no work; the first call always reloads because locale starts
        // null.
        if (locale == null || 
            locale.equals(newLocale) == false) {
            locale = newLocale;
            bundle = ResourceBundle.getBundle(bundle_name, locale);
            value_helper.setLocale(locale);
        }
    }
    
    public static 
    void setDefaultLocale() {
        // Nothing happens unless a locale was set, since otherwise the bundle already uses the
        // default.
        if (locale != null) {
            locale = null;
            bundle = ResourceBundle.getBundle(bundle_name);
            value_helper.setDefaultLocale();
        }
    }

    public static
    String getErrorName(CsCError_e error_code) {
        String error_name = "ERROR";
        
        // Each known code maps to the base of its resource keys, such as LOCKED for the keys
        // LOCKED.name and LOCKED.message.
        switch (error_code.value()) {
        case CsCError_e._SUCCESS:
            error_name = "SUCCESS";
            break;
        case CsCError_e._UNKNOWN_FAILURE:
            error_name = "UNKNOWN_FAILURE";
            break;
        case CsCError_e._PARTIAL_FAILURE:
            error_name = "PARTIAL_FAILURE";
            break;
        case CsCError_e._OPERATION_FAILURE:
            error_name = "OPERATION_FAILURE";
            break;
        case CsCError_e._DOES_NOT_EXIST:
            error_name = "DOES_NOT_EXIST";
            break;
        case CsCError_e._ALREADY_EXISTS:
            error_name = "ALREADY_EXISTS";
            break;
        case CsCError_e._ONE_MUST_EXIST:
            error_name = "ONE_MUST_EXIST";
            break;
        case CsCError_e._LOCKED:
            error_name = "LOCKED";
            break;
        case CsCError_e._NO_PERMISSION:
            error_name = "NO_PERMISSION";
            break;
        case CsCError_e._NO_USER:
            error_name = "NO_USER";
            break;
        case CsCError_e._OUT_OF_SEQUENCE:
            error_name = "OUT_OF_SEQUENCE";
            break;
        case CsCError_e._CONFIG_INVALID:
            error_name = "CONFIG_INVALID";
            break;
        case CsCError_e._NOT_IMPLEMENTED:
            error_name = "NOT_IMPLEMENTED";
            break;
        case CsCError_e._NOT_AVAILABLE:
            error_name = "NOT_AVAILABLE";
            break;
        case CsCError_e._NOT_LOCAL:
            error_name = "NOT_LOCAL";
            break;
        case CsCError_e._END_REACHED:
            error_name ="END_REACHED";
            break;
        case CsCError_e._LIMIT_REACHED:
            error_name ="LIMIT_REACHED";
            break;
        case CsCError_e._OUT_OF_MEMORY:
            error_name ="OUT_OF_MEMORY";
            break;
        case CsCError_e._VALUE_INVALID:
            error_name = "VALUE_INVALID";
            break;
        case CsCError_e._VALUE_NULL:
            error_name = "VALUE_NULL";
            break;
        case CsCError_e._VALUE_EMPTY:
            error_name = "VALUE_EMPTY";
            break;
        case CsCError_e._VALUE_OUT_OF_RANGE:
            error_name = "VALUE_OUT_OF_RANGE";
            break;
        case CsCError_e._VALUE_SYNTAX:
            error_name = "VALUE_SYNTAX";
            break;
        case CsCError_e._VALUES_INCOMPATIBLE:
            error_name = "VALUES_INCOMPATIBLE";
            break;
        case CsCError_e._TYPES_INCOMPATIBLE:
            error_name = "TYPES_INCOMPATIBLE";
            break;
        case CsCError_e._TYPE_RESTRICTION:
            error_name = "TYPE_RESTRICTION";
            break;
        default:
            // An unknown code becomes its hex value, e.g. 255 gives 0xff, which then serves as the
            // key base in the same way.
            error_name = "0x" + Integer.toHexString(error_code.value());
            break;
        }
        
        return(error_name);
    }
    
   /**
   * Returns the local name of the given CsCError_e value.  If no tag is 
   * defined for it, then the plain error name is returned
   */
    public static
    String getLocalErrorName(CsCError_e error_code) {
        // The bundle entry is passed through MessageFormat with no arguments, so quoting in the
        // pattern is resolved before the name is returned.
        return(formatString(getUnformattedLocalErrorName(error_code)));
    }

    protected static
    String getUnformattedLocalErrorName(CsCError_e error_code) {
        
        return(getUnformattedLocalName(getErrorName(error_code)));
    }

    protected static
    String getUnformattedLocalName(String name) {
        // For example, the name LOCKED is looked up under the key LOCKED.name; if the key is
        // missing, the name itself is the result.
        String local_name = getString(name + TAG_NAME_SUFFIX);
        
        if (local_name == null) {
            // Use the type name as a default
            local_name = name;
        }
        return(local_name);
    }
    
    protected static
    String formatString(String unformattedString) {
        String message;

        // Formatting with a null argument array leaves any {n} placeholders in the output as text
        // instead of failing.
        try {
            MessageFormat format = getLocalFormat(unformattedString);
            
            message = format.format(null, new StringBuffer(), null).toString(); 
                
        } catch (IllegalArgumentException format_except) {
            
            // A pattern that MessageFormat rejects is returned unchanged.
            message = unformattedString;
        }
        return(message);
    }
    
    public static
    String getLocalName(String name) {
        return(formatString(getUnformattedLocalName(name)));
    }
    
    public static
    String getString(String tag) {
        String string_resource = null;
        
        // Returns null instead of throwing when there is no bundle or the key is absent, so
        // callers can chain fallbacks.
        if (bundle != null) {
            try {
                string_resource = bundle.getString(tag);
            } catch (MissingResourceException except) {
                
                // Ignore and leave the string as null
            }
        }
        
        return(string_resource);
    }
    
    public static
    String getMessageString(String tag) {
        String string_resource = getString(tag);

        // Fallback chain: for the tag Model.TypeName.LOCKED, the keys tried are
        // Model.TypeName.LOCKED, then Model.TypeName, then LOCKED.message; only the last term is
        // ever stripped.
        if (string_resource == null) {
            
            int error_index = tag.lastIndexOf(TAG_TERM_SEPARATOR);
            
            // A tag with no separator gets no fallback.
            if (error_index != -1) {
                String error_tag = tag.substring(0, error_index);

                string_resource = getString(error_tag);
                
                if (string_resource == null) {

                    // Fallback to just the error code as tag (with .message)
                    error_tag = tag.substring(error_index + 1) + 
                        TAG_MESSAGE_SUFFIX;
                    
                    string_resource = getString(error_tag);
                }
            }
        }
        
        // When nothing is found, the tag itself is returned, and getMessage(CsCError_e) relies on
        // this to detect a missing entry. A value starting with @ names another key, e.g.
        // @COMMON.text is replaced by the entry for COMMON.text; only one level is followed, and a
        // dangling reference also yields the tag.
        if (string_resource == null) {
            // Just return the passed tag as is
            string_resource = tag;
        } else if (string_resource.charAt(0) == INDIRECT_PREFIX) {
            // A tag reference, lookup the reference
            String new_tag = string_resource.substring(1);
            
            string_resource = getString(new_tag);
            
            if (string_resource == null) {
                // Just return the passed tag as is
                string_resource = tag;
            }
        }
        return(string_resource);
    }
    
    private static Object 
    getValueObject(CsCValue exception_value) {
    
        Object value_object = null;
        
        // Builds the MessageFormat argument for one value. Boxed numbers and dates let the
        // pattern's locale choose their format, while other kinds become strings; value types not
        // listed leave the argument null.
        switch (exception_value.discriminator().value()) {
        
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
        case CsCValueType_e._CSC_IP_ADDRESS:
        case CsCValueType_e._CSC_MODEL_ID:
        case CsCValueType_e._CSC_MODEL_DOMAIN_ID:
        case CsCValueType_e._CSC_MODEL_TYPE_ID:
        case CsCValueType_e._CSC_OBJECT_ID:
        case CsCValueType_e._CSC_OCTET_STRING:
        case CsCValueType_e._CSC_OPERATOR_VALUE:
        case CsCValueType_e._CSC_RELATION_ID:
        case CsCValueType_e._CSC_TAGGED_OCTET_STRING:

            // If the value helper cannot render the value, the argument becomes the localized name
            // of the failure's error code.
            try {
                value_object = value_helper.toStringValue(exception_value);
            } catch (CsCSpectrumException exception) {
                // Substitute the meaning of the error 
                value_object = 
                    getUnformattedLocalErrorName(exception.error);
            }
            break;
            
        case CsCValueType_e._CSC_COUNTER_VALUE:
            value_object = new Integer(exception_value.counterValue());
            break;
            
        // dateTime is in seconds and Date takes milliseconds, e.g. 60 becomes 60000, one minute
        // after the epoch.
        case CsCValueType_e._CSC_DATE_TIME:
            // Convert to a date object
            value_object = 
                new Date(exception_value.dateTime() * MILLISEC);
            break;
            
        case CsCValueType_e._CSC_GAUGE_VALUE:
            value_object = new Integer(exception_value.gaugeValue());
            break;
            
        case CsCValueType_e._CSC_HIDDEN_VALUE:
            value_object = new Integer(exception_value.hiddenValue());
            break;
            
        case CsCValueType_e._CSC_INT_VALUE:
            value_object = new Integer(exception_value.intValue());
            break;
            
        case CsCValueType_e._CSC_NULL_VALUE:
            value_object = new Integer(exception_value.nullValue());
            break;
            
        case CsCValueType_e._CSC_REAL_VALUE:
           value_object = new Double(exception_value.realValue());
            break;
            
        case CsCValueType_e._CSC_TEXT_STRING:
            value_object = exception_value.textString();
            break;
            
        // Tag strings are resolved through the same key lookup as message patterns, including @
        // references.
        case CsCValueType_e._CSC_TAG_STRING:
            value_object = getMessageString(exception_value.tagString());
            break;
            
        case CsCValueType_e._CSC_TIME_TICKS:
            value_object = new Integer(exception_value.timeTicks());
            break;
            
        case CsCValueType_e._CSC_ULONG64_VALUE:
            value_object = new Long(exception_value.uLong64Value());
            break;
            
        } 

        return(value_object);
    }
    
    private static Object[]
    getValueList(CsCSpectrumException except) {
        // The exception layout uses two header slots, not three: {0} is the format ID, {1} the
        // local error name, and values start at {2}. Two values give an array of 4, filled at
        // slots 2 and 3.
        int count = except.messageValueList.length + VALUE_LIST_HEADER - 1;
        Object[] values = new Object[count];
        
        values[0] = except.messageFormatID;
        values[1] = getUnformattedLocalErrorName(except.error);
        
        // Now add the values
        for (int index = 0; index < except.messageValueList.length; index++) {
            values[index + VALUE_LIST_HEADER - 1] =
                getValueObject(except.messageValueList[index]);
        }
        
        return(values);
    }
    
    private static Object[]
    getTagErrorValues(String tag, CsCError_e error_code,
                      int index, int value_count) {
        // Layout for tag-based messages: {0} is the tag, {1} the local error name and {2} the
        // index, followed by value_count slots from {3} that the caller fills; with value_count 0
        // the array has 3 entries.
        int count = VALUE_LIST_HEADER + value_count;
        Object[] values = new Object[count];
        
        values[0] = tag;
        values[1] = getUnformattedLocalErrorName(error_code);
        // The index is passed as a string, so {2} prints 1000 rather than a locale-grouped number.
        values[2] = Integer.toString(index);
        
        return(values);
    }
    
    private static Object[]
    getValue(String tag, CsCError_e error_code,
             int index, CsCValue error_value){
             
        Object[] values = getTagErrorValues(tag, error_code, index, 1);
        
        // The single value goes in the one extra slot that getTagErrorValues reserved, index 3.
        values[3] = getValueObject(error_value);
        
        return(values);
    }
    
    /** 
      * Returns a format object for the current locale with the given pattern
      */
    private static MessageFormat
    getLocalFormat(String pattern) {
    
        // The constructor throws IllegalArgumentException for a malformed pattern, and the callers
        // catch it.
        MessageFormat format = new MessageFormat(pattern);
        
        // Without an explicit locale, the format keeps the JVM default it was built with.
        if (locale != null) {
            format.setLocale(locale);
        }
        
        return(format);
    }


  /**
  * Gets a message for a CORBA exception. This method returns a message for 
  * CORBA errors that have information about the error's message format ID
  * and message values
  *
  * @param except Corba spectrum exception
  *
  * @return Message for exception 
  **/
    public static String getMessage(CsCSpectrumException except) {
        String message = null;
        try {
            // The format ID serves both as the lookup tag and as argument {0}.
            String tag = except.messageFormatID;
            
            String message_format = 
                getMessageString(tag);
                    
            try {
                MessageFormat format = 
                    getLocalFormat(message_format); 
                
                // A pattern that rejects the arguments goes to the inner handler, which returns
                // the raw pattern plus the exception text; any other failure, such as a null
                // field, goes to the outer handler.
                message = (format.format(getValueList(except), new StringBuffer(), null)).toString();
            } catch (IllegalArgumentException format_except) {
                // Just dump the formatting information 
                message = message_format + except.toString() + 
                    format_except.toString(); 
            }
        } catch (Exception format_except) {
            message = except.toString() + format_except.toString();
        }
        return(message);
    }
    
  /**
  * Gets a message for a given error. This method returns a message corresponding to the error code instead of the exception.
  *
  * @param error_code error code
  *
  * @return Message for the error code
  **/
    public static String getMessage(CsCError_e error_code) {
        // getMessageString returns the tag itself when no entry exists, so the equality test below
        // detects a miss. For LOCKED, the keys tried are LOCKED.message, then LOCKED, then
        // message.message.
        String message_format = 
            getMessageString(getErrorName(error_code) + TAG_MESSAGE_SUFFIX);
            
        if (message_format.equals(getErrorName(error_code) + TAG_MESSAGE_SUFFIX)) {
            // Without a message entry, the localized error name becomes the message.
            message_format = getUnformattedLocalErrorName(error_code);
        }
        
        message_format = formatString(message_format);
        return(message_format);

    }
    
    public static String getMessage(String prefix,
                                    CsCError_e error_code,
                                    int index) {
        String message = null;
        
        try {
            // First generate the tag
            StringBuffer tag_buffer = new StringBuffer();
            
            // A null prefix gives a tag of just the error name, e.g. LOCKED; with the prefix Model
            // it becomes Model.LOCKED.
            if (prefix != null) {
                tag_buffer.append(prefix);
                tag_buffer.append(TAG_TERM_SEPARATOR);
            }
            
            tag_buffer.append(getErrorName(error_code));
            
            String tag = tag_buffer.toString();
            
            String message_format = 
                getMessageString(tag);
                
            try {
                MessageFormat format = 
                    getLocalFormat(message_format);
                
                // Patterns may use {0} for the tag, {1} for the local error name and {2} for the
                // index.
                message = (format.format(getTagErrorValues(tag, error_code, index, 0),
                                        new StringBuffer(), null)).toString();
            } catch (IllegalArgumentException format_except) {
                // Just dump the formatting information 
                message = message_format + error_code.toString() + 
                    format_except.toString(); 
            }
        } catch (Exception format_except) {
            message = error_code.toString() + format_except.toString();
        }
        return(message);
    }

    public static String getMessage(String prefix,
                                    CsCError_e error_code,
                                    int index,
                                    CsCValue error_value) {
        String message = null;
        
        try {
            // First generate the tag
            StringBuffer tag_buffer = new StringBuffer();
            
            if (prefix != null) {
                tag_buffer.append(prefix);
                tag_buffer.append(TAG_TERM_SEPARATOR);
            }
    
            // The value's type name, when known, sits between the prefix and the error name, as in
            // prefix.TypeName.LOCKED; on fallback only the error name is stripped, so
            // prefix.TypeName is the next key tried.
            String type_name = 
                CsCorbaValueHelper.getValueTypeName(error_value.discriminator());
                
            if (type_name != null) {
                tag_buffer.append(type_name);
                tag_buffer.append(TAG_TERM_SEPARATOR);
            }
            
            tag_buffer.append(getErrorName(error_code));
            
            String tag = tag_buffer.toString();
            
            String message_format = 
                getMessageString(tag);
                
            try {
                MessageFormat format = 
                    getLocalFormat(message_format);
                
                // Patterns may use {3} for the value, in addition to {0} to {2}.
                message = (format.format(getValue(tag, error_code, index, error_value),
                                        new StringBuffer(), null)).toString();
            } catch (IllegalArgumentException format_except) {
                // Just dump the formatting information 
                message = message_format + error_code.toString() + 
                    format_except.toString(); 
            }
        } catch (Exception format_except) {
            // A null error_value or any other runtime failure ends up here, and the message
            // becomes the error code text plus the exception text.
            message = error_code.toString() + format_except.toString();
        }
        return(message);
    }
}
