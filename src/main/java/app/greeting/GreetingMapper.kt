/*
 * Converts a nullable greeting response into the page model. It wraps the response's audio URL and
 * time, taken as a count of seconds, into GreetingAudio, and passes text and image URL through
 * unchanged. A null response yields null.
 */
package app.greeting

import app.util.Seconds
import com.welvidor.natives.ivp.common.bean.response.CustomGreetingInfoResponse
import androidx.arch.core.util.Function

class GreetingMapper : Function<CustomGreetingInfoResponse?, GreetingPageInfo?> {

    override fun apply(i: CustomGreetingInfoResponse?): GreetingPageInfo? {
        if (i != null) {
            with(i) {
                return GreetingPageInfo(
                    text = this.text,
                    audio = GreetingAudio(url = this.audioUrl, duration = Seconds(time)),
                    imageUrl = this.imgUrl
                )
            }
        }
        return null
    }
}
