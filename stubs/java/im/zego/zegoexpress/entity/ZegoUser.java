// Stand-in for ZEGO Express SDK: a user in a room, known by its user id.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;

    public ZegoUser(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        return "ZegoUser(" + userID + ")";
    }
}
