package com.crashlytics.android.a;

class E
{
  private f.a.a.a.a.c.a.e_2 b;
  long a;
  
  public E(f.a.a.a.a.c.a.e_2 retryState)
  {
    if (retryState == null) {
      throw new NullPointerException("retryState must not be null");
    }
    b = retryState;
  }
  
  public boolean a(long timeStampInNanoseconds)
  {
    return timeStampInNanoseconds - a >= b
      .a() * 1000000L;
  }
  
  public void b(long timeStampInNanoseconds)
  {
    a = timeStampInNanoseconds;
    b = b.c();
  }
  
  public void a()
  {
    a = 0L;
    b = b.b();
  }
}
