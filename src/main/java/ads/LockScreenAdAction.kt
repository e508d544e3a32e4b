package ads

/**
 * What the lock screen does about its interstitial after an unlock. LockOverlayController.decideAdAction
 * picks one and logs its class name.
 */
sealed class LockScreenAdAction {
    object EMPTY : LockScreenAdAction()
    object PRELOAD : LockScreenAdAction()
    object FORCE_RELOAD : LockScreenAdAction()
    object RELOAD_AND_SHOW : LockScreenAdAction()
    object FORCE_RELOAD_AND_SHOW : LockScreenAdAction()
    object SHOW_APPHARBR : LockScreenAdAction()
    object SHOW_AD : LockScreenAdAction()
}
