/*
 * Plain mutable holder that pairs a gold balance and a conch balance as longs, with no checks on
 * sign or range.
 */
package app.im;

public class Wallet {
    public long gold;    //金币
    public long conch;   //海螺

    public Wallet(long gold, long conch) {

        this.gold = gold;
        this.conch = conch;
    }

    public long getConch() {
        return conch;
    }

    public long getGold() {
        return gold;
    }

    public void setConch(long conch) {
        this.conch = conch;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }
}
