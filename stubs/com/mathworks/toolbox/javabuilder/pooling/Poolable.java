// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * Base of a component's remote interface, so that a server can export it with Java RMI.
 */
public interface Poolable extends Remote {
}
