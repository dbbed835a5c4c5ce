// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * Finds the CTF archive as a resource beside the given class.
 */
public class MWCtfClassLoaderSource implements MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c) {
        fClass = c;
    }

    public InputStream open(String componentName) {
        return fClass.getResourceAsStream(componentName + ".ctf");
    }
}
