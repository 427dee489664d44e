package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity (ShutupUser_, ShutupUserCursor): the room a user was muted in and the mute time
 * in milliseconds. Fields are read and written directly by the generated code.
 */
@Entity
public class ShutupUser {
    @Id
    public long id;

    public String roomId;

    public long shutupTimeMillis;
}
