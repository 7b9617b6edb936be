package com.rendato.spectrum.core.util;

import com.rendato.spectrum.global.CsUniqueID;

import java.io.PrintWriter;

//
// A class of static methods for dealing with the CsUniqueID
//
public class CsCorbaUniqueIDHelper
{
	// Print the specified uniqueID
	public static void print( PrintWriter out_stream, byte [] uniqueID ) 
	{
		out_stream.print( toString( uniqueID ) );
	}
	//
	// Convert the entire uniqueID into a string
	//
	public static String toString( byte [] uniqueID )
	{
		// Text format and parse rules belong to CsUniqueID; these helpers only delegate.
		return CsUniqueID.cvt_to_str( uniqueID );
	}
	//
	// Convert string into a uniqueID 
	//
	public static byte [ ] parse( String value_string, byte [] uniqueID ) 
		throws NumberFormatException
	{
		return CsUniqueID.cvt_from_str( value_string, uniqueID );
	}
	/**
	 * Arrays of different lengths are unequal; otherwise bytes must match one for one. Neither
	 * argument may be null.
	 */
	public static boolean equals( byte [ ] uniqueID1, byte [ ] uniqueID2 )
	{
		boolean			is_equal = true;
		
		if( uniqueID1.length != uniqueID2.length )
			is_equal = false;
			
		for( int index=0; is_equal && index<uniqueID1.length; index++ )
			if( uniqueID1[ index ] != uniqueID2[ index] )
				is_equal = false;
			
		return is_equal;		
	}
}
