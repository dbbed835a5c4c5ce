// Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's CTF archive is found and extracted to.
 */
public class MWComponentOptions {
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;

    /**
     * @param options Any of MWCtfSource and MWCtfExtractLocation.
     */
    public MWComponentOptions(Object[] options) {
        for (Object option : options) {
            if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            } else if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions options) {
        this(new Object[] { options.fCtfSource, options.fExtractLocation });
    }

    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source) {
        fCtfSource = source;
    }

    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }
}
