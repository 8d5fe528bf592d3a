/*
 * Lacks the library's refresh, release and container-available listener.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Tag Manager's container holder: the loaded container, or none, and the load's status.
 */
public class ContainerHolder {

    private final Container mContainer;
    private final Status mStatus;

    ContainerHolder(Container container, Status status) {
        mContainer = container;
        mStatus = status;
    }

    public Container getContainer() {
        return mContainer;
    }

    public Status getStatus() {
        return mStatus;
    }
}
