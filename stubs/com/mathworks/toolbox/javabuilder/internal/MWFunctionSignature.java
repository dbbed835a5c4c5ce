// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * A MATLAB function of a component. Octave checks the counts of inputs and outputs itself.
 */
public class MWFunctionSignature {
    final String fName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin) {
        fName = name;
    }
}
