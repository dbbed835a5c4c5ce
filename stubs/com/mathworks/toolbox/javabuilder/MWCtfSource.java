// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where the MCR finds a component's CTF archive.
 */
public interface MWCtfSource {
    /**
     * @return The archive <code>componentName.ctf</code>, or null if there is none.
     */
    InputStream open(String componentName) throws IOException;
}
