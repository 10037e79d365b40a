package com.crashlytics.android;

import com.crashlytics.android.b.c_2;
import com.crashlytics.android.c.l;

import io.a.a.a.i;
import io.a.a.a.j;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Groups the three component objects into one fixed collection, which c() returns.
 */
public class a_2 extends i
  implements j
{

  public final com.crashlytics.android.a.b_2 a;
  public final c_2 b;
  public final l c;
  public final Collection<? extends i> d;

  @Override
  protected Object e() {
    return d();
  }

  public a_2()
  {
    this(new com.crashlytics.android.a.b_2(), new c_2(), new l());
  }

  a_2(com.crashlytics.android.a.b_2 a1, c_2 b1, l c1)
  {
    a = a1;
    b = b1;
    c = c1;
    // The collection is unmodifiable, so callers of c() cannot add or remove components.
    d = Collections.unmodifiableCollection(Arrays.asList(new i[] { a1, b1, c1 }));
  }

  @Override
  public String a()
  {
    return "2.9.3.25";
  }

  @Override
  public String b()
  {
    return "com.crashlytics.sdk.android:crashlytics";
  }

  @Override
  public Collection<? extends i> c()
  {
    return d;
  }

  /**
   * Always returns null. e() forwards to it.
   */
  protected Void d()
  {
    return null;
  }
}
