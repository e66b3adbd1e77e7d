/*
 * Push provider for pre-Instance ID GCM, named GCM-Legacy, whose registration type and token both
 * come from GCMHelper's legacy methods.
 */
package com.batch.android.push;

import android.content.Context;

import com.batch.android.core.GCMHelper;
import com.batch.android.core.Logger;
import com.batch.android.runtime.RuntimeManager;

public class LegacyProvider
  extends PushProvider
  implements PushRegistrationProvider
{
  LegacyProvider(Context context, String senderId)
  {
    super(context, senderId);
  }
  
  @Override
  protected Integer getRegistrationType()
  {
    return GCMHelper.getLegacyRegistrationType(this.context);
  }
  
  @Override
  public String getToken()
  {
    // Every token fetch logs this deprecation error. The token is then requested with the
    // RuntimeManager context rather than the context given to the constructor.
    Logger.error(false, "Batch.Push : Using Legacy GCM (pre-Instance ID) registration. This compatibility behaviour is deprecated and will be removed in a future release: Please update to a newer provider, such as FCM.");
    return GCMHelper.getLegacyToken(RuntimeManager.getInstance().getContext(), this.senderId);
  }
  
  @Override
  public String getProviderName()
  {
    return "GCM-Legacy";
  }
}
