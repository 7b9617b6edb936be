package com.rendato.spectrum.core.util;

/**
 * Filter constraint expression tree node used as unary operator (such as a NOT
 * operator) which has one operand.
 *
 */
public interface CsCorbaFilterUnaryNode extends CsCorbaFilterNode {
    /**
     * Get node for the right side of this operator
     *
     * @return CsCorbaFilterNode operator unary operand
     **/
    CsCorbaFilterNode getRightNode();
}
