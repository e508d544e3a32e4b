/*
 * Stand-in for the program's own servers, which can't be had here: the theme and alert-sound
 * content, raffles, feature flags, the user-acquisition lookup, support conversations, the help
 * centre's articles and the event tracker, all answering on one JDK HTTP server on a free port of
 * this machine. It is compiled with the tests,
 * not into the app. start() points the program at it through the system property applock.server,
 * which AppConfig.server reads once, so it runs before App starts: StartProgram.Host calls it.
 * Each request is printed with its answer's status.
 */
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

object ProgramServer {
    /** The data files the content, raffles and flags are read from. */
    val data = File("stubs/server/data").absoluteFile
    val content = ContentServer(data)
    val raffles = RaffleServer(File(data, "raffles.json"))
    val flags = FlagServer(File(data, "flags.json"))
    val users = UserLookupServer()
    val conversations = ConversationServer()
    val events = EventServer()
    val helpCentre = HelpCentreServer(File(data, "articles.json"))
    private var address: String? = null

    /** Starts the server once (later calls return the same address) and sets applock.server. */
    @JvmStatic
    @Synchronized
    fun start(): String = address ?: run {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it, "program-server").apply { isDaemon = true } }
        route(http, "/assets/", content::asset)
        route(http, "/sounds/", content::sound)
        route(http, "/api/v1/partners/raffles", raffles::handle)
        route(http, "/api/v3/feature_flags", flags::handle)
        route(http, "/avatar/api/v1/singular/", users::handle)
        route(http, "/v2/apps/", conversations::handle)
        route(http, "/api/services/end_user_connector/wait_time/", conversations::waitTime)
        route(http, "/analytics/", events::handle)
        route(http, "/api/v2/help_center/", helpCentre::handle)
        // Everything else: the theme sources that the FF_Base_Url_* flags name.
        route(http, "/", content::themeSource)
        // The dispatcher thread takes the daemon state of the thread that starts it.
        Thread { http.start() }.apply { isDaemon = true; start(); join() }
        val url = "http://127.0.0.1:${http.address.port}"
        System.setProperty("applock.server", url)
        println("program servers' stand-in at $url")
        address = url
        url
    }

    private fun route(http: HttpServer, prefix: String, handler: (Call) -> Reply) {
        http.createContext(prefix) { exchange ->
            val reply = try {
                handler(Call(exchange))
            } catch (e: Exception) {
                json(400, mapOf("error" to e.toString()))
            }
            println("program server: ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
            exchange.responseHeaders.set("Content-Type", reply.type)
            exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        }
    }
}

/** Nulls are written: the support-chat DTOs need their nullable fields present. */
val gson = GsonBuilder().serializeNulls().create()

/** One request as the handlers read it: the path's segments, the query and the body. */
class Call(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: List<String> = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
    val query: Map<String, String> = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to it.substringAfter('=') }
    val headers = exchange.requestHeaders
    val body: ByteArray = exchange.requestBody.readBytes()
    val base = "http://127.0.0.1:${exchange.localAddress.port}"

    fun json(): JsonObject = JsonParser.parseString(String(body)).asJsonObject
}

class Reply(val status: Int, val body: ByteArray, val type: String = "application/json")

fun json(status: Int, value: Any?) = Reply(status, gson.toJson(value).toByteArray())

fun notFound() = json(404, mapOf("error" to "not found"))
