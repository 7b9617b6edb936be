package com.rendato.spectrum.core.util;

/**
 * A Filter constraint expression tree node used as a binary operator that
 * operates on a left subtree and a right subtree.
 *
 */
public interface CsCorbaFilterBinaryNode extends CsCorbaFilterNode {
    /**
     * Get node for the left side of this operator
     *
     * @return CsCorbaFilterNode left node of this operator
     **/
    CsCorbaFilterNode getLeftNode();

    /**
     * Get node for the right side of this operator
     *
     * @return CsCorbaFilterNode right node of this operator
     **/
    CsCorbaFilterNode getRightNode();
}
