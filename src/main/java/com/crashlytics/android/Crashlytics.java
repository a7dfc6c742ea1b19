package com.crashlytics.android;

import com.crashlytics.android.c.Y;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.KitGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class Crashlytics extends Kit<Void> implements KitGroup
{
  public final com.crashlytics.android.a.b_2 g;
  public final com.crashlytics.android.b.a_2 h;
  public final Y i;
  public final Collection<? extends Kit> j;
  
  public Crashlytics()
  {
    this(new com.crashlytics.android.a.b_2(), new com.crashlytics.android.b.a_2(), new Y());
  }
  
  @Override
  public Collection<? extends Kit> a()
  {
    return j;
  }
  
  Crashlytics(com.crashlytics.android.a.b_2 paramAnswersKit, com.crashlytics.android.b.a_2 paramBetaKit, Y paramCrashlyticsCore)
  {
    g = paramAnswersKit;
    h = paramBetaKit;
    i = paramCrashlyticsCore;
    j = Collections.unmodifiableCollection(Arrays.asList(new Kit[] { paramAnswersKit, paramBetaKit, paramCrashlyticsCore }));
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
