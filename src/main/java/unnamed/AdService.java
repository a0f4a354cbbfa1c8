/*
 * Each method may throw RemoteException when the call across processes fails, and the
 * BaseRemoteCall tasks let that exception pass out of execute. Calls that fetch data, such as the
 * event id or the maximum user properties, return nothing and deliver their answer into a
 * BundleFuture. Activities and property values travel wrapped in ObjectWrapper.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The remote measurement service that the BaseRemoteCall tasks talk to: activity lifecycle, ad
 * exposure, events, screens and user properties. Each time stamp is in milliseconds.
 */
public interface AdService {
    void onActivityCreated(ObjectWrapper activity, Bundle savedState, long timestamp) throws RemoteException;

    void onActivityStarted(ObjectWrapper activity, long timestamp) throws RemoteException;

    void onActivityResumed(ObjectWrapper activity, long timestamp) throws RemoteException;

    void onActivityPaused(ObjectWrapper activity, long timestamp) throws RemoteException;

    void onActivityStopped(ObjectWrapper activity, long timestamp) throws RemoteException;

    /**
     * Unlike onActivityCreated, which receives a plain Bundle, this call passes a BundleFuture,
     * the same type the data-fetching calls use to carry an answer back.
     */
    void onActivitySaveInstanceState(ObjectWrapper activity, BundleFuture outState, long timestamp) throws RemoteException;

    void onActivityDestroyed(ObjectWrapper activity, long timestamp) throws RemoteException;

    void beginAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;

    void endAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;

    void generateEventId(BundleFuture result) throws RemoteException;

    void getMaxUserProperties(String appId, BundleFuture result) throws RemoteException;

    void getCurrentScreenClass(BundleFuture result) throws RemoteException;

    void getCachedAppInstanceId(BundleFuture result) throws RemoteException;

    void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException;

    void setConditionalUserProperty(Bundle properties, long timestamp) throws RemoteException;

    void setUserProperty(String name, String origin, ObjectWrapper value, boolean persistent, long timestamp) throws RemoteException;

    void setCurrentScreen(ObjectWrapper activity, String screenName, String screenClass, long timestamp) throws RemoteException;

    void logEvent(String name, String origin, Bundle params, boolean checkNames, boolean isInternal, long timestamp) throws RemoteException;
}
