/*
 * Groups three kits, answers, beta and core, into one Kit that reports them through getKits. The
 * public constructor builds fresh instances, while the package-private one takes them from the
 * caller. Its own background work does nothing and returns null.
 */
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.KitGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class Crashlytics extends Kit<Void> implements KitGroup
{
  public final Answers answers;
  public final Beta beta;
  public final CrashlyticsCore core;
  public final Collection<? extends Kit> kits;
  
  public Crashlytics()
  {
    this(new Answers(), new Beta(), new CrashlyticsCore());
  }
  
  @Override
  public Collection<? extends Kit> getKits()
  {
    return kits;
  }
  
  Crashlytics(Answers answers, Beta beta, CrashlyticsCore core)
  {
    this.answers = answers;
    this.beta = beta;
    this.core = core;
    // The collection is fixed at construction in the order answers, beta, core, and callers of
    // getKits cannot modify it.
    kits = Collections.unmodifiableCollection(Arrays.asList(new Kit[] { answers, beta, core }));
  }
  
  @Override
  protected Void doInBackground()
  {
    return null;
  }
  
  @Override
  public String getIdentifier()
  {
    return "com.crashlytics.sdk.android:crashlytics";
  }
  
  @Override
  public String getVersion()
  {
    return "2.9.5.27";
  }
}
