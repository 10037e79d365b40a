/*
 * Declares the app-wide @Singleton component that injects ApplicationImpl and hands out the shared
 * DataManager.
 */
package com.core.imosys.di;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.data.DataManager;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {

    void inject(ApplicationImpl arg);

    DataManager getDataManager();
}
