/*
 * Creates and upgrades the app's local SQLite database through SQLiteOpenHelper. The schema is
 * kept as CREATE TABLE strings, and onCreate runs three of them inside one transaction on a fresh
 * database. onUpgrade runs when the stored version is below the helper's version and appends
 * positionIndustry and positionIndustryName to an existing user table. Those two columns are also
 * part of CREATE_USER_TABLE, so fresh and upgraded user tables end with the same columns. Every
 * CREATE and ALTER statement is passed to NBSSQLiteInstrumentation.execSQL for a non-null db.
 */
package com.cytavo.official.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 数据库帮助类。（包含数据库的建表、升级等操作）<br>
 * 
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /** 数据库名 */
    public static final String DB_NAME = "campus_offcial_app";

    /** 数据库版本号 */
    public static final int DB_VERSION = 5;

    // TABLE AND FIELD NAME
    /** 用户表 */
    public static final String CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS user (" +
            "id integer primary key autoincrement," +
            "uid integer, " +
            "userType integer, " +
            "email varchar, " +
            "name varchar, " +
            "avatar_30 varchar, " +
            "gender varchar, " +
            "mobile varchar, " +
            "profile varchar, " +
            "live_city varchar, " +
            "school_name varchar, " +
            "major varchar, " +
            "corp_name varchar, " +
            "position varchar, " +
            "major_name varchar, " +
            "shenfen varchar, " +
            "start_date long, " +
            "degree varchar, " +
            "default_email varchar, " +
            "platform integer, " +
            "user_id integer, " +
            "sex integer, " +
            "access_token varchar, " +
            "token_secret varchar, " +
            "expires_in varchar, " +
            "token_type varchar," +
            "verifier varchar," +
            "t varchar," +
            "indentity integer," +
            "bind_platforms varchar," +
            "positionIndustry integer, "+
            "positionIndustryName varchar)";
  

    /** 已读职位（按 jid） */
    public static final String CREATE_ALREADY_READ_POSITION_TABLE = "CREATE TABLE IF NOT EXISTS already_read_postion (" +
            "id integer primary key autoincrement," +
            "jid varchar)";

    /** 已读职位 */
    public static final String CREATE_ALREADY_READ_TABLE = "CREATE TABLE IF NOT EXISTS already_read (" +
            "id integer primary key autoincrement," +
            "recr_id varchar)";
    /** 各 uid 的 lastId 表 */
    public static final String CREATE_LASTIDS_TABLE = "CREATE TABLE IF NOT EXISTS lastids (" +
            "id integer primary key autoincrement," +
            "uid varchar," +
            "lastId integer)";

    // END TABLE AND FIELD NAME

    /**
     * constructor
     * 
     * @param context
     *        应用/活动上下文
     * @param name
     *        数据库名
     * @param factory
     * @param version
     *        版本号
     */
    public DatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory,
            final int version) {
        // The caller chooses the name, cursor factory and version. The version given here, not
        // DB_VERSION, decides whether onCreate or onUpgrade runs when the database is opened.
        super(context, name, factory, version);
    }

    /**
     * constructor
     * 
     * @param context
     */
    public DatabaseHelper(final Context context) {
        // Opens campus_offcial_app at version 5 with the default cursor factory; a database stored
        // at a lower version gets onUpgrade when it is next opened.
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 创建表
     * 
     * @param db
     *        SQLiteDatabase
     */
    private void createTables(SQLiteDatabase db) {
        // Tables are created in the order already_read_postion, user, already_read, and IF NOT
        // EXISTS leaves any table that already exists untouched. For a non-null db the instanceof
        // test is true, so the instrumented else branch is the one taken.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_ALREADY_READ_POSITION_TABLE);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, CREATE_ALREADY_READ_POSITION_TABLE);
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_USER_TABLE);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, CREATE_USER_TABLE);
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_ALREADY_READ_TABLE);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, CREATE_ALREADY_READ_TABLE);
        }
    }

    /**
     * 创建数据表
     * 
     * @param db
     *        SQLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // endTransaction commits the CREATE statements only because setTransactionSuccessful is
        // called first; without that call they are rolled back.
        db.beginTransaction();
        createTables(db);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * 当项目需要升级时，需要自定义数据库升级方案
     * 
     * @param db
     *        SQLiteDatabase，升级数据库
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Both columns are added whatever oldVersion and newVersion are, so every upgrade consists
    	// of these two ALTER statements. SQLite's ALTER TABLE ADD leaves existing user rows with
    	// NULL in the new columns.
    	if(!(db instanceof SQLiteDatabase)){
    		db.execSQL("ALTER TABLE user ADD positionIndustry INTEGER");
    	} else {
    		NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE user ADD positionIndustry INTEGER");
    	}
    	if(!(db instanceof SQLiteDatabase)){
    		db.execSQL("ALTER TABLE user ADD positionIndustryName VARCHAR");
    	} else {
    		NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE user ADD positionIndustryName VARCHAR");
    	}
    }
}
