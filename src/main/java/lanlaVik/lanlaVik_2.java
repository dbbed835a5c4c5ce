package lanlaVik;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>lanlaVik_2</code> class wraps the MATLAB code for
 * the <code>lanlaVik</code> component.
 */
public class lanlaVik_2 extends MWComponentInstance<lanlaVik_2>
{
    /**
     * Tracks all instances of lanlaVik_2 in this classloader that have not yet
     * been disposed.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code>addTest</code>
     * function.
     */
    private static final MWFunctionSignature sAddTestSignature
        = new MWFunctionSignature(/* max outputs = */ 1,
                                  /* has varargout = */ false,
                                  /* function name = */ "addTest",
                                  /* max inputs = */ 0,
                                  /* has varargin = */ false);

    /**
     * Construct a new instance of the <code>lanlaVik_2</code> class.
     *
     * @param mcr The MCR instance that runs the MATLAB functions of this component.
     */
    private lanlaVik_2(MWMCR mcr)
        throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(lanlaVik_2.class) {
            // Every constructor chains to this one, so each instance is tracked until dispose()
            // removes it. The class lock guards sInstances against concurrent construction and
            // disposal.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>lanlaVik_2</code> class.
     * The component options for this constructor specify that the CTF archive is
     * extracted to the cache, and the application will look for the archive
     * through its own class loader.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public lanlaVik_2()
        throws MWException
    {
        this(LanlaVikMCRFactory.newInstance());
    }

    /**
     * The helper method used to create component options from a path string.
     *
     * @param pathToComponentCTF Path at which the CTF archive is expected to 
     *                           be found.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponentCTF)
    {
        // The same path serves both as the extract location and as the directory searched for the
        // archive.
        return  new MWComponentOptions(new Object[] { new MWCtfExtractLocation(pathToComponentCTF),
                                                      new MWCtfDirectorySource(pathToComponentCTF) });
    }
    
    /**
     * Constructs a new instance of the <code>lanlaVik_2</code> class.
     * Use this constructor if you specify a path to the CTF archive.
     *
     * @param pathToComponentCTF Path at which the CTF archive is expected
     *                           to be found
     *
     * @throws MWException An error has occurred during the function call.
     */
    public lanlaVik_2(String pathToComponentCTF)
        throws MWException
    {
        this(LanlaVikMCRFactory.newInstance(getPathToComponentOptions(pathToComponentCTF)));
    }
    
    /**
     * Constructs a new instance of the <code>lanlaVik_2</code> class.
     * Use this constructor if you have a specific MWComponentOptions instance available.
     *
     * @param componentOptions MWComponentOptions to use for the creation of this instance of the component.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public lanlaVik_2(MWComponentOptions componentOptions)
        throws MWException
    {
        // If componentOptions has no archive source, the factory supplies the class-loader
        // default.
        this(LanlaVikMCRFactory.newInstance(componentOptions));
    }        
    
    /**
     * Disposes (frees native resources associated with) this lanlaVik_2.
     * It is an error to call any method on this object after calling <code>dispose</code>.
     */
    @Override
    public void dispose()
    {
        // The finally block removes the instance from sInstances even if super.dispose() throws,
        // so disposeAllInstances never visits it again.
        try {
            super.dispose();
        } finally {
            synchronized(lanlaVik_2.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the main routine of this class as defined in MATLAB.
     *
     * @param args  Arguments expected by the MATLAB main routine.
     */
    public static void main(String[] args)
    {
        // Any failure is printed rather than rethrown, so main always returns normally.
        try {
            MWMCR mcr = LanlaVikMCRFactory.newInstance();
            mcr.runMain( sAddTestSignature, args);
            mcr.dispose();
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }
        
    /**
     * Frees native resources associated with all instances of lanlaVik_2
     * that have not yet been disposed.
     */
    public static void disposeAllInstances()
    {
        // Java monitors are reentrant, so each dispose() can take this same lock again while the
        // loop holds it.
        synchronized(lanlaVik_2.class) {
            // iterate over a copy, since dispose() removes the instance from sInstances
            for (Disposable instance : new ArrayList<Disposable>(sInstances)) {
                instance.dispose();
            }
            // Each dispose() already removed its own instance, so the set is normally empty here.
            sInstances.clear();
        }
    }

    /**
     * Provides the standard addTest interface. 
     * @param lhs List of outputs
     * @param rhs List of inputs
     * @throws MWException An error has occurred during the function call.
     */
    public void addTest(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sAddTestSignature);
    }

    /**
     * Provides the standard addTest interface. 
     * @param lhs Array of outputs
     * @param rhs Array of inputs
     * @throws MWException An error has occurred during the function call.
     */
    public void addTest(Object[] lhs, Object[] rhs) throws MWException {
        // Both lists are backed by the caller's arrays, so outputs written by invoke appear in
        // lhs.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sAddTestSignature);
    }

    /**
     * Provides the standard addTest interface. 
     * @param nargout Number of outputs to return
     * @param rhs Input arguments
     * @return Object[]
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] addTest(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        // Arrays.asList returns a fixed-size list backed by lhs, so the outputs written by invoke
        // land in lhs. The signature allows one output: nargout 1 gives a one-element array, and
        // nargout 0 gives an empty one.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sAddTestSignature), 
                    sAddTestSignature);
        return lhs;
    }
}
