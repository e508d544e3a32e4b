package components;

import android.app.Application;

import app.injection.AppComponent;
import app.injection.NetworkModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import tr.com.sytavex.common.di.ApplovinAdModule;
import tr.com.sytavex.grooz.browser.core.di.DatabaseModule;
import tr.com.sytavex.grooz.cleaner.core.di.CommonAppModule;
import tr.com.sytavex.grooz.cleaner.features.blurry.di.BlurryDatabaseModule;
import tr.com.sytavex.grooz.cleaner.features.similar.di.SimilarPhotoDatabaseModule;

/**
 * Supplies the application's singleton component to its ApplicationComponentManager; the manager
 * calls get() once. id is the value the application passes (3).
 */
public final class AppComponentSupplier implements ComponentSupplier {
    public final Application application;
    public final int id;

    public AppComponentSupplier(Application application, int id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public Object get() {
        return new AppComponent(new ApplicationContextModule(application), new ApplovinAdModule(),
                new BlurryDatabaseModule(), new CommonAppModule(), new NetworkModule(),
                new DatabaseModule(),
                new tr.com.sytavex.grooz.cleaner.features.duplicate.di.DatabaseModule(),
                new SimilarPhotoDatabaseModule());
    }
}
