/*
 * Writes UnreadConversationHint objects into an ObjectBox store, with latestMessageId serving as
 * the object key. put does this in two collect calls that must run in order. The first, flagged
 * PUT_FLAG_FIRST, sends the four string fields. The second, flagged PUT_FLAG_COMPLETE, sends
 * sentTime and the key and returns the stored id. Property ids come from UnreadConversationHint_,
 * and the nested Factory is how that class hands the store new cursors.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

public final class UnreadConversationHintCursor extends Cursor<UnreadConversationHint> {

    private final static UnreadConversationHint_.UnreadConversationHintIdGetter ID_GETTER = UnreadConversationHint_.__ID_GETTER;

    private final static int __ID_sentTime = UnreadConversationHint_.sentTime.id;
    private final static int __ID_targetId = UnreadConversationHint_.targetId.id;
    private final static int __ID_avatar = UnreadConversationHint_.avatar.id;
    private final static int __ID_nickname = UnreadConversationHint_.nickname.id;
    private final static int __ID_content = UnreadConversationHint_.content.id;

    @Override
    public final long getId(UnreadConversationHint entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UnreadConversationHint entity) {
        String targetId = entity.getTargetId();
        // A null string gets property id 0, which makes the collect call skip that slot. For
        // example, a hint with a null avatar stores only targetId, nickname and content.
        int __id3 = targetId != null ? __ID_targetId : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;
        String nickname = entity.getNickname();
        int __id5 = nickname != null ? __ID_nickname : 0;
        String content = entity.getContent();
        int __id6 = content != null ? __ID_content : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, targetId, __id4, avatar, __id5, nickname, __id6, content);
        // Passing the current latestMessageId lets 0 stand for a new object, for which the store
        // picks a key. The three unused long slots carry id 0.
        long latestMessageId = collect004000(cursor, entity.getLatestMessageId(), PUT_FLAG_COMPLETE, __ID_sentTime, entity.getSentTime(), 0, 0, 0, 0, 0, 0);
        // The returned key is written back so that a later put of the same object updates it
        // rather than adding another.
        entity.setLatestMessageId(latestMessageId);
        return latestMessageId;
    }

    public UnreadConversationHintCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UnreadConversationHint_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<UnreadConversationHint> {
        @Override
        public Cursor<UnreadConversationHint> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UnreadConversationHintCursor(tx, cursor, boxStore);
        }
    }
}
