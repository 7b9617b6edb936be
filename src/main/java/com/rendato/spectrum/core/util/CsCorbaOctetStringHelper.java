package com.rendato.spectrum.core.util;

import java.io.PrintWriter;

//
// A class of static methods for dealing with the CsOctetString
//
public class CsCorbaOctetStringHelper
{
	private static final char	OCTET_SEPARATOR = '.';
	private static final int	OCTET_BASE = 16;			// For the octet->string conversion
	private static final int	BYTE_MASK = 0x00FF;			// Converts Java's signed bytes to unsigned values

	// Print the specified octet string
	public static void print( PrintWriter out_stream, byte [] octetString ) 
	{
		out_stream.print( toString( octetString ) );
	}
	//
	// Convert just the single octet into a string. Java doesn't have
	// unsigned bytes.  We need a positive value that Java would have
	// returned as a negative value.
	//
	private static String toStringOctet( byte singleOctet, int radix )
	{
    	// Masking with 0xFF turns byte -1 into 255, so it prints as "ff" rather than "-1".
    	int			octet_value = BYTE_MASK & singleOctet;
    	
		return Integer.toString( octet_value, radix );
	}

	//
	// Convert the entire octet into a string
	//
	public static String toString( byte [] octetString, int radix )
	{
    	StringBuffer		buffer;
    	
    	buffer = new StringBuffer( );
    	// Bytes {0x0A, (byte)0xFF} in base 16 give "a.ff"; an empty array gives "".
    	for (int index = 0; index < octetString.length; index++) {
    		if (index > 0) buffer.append( OCTET_SEPARATOR );
			buffer.append( toStringOctet( octetString[ index ], radix ) );
    	}
    	return buffer.toString();
	}
	
    // Convert the entire octet into a hexadecimal string
	public static String toString( byte [] octetString )
	{
		return toString( octetString, OCTET_BASE );
	}
	//
	// Convert string into an octet string
	//
	public static byte [ ] parse( String value_string, byte [ ] octetString ) throws 		NumberFormatException
	{
    	int 	term_count = 0;
    	
    	// A null or empty string yields a new empty array, and any array passed in is ignored.
    	if ( value_string == null || value_string.length() == 0 ) {
    		return new byte[0];
    	}
 
    	// There is one term per separator plus one, so "a.ff" has two terms.
    	int dot_ptr = value_string.indexOf( OCTET_SEPARATOR );
    	while( dot_ptr != -1 ) {
			term_count++;
			dot_ptr = value_string.indexOf( OCTET_SEPARATOR, dot_ptr + 1 );
    	}
		term_count++;
    	// A supplied array is filled from index 0 and must hold at least term_count bytes; bytes
    	// beyond that stay untouched.
    	if (octetString == null) octetString = new byte[ term_count ];
    	
    	dot_ptr = 0;
    	int	next_dot_ptr = value_string.indexOf( OCTET_SEPARATOR );
    	int octet_index = 0;
    	while( next_dot_ptr != -1 ) {
				// An empty term, as in "a..b", makes parseInt throw NumberFormatException; values
				// above ff wrap through the byte cast.
				octetString[octet_index++] = (byte) Integer.parseInt(
					value_string.substring(dot_ptr, next_dot_ptr), OCTET_BASE );
			dot_ptr = next_dot_ptr + 1;
			next_dot_ptr = value_string.indexOf( OCTET_SEPARATOR, dot_ptr );
		}
		octetString[octet_index] = (byte) Integer.parseInt(
				value_string.substring(dot_ptr), OCTET_BASE );
		return octetString;
	}
	public static boolean equals( byte [ ] octetString1, byte [ ] octetString2 )
	{
		boolean			is_equal = true;
		
		// Arrays of different lengths are unequal; neither array may be null.
		if( octetString1.length != octetString2.length )
			is_equal = false;
			
		for( int index=0; is_equal && index<octetString1.length; index++ )
			if( octetString1[ index ] != octetString2[ index] )
				is_equal = false;
			
		return is_equal;		
	}

}
//END CLASS
