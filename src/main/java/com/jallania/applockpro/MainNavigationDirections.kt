package com.jallania.applockpro

import android.os.Bundle
import androidx.navigation.NavDirections

/** Global actions of the main_navigation graph (res/xml/main_navigation.xml). */
public class MainNavigationDirections private constructor() {
  private data class ActionGlobalIntruderFragment(
    public val isFromMainTabs: Boolean = false,
    public val args: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_intruderFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromMainTabs", this.isFromMainTabs)
        result.putString("args", this.args)
        return result
      }
  }

  public companion object {
    public fun actionGlobalIntruderFragment(isFromMainTabs: Boolean = false, args: String? = null): NavDirections =
        ActionGlobalIntruderFragment(isFromMainTabs, args)
  }
}
