/*
 * Reports whether any network the system lists is in the CONNECTED state, reaching the
 * connectivity service through the Context given at construction.
 */
package com.share.antedrak.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            final NetworkInfo[] info = connectivity.getAllNetworkInfo();

            // Returns at the first connected network. A connected network is not checked for real
            // internet access, and with no service or no networks the result is false.
            for (NetworkInfo anInfo : info) {
                if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }
}
