/*
 * Test helpers: LocalServer serves set answers over HTTP on the loopback interface. awaitMain
 * pumps the Robolectric main looper until a condition holds. The server handler runs on the HTTP
 * server's own threads, so answers and requests use concurrent collections and gate is volatile.
 */
package com.peltelin.driver

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CopyOnWriteArrayList

/** A local HTTP server for request tests: answers each path with a set status and body, and keeps
 *  each request as "METHOD /path?query body". Unknown paths get 404. */
class LocalServer {
    /**
     * Port 0 lets the system pick a free port, which url reads back on each access.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val answers = ConcurrentHashMap<String, Pair<Int, String>>()
    val requests = CopyOnWriteArrayList<String>()
    /** While set, each answer waits until it is counted down. */
    @Volatile var gate: CountDownLatch? = null
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        // The handler first waits on gate when it is set, before reading the body or recording the
        // request, so a held request is not yet in requests.
        server.createContext("/") { ex ->
            gate?.await()
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // requestURI keeps the query; trim drops the trailing space when the body is empty.
            requests.add("${ex.requestMethod} ${ex.requestURI} $body".trim())
            // Answers are looked up by path alone, so the query doesn't affect which answer is
            // sent.
            val (code, text) = answers[ex.requestURI.path] ?: (404 to "")
            val bytes = text.toByteArray()
            // A length of -1 tells HttpServer there is no response body.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun answer(path: String, code: Int, body: String) {
        answers[path] = code to body
    }

    /**
     * stop(0) closes at once, without waiting for exchanges in progress.
     */
    fun stop() = server.stop(0)
}

/** Runs the main looper, where request callbacks arrive, until [done] holds; fails after 5 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs queued main-thread work; the short sleep gives the server and network
        // threads time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
