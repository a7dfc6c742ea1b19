package com.crashlytics.android.a;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

class H
  extends f.a.a.a.a.d.c_2<M>
{
  private f.a.a.a.a.g.b_2 h;
  
  H(Context context, O transform, f.a.a.a.a.b.n settingsData, f.a.a.a.a.d.d_2 fileStore)
    throws IOException
  {
    super(context, transform, settingsData, fileStore, 100);
  }
  
  void a(f.a.a.a.a.g.b_2 config)
  {
    this.h = config;
  }
  
  @Override
  protected String c()
  {
    return "sa_" + UUID.randomUUID().toString() + "_" + c.a() + ".tap";
  }
  
  @Override
  protected int e()
  {
    f.a.a.a.a.g.b_2 config = this.h;
    return config == null ? super.e() : config.c;
  }
  
  @Override
  protected int f()
  {
    f.a.a.a.a.g.b_2 config = this.h;
    return config == null ? super.f() : config.e;
  }
}
