// Stand-in for com.androidnetworking.common.Priority (Fast Android Networking). The app only
// asks for HIGH; OkHttp has no request priority, so it is recorded and not acted on.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
