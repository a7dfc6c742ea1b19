package com.crashlytics.android.a;

import java.util.HashSet;

final class F
  extends HashSet<M.Type>
{
  F()
  {
    add(M.Type.START);
    add(M.Type.RESUME);
    add(M.Type.PAUSE);
    add(M.Type.STOP);
  }
}
