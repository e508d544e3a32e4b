/*
 * Turns a ToolsViewModel into a plain event callback by binding its handleEvent method.
 */
package app.premium.dialog

import applock.tools.ToolsEvent
import applock.tools.ToolsViewModel

fun toolsEventHandler(viewModel: ToolsViewModel): (ToolsEvent) -> Unit = viewModel::handleEvent
