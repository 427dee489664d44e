/*
 * Builds each ViewPager page on demand as a GridView whose own PageAdapter turns that page's
 * resource-ID list into ImageView cells. instantiateItem picks the column count and cell size by
 * comparing the page position with emojiPageCount. It adds the grid to the container and returns
 * the grid itself as the page key, which isViewFromObject and destroyItem depend on.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

/**
 * Pages of the emotion panel: each page is a grid of images, one cell per resource ID of its list.
 * The first emojiPageCount pages are emoji pages (8 small cells a row); the rest are gif pages
 * (4 large cells a row). An ID of 0 is an empty cell. Cell clicks go to the listener with the
 * cell's position inside its page. Each page view carries its page index as tag.
 */
public class EmotionPagerAdapter extends PagerAdapter {
    private static final int EMOJI_COLUMNS = 8;
    private static final int GIF_COLUMNS = 4;

    private final List<List<Integer>> pages;
    private final int emojiPageCount;
    @Nullable
    private AdapterView.OnItemClickListener onItemClickListener;

    public EmotionPagerAdapter(List<List<Integer>> pages, int emojiPageCount) {
        this.pages = pages;
        this.emojiPageCount = emojiPageCount;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Example: with emojiPageCount 3, positions 0 to 2 get 8 columns at the emoji cell size,
        // and position 3 onward gets 4 columns at the gif size. With 0, every page is a gif page.
        boolean emojiPage = position < emojiPageCount;
        int cellSize = container.getResources().getDimensionPixelSize(
                emojiPage ? R.dimen.emotion_emoji_cell_size : R.dimen.emotion_gif_cell_size);
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(emojiPage ? EMOJI_COLUMNS : GIF_COLUMNS);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setGravity(android.view.Gravity.CENTER);
        grid.setSelector(android.R.color.transparent);
        grid.setAdapter(new PageAdapter(pages.get(position), cellSize));
        // The field is read on each tap, so a listener set or cleared after the pages exist still
        // applies to them.
        grid.setOnItemClickListener((parent, view, cell, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, cell, id);
            }
        });
        grid.setTag(position);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object can be removed as a view because it is the very grid added in
        // instantiateItem; nothing else here keeps a reference to it.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Cells of one page.
     */
    private static final class PageAdapter extends BaseAdapter {
        private final List<Integer> resIds;
        private final int cellSize;

        PageAdapter(List<Integer> resIds, int cellSize) {
            this.resIds = resIds;
            this.cellSize = cellSize;
        }

        @Override
        public int getCount() {
            return resIds.size();
        }

        @Override
        public Integer getItem(int position) {
            return resIds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Cells holding 0 are disabled, so the grid neither selects them nor reports taps on
            // them.
            return resIds.get(position) != 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell;
            // A recycled cell already carries its layout params, scale type and padding, so only a
            // new cell is set up.
            if (convertView instanceof ImageView) {
                cell = (ImageView) convertView;
            } else {
                cell = new ImageView(parent.getContext());
                // The height is fixed to cellSize, while the width follows the stretched column.
                cell.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Example: a 64 px cell gets 8 px on each side. Integer division gives cells under
                // 8 px no padding.
                int padding = cellSize / 8;
                cell.setPadding(padding, padding, padding, padding);
            }
            int resId = resIds.get(position);
            // A recycled cell may still show the image of its old position, so a 0 clears it
            // rather than leaving it in place.
            if (resId != 0) {
                cell.setImageResource(resId);
            } else {
                cell.setImageDrawable(null);
            }
            return cell;
        }
    }
}
