package com.rendato.spectrum.core.util;

import com.rendato.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.rendato.spectrum.core.idl.CsCAttribute.CsCValue;

/**
 * A filter constraint expression tree node, formed by a CsCOperator_e
 * operator and an optional filter. More specific nodes are
 * {@link CsCorbaFilterUnaryNode}, {@link CsCorbaFilterBinaryNode} and
 * {@link CsCorbaFilterAttrNode}.
 *
 */
public interface CsCorbaFilterNode {
    /**
     * Gets the tree operator value
     *
     * @return Tree operator value
     **/
    CsCOperator_e getOperator();

    /**
     * Get the filter (list of CsCValue objects) providing additional
     * information used in selections.
     *
     * @return Selection filter, that is, additional information
     *         for selection.
     **/
    CsCValue[] getFilter();

    /**
     * Returns a string representation of this node
     *
     * @return String representation
     **/
    @Override
    String toString();

    /**
     * Returns a hash code for this object
     *
     * @return Hash code value
     **/
    @Override
    int hashCode();

    /**
     * Tests for equality
     *
     * @param o Object to test equality
     *
     * @return true if equal, false otherwise
     **/
    @Override
    boolean equals(Object o);
}
