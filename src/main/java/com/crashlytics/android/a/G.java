package com.crashlytics.android.a;

import java.util.Set;

class G
  implements w
{
  static final Set<M.Type> a = new F();
  final int b;
  
  public G(int sampleModulus)
  {
    this.b = sampleModulus;
  }
  
  @Override
  public boolean a(M sessionEvent)
  {
    boolean isLifecycleEvent = (a.contains(sessionEvent.c)) && (sessionEvent.a.e == null);
    boolean isSampledSession = Math.abs(sessionEvent.a.c.hashCode() % b) != 0;
    
    return (isLifecycleEvent) && (isSampledSession);
  }
}
