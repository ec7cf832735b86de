// Stand-in for Google Play services tasks (play-services-tasks); Google Play services are not on this host.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
