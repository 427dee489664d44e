/*
 * Tests the app's network layer against a local MockWebServer: each test queues one canned JSON
 * answer, makes a call through an app service, then reads back the request the server got and what
 * the call returned. setUp sets the "ivp.server" system property to the mock server's address
 * before AgreementUrls and MainApi are reset, so every call in these tests reaches the mock
 * server. tearDown shuts the server and clears the property, so nothing carries over to the next
 * test.
 */
package network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.welvidor.natives.ivp.common.http.ApiException
import java.net.ConnectException
import org.robolectric.Shadows.shadowOf
import app.api.MainApi
import app.api.RoomUserApi
import app.request.AgreementUrls
import com.welvidor.natives.ivp.common.http.protocol.Server
import app.util.AccountUtils
import app.util.ObjectBoxStore
import app.im.UserSessionStore
import kotlinx.coroutines.runBlocking
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkCoreTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The server's root URL, trailing slash included.
        System.setProperty("ivp.server", server.url("/").toString())
        AccountUtils.init(RuntimeEnvironment.getApplication() as Application)
        ObjectBoxStore.init(RuntimeEnvironment.getApplication())
        AgreementUrls.setServer(Server.getCurrentServer())
        MainApi.resetService()
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("ivp.server")
    }

    @Test
    fun audioServiceCallCarriesSessionAndDeviceAndParsesTheAnswer() = runBlocking {
        // The canned envelope carries code 100000 and data.status 1, and the last two asserts
        // expect exactly these.
        server.enqueue(MockResponse().setBody("""{"code":100000,"message":"ok","data":{"status":1}}"""))

        val answer = ServiceFactory.getAudioService()
            .signIn(ServiceFactory.createRequestBody(hashMapOf("day" to 3)))

        // takeRequest waits for the request the server received; signIn has already returned, so
        // it is there.
        val request = server.takeRequest()
        assertEquals("/v1/sign/signIn", request.path)
        assertEquals(UserSessionStore.getUid2().toString(), request.getHeader("uid"))
        assertEquals("android", request.getHeader("platform"))
        // The map given to createRequestBody is sent as a flat JSON object, so "day" sits at the
        // top level.
        assertEquals(3, JsonParser.parseString(request.body.readUtf8()).asJsonObject["day"].asInt)
        assertEquals(100000, answer.code)
        assertEquals(1, answer.data.status)
    }

    @Test
    fun openProtocolCallPostsTheStampedBeanAndParsesTheAnswer() {
        // The amount of 120 is read back as a Long.
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"","data":{"amount":120,"conchAmount":4}}"""))

        val answer = MainApi.getService()
            .queryCurrency(2104, MainApi.buildRequestBody(hashMapOf("uid" to 7)))
            .blockingFirst()

        val request = server.takeRequest()
        // The action id 2104 passed to queryCurrency travels as the ACID query parameter.
        assertEquals("/open/open.do?ACID=2104", request.path)
        // The body wraps the request map under "data" and adds a "requeststamp" field beside it.
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals(7, body["data"].asJsonObject["uid"].asInt)
        assertEquals(true, body.has("requeststamp"))
        assertEquals(120L, answer.data.amount)
    }

    @Test
    fun textAnswersStayTextWhereTheServiceReadsStrings() {
        // The body is not the code/message/data envelope, and userList hands it back as the same
        // raw text.
        server.enqueue(MockResponse().setBody("""{"list":[1,2]}"""))

        val text = RoomUserApi.createUserService(HashMap<String, String>())
            .userList("r1", 1, 40, "5")
            .blockingFirst()

        assertEquals("""{"list":[1,2]}""", text)
        // The four arguments fill the path segments in the order they are given.
        assertEquals("/user/mobile/userlist/r1/1/40/5", server.takeRequest().path)
    }

    @Test
    fun errorCodeOfTheOpenProtocolReachesTheObserverAsApiException() {
        server.enqueue(MockResponse().setBody("""{"code":10431,"message":"余额不足","data":null}"""))
        val errors = mutableListOf<Throwable>()

        // The error reaches the observer later, so the loop below idles the main looper up to 50
        // times, 20 ms apart (about 1 s), until it arrives.
        MainApi.queryCurrency(hashMapOf<String, Any>("uid" to 7), 2104)
            .subscribe({}, { errors += it })
        server.takeRequest()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (errors.isNotEmpty()) break
            Thread.sleep(20)
        }

        // single() fails if no error or more than one error came.
        val error = errors.single() as ApiException
        assertEquals(10431, error.code)
        assertEquals("余额不足", error.message)
    }

    @Test
    fun callsWithoutNetworkFailAtOnce() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the call should fail before anything is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val result = runCatching {
            runBlocking { ServiceFactory.getAudioService().signIn(ServiceFactory.createRequestBody()) }
        }

        // A count of 0 shows that no request left the device.
        assertEquals(0, server.requestCount)
        assertEquals(true, result.exceptionOrNull() is ConnectException)
    }
}
