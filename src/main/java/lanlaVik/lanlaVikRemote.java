package lanlaVik;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface for invoking the addTest method of
 * {@link lanlaVik_2} instances.
 */
public interface lanlaVikRemote extends Poolable {

    /**
     * Provides the standard addTest interface. 
     * @param nargout Number of outputs to return
     * @param rhs Input arguments
     * @return Object[]
     */
    public Object[] addTest(int nargout, Object... rhs)
        throws RemoteException;

    /**
     * Frees native resources associated with the remote server object
     * @throws RemoteException
     */
    public void dispose()
        throws RemoteException;

}
