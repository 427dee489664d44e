package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity (NewUser_, NewUserCursor): whether the user with userId is a new user, and when
 * that user registered. Fields are read and written directly by the generated code.
 */
@Entity
public class NewUser {
    @Id
    public long id;

    public int userId;

    public long registTime;

    public boolean newUser;
}
