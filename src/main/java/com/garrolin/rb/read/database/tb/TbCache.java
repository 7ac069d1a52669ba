package com.garrolin.rb.read.database.tb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached text, one row per cType.
 */
@Entity
public class TbCache {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String cType;
    public String cContent;
}
