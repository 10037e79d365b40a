/*
 * Rate-app dialog that is driven by a listener. The show call records whether the full set of
 * buttons is shown. Each click reports to the listener first and then dismisses the dialog.
 */
package com.core.imosys.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.floatingapps.instagram.downloader.R;

/**
 * Asks the user to rate the app. show(true) also offers "ask me later" and "don't ask again";
 * show(false) offers only "rate now". Every button closes the dialog.
 */
public class DialogRateMe extends Dialog {

    @BindView(R.id.dont_again)
    Button dontAgain;
    @BindView(R.id.ask_later)
    Button askLater;

    private DialogRateMeListener listener;
    /**
     * Remembered from show(boolean) so that the rate-now button can report it as closeScreen.
     */
    private boolean showAll;

    public DialogRateMe(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated without a parent, so any layout parameters on the layout's root
        // element are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rate_me, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setListener(DialogRateMeListener listener) {
        this.listener = listener;
    }

    /**
     * Use this overload instead of plain show(); plain show() keeps the previous showAll and
     * button visibility.
     */
    public void show(boolean showAll) {
        this.showAll = showAll;
        dontAgain.setVisibility(showAll ? View.VISIBLE : View.GONE);
        askLater.setVisibility(showAll ? View.VISIBLE : View.GONE);
        show();
    }

    @OnClick({R.id.dont_again, R.id.ask_later, R.id.cmd_rate_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_rate_now:
                // Rate now asks to close the screen only when the full dialog was shown, for
                // example show(false) leads to onRateNow(false).
                listener.onRateNow(showAll);
                break;
            case R.id.dont_again:
                // Don't ask again reports (true, true), while ask later below reports (false,
                // true); both ask to close the screen.
                listener.onRateDeclined(true, true);
                break;
            case R.id.ask_later:
                listener.onRateDeclined(false, true);
                break;
        }
        // The dialog is dismissed after the listener call, for every button.
        dismiss();
    }

    public interface DialogRateMeListener {
        void onRateDeclined(boolean dontAskAgain, boolean closeScreen);

        void onRateNow(boolean closeScreen);
    }
}
