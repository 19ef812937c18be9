package org.welrivel.api;

import android.os.RemoteException;

/**
 * The SIP SDK's service interface, with only the member that this code calls. The SDK's service
 * hands it in.
 */
public interface ISipService {
    int getVersion() throws RemoteException;
}
