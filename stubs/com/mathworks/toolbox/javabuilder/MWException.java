// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * An error raised by the MCR, carrying the engine's message.
 */
public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
