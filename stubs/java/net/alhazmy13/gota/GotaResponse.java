// Stand-in for net.alhazmy13.gota.GotaResponse (Gota): the outcome of a permission check.
package net.alhazmy13.gota;

import java.util.ArrayList;
import java.util.List;

public class GotaResponse {

    private final List<String> mDenied;

    public GotaResponse(List<String> deniedPermissions) {
        mDenied = new ArrayList<>(deniedPermissions);
    }

    public boolean isAllGranted() {
        return mDenied.isEmpty();
    }
}
