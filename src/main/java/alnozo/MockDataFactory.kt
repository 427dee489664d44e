/*
 * Builds random in-memory sample data: 56 RalsaNia entries, each with its own random gallery from
 * createMockGallery. Values that alternate by entry, such as the gender label, isFemale and
 * video-or-cover gallery slots, follow the parity of the loop index. Ages, counts and flags come
 * from a new java.util.Random, so two runs give different data.
 */
package alnozo

import androidx.compose.runtime.internal.StabilityInferred
import com.welvidor.ivp.core.api.model.GalleryItem
import com.welvidor.natives.ivp.ralsania.data.RalsaNia
import java.util.Random

@StabilityInferred(parameters = 0)
object MockDataFactory {

    fun createMockSocialStates(): List<RalsaNia> {
        val datas = mutableListOf<RalsaNia>()

        // The do-while stops once index exceeds 55, so indices 0 through 55 are built, 56 entries
        // in all.
        var index = 0
        do {
            // Per entry, age is 18..57, fans 0..1499, relation -1..3 and levels 0..2. charm is
            // index times 0..199, so entry 0 always has charm 0. isFemale is 0 for even indices
            // and 1 for odd ones.
            datas.add(
                RalsaNia(
                    userId = 0,
                    avatar = "https://cdn.example/user-c/image-3.png",
                    nickname = "nickname$index",
                    gender = if (index % 2 == 0) "男" else "女",
                    age = Random().nextInt(40) + 18,
                    area = "火星${index}号",
                    signature = "nickname${index}balabala",
                    bbb = "",
                    stateType = 0,
                    gallery = createMockGallery(),
                    chosenFearName = "${index.rem(3)}天前",
                    isVoice = Random().nextBoolean(),
                    charm = index * Random().nextInt(200),
                    fans = Random().nextInt(1500),
                    relation = Random().nextInt(5) - 1,
                    levels = Random().nextInt(3),
                    isFemale = if (index % 2 == 0) 0 else 1,
                    comments = emptyList(),
                    likers = emptyList()
                )
            )

            index++
        } while (!index.let { if (it > 55) return@let true else return@let false })

        return datas
    }

    fun createMockGallery(): ArrayList<GalleryItem> {
        val videoUrls =
            listOf(
                "https://cdn.example/user-a/video-1.mp4",
                "https://cdn.example/user-b/video-2.mp4",
                "https://cdn.example/user-a/video-1.mp4",
                "https://cdn.example/user-b/video-2.mp4",
                "https://cdn.example/user-a/video-1.mp4",
                "https://cdn.example/user-a/video-1.mp4",
                "https://cdn.example/user-b/video-2.mp4",
                "https://cdn.example/user-b/video-2.mp4",
                "https://cdn.example/user-a/video-1.mp4"
            )

        val coverUrls = listOf(
            "https://cdn.example/user-a/image-1.jpg",
            "https://cdn.example/user-a/image-2.jpg",
            "https://cdn.example/user-a/image-2.jpg",
            "https://cdn.example/user-a/image-2.jpg",
            "https://cdn.example/user-a/image-1.jpg",
            "https://cdn.example/user-a/image-2.jpg",
            "https://cdn.example/user-a/image-2.jpg",
            "https://cdn.example/user-a/image-1.jpg",
            "https://cdn.example/user-a/image-2.jpg"
        )

        val galleries = arrayListOf<GalleryItem>()
        // nextInt(9) gives 0..8, and the loop below runs from index 0 up to and including times. A
        // gallery therefore holds 1 to 9 items, and index never passes 8, the last position in
        // both nine-entry lists.
        val times = Random().nextInt(9)

        if (times >= 0) {
            var index = 0
            do {
                // Even slots take the video URL at that position with 5L as the third argument,
                // and odd slots take the cover URL with 0L. For example, times = 2 yields
                // video[0], cover[1], video[2].
                galleries.add(
                    GalleryItem(
                        index,
                        if (index % 2 == 0) videoUrls[index] else coverUrls[index],
                        if (index % 2 == 0) 5L else 0L
                    )
                )

                index++
            } while (!index.let { if (it > times) return@let true else return@let false })
        }

        return galleries
    }
}
