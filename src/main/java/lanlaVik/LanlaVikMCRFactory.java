package lanlaVik;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * MCRFactory class. Use this class to create an instance of the MCR that
 * runs any of the MATLAB functions in this component.
 */
public class LanlaVikMCRFactory {
    private static final String sComponentId = "matlabTest_054BD893558A37ECCBFB0A31ACA591AE";
    private static final String sComponentName = "lanlaVik";

    /**
     * Default options extract the archive to the cache and look it up through this class's class
     * loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(new Object[] { MWCtfExtractLocation.EXTRACT_TO_CACHE,
        new MWCtfClassLoaderSource(LanlaVikMCRFactory.class) });

    /**
     * Private so instances come only from the static newInstance methods.
     */
    private LanlaVikMCRFactory() {}

    /**
     * Create an instance of the MCR with the specified options.
     *
     * @param  options  Options for how to extract and load the embedded CTF archive
     * @return  An instance of the MCR
     * @throws  MWException 
     */
    public static MWMCR newInstance(MWComponentOptions options)
        throws MWException
    {
        // Build a new options object from the caller's and give it the default class-loader
        // archive source, rather than setting the source on the caller's own object.
        if (null == options.getCtfSource()) {
           options = new MWComponentOptions(options);
           options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(options, LanlaVikMCRFactory.class, sComponentName,
                                 sComponentId, new int[] { 9, 0, 0 });
    }

    /**
     * Create an instance of the MCR with default options.
     *
     * @return  An instance of the MCR
     * @throws  MWException 
     */
    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }
}
