/*
 * Starts BackendServer in-process and points the app at it with the ivp.server system property,
 * then sets up account storage, ObjectBox, agreement URLs, the APIs and the parsed user before
 * each test. The helpers follow the app's own paths. register asks for an SMS code and reads it
 * back from the server, login stores the session only when the answer succeeds, and balance
 * queries coins for the stored uid. The tests then call several service clients in turn and check
 * both their answers and the server's state. tearDown stops the server and clears the property, so
 * each test starts from a new server.
 */
package backend

import android.app.Application
import app.api.BaseApiClient
import app.api.MainApi
import app.api.ProtocolApi
import app.im.UserJsonParser
import app.im.UserSessionStore
import app.request.AgreementUrls
import app.request.ApiRequests
import app.response.JsonObjectMapper
import app.response.ResponseInfo200Mapper
import app.response.ResponseInfoMapper
import app.util.AccountUtils
import app.util.ObjectBoxStore
import com.welvidor.ivp.core.api.model.AudioSendGiftResponse
import com.welvidor.ivp.core.api.model.MyProfileResponse
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.common.http.protocol.Server
import kotlinx.coroutines.runBlocking
import network.ServiceFactory
import testing.answered
import testing.firstAnswer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.ProfileJsonParser

/**
 * The app's own service interfaces against the backend stand-in, started in-process: accounts,
 * the session token the app then carries, and the coin balance.
 */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, and its url is then handed to the app.
        backend = BackendServer.start(0)
        // Set before the service setup calls that follow, so they run once the address is in
        // place.
        System.setProperty("ivp.server", backend.url)
        AccountUtils.init(RuntimeEnvironment.getApplication() as Application)
        ObjectBoxStore.init(RuntimeEnvironment.getApplication())
        AgreementUrls.setServer(Server.getCurrentServer())
        MainApi.resetService()
        ProtocolApi.initService()
        UserJsonParser.resetUser()
    }

    @After
    fun tearDown() {
        // Stopped first, and the property cleared after, so the next setUp starts a new server and
        // sets a new address.
        backend.stop()
        System.clearProperty("ivp.server")
    }

    /** POSTs an open protocol request and reads the whole answer, as ProtocolApi.requestObject does. */
    private fun protocol(acid: Int, data: HashMap<String, Any>): JSONObject =
        ProtocolApi.getService().openRaw(acid, BaseApiClient.buildRequestBody(data))
            .map(JsonObjectMapper())
            .blockingFirst()

    /** Registers a phone account the way the login screen does: code sent, then register with it. */
    private fun register(phone: String, password: String, nickname: String): Int {
        // ACID 2307 with the first argument 1 asks the server to send a code to the phone. The
        // code is then read straight from the server's record.
        val sent = ProtocolApi.getService()
            .openRequest(2307, BaseApiClient.buildRequestBody(ApiRequests.buildCodeVerifyRequest(1, phone, "", "")))
            .blockingFirst()
        assertEquals(200, sent.code)
        // Fails here if the server kept no code for this phone.
        val code = backend.lastCode(phone)!!
        // ACID 2173 registers using that code. The new uid comes back as the uid field of the
        // answer.
        val answer = protocol(2173, ApiRequests.buildRegisterRequest(phone, password, nickname, code))
        assertEquals(200, answer.optInt("code"))
        return answer.optInt("uid")
    }

    /** Logs in by account and password (ACID 1002) and keeps the session as BaseLoginViewModel does. */
    private fun login(account: String, password: String): JSONObject {
        val answer = protocol(1002, ApiRequests.buildLoginRequest(account, password, ""))
        // The session is saved only on code 200, so a refused login leaves the stored session as
        // it was.
        if (answer.optInt("code") == 200) {
            UserSessionStore.saveLoginUser(answer, account, password, "", 1)
        }
        return answer
    }

    /**
     * ACID 2377 for the uid in UserSessionStore, so the balance is that of whoever logged in last
     * through login.
     */
    private fun balance(): Long =
        MainApi.getService()
            .queryCurrency(2377, MainApi.buildRequestBody(ApiRequests.buildUserPlainRequest(UserSessionStore.getUid2())))
            .blockingFirst().data.amount

    @Test
    fun loginThenProfileReadWithTheSessionToken() {
        val uid = register("13800000001", "secret1", "Alice")

        // An unknown account answers 10021 and a wrong password answers 10022. Both come before
        // the successful login, so no session is saved yet.
        assertEquals(10021, login("13899999999", "secret1").optInt("code"))
        assertEquals(10022, login("13800000001", "wrong").optInt("code"))
        val answer = login("13800000001", "secret1")
        assertEquals(200, answer.optInt("code"))
        // The uid and token saved by login are the ones from this answer.
        assertEquals(uid, UserSessionStore.getUid2())
        assertEquals(answer.optString("token"), UserSessionStore.getImToken2())

        // Reads the profile through the mobile service with ACID 2442. The answer is unwrapped to
        // JSON and parsed the way the app does it.
        val profileData = ServiceFactory.getMobileService()
            .requestRaw(2442, ServiceFactory.createBeanRequestBody(hashMapOf("uId" to uid, "zUserId" to uid, "appType" to 0)))
            .flatMap(ResponseInfo200Mapper())
            .map(JsonObjectMapper())
            .firstAnswer()
        val profile = ProfileJsonParser.parseProfileInfo(profileData)
        assertEquals("Alice", profile.nickname)
        assertEquals(uid, profile.userId)

        // The update is followed by a fresh read, so the signature and height are checked as the
        // server stored them, while the nickname stays as registered.
        ServiceFactory.getAudioService()
            .updateProfile(ServiceFactory.createRequestBody(hashMapOf("signature" to "hello", "height" to 170)))
            .flatMap(ResponseInfoMapper()).firstAnswer()
        val mine: MyProfileResponse = ServiceFactory.getAudioService()
            .getMyProfile(ServiceFactory.createRequestBody())
            .flatMap(ResponseInfoMapper())
            .firstAnswer()
        assertEquals("Alice", mine.nickName)
        assertEquals("hello", mine.signature)
        assertEquals(170, mine.height)

        // A later login elsewhere ends this session: the old token is refused.
        protocol(1002, ApiRequests.buildLoginRequest("13800000001", "secret1", ""))
        // The login above went through protocol and not login, so UserSessionStore still sends the
        // old token. The server refuses it with code 401.
        val refused = ServiceFactory.getAudioService()
            .getMyProfile(ServiceFactory.createRequestBody())
            .flatMap(ResponseInfoMapper())
            .answered().errors().single() as ApiException
        assertEquals(401, refused.code)
    }

    @Test
    fun giftIsRefusedOnAShortBalanceAndPaidFromTheSignInAward() {
        // Bob only receives. Carol is the one logged in, and a new account starts with 0 coins.
        val receiver = register("13800000002", "pw2", "Bob")
        register("13800000003", "pw3", "Carol")
        login("13800000003", "pw3")
        assertEquals(0L, balance())

        // Gift 2 with an empty balance fails with ApiException code 100401.
        val refused = ServiceFactory.getAudioService()
            .sendGift(ServiceFactory.createRequestBody(hashMapOf("recvUserId" to receiver, "giftSn" to 2, "giftNum" to 1)))
            .flatMap(ResponseInfoMapper<AudioSendGiftResponse>())
            .answered().errors().single() as ApiException
        assertEquals(100401, refused.code)

        // signIn is a suspend call, so it is run with runBlocking. The first sign-in of the day
        // gives status 1, a second one on the same day gives 0, and the balance of 200 shows that
        // the award was paid once.
        val signIn = runBlocking { ServiceFactory.getAudioService().signIn(ServiceFactory.createRequestBody()) }
        assertEquals(100000, signIn.code)
        assertEquals(1, signIn.data.status)
        val again = runBlocking { ServiceFactory.getAudioService().signIn(ServiceFactory.createRequestBody()) }
        assertEquals(0, again.data.status)
        assertEquals(200L, balance())

        // 520 coins: still short, through the IM service too (result 1); 10 coins: sent.
        val short = ServiceFactory.getImService().sendGift(receiver.toString(), "2", 1).firstAnswer()
        // Result 1 leaves the balance at 200.
        assertEquals(1, short.result)
        assertEquals(200L, balance())
        // Gift 1 costs 10, so 200 − 10 = 190 comes back as currency.
        val sent = ServiceFactory.getImService().sendGift(receiver.toString(), "1", 1).firstAnswer()
        assertEquals(0, sent.result)
        assertEquals(190L, sent.currency)
        // Two of gift 1 through the audio service: 190 − 2 × 10 = 170.
        val paid = ServiceFactory.getAudioService()
            .sendGift(ServiceFactory.createRequestBody(hashMapOf("recvUserId" to receiver, "giftSn" to 1, "giftNum" to 2)))
            .flatMap(ResponseInfoMapper<AudioSendGiftResponse>())
            .firstAnswer()
        assertEquals(170L, paid.amount)
        assertEquals(170L, balance())

        // The next day's sign-in grants the second day's award.
        backend.state.today = backend.state.today.plusDays(1)
        val nextDay = runBlocking { ServiceFactory.getAudioService().signIn(ServiceFactory.createRequestBody()) }
        assertEquals(1, nextDay.data.status)
        // 570 − 170 = 400 coins for the second day's award.
        assertEquals(570L, balance())
        // The server holds no orders after any of these steps.
        assertTrue(backend.state.orders().isEmpty())
    }
}
