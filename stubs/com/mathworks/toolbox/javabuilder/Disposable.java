// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * An object whose resources are freed by dispose().
 */
public interface Disposable {
    void dispose();
}
