/*
 * Builds a URL-encoded form body from a string map. The given entries are copied into an internal
 * map, which getBody and getParams both return directly, and toBytes joins the encoded pairs with
 * ampersands.
 */
package com.batch.android.form;

import com.batch.android.core.ByteArrayHelper;
import com.batch.android.core.URLEncodingHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FormRequestBody
  implements RequestBody
{
  private Map<String, String> params = new HashMap();
  
  @Override
  public Object getBody()
  {
    return getParams();
  }
  
  public FormRequestBody(Map<String, String> map)
  {
    if (map == null) {
      throw new NullPointerException("Null params");
    }
    this.params.putAll(map);
  }
  
  public FormRequestBody()
  {
     this(new HashMap(0));
  }
  
  public Map<String, String> getParams()
  {
    return this.params;
  }
  
  @Override
  public byte[] toBytes()
  {
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    // Pair order follows HashMap iteration rather than insertion order, so {a=1, b=2} can give
    // either a=1&b=2 or b=2&a=1.
    Iterator iterator = this.params.keySet().iterator();
    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      // The separator goes before every pair except the first, so there is never a leading or
      // trailing ampersand.
      if (first) {
        first = false;
      } else {
        builder.append("&");
      }
      builder.append(URLEncodingHelper.encode(key));
      builder.append("=");
      builder.append(URLEncodingHelper.encode((String)this.params.get(key)));
    }
    return ByteArrayHelper.fromString(builder.toString());
  }
  
  @Override
  public String getContentType()
  {
    return "application/x-www-form-urlencoded";
  }
}
