package app.render

import java.util.HashMap
import java.util.LinkedList
import org.json.JSONArray
import visibility.VisibilityParams
import timing.TimingInfo

// 视图配置，汇总渲染所需的各个组件
internal class ViewportConfig(
    val host: PublishWeeklyJob,
    val pending: LinkedList<TimeModel>,
    val timing: TimingInfo,
    val visibilityParams: VisibilityParams,
    val listener: ContextProvider,
    val renderer: Renderer,
    val viewState: ThemeSwitchEvent,
    val layer: PlaybackState,
    messageQ: HashMap<String, JSONArray>?
)
