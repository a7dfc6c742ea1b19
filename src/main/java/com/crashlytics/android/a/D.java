package com.crashlytics.android.a;

import java.util.Random;

class D
  implements f.a.a.a.a.c.a.a_2
{
  final f.a.a.a.a.c.a.a_2 a;
  final double c;
  final Random b;
  
  public D(f.a.a.a.a.c.a.a_2 backoff, double jitterPercent)
  {
    this(backoff, jitterPercent, new Random());
  }
  
  @Override
  public long a(int retryCount)
  {
    return (long) (a() * a.a(retryCount));
  }
  
  public D(f.a.a.a.a.c.a.a_2 backoff, double jitterPercent, Random random)
  {
    if ((jitterPercent < 0.0D) || (jitterPercent > 1.0D)) {
      throw new IllegalArgumentException("jitterPercent must be between 0.0 and 1.0");
    }
    if (backoff == null) {
      throw new NullPointerException("backoff must not be null");
    }
    if (random == null) {
      throw new NullPointerException("random must not be null");
    }
    a = backoff;
    c = jitterPercent;
    b = random;
  }
  
  // random factor in [1 - jitter, 1 + jitter)
  double a()
  {
    double delta = c;
    double baseline = 1.0D - delta;
    
    return baseline + (delta + 1.0D - baseline) * b.nextDouble();
  }
}
