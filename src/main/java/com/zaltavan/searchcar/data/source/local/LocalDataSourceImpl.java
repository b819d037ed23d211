/*
 * Stores the user name, password and two search histories in SPUtils key-value storage through one
 * lazily created shared instance. Each history is kept as a single string under its own key, with
 * entries joined by a separator token. The add methods first read the split list to skip
 * duplicates, then append to the raw string. The get methods split it back, and clear writes an
 * empty string so the next get returns an empty list.
 */
package com.zaltavan.searchcar.data.source.local;

import android.text.TextUtils;

import com.zaltavan.searchcar.data.source.LocalDataSource;
import com.zaltavan.searchcar.utils.Contant;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * volatile lets a thread see the fully built instance that the locked block in getInstance
     * publishes.
     */
    private volatile static LocalDataSourceImpl INSTANCE;

    /**
     * The outer null check avoids taking the lock once the instance exists; the inner check under
     * the class lock stops two threads that both saw null from building two instances.
     */
    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null)
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) INSTANCE = new LocalDataSourceImpl();
            }
        return INSTANCE;
    }

    /**
     * Only the reference is dropped, so the next getInstance makes a new object; stored values
     * stay, since all state lives in SPUtils.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private LocalDataSourceImpl() {
    }


    @Override
    public void saveUserName(String userName) {
        SPUtils.getInstance().put("UserName", userName);
    }


    @Override
    public void savePassword(String password) {
        SPUtils.getInstance().put("password", password);
    }

    @Override
    public String getUserName() {
        return SPUtils.getInstance().getString("UserName");
    }

    @Override
    public String getPassword() {
        return SPUtils.getInstance().getString("password");
    }

    // 历史记录以分隔符拼接成一个字符串保存
    @Override
    public void addSearchCarHistory(String str) {
        // Null or empty input is ignored, so an empty entry is never written.
        if (TextUtils.isEmpty(str)) return;
        List<String> strings = getSearchCarHistory();
        String history = SPUtils.getInstance().getString(Contant.KEY_HISTORY_SEARCHCAR);
        // With nothing stored the key gets just str, e.g. "bmw". With "bmw" and "audi" stored,
        // adding "vw" writes "bmw___fengefu__audi___fengefu__vw", while adding "audi" again writes
        // nothing. The list keeps insertion order, oldest first.
        if (strings == null || strings.size() == 0) {
            SPUtils.getInstance().put(Contant.KEY_HISTORY_SEARCHCAR, str);
        } else {
            boolean contains = strings.contains(str);
            if (!contains) {
                SPUtils.getInstance().put(Contant.KEY_HISTORY_SEARCHCAR, history + "___fengefu__" + str);
            }
        }
    }


    @Override
    public void clearSearchCarHistory() {
        // Writing "" instead of removing the key makes the getter see an empty value and return an
        // empty list.
        SPUtils.getInstance().put(Contant.KEY_HISTORY_SEARCHCAR, "");
    }

    @Override
    public List<String> getSearchCarHistory() {
        // Returns a new list, empty when the stored value is missing or empty.
        List<String> list = new ArrayList<>();
        String history = SPUtils.getInstance().getString(Contant.KEY_HISTORY_SEARCHCAR);
        if (!TextUtils.isEmpty(history)) {
            // split takes a regex, but the separator has no metacharacters, so it matches
            // literally; trailing empty pieces are dropped.
            String[] split = history.split("___fengefu__");
            for (String s : split) {
                list.add(s);
            }
        }
        return list;
    }

    @Override
    public void addCarHistory(String str) {
        // Same flow as addSearchCarHistory, against the car-source key, so the two histories never
        // mix.
        if (TextUtils.isEmpty(str)) return;
        List<String> strings = getCarHistory();
        String history = SPUtils.getInstance().getString(Contant.KEY_HISTORY_CARSOURCE);
        if (strings == null || strings.size() == 0) {
            SPUtils.getInstance().put(Contant.KEY_HISTORY_CARSOURCE, str);
        } else {
            boolean contains = strings.contains(str);
            if (!contains) {
                SPUtils.getInstance().put(Contant.KEY_HISTORY_CARSOURCE, history + "___fengefu__" + str);
            }
        }
    }


    @Override
    public void clearCarHistory() {
        SPUtils.getInstance().put(Contant.KEY_HISTORY_CARSOURCE, "");
    }

    @Override
    public List<String> getCarHistory() {
        // Mirrors getSearchCarHistory for the car-source key.
        List<String> list = new ArrayList<>();
        String history = SPUtils.getInstance().getString(Contant.KEY_HISTORY_CARSOURCE);
        if (!TextUtils.isEmpty(history)) {
            String[] split = history.split("___fengefu__");
            for (String s : split) {
                list.add(s);
            }
        }
        return list;
    }
}
