/*
 * Chooses a push registration provider from configuration flags and from what the app manifest and
 * classpath contain. createProvider follows a fixed order. It returns a manual provider when auto
 * registration is off. When BatchPushReceiver is declared and a sender ID is set, it returns a GCM
 * provider, either Instance ID or legacy. When the receiver is absent and no sender ID is set, it
 * returns FCM, and otherwise null. The private checks query the PackageManager or load a class by
 * name, and any failure makes them return false, which steers the choice toward a fallback.
 */
package com.batch.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.batch.android.BatchPushInstanceIDService;
import com.batch.android.BatchPushReceiver;
import com.batch.android.core.Logger;
import com.batch.android.runtime.RuntimeManager;

public class PushRegistrationProviderFactory
{
  private static final String LOG_PREFIX = "PushRegistrationProviderFactory: ";
  private String senderId;
  private Context context;
  private boolean gcmInstanceIdEnabled;
  private boolean autoRegistration;
  
  public PushRegistrationProviderFactory(Context context, boolean gcmInstanceIdEnabled, boolean autoRegistration, String senderId)
  {
    // The application context is stored instead of the context passed in, and it is handed to the
    // GCM and FCM providers.
    this.context = context.getApplicationContext();
    this.gcmInstanceIdEnabled = gcmInstanceIdEnabled;
    this.autoRegistration = autoRegistration;
    this.senderId = senderId;
  }
  
  public PushRegistrationProvider createProvider()
  {
    Logger.internal("PushRegistrationProviderFactory: Determining which registration provider to use...");
    // This is checked first, so turning auto registration off wins regardless of the manifest or
    // the sender ID.
    if (!this.autoRegistration)
    {
      Logger.internal("PushRegistrationProviderFactory: Manual registration enabled, Batch will not fetch a push registration itself.");
      return new ManualProvider();
    }
    boolean bool;
    if (hasLegacyReceiver()) {
      if (this.senderId != null)
      {
        // bool becomes true only when all three Instance ID conditions hold: the enabled flag, the
        // class on the classpath and the service declared in the manifest. For example, with the
        // flag on and the class present but the service missing, bool stays false and
        // LegacyProvider is returned.
        bool = false;
        if (this.gcmInstanceIdEnabled)
        {
          if (hasInstanceIdClass())
          {
            Logger.internal("PushRegistrationProviderFactory: GCM Instance ID class available");
            if (hasInstanceIdService())
            {
              Logger.internal("PushRegistrationProviderFactory: Batch's BatchPushInstanceIdService is registered in manifest, using GCM Instance ID");
              bool = true;
            }
            else
            {
              Logger.internal("PushRegistrationProviderFactory: Batch's BatchPushInstanceIdService not registered in manifest, falling back");
            }
          }
          else
          {
            Logger.internal("PushRegistrationProviderFactory: GCM Instance ID class unavailable, falling back");
          }
        }
        else {
          Logger.internal("PushRegistrationProviderFactory: GCM Instance ID disabled by configuration");
        }
        if (bool)
        {
          Logger.internal("PushRegistrationProviderFactory: Using GCM Instance ID provider");
          Logger.warning("Batch.Push: Registering for push notifications using GCM Instance ID is deprecated: please consider migrating to FCM. More info in our documentation.");
          return new InstanceIdProvider(this.context, this.senderId);
        }
        Logger.internal("PushRegistrationProviderFactory: Using GCM legacy provider");
        Logger.warning("Batch.Push: Registering for push notifications using GCM's legacy API is deprecated: please migrate to FCM. More info in our documentation.");
        return new LegacyProvider(this.context, this.senderId);
      }
      Logger.internal("PushRegistrationProviderFactory: No GCM Sender ID set: Push is disabled");
      Logger.warning("Batch.Push: BatchPushReceiver is present in your manifest, but no Sender ID has been set: skipping push registration. Please migrate to FCM to fix this error.");
      // A null result means no provider is used and push registration is skipped.
      return null;
    }
    // Without the legacy receiver, a sender ID blocks FCM instead of selecting it, so only a null
    // sender ID reaches FcmProvider.
    if (this.senderId != null)
    {
      Logger.internal("PushRegistrationProviderFactory: Manifest doesn't have BatchPushReceiver but Batch.Push.setGCMSenderId has been called. Skipping Firebase.");
      Logger.error(
        false,
        "Batch.Push : BatchPushReceiver is not declared in Manifest, but Batch.Push.setGCMSenderId() has been called. Push registration will be disabled. In order to enable the use of FCM, please remove the Batch.Push.setGCMSenderId() call.");
      return null;
    }
    Logger.internal("PushRegistrationProviderFactory: Using FCM provider");
    return new FcmProvider(this.context);
  }
  
  private boolean hasLegacyReceiver()
  {
    try
    {
      PackageManager packageManager = this.context.getPackageManager();
      Intent intent = new Intent(this.context, BatchPushReceiver.class);
      int sdkVersion = Build.VERSION.SDK_INT;
      // Any matching receiver counts as declared. An exception from the query is logged and gives
      // false, which routes the choice to the no-receiver branch.
      return packageManager.queryBroadcastReceivers(intent, 512).size() > 0;
    }
    catch (Exception e)
    {
      Logger.internalError("PushRegistrationProviderFactory: Could not check if legacy push receiver is in the manifest", e);
    }
    return false;
  }
  
  private boolean hasInstanceIdClass()
  {
    try
    {
      // The class is looked up by name, so there is no compile-time reference to it. Throwable is
      // caught so that linkage errors as well as ClassNotFoundException yield false.
      Class.forName("com.google.android.gms.iid.InstanceID");
      return true;
    }
    catch (Throwable ignored) {}
    return false;
  }
  
  private boolean hasInstanceIdService()
  {
    try
    {
      // Unlike the receiver check, this query uses the RuntimeManager context rather than the
      // stored application context. NoClassDefFoundError is caught alongside exceptions so that a
      // service class that cannot load gives false.
      Intent intent = new Intent(RuntimeManager.getInstance().getContext(), BatchPushInstanceIDService.class);
      return RuntimeManager.getInstance().getContext().getPackageManager().queryIntentServices(intent, 65536).size() > 0;
    }
    catch (Exception | NoClassDefFoundError e)
    {
      Logger.internalError("PushRegistrationProviderFactory: Could not check if Batch's GCM Instance ID token refresh service is in the manifest", e);
    }
    return false;
  }
}
