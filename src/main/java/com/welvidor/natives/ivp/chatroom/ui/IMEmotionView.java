/*
 * Builds a swipeable emoticon panel from three resource arrays: large emoji pages of 24 items,
 * followed by two sections of 8-item pages, with one tab per section. initViews turns each array
 * into pages and stores their resource ids in pageResIds for the adapter. emojiPageCount and
 * loverPageEnd mark where the second and third sections start. Tab clicks jump the flow view to a
 * section's first page, swipes update which tab is highlighted, and item clicks map page and cell
 * back to an index in EmotionParser's name arrays before calling the listener. initViews must run
 * before initEvent because the click handlers use the binding.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.binding.ImEmotionBinding;

import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import emotion.EmotionParser;

import adapter.EmotionPagerAdapter;

import listener.EmotionSelectListener;

public class IMEmotionView extends LinearLayout {
    public static final int EMOJI_PAGE_SIZE = 24;
    public static final int ITEMS_PER_PAGE_SMALL = 8;
    public final List<List<Integer>> pageResIds = new ArrayList<>();
    /**
     * Number of emoji pages, which is also the index of the first lover page.
     */
    public int emojiPageCount;
    /**
     * Index of the first text-gif page, one past the last lover page.
     */
    public int loverPageEnd;
    public EmotionSelectListener listener;
    public ImEmotionBinding binding;

    public IMEmotionView(Context context) {
        this(context, null);
    }

    public IMEmotionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMEmotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initEvent();
    }

    public void setOnEmotionSelectListener(EmotionSelectListener listener) {
        this.listener = listener;
    }

    public final void initViews(Context context) {
        binding = ImEmotionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.flowIndicator.reset();

        TypedArray emojis = getResources().obtainTypedArray(R.array.imi_emoji_images);
        // Uses ceiling division. For example, 50 emojis give 50 / 24 = 2 full pages with a
        // remainder of 2, so emojiPageCount becomes 3.
        emojiPageCount = emojis.length() / EMOJI_PAGE_SIZE;
        if (emojis.length() % EMOJI_PAGE_SIZE != 0) {
            emojiPageCount++;
        }

        TypedArray emotions = getResources().obtainTypedArray(R.array.emo_lover);
        int pageOfEmotions = emotions.length() / ITEMS_PER_PAGE_SMALL;
        if (emotions.length() % ITEMS_PER_PAGE_SMALL != 0) {
            pageOfEmotions++;
        }
        loverPageEnd = emojiPageCount + pageOfEmotions;

        TypedArray textEmoji = getResources().obtainTypedArray(R.array.emo_text_gif);
        int pageOfText = textEmoji.length() / ITEMS_PER_PAGE_SMALL;
        // remainder is kept because it controls the zero padding of the final page below.
        int remainder = textEmoji.length() % ITEMS_PER_PAGE_SMALL;
        if (remainder != 0) {
            pageOfText++;
        }
        int totalPageCount = emojiPageCount + pageOfEmotions + pageOfText;

        // The total page count goes to both setmSideBuffer and the indicator, so both cover all
        // three sections.
        binding.viewFlow.setmSideBuffer(totalPageCount);
        ChgCircleFlowIndicator indicator = binding.flowIndicator;
        indicator.pageCount = totalPageCount;
        binding.viewFlow.setFlowIndicator(indicator);

        for (int i = 0; i < totalPageCount; i++) {
            List<Integer> res = new ArrayList<>();
            if (i < emojiPageCount) {
                // 24 for large emoji page
                int start = i * EMOJI_PAGE_SIZE;
                // end is the item count on this page: 24 on a full page, or the leftover count on
                // the last one. With 50 emojis, page 2 starts at 48 and holds 2 items.
                int end = Math.min(emojis.length() - start, EMOJI_PAGE_SIZE);
                for (int j = 0; j < end; j++) {
                    res.add(emojis.getResourceId(start + j, 0));
                }
            } else if (i < loverPageEnd) {
                // 8 for small emoji page
                int start = (i - emojiPageCount) * ITEMS_PER_PAGE_SMALL;
                int end = Math.min(emotions.length() - start, ITEMS_PER_PAGE_SMALL);
                for (int j = 0; j < end; j++) {
                    res.add(emotions.getResourceId(start + j, 0));
                }
                if (i == totalPageCount - 1 && remainder != 0) {
                    for (int j = 0; j < ITEMS_PER_PAGE_SMALL - remainder; j++) {
                        res.add(0);
                    }
                }
            } else {
                // 8 for small emoji page
                int start = (i - loverPageEnd) * ITEMS_PER_PAGE_SMALL;
                int end = Math.min(textEmoji.length() - start, ITEMS_PER_PAGE_SMALL);
                for (int j = 0; j < end; j++) {
                    res.add(textEmoji.getResourceId(start + j, 0));
                }
                // The final page is padded with 0 ids up to 8 cells. For example, 19 text gifs
                // leave a remainder of 3, so the last page gets 3 ids and 5 zeros.
                if (i == totalPageCount - 1 && remainder != 0) {
                    for (int j = 0; j < ITEMS_PER_PAGE_SMALL - remainder; j++) {
                        res.add(0);
                    }
                }
            }
            // Pages are added in index order, so each list position equals its flow-view page
            // number.
            pageResIds.add(res);
        }

        // The adapter also receives emojiPageCount, the boundary between the 24-item and 8-item
        // pages.
        EmotionPagerAdapter adapter = new EmotionPagerAdapter(pageResIds, emojiPageCount);
        adapter.setOnItemClickListener(this::onEmotionItemClick);
        binding.viewFlow.setAdapter(adapter);
        binding.viewFlow.setOnViewSwitchListener(this::onPageSwitched);

        // The resource ids were already copied into pageResIds as ints, so the typed arrays can be
        // released here.
        emojis.recycle();
        emotions.recycle();
        textEmoji.recycle();
        // The view opens on page 0, which is an emoji page, so the emoji tab starts selected.
        binding.emojiTab.setSelected(true);
    }

    private void initEvent() {
        binding.emojiTab.setOnClickListener(v -> {
            binding.emojiTab.setSelected(true);
            binding.loverTab.setSelected(false);
            binding.textGifTab.setSelected(false);
            binding.viewFlow.setSelection(0);
        });

        binding.loverTab.setOnClickListener(v -> {
            binding.emojiTab.setSelected(false);
            binding.loverTab.setSelected(true);
            binding.textGifTab.setSelected(false);
            // Each tab jumps to the first page of its section: 0, emojiPageCount or loverPageEnd.
            binding.viewFlow.setSelection(emojiPageCount);
        });

        binding.textGifTab.setOnClickListener(v -> {
            binding.emojiTab.setSelected(false);
            binding.loverTab.setSelected(false);
            binding.textGifTab.setSelected(true);
            binding.viewFlow.setSelection(loverPageEnd);
        });
    }

    /**
     * position is the cell within the current page, and it is converted into a flat index into
     * that section's name array.
     */
    private void onEmotionItemClick(AdapterView parent, View convertView, int position, long id) {
        int currentPage = binding.viewFlow.getSelectedItemPosition();
        if (currentPage >= loverPageEnd) {
            // For example, cell 3 on page loverPageEnd + 2 maps to 2 * 8 + 3 = 19.
            int actualPosition = (currentPage - loverPageEnd) * ITEMS_PER_PAGE_SMALL + position;
            // The bounds check ignores clicks on padded zero cells that lie past the end of the
            // name array.
            if (actualPosition < EmotionParser.textGifNames.length) {
                String emo = EmotionParser.textGifNames[actualPosition];
                if (listener != null) {
                    listener.onGifSelected(emo);
                }
            }
        } else if (currentPage >= emojiPageCount) {
            // Lover picks are reported through onGifSelected, the same callback that text gifs
            // use.
            int actualPosition = (currentPage - emojiPageCount) * ITEMS_PER_PAGE_SMALL + position;
            if (actualPosition < EmotionParser.loverNames.length) {
                String emo = EmotionParser.loverNames[actualPosition];
                if (listener != null) {
                    listener.onGifSelected(emo);
                }
            }
        } else {
            // Emoji pages hold 24 cells, so cell 5 on page 1 maps to index 29.
            String emo = EmotionParser.emojiNames[currentPage * EMOJI_PAGE_SIZE + position];
            if (listener != null) {
                listener.onEmojiSelected(emo);
            }
        }
    }

    /**
     * Keeps the tab highlight in step with swipes, using the same section boundaries as the click
     * handler.
     */
    private void onPageSwitched(View view, int position) {
        if (position < emojiPageCount) {
            binding.emojiTab.setSelected(true);
            binding.loverTab.setSelected(false);
            binding.textGifTab.setSelected(false);
        } else if (position < loverPageEnd) {
            binding.emojiTab.setSelected(false);
            binding.loverTab.setSelected(true);
            binding.textGifTab.setSelected(false);
        } else {
            binding.emojiTab.setSelected(false);
            binding.loverTab.setSelected(false);
            binding.textGifTab.setSelected(true);
        }
    }
}
