/*
 * Renders a button from a StateHolder. Each applyState call replaces the held state through the
 * given function, then sets text, colours, click handling and the loading icon. The alpha
 * animation is posted to run afterwards. The init block calls applyState once with the identity
 * function so the default state is drawn.
 */
package actionbutton

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import app.chat.util.AnalyticsConfigMapper
import app.view.ui.DebouncedClickListener
import com.google.android.material.button.MaterialButton
import drawable.AnimatedIconDrawable
import render.StateRenderer
import ui.button.ButtonDrawableTarget

/**
 * A [MaterialButton] that renders an [ActionButtonState] and shows an animated icon while loading.
 */
internal class ActionButtonView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : MaterialButton(context, attrs, defStyleAttr), StateRenderer<StateHolder> {

  private val sizeIcon =
    AnimatedIconDrawable.create(context, 2131232792)

  private val loadingAnimationListener =
    ButtonDrawableTarget(this, 2)

  /**
   * Replaced on every applyState; the click lambda reads this field when clicked, so it reports
   * the latest connection.
   */
  private var state = StateHolder()

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    applyState { it }
  }

  override fun applyState(update: Function1<StateHolder, StateHolder>) {
    state = update(state)
    val connection = state.connection
    // The label is blanked while loading so only the animated icon shows.
    text = if (connection.isLoading) "" else connection.text
    val bg =
      state.connection.backgroundColor
        ?: AnalyticsConfigMapper.resolveColorAttr(
          context,
          2130968995
        )
    setBackgroundColor(bg)
    state.connection.textColor?.let { setTextColor(it) }

    if (state.connection.isSupported) {
      // Clicks are debounced at 500 ms, and each render installs a new listener.
      setOnClickListener(DebouncedClickListener(500L) { state.onClick(state.connection) })

      // Without the loading drawable the rest of the rendering is skipped.
      val drawable = sizeIcon ?: return
      state.connection.loadingColor?.let { loadingColor ->
        post { drawable.setTint(loadingColor) }
      }

      if (state.connection.isLoading) {
        // Pins the current width so blanking the text does not shrink the button while loading.
        minimumWidth =
          width
        setContentDescription(getResources().getString(2132019362))
        icon = drawable
        drawable.registerAnimationCallback(this.loadingAnimationListener)
        drawable.start()
      } else {
        // Clears the pinned width and the icon once loading ends.
        minimumWidth = 0
        setTextScaleX(1.0f)
        setContentDescription(null)
        icon = null
        drawable.setCallback(null)
        drawable.stop()
      }
    } else {
      // Unsupported buttons get no listener and stop being clickable.
      setClickable(false)
    }

    val typedValue = TypedValue()
    getContext()
      .getResources()
      .getValue(2131166350, typedValue, true)
    val disabledAlpha = typedValue.getFloat()
    val duration = getResources().getInteger(2131427423)
    // Fades to full opacity when enabled, otherwise to the disabled alpha read from resources,
    // over the resource duration.
    post { animate().alpha(if (isEnabled) 1f else disabledAlpha).setDuration(duration.toLong()) }
  }
}
