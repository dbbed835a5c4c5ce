// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Finds the CTF archive in a directory.
 */
public class MWCtfDirectorySource implements MWCtfSource {
    private final String fDirectory;

    public MWCtfDirectorySource(String directory) {
        fDirectory = directory;
    }

    public InputStream open(String componentName) throws IOException {
        File archive = new File(fDirectory, componentName + ".ctf");
        return archive.isFile() ? new FileInputStream(archive) : null;
    }
}
