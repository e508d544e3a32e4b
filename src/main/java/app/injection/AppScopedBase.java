/*
 * Abstract type exposing Hilt's ViewModel factories entry point on a component.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppScopedBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

}
