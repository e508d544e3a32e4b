package app.compose;

import functions.AlbumDetailViewModel;
import functions.ThemeUiEvent;

import models.FunctionDelegate;

/**
 * Declares nothing itself; it only joins the listed function interfaces into one type.
 */
public interface AppScreenContract extends functions.Function2, functions.ComposableFunction3, functions.QuaternaryFunction, functions.QuinaryFunction, functions.SenaryFunction, functions.SeptenaryFunction, ThemeUiEvent, AlbumDetailViewModel, functions.DenaryFunction, functions.UndenaryFunction, FunctionDelegate {
}
