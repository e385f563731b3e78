/*
 * Builds a byte array from the key (skipped when null), the time, the sign and a fixed suffix,
 * then digests characters one through eight.
 */
package com.tencent.mm.sdk.a.a;

import crypto.DigestUtil;

public final class b
{
  public static byte[] a(String key, int time, String sign)
  {
    StringBuffer sb = new StringBuffer();
    if (key != null)
      sb.append(key);
    sb.append(time);
    sb.append(sign);
    sb.append("mMcShCsTr");
    return DigestUtil.digest(sb.toString().substring(1, 9).getBytes()).getBytes();
  }
}
