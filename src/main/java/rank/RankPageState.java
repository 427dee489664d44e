/*
 * Holds a rank page's view pager height, tab type, rank type and first-page flag as plain public
 * fields with matching getters and setters. Nothing is validated; a new instance starts with zeros
 * and false.
 */
package rank;

public class RankPageState {
    public int viewpageHeight;

    public int tabType;

    public int rankType;

    public boolean firstRankViewpage;

    public int getViewpageHeight() {
        return viewpageHeight;
    }

    public int getTabType() {
        return tabType;
    }

    public int getRankType() {
        return rankType;
    }

    public boolean isFirstRankViewpage() {
        return firstRankViewpage;
    }

    public void setFirstRankViewpage(boolean firstRankViewpage) {
        this.firstRankViewpage = firstRankViewpage;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setViewpageHeight(int viewpageHeight) {
        this.viewpageHeight = viewpageHeight;
    }
}
