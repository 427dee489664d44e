/*
 * Moves the schema from version 4 to 5 by adding a non-null integer column named hide to
 * social_gift, with existing rows getting the default 0.
 */
package com.welvidor.ivp.core.data.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `social_gift` ADD COLUMN `hide` INTEGER NOT NULL DEFAULT 0");
  }
}
