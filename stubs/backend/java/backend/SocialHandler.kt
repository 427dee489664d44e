// Stand-in for the app's server: the states ("news") users post with their comments (v1/person/news/...), and profile visitors.
package backend

import backend.Answers.REST_OK
import backend.Answers.envelope
import backend.Answers.fail
import backend.Answers.obj
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * The states of v1/person/news: news/create (PublishViewModel: content, medias, voiceUrl,
 * voiceDuration) keeps a post, under review until the operator marks it [Post.reviewed]; the lists (news/list, follow/list, mine/list, other/list: pageNo,
 * pageSize, userId) answer StateListResponse newest first; news/detail (id) a StateItem;
 * news/comment (id, content, pid) and comment/list answer StateComment lists; news/like (id) records the caller's like, news/like/list answers the likers (StateLike); news/delete (id)
 * removes the caller's own post. v1/vip/getVisitorList (page, pageNum) answers who viewed the
 * caller's profile (BackendState.visit), newest first, v1/vip/getInfo their count. Other paths are left to the generic answer.
 */
class SocialHandler(private val state: BackendState) {

    class Comment(val id: Int, val userId: Int, val content: String, val pid: Int, val time: Long)

    class Post(val id: Int, val userId: Int, val content: String, val medias: JsonArray, val voiceUrl: String, val voiceDuration: Int) {
        val comments = ArrayList<Comment>()
        /** Who liked the post (uid -> time of the like), in the order of their likes. */
        val likes = LinkedHashMap<Int, Long>()
        val time = System.currentTimeMillis()
        /** Whether the operator has reviewed it (the lists' authStatus; my list offers 删除 only then). */
        var reviewed = false
    }

    private val nextId = AtomicInteger(1)
    val posts = ArrayList<Post>()

    /** The answer of a news path, or null when it is not one of these. */
    fun answer(user: BackendState.Account, call: Call): JsonElement? = synchronized(posts) {
        when (call.path.trimStart('/')) {
            "v1/person/news/create" -> create(user, call)
            "v1/person/news/list" -> ok(page(posts, call))
            "v1/person/news/follow/list" -> ok(page(posts.filter { it.userId in user.follows }, call))
            "v1/person/news/mine/list" -> ok(page(posts.filter { it.userId == user.uid }, call))
            "v1/person/news/other/list" -> ok(page(posts.filter { it.userId == call.intParam("userId") }, call))
            "v1/person/news/detail" -> find(call)?.let { ok(item(it, user)) } ?: fail(100404, "动态不存在")
            "v1/person/news/comment" -> comment(user, call)
            "v1/person/news/comment/list" -> find(call)?.let { ok(comments(it, call)) } ?: fail(100404, "动态不存在")
            "v1/person/news/delete" -> delete(user, call)
            "v1/person/news/like" -> find(call)?.let { it.likes.putIfAbsent(user.uid, System.currentTimeMillis()); ok(JsonObject()) } ?: fail(100404, "动态不存在")
            "v1/person/news/like/list" -> find(call)?.let { ok(likes(it, call)) } ?: fail(100404, "动态不存在")
            "v1/vip/getVisitorList" -> ok(visitors(user, call))
            "v1/vip/getInfo" -> ok(obj("isVip" to 0, "endTime" to "", "viewNum" to state.visitorsOf(user).size, "viewAdd" to 0, "vipType" to 0))
            else -> null
        }
    }

    private fun ok(data: JsonElement) = envelope(REST_OK, "", data)

    private fun find(call: Call): Post? = posts.firstOrNull { it.id == call.intParam("id") }

    private fun create(user: BackendState.Account, call: Call): JsonElement {
        val content = call.param("content").orEmpty()
        val medias = call.data.get("medias")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        val voiceUrl = call.param("voiceUrl").orEmpty()
        if (content.isBlank() && medias.size() == 0 && voiceUrl.isEmpty()) return fail(100400, "内容不能为空")
        posts.add(0, Post(nextId.getAndIncrement(), user.uid, content, medias, voiceUrl, call.intParam("voiceDuration") ?: 0))
        return ok(JsonObject())
    }

    private fun delete(user: BackendState.Account, call: Call): JsonElement {
        val post = find(call) ?: return fail(100404, "动态不存在")
        if (post.userId != user.uid) return fail(100400, "只能删除自己的动态")
        posts.remove(post)
        return ok(JsonObject())
    }

    private fun comment(user: BackendState.Account, call: Call): JsonElement {
        val post = find(call) ?: return fail(100404, "动态不存在")
        val content = call.param("content").orEmpty()
        if (content.isBlank()) return fail(100400, "评论不能为空")
        post.comments.add(Comment(nextId.getAndIncrement(), user.uid, content, call.intParam("pid") ?: 0, System.currentTimeMillis()))
        return ok(JsonObject())
    }

    private fun page(list: List<Post>, call: Call): JsonObject {
        val viewer = state.session(call.callerUid, call.token)
        val size = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val no = (call.intParam("pageNo") ?: 1).coerceAtLeast(1)
        val items = JsonArray()
        list.drop((no - 1) * size).take(size).forEach { items.add(item(it, viewer)) }
        return obj("list" to items, "totalNums" to list.size, "totalPages" to (list.size + size - 1) / size)
    }

    private fun item(post: Post, viewer: BackendState.Account?): JsonObject {
        val author = state.find(post.userId)
        val gallery = JsonArray()
        post.medias.forEach { m ->
            val media = m.asJsonObject
            gallery.add(obj("userId" to post.userId, "url" to (media.get("url")?.asString ?: ""), "time" to (media.get("time")?.asLong ?: 0L),
                "addTime" to post.time, "faceUrl" to ""))
        }
        return obj(
            "id" to post.id, "userId" to post.userId, "authStatus" to if (post.reviewed) 1 else 0, "avatar" to (author?.avatar ?: ""),
            "nickname" to (author?.nickName ?: ""), "gender" to (author?.gender ?: ""), "age" to (author?.age ?: 0),
            "signature" to (author?.signature ?: ""), "content" to post.content, "gallery" to gallery,
            "voiceUrl" to post.voiceUrl, "voiceDuration" to post.voiceDuration, "isVoice" to post.voiceUrl.isNotEmpty(),
            "likeCount" to post.likes.size, "isLiked" to (viewer != null && viewer.uid in post.likes), "commentCount" to post.comments.size, "comments" to JsonArray().apply { post.comments.take(COMMENTS_SHOWN).forEach { add(comment(post, it)) } },
            "likers" to likers(post),
            "isFollowed" to (viewer != null && post.userId in viewer.follows), "isDeleted" to false,
        )
    }

    /** The latest likers of [post] shown under it (StateLikeBean); the like list holds the rest. */
    private fun likers(post: Post): JsonArray = JsonArray().apply {
        post.likes.keys.reversed().take(LIKERS_SHOWN).mapNotNull { state.find(it) }.forEach { add(obj("userId" to it.uid, "nickName" to it.nickName)) }
    }

    /** v1/person/news/like/list (id, pageNo, pageSize): who liked [post] (StateLike), the latest first. */
    private fun likes(post: Post, call: Call): JsonObject {
        val size = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val no = (call.intParam("pageNo") ?: 1).coerceAtLeast(1)
        val all = post.likes.entries.reversed().mapNotNull { (uid, time) -> state.find(uid)?.let { it to time } }
        val items = JsonArray()
        all.drop((no - 1) * size).take(size).forEach { (liker, time) ->
            items.add(obj("avatar" to liker.avatar, "nickName" to liker.nickName, "userId" to liker.uid.toString(), "showAddTime" to time))
        }
        return obj("list" to items, "totalNums" to all.size, "totalPages" to (all.size + size - 1) / size)
    }

    private fun comments(post: Post, call: Call): JsonObject {
        val size = (call.intParam("pageSize") ?: 20).coerceAtLeast(1)
        val no = (call.intParam("pageNo") ?: 1).coerceAtLeast(1)
        val items = JsonArray()
        post.comments.drop((no - 1) * size).take(size).forEach { items.add(comment(post, it)) }
        return obj("list" to items, "totalNums" to post.comments.size, "totalPages" to (post.comments.size + size - 1) / size)
    }

    /** Comment [c] of [post] as the app reads it (StateComment). */
    private fun comment(post: Post, c: Comment): JsonObject {
        val author = state.find(c.userId)
        val parent = post.comments.firstOrNull { it.id == c.pid }?.let { state.find(it.userId) }
        return obj("id" to c.id, "avatar" to (author?.avatar ?: ""), "content" to c.content, "nickName" to (author?.nickName ?: ""),
            "userId" to c.userId.toString(), "showAddTime" to c.time, "vipType" to 0, "pid" to c.pid,
            "replyUserId" to parent?.uid, "replyNickName" to parent?.nickName)
    }

    private fun visitors(user: BackendState.Account, call: Call): JsonObject {
        val size = (call.intParam("pageNum") ?: 10).coerceAtLeast(1)
        val no = (call.intParam("page") ?: 1).coerceAtLeast(1)
        val all = state.visitorsOf(user)
        val list = JsonArray()
        all.drop((no - 1) * size).take(size).forEach { (viewer, time) ->
            list.add(obj("userId" to viewer.uid.toString(), "nickName" to viewer.nickName, "avatar" to viewer.avatar,
                "gender" to viewer.gender, "age" to viewer.age, "time" to time))
        }
        return obj("isVip" to 0, "viewNum" to all.size, "viewAdd" to 0, "viewList" to list, "vipType" to 0)
    }

    private companion object {
        /** How many likers a post carries under it (RalsaNiaViewHolder offers the full list past 30 likes). */
        const val LIKERS_SHOWN = 30

        /** How many comments a post carries under it in the feed (the row offers the rest as "more"). */
        const val COMMENTS_SHOWN = 3
    }
}
