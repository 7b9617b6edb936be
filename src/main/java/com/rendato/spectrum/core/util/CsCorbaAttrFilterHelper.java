/*
 * Builds trees of attribute-filter nodes through static factory methods and flattens each tree
 * into a CsCValue array in prefix order, with the operator first and then its operands. Leaf nodes
 * pair an attribute ID with a comparison operator and a value. Unary and binary nodes join
 * subtrees with logical operators. Each constructor checks its operator and throws
 * CsCSpectrumException with VALUE_OUT_OF_RANGE on the wrong kind. The typed create methods wrap a
 * raw value in a fresh CsCValue and pass it to createAttrValNode. Every node caches its flattened
 * array in the shared filter field, built at construction or on the first getFilter call, and
 * parents copy their children's entries into their own array.
 */
package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;
import com.rendato.spectrum.core.idl.CsCError.CsCError_e;
import com.rendato.spectrum.core.idl.CsCException.CsCSpectrumException;

/**
 * This helper class manages CsCorbaFilterNode nodes.
 * These are easy to use, safe structures for constructing Attribute Filters.
 * These objects can be used in a comparison function to see if they are
 * equal.
 * 
 */
public class CsCorbaAttrFilterHelper
{

    /**
     * The constructor is package protected.
     */
    CsCorbaAttrFilterHelper()
    {
        
    }
    
    /**
     * This method creates an AttrNode with a CsCValue to represent the
     * attribute value to match.
     *
     * @param nAttrID the attribute ID.
     * @param opCode the comparison operator.
     * @param value the CsCValue specifying the attribute's value.
     *
     * @exception CsCSpectrumException an out of range error.
     */
    public static CsCorbaFilterAttrNode createAttrValNode ( 
            int nAttrID, CsCOperator_e opCode, CsCValue value ) 
        throws CsCSpectrumException
    {
        // The ANode constructor checks the operator, so an AND, OR or NOT opCode throws here with
        // VALUE_OUT_OF_RANGE on CsCorbaFilterAttrNode.operator, and a null opCode fails with
        // NullPointerException inside isLogicalOperator. The value is stored by reference and
        // becomes the last entry of the node's filter.
        return new ANode( nAttrID, opCode, value );
    }


    
    /**
     * These helper methods wrap the call to createAttrValNode() with 
     * type specific parameters.
     */
    public static CsCorbaFilterAttrNode createActionIDNode (int nAttrID,
        CsCOperator_e opCode, int value) 
        throws CsCSpectrumException
    {
        // Each typed helper takes the same three steps: a new CsCValue, one setter that picks the
        // value's kind and fills it, then createAttrValNode, so all of them share its operator
        // check and exceptions. nAttrID names the attribute being filtered and does not depend on
        // which setter is used.
        CsCValue val = new CsCValue();
        val.actionID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createAgentIDNode ( int nAttrID,
        CsCOperator_e opCode, int[] value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.agentID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createAlarmIDNode ( int nAttrID,
        CsCOperator_e opCode, byte[] value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.alarmID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    /**
     * Here value is itself an attribute ID, used as data to compare against, while nAttrID is the
     * attribute the filter tests.
     */
    public static CsCorbaFilterAttrNode createAttributeIDNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.attributeID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createAttrGroupIDNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.attrGroupID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createAttrValIDNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.attrValID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createBoolValueNode ( int nAttrID,
        CsCOperator_e opCode, boolean value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.boolValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createCounterValueNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.counterValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createDateTimeNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.dateTime(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createDeveloperIDNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.developerID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createEnumValueNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.enumValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createEventIDNode ( int nAttrID,
        CsCOperator_e opCode, byte[] value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.eventID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createEventIDListNode ( int nAttrID,
        CsCOperator_e opCode, byte[][] value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.eventIDList(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createGaugeValueNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.gaugeValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createHiddenValueNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.hiddenValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createIntValueNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.intValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createIPAddressNode ( int nAttrID,
        CsCOperator_e opCode, int[] value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.ipAddress(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createInternetAddressNode ( 
            int nAttrID, CsCOperator_e opCode, String value )
        throws CsCSpectrumException
    {
        // Starts as null, but it is either assigned or an exception is thrown, so null is never
        // returned.
        CsCorbaFilterAttrNode result = null;
        try
        {
            CsCorbaValueHelper h = new CsCorbaValueHelper();
            // CsCorbaValueHelper parses the string, with null as its second argument. A parse
            // failure becomes VALUE_SYNTAX below, while a CsCSpectrumException from
            // createAttrValNode, such as one for a logical opCode, is not caught and reaches the
            // caller unchanged.
            CsCValue val = h.parseInternetAddressValue(value, null);
            result = createAttrValNode ( nAttrID, opCode, val );
        }
        catch (java.text.ParseException except)
        {
            // An address that cannot be parsed is a syntax error.
            throw new CsCSpectrumException( 
                    CsCError_e.VALUE_SYNTAX,
                    "CsCorbaFilterAttrNode.value", new CsCValue[] {} );
        }
        return result;
    }

    public static CsCorbaFilterAttrNode createModelIDNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.modelID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createModelDomainIDNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.modelDomainID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createModelTypeIDNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.modelTypeID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createNullValueNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.nullValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createObjectIDNode ( int nAttrID,
        CsCOperator_e opCode, int[] value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.objectID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createOctetStringNode ( int nAttrID,
        CsCOperator_e opCode, byte[] value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.octetString(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    /**
     * Two operators appear here: opCode is the comparison applied to the attribute and must not be
     * AND, OR or NOT, while value is only stored as data and is not checked.
     */
    public static CsCorbaFilterAttrNode createOperatorValueNode ( int nAttrID,
        CsCOperator_e opCode, CsCOperator_e value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.operatorValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createRealValueNode ( int nAttrID,
        CsCOperator_e opCode, double value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.realValue(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createRelationIDNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.relationID(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createTaggedOctetStringNode ( 
            int nAttrID, CsCOperator_e opCode, byte[] value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.taggedOctetString(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createTextStringNode ( int nAttrID,
        CsCOperator_e opCode, String value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.textString(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createTagStringNode ( int nAttrID,
        CsCOperator_e opCode, String value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.tagString(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    public static CsCorbaFilterAttrNode createTimeTicksNode ( int nAttrID,
        CsCOperator_e opCode, int value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.timeTicks(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }
    
    public static CsCorbaFilterAttrNode createULong64ValueNode ( int nAttrID,
        CsCOperator_e opCode, long value )
        throws CsCSpectrumException
    {
        CsCValue val = new CsCValue();
        val.uLong64Value(value);
        return createAttrValNode ( nAttrID, opCode, val );
    }

    /**
     * This method serves as a factory method for a CsCorbaFilterBinaryNode.
     */
    public static CsCorbaFilterBinaryNode createBinaryNode (
            CsCorbaFilterNode leftNode, CsCOperator_e opCode,
            CsCorbaFilterNode rightNode )
        throws CsCSpectrumException
    {
        // BNode stores the right child through RNode, then rejects any operator that
        // isLogicalOperator refuses, and flattens both children at once. A null left or right
        // child therefore fails with NullPointerException here rather than later.
        return new BNode ( leftNode, opCode, rightNode );
    }

    /**
     * This method serves as a factory method for a CsCorbaFilterUnaryNode.
     */
    public static CsCorbaFilterUnaryNode createUnaryNode ( 
        CsCOperator_e opCode, CsCorbaFilterNode rightNode )
        throws CsCSpectrumException
    {
        // UNode accepts only CSC_NOT, compared by reference, so a null opCode gives
        // VALUE_OUT_OF_RANGE. It does not flatten at construction, so a null rightNode is not
        // detected here and surfaces only on the first getFilter, hashCode or toString call.
        return new UNode ( opCode, rightNode );
    }


    
    /**
     * This inner class provides the root functions for the AttrFilter
     * tree.
     */
    static abstract class FNode implements CsCorbaFilterNode
    {
        /**
         * Every subclass's equals compares this field by value(), so two operator objects with the
         * same numeric value count as equal.
         */
        protected CsCOperator_e operator;
        /**
         * Flattened prefix form of the subtree rooted here. It stays null until constructFilter
         * runs, and once set every getFilter call reuses it, so later changes to a child's fields
         * do not show up.
         */
        protected CsCValue[] filter;
        
        FNode( CsCOperator_e new_operator )
        {
            this.operator = new_operator;
        }
        
        /**
         * Each subclass must assign filter here, because getFilter returns the field right after
         * calling this.
         */
        abstract void constructFilter();

        public CsCOperator_e getOperator()
        {
            return this.operator;
        }
        public CsCValue[] getFilter()
        {
            // Lazy build for nodes that do not flatten in their constructor; among the classes
            // here, that is UNode.
            if ( this.filter == null )
                this.constructFilter();
            // Callers get the cached array itself, so writing into it changes what later getFilter
            // calls return and what any parent built afterwards copies.
            return this.filter;
        }
        public String toString()
        {
            // Subclasses put their operands before or after this operator name.
            return CsCorbaValueHelper
                    .getOperatorName ( this.operator );
        }

        /**
         * Splits operators into two groups: a leaf ANode needs a non-logical operator, while BNode
         * needs a logical one. Calling operator.value() makes a null operator throw
         * NullPointerException.
         */
        static boolean isLogicalOperator ( CsCOperator_e operator )
        {
            boolean is_logical = false;
            // operator values 0 through 2 are the logical operators
            switch ( operator.value() )
            {
                case CsCOperator_e._CSC_AND:
                case CsCOperator_e._CSC_OR:
                case CsCOperator_e._CSC_NOT:
                    is_logical = true;
                    break;
                default:
                    break;
            }
            return is_logical;
        }   
    } // end of FNode class



    /**
     * A derived class to the FNode that handles Attribute name/value pair
     * filters.
     */
    static class ANode extends FNode implements CsCorbaFilterAttrNode
    {
        /**
         * The attribute being tested; constructFilter places it in filter[1], wrapped through
         * attrValID.
         */
        protected int attrID;
        protected CsCValue value;
        
        ANode( int new_attr_id, CsCOperator_e new_operator, CsCValue new_value )
            throws CsCSpectrumException
        {
            super( new_operator );
            
            if ( isLogicalOperator( new_operator ) )
            {
                throw new CsCSpectrumException( 
                        CsCError_e.VALUE_OUT_OF_RANGE,
                        "CsCorbaFilterAttrNode.operator", new CsCValue[] {} );
                
            }
            else
            {
                this.attrID = new_attr_id;
                this.value = new_value;
                // Built eagerly, so the three-entry filter exists before the factory returns the
                // node.
                this.constructFilter();
            }
        }
        
        public int hashCode()
        {
            // XOR of the same three parts that equals compares keeps equal nodes at equal hashes.
            // The value is hashed through CsCorbaValueHelper, the same helper equals uses.
            return this.attrID 
                ^ this.operator.value() 
                ^ CsCorbaValueHelper.hashCode(this.value);
        }
        public boolean equals( Object o )
        {
            // instanceof is false for null, so equals(null) returns false without a separate
            // check.
            boolean result = o instanceof ANode;
            if ( result )
            {
                ANode other = (ANode) o;
                result =  ( this.attrID == other.attrID ) 
                    && ( this.operator.value() == other.operator.value() )
                    && ( CsCorbaValueHelper.equals( this.value, other.value ) );
            }
            return result;
        }
        void constructFilter()
        {
            // The layout always has three entries: for attrID 255 with operator op and value v,
            // the array is [op, attrValID 255, v].
            this.filter = new CsCValue[3];
            
            CsCValue op = new CsCValue();
            op.operatorValue( this.operator );
            this.filter[0] = op;
            
            CsCValue id = new CsCValue();
            id.attrValID(this.attrID);
            this.filter[1] = id;
            
            // Shares the stored CsCValue rather than a copy, so the filter and getAttributeValue
            // hand out the same object.
            this.filter[2] = this.value;
        }

        public int getAttributeID()
        {
            return attrID;
        }
        public CsCValue getAttributeValue()
        {
            return value;
        }
        public String toString()
        {
            String value_string;
            try
            {
                // If the helper cannot render the value, the fallback is CsCValue's own toString.
                value_string = new CsCorbaValueHelper().toStringValue(this.value);
            }
            catch (CsCSpectrumException except)
            {
                value_string = this.value.toString();
            }
            // Attribute IDs print as unsigned hex, so 255 gives 0xff and -1 gives 0xffffffff,
            // followed by the operator name and the value in brackets.
            return "0x" + Integer.toHexString(this.attrID)
                    + " " + super.toString() + " ( " + value_string 
                    + " )";
        }
    } // end of ANode class
    
    
    
    /**
     * This inner class provides the logic for Unary Operations and Binary 
     * Operators.
     */
    static abstract class RNode extends FNode
    {
        /**
         * Operand shared by unary and binary nodes. RNode does no null or operator checks and
         * leaves them to subclasses.
         */
        protected CsCorbaFilterNode right;

        RNode( CsCOperator_e new_operator, CsCorbaFilterNode new_right )
        {
            super( new_operator );
            
            right = new_right;
        }
        public CsCorbaFilterNode getRightNode()
        {
            return right;
        }
        public String toString() 
        {
            // Produces operatorName ( right ), which is the whole text of a UNode; BNode puts its
            // left operand in front.
            return super.toString() + " ( " + this.right.toString() 
                + " )";
        }
    }  // end of RNode class



    /**
     * This inner class provides the logic for Unary Operations.
     */
    static class UNode
        extends RNode
        implements CsCorbaFilterUnaryNode
    {
        UNode( CsCOperator_e new_operator, CsCorbaFilterNode new_right )
            throws CsCSpectrumException
        {
            // The right child is stored before the operator check, and no filter is built here.
            super( new_operator, new_right );
            
            if ( new_operator != CsCOperator_e.CSC_NOT )
            {
                throw new CsCSpectrumException( 
                        CsCError_e.VALUE_OUT_OF_RANGE, 
                        "CsCorbaFilterUnaryNode.operator", new CsCValue[] {} );
            }
        }

        public int hashCode()
        {
            return this.operator.value()
                ^ this.right.hashCode();
        }
        public boolean equals( Object o )
        {
            // instanceof rather than an exact class match, so a subclass instance can compare
            // equal to a plain UNode.
            boolean result = o instanceof UNode;
            if ( result )
            {
                UNode other = (UNode) o;
                result =  ( this.operator.value() == other.operator.value() )
                    && ( this.right.equals( other.right ) );
            }
            return result;
        }
        
        void constructFilter()
        {
            // Asking the child for its filter builds it first if needed, so a chain of UNodes
            // flattens from the bottom up on the first call at the top.
            CsCValue[] right_subfilter = this.right.getFilter();
            
            // One extra slot holds the NOT marker, so over a three-entry ANode this gives four
            // entries.
            this.filter 
                = new CsCValue[ 1 + right_subfilter.length ];
            
            CsCValue op = new CsCValue();
            op.operatorValue( this.operator );
            this.filter[0] = op;
            
            for ( int i = 0; i < right_subfilter.length; i++ )
            {
                // Copies element references, not CsCValue objects, so the parent array shares
                // entries with the child's cached array.
                this.filter[1+i] = right_subfilter[i];
            }
        }
    } // end of UNode class



    /**
     * This inner class provides the logic for Binary Operators.
     */
    static class BNode
        extends RNode
        implements CsCorbaFilterBinaryNode
    {
        /**
         * Assigned only after the operator check passes; with a non-logical operator the
         * constructor throws before left is set.
         */
        protected CsCorbaFilterNode left;

        BNode( CsCorbaFilterNode new_left, CsCOperator_e new_operator, 
                CsCorbaFilterNode new_right )
            throws CsCSpectrumException
        {
            super( new_operator, new_right );
                        
            if ( isLogicalOperator( new_operator ) )
            {
                this.left = new_left;
                // left must be set first, because constructFilter reads both children.
                this.constructFilter();
            }
            else
            {
                throw new CsCSpectrumException( 
                    CsCError_e.VALUE_OUT_OF_RANGE, 
                    "CsCorbaFilterBinaryNode.operator", new CsCValue[] {} );
            }
        }

        public int hashCode()
        {
            // XOR is symmetric and cancels equal parts. Swapping left and right gives the same
            // hash, and a node whose children have equal hashes hashes to just the operator value,
            // while equals still tells the two orders apart.
            return this.operator.value()
                ^ this.right.hashCode()
                ^ this.left.hashCode();
        }
        public boolean equals( Object o )
        {
            boolean result = o instanceof BNode;
            if ( result )
            {
                BNode other = (BNode) o;
                // Order matters: (A AND B) does not equal (B AND A), because left is compared with
                // left and right with right.
                result =  ( this.operator.value() == other.operator.value() )
                    && ( this.right.equals( other.right ) )
                    && ( this.left.equals( other.left ) );
            }
            return result;
        }
        
        void constructFilter()
        {
            CsCValue[] left_subfilter = this.left.getFilter();
            CsCValue[] right_subfilter = this.right.getFilter();
            
            // Example: AND over two ANodes gives 1 + 3 + 3 = 7 entries, laid out as [AND, op1,
            // id1, v1, op2, id2, v2].
            this.filter 
                = new CsCValue[ 1 + left_subfilter.length 
                                    + right_subfilter.length ];
            
            CsCValue op = new CsCValue();
            op.operatorValue( this.operator );
            this.filter[0] = op;
            
            for ( int i = 0; i < left_subfilter.length; i++ )
            {
                this.filter[1+i] = left_subfilter[i];
            }
            for ( int i = 0; i < right_subfilter.length; i++ )
            {
                // Right entries start after the operator slot and the whole left subfilter; in the
                // seven-entry example they fill indices 4 to 6.
                this.filter[1+left_subfilter.length+i] 
                    = right_subfilter[i];
            }
        }
        public CsCorbaFilterNode getLeftNode()
        {
            return left;
        }
        public String toString() 
        {
            // Combined with RNode's text, this yields ( left ) operatorName ( right ).
            return "( " + this.left.toString() + " ) "
                    + super.toString();
        }
    } // end of BNode class



} // end of CsCorbaAttrFilterHelper class
