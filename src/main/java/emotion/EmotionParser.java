package emotion;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.res.ResourcesCompat;

import com.welvidor.natives.ivp.sdk.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps emotion codes to their images. Emoji codes such as "[微笑]" inside a text become inline
 * image spans; a whole message that is a lover or text-gif name stands for that gif image; a
 * message "[vip:URL]" stands for a VIP emotion loaded from URL.
 *
 * <p>The name tables are in the same order as the panel's arrays R.array.imi_emoji_images,
 * R.array.emo_lover and R.array.emo_text_gif, so a panel cell index is also an index here.
 */
public final class EmotionParser {
    /**
     * Emoji codes, in the order of R.array.imi_emoji_images.
     */
    public static final String[] emojiNames = {
            "[微笑]", "[大笑]", "[害羞]", "[哭泣]", "[生气]", "[爱心]"
    };

    /**
     * Lover gif names, in the order of R.array.emo_lover.
     */
    public static final String[] loverNames = {
            "[抱抱]", "[亲亲]", "[牵手]"
    };

    /**
     * Text gif names, in the order of R.array.emo_text_gif.
     */
    public static final String[] textGifNames = {
            "[早安]", "[晚安]", "[想你]"
    };

    private static final int[] emojiImages = {
            R.drawable.emo_emoji_smile, R.drawable.emo_emoji_laugh, R.drawable.emo_emoji_shy,
            R.drawable.emo_emoji_cry, R.drawable.emo_emoji_angry, R.drawable.emo_emoji_heart
    };

    private static final int[] loverImages = {
            R.drawable.emo_lover_hug, R.drawable.emo_lover_kiss, R.drawable.emo_lover_hold_hands
    };

    private static final int[] textGifImages = {
            R.drawable.emo_text_good_morning, R.drawable.emo_text_good_night,
            R.drawable.emo_text_miss_you
    };

    private static final String VIP_PREFIX = "[vip:";
    private static final String VIP_SUFFIX = "]";

    /**
     * A bracketed code without nested brackets, e.g. "[微笑]".
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("\\[[^\\[\\]]+]");

    private static final Map<String, Integer> EMOJI_IMAGES = new HashMap<>();
    private static final Map<String, Integer> GIF_IMAGES = new HashMap<>();

    static {
        for (int i = 0; i < emojiNames.length; i++) {
            EMOJI_IMAGES.put(emojiNames[i], emojiImages[i]);
        }
        for (int i = 0; i < loverNames.length; i++) {
            GIF_IMAGES.put(loverNames[i], loverImages[i]);
        }
        for (int i = 0; i < textGifNames.length; i++) {
            GIF_IMAGES.put(textGifNames[i], textGifImages[i]);
        }
    }

    private EmotionParser() {
    }

    /**
     * Same as {@link #parse(Resources, String, int)} with the default image size.
     */
    public static SpannableString parse(Resources resources, String text) {
        return parse(resources, text, 0);
    }

    /**
     * Returns text with every known emoji code replaced by its image. Unknown bracketed codes
     * stay as text. size is the image edge in pixels; 0 or less uses R.dimen.emotion_span_size.
     * A null text gives an empty result.
     */
    public static SpannableString parse(Resources resources, String text, int size) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int edge = size > 0 ? size : resources.getDimensionPixelSize(R.dimen.emotion_span_size);
        Matcher matcher = CODE_PATTERN.matcher(spannable);
        while (matcher.find()) {
            Integer resId = EMOJI_IMAGES.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, edge, edge);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(),
                    matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Text of a comment with its emoji codes shown as images, at the default size.
     */
    public static CharSequence parseEmotions(Resources resources, String text) {
        return parse(resources, text, 0);
    }

    /**
     * The drawable of the lover or text-gif emotion that the whole content names, or 0 when the
     * content is not such a name.
     */
    public static int getEmotionResId(String content) {
        if (content == null) {
            return 0;
        }
        Integer resId = GIF_IMAGES.get(content);
        return resId == null ? 0 : resId;
    }

    /**
     * The local gif a chat message stands for: the drawable of the lover or text-gif emotion the
     * whole content names, or 0 for any other content. A positive value marks a local gif
     * message and is the image it shows.
     */
    public static int getEmotionLevel(String content) {
        return getEmotionResId(content);
    }

    /**
     * The URL of a VIP emotion message "[vip:URL]", or "" when the content is not one.
     */
    public static String getVipEmotionUrl(String content) {
        if (content == null || !content.startsWith(VIP_PREFIX) || !content.endsWith(VIP_SUFFIX)
                || content.length() <= VIP_PREFIX.length() + VIP_SUFFIX.length()) {
            return "";
        }
        return content.substring(VIP_PREFIX.length(), content.length() - VIP_SUFFIX.length())
                .trim();
    }
}
