package com.google.android.gms.tagmanager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Stand-in for Google Tag Manager. There is no Tag Manager server here: a container is the default
 * one, read from the given raw resource, and the load succeeds when it reads.
 */
public class TagManager {

    private final Context mContext;
    private final DataLayer mDataLayer = new DataLayer();

    private TagManager(Context context) {
        mContext = context;
    }

    /**
     * Makes a new TagManager, each with its own DataLayer, on every call; the library returns one
     * shared instance, so pushes made through separate getInstance calls do not share a data layer
     * here.
     */
    public static TagManager getInstance(Context context) {
        return new TagManager(context);
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        try (InputStream in = mContext.getResources().openRawResource(defaultContainerResourceId)) {
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Log.i("TagManager", "container " + containerId + " loaded from its default: " + text.trim());
            return new PendingResult<ContainerHolder>(new ContainerHolder(new Container(), new Status(true)));
        } catch (Exception e) {
            return new PendingResult<ContainerHolder>(new ContainerHolder(null, new Status(false)));
        }
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }
}
