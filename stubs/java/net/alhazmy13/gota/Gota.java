// Stand-in for net.alhazmy13.gota.Gota, which no reachable registry serves. check() looks at the
// listed runtime permissions: when all are granted it calls back at once; otherwise it asks for
// the missing ones and, as it cannot receive the activity's onRequestPermissionsResult, checks
// them again when the activity next resumes (after the system dialog) and calls back with that.
package net.alhazmy13.gota;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Gota {

    public interface OnRequestPermissionsBack {
        void onRequestBack(int requestId, GotaResponse response);
    }

    public static class Builder {
        private final Activity mActivity;
        private String[] mPermissions = new String[0];
        private int mRequestId;
        private OnRequestPermissionsBack mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder withPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public Builder requestId(int requestId) {
            mRequestId = requestId;
            return this;
        }

        public Builder setListener(OnRequestPermissionsBack listener) {
            mListener = listener;
            return this;
        }

        public void check() {
            List<String> denied = denied();
            if (denied.isEmpty()) {
                answer(denied);
                return;
            }
            Application application = mActivity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity != mActivity)
                        return;
                    application.unregisterActivityLifecycleCallbacks(this);
                    answer(denied());
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity == mActivity)
                        application.unregisterActivityLifecycleCallbacks(this);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), mRequestId);
        }

        private List<String> denied() {
            List<String> denied = new ArrayList<>();
            for (String permission : mPermissions)
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED)
                    denied.add(permission);
            return denied;
        }

        private void answer(List<String> denied) {
            if (mListener != null)
                mListener.onRequestBack(mRequestId, new GotaResponse(denied));
        }
    }
}
