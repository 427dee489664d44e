/*
 * Mutable, chainable holder for notification channel settings: each setter stores its argument
 * without checks and returns this, and each getter returns the stored value. Nothing here creates
 * or applies a channel. The fields are public, so they can also be changed without the setters.
 */
package app.notification;

import android.app.NotificationChannel;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

import app.notification.action.NotificationAction;
import app.notification.group.NotificationGroup;

public class NotificationChannelOptions {

    /**
     * Defaults: importance 1011, badge and sound on, do-not-disturb bypass and vibration off.
     */
    public int              importance = 1011;
    public boolean          showBadge  = true;
    /**
     * group and channel stay null until their setters are called.
     */
    public NotificationGroup group;
    public NotificationChannel channel;
    /**
     * The reference is final, so the list object never changes; addAction appends in call order
     * and keeps duplicates and nulls.
     */
    public final List<NotificationAction> actions = new ArrayList<>();
    public boolean sound = true;
    public boolean bypassDnd = false;

    public boolean vibration = false;
    /**
     * These four int settings start at -1 and keep it until set; the getters return -1 just as
     * they would any other stored value.
     */
    public int accentColor = -1;
    public int lightColor = -1;
    public int visibility = -1;
    public int priority = -1;


    public int getLightColor() {
        return lightColor;
    }

    public int getVisibility() {
        return visibility;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getPriority() {
        return priority;
    }

    public NotificationGroup getGroup() {
        return group;
    }

    public NotificationChannel getChannel() {
        return channel;
    }

    public int getImportance() {
        return importance;
    }

    /**
     * Returns the list itself, not a copy, so additions made through it appear in later reads and
     * in the list that addAction uses.
     */
    public List<NotificationAction> getActions() {
        return actions;
    }

    public boolean isVibrationEnabled() {
        return vibration;
    }
    public boolean isSound() {
        return sound;
    }

    public boolean isBypassDnd() {
        return bypassDnd;
    }
    public boolean isShowBadge() {
        return showBadge;
    }

    public NotificationChannelOptions setLightColor(@ColorInt int lightColor) {
        this.lightColor = lightColor;
        return this;
    }

    public NotificationChannelOptions setVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }


    public NotificationChannelOptions setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        return this;
    }


    public NotificationChannelOptions setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationChannelOptions setVibration(boolean vibration) {
        this.vibration = vibration;
        return this;
    }

    public NotificationChannelOptions setGroup(NotificationGroup group) {
        this.group = group;
        return this;
    }

    public NotificationChannelOptions setSound(boolean sound) {
        this.sound = sound;
        return this;
    }

    public NotificationChannelOptions setChannel(NotificationChannel channel) {
        this.channel = channel;
        return this;
    }

    /**
     * No range check is made; any int is stored.
     */
    public NotificationChannelOptions setImportance(int importance) {
        this.importance = importance;
        return this;
    }

    public NotificationChannelOptions addAction(NotificationAction action) {
        this.actions.add(action);
        return this;
    }

    public NotificationChannelOptions setBypassDnd(boolean bypassDnd) {
        this.bypassDnd = bypassDnd;
        return this;
    }


    public NotificationChannelOptions setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        return this;
    }
}
