// Stand-in for the library behind com.d.a.a_2, whose only call is a(activity) from BaseActivity's
// injectDependencies (the screens inject themselves through their own component): does nothing.
package com.d.a;

import android.app.Activity;

public final class a_2 {

    private a_2() {
    }

    public static void a(Activity activity) {
    }
}
