/*
 * Binds a DialogRateMe's two Button fields and three clickable views from a source view, and sends
 * every click to target.onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners, and works only once.
 */
package com.core.imosys.ui.custom;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.floatingapps.instagram.downloader.R;

public class DialogRateMe_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private DialogRateMe target;

  /**
   * The views are kept here so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View dontAgainView;
  private View askLaterView;
  private View rateNowView;

  public DialogRateMe_ViewBinding(final DialogRateMe target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.dont_again, "field 'dontAgain' and method 'onViewClicked'");
    target.dontAgain = Utils.castView(view, R.id.dont_again, "field 'dontAgain'", Button.class);
    dontAgainView = view;
    // Each listener captures target, so it stays reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_later, "field 'askLater' and method 'onViewClicked'");
    target.askLater = Utils.castView(view, R.id.ask_later, "field 'askLater'", Button.class);
    askLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rate-now button gets only a click listener and no field on the target.
    view = Utils.findRequiredView(source, R.id.cmd_rate_now, "method 'onViewClicked'");
    rateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DialogRateMe target = this.target;
    // A second unbind finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dontAgain = null;
    target.askLater = null;

    // Removing the listeners drops the anonymous classes that hold the old target.
    dontAgainView.setOnClickListener(null);
    dontAgainView = null;
    askLaterView.setOnClickListener(null);
    askLaterView = null;
    rateNowView.setOnClickListener(null);
    rateNowView = null;
  }
}
