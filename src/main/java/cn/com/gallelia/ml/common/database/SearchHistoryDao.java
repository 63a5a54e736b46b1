/*
 * Keeps the search history in three local tables, one for parks, one for day parks and one for
 * cities, copying each row to or from a bean. The constructor opens one writable handle through
 * DatabaseHelper. Every public method first checks that the handle is open, and otherwise returns
 * null or -1 or does nothing. Each save first looks the name up: a park or day park already stored
 * is skipped with result 0, while an existing city is deleted and written again. Reads return all
 * rows of a table in a new list, with no ordering clause.
 */
package cn.com.gallelia.ml.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.gallelia.ml.common.bean.AroundParkByTextBean;
import cn.com.gallelia.ml.common.bean.CityListBean;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * These names are concatenated into SQL and must equal the tables created in
     * DatabaseHelper.onCreate.
     */
    private String historyTable = "history";
    private String dayHistoryTable = "day_history";
    private String cityHistoryTable = "city_history";

    public SearchHistoryDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        // On first use this creates the file and runs DatabaseHelper.onCreate; the handle is then
        // shared by every method for the object's life.
        database = dbHelper.getWritableDatabase();
    }

    public AroundParkByTextBean findPark(String parkName) {
        AroundParkByTextBean bean = null;
        // Returns null only when the handle is unusable. Otherwise it returns a bean whose fields
        // all stay at their defaults when no row matches, which is how savePark detects a missing
        // park.
        if (database != null && database.isOpen()) {
            bean = new AroundParkByTextBean();
            // The name is bound as a parameter, so quotes in it need no escaping, and the match is
            // exact.
            Cursor cursor = database.rawQuery("select * from " + historyTable + " where name=?", new String[]{parkName});
            double longitude;
            double latitude;
            double distance;
            double carNum;
            double tag;
            // If several rows share the name, each pass overwrites the bean, so the last row read
            // wins.
            while (cursor.moveToNext()) {
                longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                distance = cursor.getDouble(cursor.getColumnIndex("distance"));
                carNum = cursor.getDouble(cursor.getColumnIndex("carNum"));
                tag = cursor.getDouble(cursor.getColumnIndex("tag"));
                // Doubles become strings by concatenation, so a stored 31 reads back as "31.0".
                bean.setLatitude(latitude + "");
                bean.setLongitude(longitude + "");
                // carNum and tag live in REAL columns and the cast truncates, so 3.0 gives 3 and
                // 2.7 would give 2.
                bean.setCarNum((int) carNum);
                bean.setAddressTag((int) tag);
                bean.setDistance(distance);
                bean.setParkName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setAddressDetail(cursor.getString(cursor.getColumnIndex("address")));
                bean.setParkNo(cursor.getString(cursor.getColumnIndex("parkNo")));
            }
            if (cursor.moveToFirst()) {
                cursor.close();
            } else {
                cursor.close();
            }
        }
        return bean;
    }

    public CityListBean findCity(String cityName) {
        CityListBean bean = null;
        // Same contract as findPark: null for an unusable handle, else a bean whose city name
        // stays null when no row matches.
        if (database != null && database.isOpen()) {
            bean = new CityListBean();
            Cursor cursor = database.rawQuery("select * from " + cityHistoryTable + " where name=?", new String[]{cityName});
            while (cursor.moveToNext()) {
                bean.setCityName(cursor.getString(cursor.getColumnIndex("name")));
            }
            if (cursor.moveToFirst()) {
                cursor.close();
            } else {
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * The result is the row id from insert, -1 when the handle is unusable or the insert fails,
     * and 0 when a park with that name is already stored.
     */
    public long savePark(AroundParkByTextBean bean) {
        long value = -1;
        if (database != null && database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("name", bean.getParkName());
            values.put("parkNo", bean.getParkNo());
            values.put("address", bean.getAddressDetail());
            values.put("latitude", bean.getLatitude());
            values.put("longitude", bean.getLongitude());
            values.put("distance", bean.getDistance());
            // carNum is widened to a Double to suit the REAL column and is cast back to int on
            // reading.
            values.put("carNum", Double.valueOf(bean.getCarNum()));
            values.put("tag", bean.getAddressTag());

            AroundParkByTextBean listBean = findPark(bean.getParkName());
            // A park with an empty name is inserted every time, because a found empty name looks
            // the same as no match.
            if (listBean != null && !TextUtils.isEmpty(listBean.getParkName())) {
                if (!listBean.getParkName().equalsIgnoreCase(bean.getParkName())) {
                    value = database.insert(historyTable, null, values);
                } else {
                    value = 0;
                }
            } else {
                value = database.insert(historyTable, null, values);
            }
        }
        return value;
    }

    /**
     * Same rules and results as savePark, but against day_history and using findDayPark for the
     * name check.
     */
    public long saveDayPark(DayAroundParkListBean bean) {
        long value = -1;
        if (database != null && database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("name", bean.getParkName());
            values.put("parkId", bean.getParkId());
            values.put("address", bean.getAddrStreet());
            // These VARCHAR columns store values as text, so getDayParkHistory reads the
            // coordinates back with getDouble and the rest as strings.
            values.put("latitude", bean.getLatitude());
            values.put("longitude", bean.getLongitude());
            values.put("distance", bean.getDistance());
            values.put("businessHours", bean.getBusinessHours());
            values.put("tag", bean.getAddressTag());

            AroundParkByTextBean listBean = findDayPark(bean.getParkName());
            if (listBean != null && !TextUtils.isEmpty(listBean.getParkName())) {
                if (!listBean.getParkName().equalsIgnoreCase(bean.getParkName())) {
                    value = database.insert(dayHistoryTable, null, values);
                } else {
                    value = 0;
                }
            } else {
                value = database.insert(dayHistoryTable, null, values);
            }
        }
        return value;
    }

    /**
     * Returns a bean whose park name is set only when day_history has a row with this exact name.
     * The caller must have checked that the database is open.
     */
    private AroundParkByTextBean findDayPark(String parkName) {
        // Always a bean, never null; its name stays null when nothing matches.
        AroundParkByTextBean bean = new AroundParkByTextBean();
        // Only the name column is selected, so column index 0 below is the name.
        Cursor cursor = database.rawQuery("select name from " + dayHistoryTable + " where name=?", new String[]{parkName});
        while (cursor.moveToNext()) {
            bean.setParkName(cursor.getString(0));
        }
        cursor.close();
        return bean;
    }

    /**
     * Returns the new row id, or -1 when the handle is unusable or the insert fails; a city
     * already stored is rewritten rather than skipped.
     */
    public long saveCity(CityListBean bean) {
        long value = -1;
        if (database != null && database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("name", bean.getCityName());

            CityListBean listBean = findCity(bean.getCityName());
            if (listBean != null && !TextUtils.isEmpty(listBean.getCityName())) {
                if (!listBean.getCityName().equalsIgnoreCase(bean.getCityName())) {
                    value = database.insert(cityHistoryTable, null, values);
                } else {
                    // an existing city is removed and inserted again
                    database.delete(cityHistoryTable, "name=?", new String[]{bean.getCityName()});
                    // The delete removes every row with this exact name, leaving exactly one row
                    // for it after this insert, whose id is returned.
                    value = database.insert(cityHistoryTable, null, values);
                }
            } else {
                value = database.insert(cityHistoryTable, null, values);
            }
        }
        return value;
    }

    public List<AroundParkByTextBean> getParkHistory() {
        // Returns null when the handle is unusable, otherwise a list with one bean per row, empty
        // for an empty table.
        List<AroundParkByTextBean> carList = null;
        if (database != null && database.isOpen()) {
            carList = new ArrayList<>();
            // All-null arguments select every column of every row with no ORDER BY, so the order
            // is whatever SQLite returns.
            Cursor cursor = database.query(historyTable, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                AroundParkByTextBean bean = new AroundParkByTextBean();
                double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                double distance = cursor.getDouble(cursor.getColumnIndex("distance"));
                double carNum = cursor.getDouble(cursor.getColumnIndex("carNum"));
                double tag = cursor.getDouble(cursor.getColumnIndex("tag"));
                bean.setLatitude(latitude + "");
                bean.setLongitude(longitude + "");
                bean.setCarNum((int) carNum);
                bean.setDistance(distance);
                bean.setAddressTag((int) tag);
                bean.setParkName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setAddressDetail(cursor.getString(cursor.getColumnIndex("address")));
                bean.setParkNo(cursor.getString(cursor.getColumnIndex("parkNo")));
                carList.add(bean);
            }
            cursor.close();
        }
        return carList;
    }

    public List<DayAroundParkListBean> getDayParkHistory() {
        // Same null and empty rules as getParkHistory; here only the coordinates are parsed to
        // doubles, and the other fields stay strings as stored.
        List<DayAroundParkListBean> carList = null;
        if (database != null && database.isOpen()) {
            carList = new ArrayList<>();
            Cursor cursor = database.query(dayHistoryTable, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                DayAroundParkListBean bean = new DayAroundParkListBean();
                bean.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                bean.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                bean.setBusinessHours(cursor.getString(cursor.getColumnIndex("businessHours")));
                bean.setAddressTag(cursor.getString(cursor.getColumnIndex("tag")));
                bean.setDistance(cursor.getString(cursor.getColumnIndex("distance")));
                bean.setParkName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setAddrStreet(cursor.getString(cursor.getColumnIndex("address")));
                bean.setParkId(cursor.getString(cursor.getColumnIndex("parkId")));
                carList.add(bean);
            }
            cursor.close();
        }
        return carList;
    }


    public List<CityListBean> getCityHistory() {
        // Same null and empty rules; each bean carries only a city name.
        List<CityListBean> carList = null;
        if (database != null && database.isOpen()) {
            carList = new ArrayList<>();
            Cursor cursor = database.query(cityHistoryTable, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                CityListBean bean = new CityListBean();
                bean.setCityName(cursor.getString(cursor.getColumnIndex("name")));
                carList.add(bean);
            }
            cursor.close();
        }
        return carList;
    }

    public void clearParkHistory() {
        if (database != null && database.isOpen()) {
            // Deletes every row but keeps the table, so later saves work without re-creating it.
            String sql = "delete from " + historyTable;
            database.execSQL(sql);
        }
    }

    public void clearDayParkHistory() {
        if (database != null && database.isOpen()) {
            // Same as clearParkHistory for the day_history table; city history is untouched.
            String sql = "delete from " + dayHistoryTable;
            database.execSQL(sql);
        }
    }
}
