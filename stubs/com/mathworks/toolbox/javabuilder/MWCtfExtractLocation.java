// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The directory that the CTF archive is extracted to.
 */
public class MWCtfExtractLocation {
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fPath;

    public MWCtfExtractLocation(String path) {
        fPath = path;
    }

    public String getPath() {
        return fPath;
    }
}
