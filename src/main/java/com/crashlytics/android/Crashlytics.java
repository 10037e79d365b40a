/*
 * Groups three component objects into one kit: the answers component, the beta component and the
 * core component. The collection is built once in the constructor and returned unchanged by every
 * getKits() call.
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

/**
 * Groups the three component objects into one fixed collection, which getKits() returns.
 */
public class Crashlytics extends Kit<Void>
  implements KitGroup
{

  public final Answers answers;
  public final Beta beta;
  public final CrashlyticsCore core;
  public final Collection<? extends Kit> kits;

  public Crashlytics()
  {
    // The public constructor builds fresh components; the package-private one below accepts
    // instances that are passed in.
    this(new Answers(), new Beta(), new CrashlyticsCore());
  }

  Crashlytics(Answers answers, Beta beta, CrashlyticsCore core)
  {
    this.answers = answers;
    this.beta = beta;
    this.core = core;
    // The collection is unmodifiable, so callers of getKits() cannot add or remove components.
    kits = Collections.unmodifiableCollection(Arrays.asList(new Kit[] { answers, beta, core }));
  }

  @Override
  public String getVersion()
  {
    // A fixed string that is reported as this kit's version.
    return "2.9.3.25";
  }

  @Override
  public String getIdentifier()
  {
    // A fixed identifier for this kit.
    return "com.crashlytics.sdk.android:crashlytics";
  }

  @Override
  public Collection<? extends Kit> getKits()
  {
    return kits;
  }

  /**
   * Always returns null.
   */
  @Override
  protected Void doInBackground()
  {
    // No work is done here, and a Void return can only be null.
    return null;
  }
}
