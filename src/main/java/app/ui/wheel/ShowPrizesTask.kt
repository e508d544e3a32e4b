package app.ui.wheel

import app.midavex.MidaVexViewModel
import app.midavex.WheelSpinCollector

/** After "show me the prizes": looks up the live raffle, which the wheel's screen then opens. */
class ShowPrizesTask(private val viewModel: MidaVexViewModel) {
    suspend fun run() = WheelSpinCollector(viewModel).collect()
}
