/*
 * Mutable holder for one header item: an int headIv plus title and detail strings. The fields are
 * public, and the getters and setters do no checks.
 */
package app.model.dialog;

public class HeadItemInfo {

    /**
     * Stays 0 until set, while title and detail stay null.
     */
    public int headIv;
    public String title;
    public String detail;

    public String getDetail() {
        return detail;
    }

    public int getHeadIv() {
        return headIv;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setHeadIv(int headIv) {
        this.headIv = headIv;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
