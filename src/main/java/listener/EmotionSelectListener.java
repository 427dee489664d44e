package listener;

/**
 * Callback of the chat input's emotion panel (IMEmotionView): an emoji cell gives its code for
 * insertion into the input, a lover or text-gif cell gives its name to be sent as a message.
 */
public interface EmotionSelectListener {
    /**
     * An emoji was picked; emoji is its code, e.g. "[微笑]", as listed in EmotionParser.emojiNames.
     */
    void onEmojiSelected(String emoji);

    /**
     * A lover or text-gif emotion was picked; gif is its name from EmotionParser.loverNames or
     * EmotionParser.textGifNames.
     */
    void onGifSelected(String gif);
}
