/*
 * Declares local storage for a user name, a password and two string histories, each supporting
 * add, clear and read.
 */
package com.zaltavan.searchcar.data.source;

import java.util.List;

public interface LocalDataSource {


    void saveUserName(String userName);

    void savePassword(String password);

    String getUserName();

    String getPassword();


    void addSearchCarHistory(String history);

    void clearSearchCarHistory();

    List<String> getSearchCarHistory();


    void addCarHistory(String history);

    void clearCarHistory();

    List<String> getCarHistory();

}
