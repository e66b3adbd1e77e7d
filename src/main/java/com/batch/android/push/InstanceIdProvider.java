/*
 * Push provider that gets GCM Instance ID tokens and reports itself under the name GCM. register
 * first instantiates BatchPushInstanceIDService as a probe. If that throws an exception or a
 * NoClassDefFoundError, it logs the error and throws PushRegistrationException instead of calling
 * PushProvider.register.
 */
package com.batch.android.push;

import android.content.Context;

import com.batch.android.BatchPushInstanceIDService;
import com.batch.android.core.GCMHelper;
import com.batch.android.core.Logger;

public class InstanceIdProvider
  extends PushProvider
{
  InstanceIdProvider(Context context, String senderId)
  {
    super(context, senderId);
  }
  
  @Override
  protected Integer getRegistrationType()
  {
    return GCMHelper.getInstanceIdRegistrationType(this.context);
  }
  
  @Override
  public void register()
    throws PushRegistrationException
  {
    try
    {
      // The instance is discarded; constructing it only checks that the service class and its
      // dependencies can load.
      new BatchPushInstanceIDService();
    }
    catch (Exception | NoClassDefFoundError e)
    {
      Logger.error(true, "Error while instantiating BatchPushInstanceIDService", e);
      throw new PushRegistrationException("BatchPushInstanceIDService is declared in the Manifest, but the Play Services appear to be too old! This can cause CRASHES in your app: remove it or update your Play Services to version 10.2.9 or higher. This error can also be caused by an incorrect proguard configuration. Falling back on classic GCM, please read the documentation for more info: https://docs.example/");
    }
    // Reached only when the probe succeeded.
    super.register();
  }
  
  @Override
  public String getToken()
  {
    return GCMHelper.getInstanceIdToken(this.context, this.senderId);
  }
  
  @Override
  public String getProviderName()
  {
    return "GCM";
  }
}
