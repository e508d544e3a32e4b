/*
 * Carries an InfoMessageModel to show as a snackbar, as a UiEffect.
 */
package apps

import app.message.InfoMessageModel

data class ShowSnackbar(val data: InfoMessageModel) : UiEffect
