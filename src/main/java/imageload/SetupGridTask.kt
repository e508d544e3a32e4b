package imageload

import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView

/**
 * Posted to build the knock grid once the view has a size. [kind] tells where it was posted from
 * (0 init, 1 measure, 2 layout change, 3 initView); each builds the same grid.
 */
class SetupGridTask(
    private val view: KnockCodeView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        view.setupGrid()
    }
}
