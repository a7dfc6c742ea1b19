package com.crashlytics.android;

import com.crashlytics.android.c.Y;

import f.a.a.a.m;
import f.a.a.a.n;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class a_2 extends m<Void> implements n
{
  public final com.crashlytics.android.a.b_2 g;
  public final com.crashlytics.android.b.a_2 h;
  public final Y i;
  public final Collection<? extends m> j;
  
  public a_2()
  {
    this(new com.crashlytics.android.a.b_2(), new com.crashlytics.android.b.a_2(), new Y());
  }
  
  @Override
  public Collection<? extends m> a()
  {
    return j;
  }
  
  a_2(com.crashlytics.android.a.b_2 paramAnswersKit, com.crashlytics.android.b.a_2 paramBetaKit, Y paramCrashlyticsCore)
  {
    g = paramAnswersKit;
    h = paramBetaKit;
    i = paramCrashlyticsCore;
    j = Collections.unmodifiableCollection(Arrays.asList(new m[] { paramAnswersKit, paramBetaKit, paramCrashlyticsCore }));
  }
  
  @Override
  protected Void j()
  {
    return null;
  }
  
  @Override
  public String o()
  {
    return "com.crashlytics.sdk.android:crashlytics";
  }
  
  @Override
  public String r()
  {
    return "2.9.5.27";
  }
}
