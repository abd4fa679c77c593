// Stand-in for Firebase instance id: the result of getInstanceId (an id and a push token).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
