/*
 * Declares the remote operations as RxJava Observables, so callers decide when to subscribe and on
 * which schedulers to observe. Requests are grouped into login, paged car searches and listings,
 * single-item detail, store info, feedback, upload, delete, stick, add and token calls.
 * DemoRepository forwards to this interface, and HttpDataSourceImpl implements it.
 */
package com.zaltavan.searchcar.data.source;

import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.DemoEntity;
import com.zaltavan.searchcar.entity.PageEntity;
import com.zaltavan.searchcar.entity.SearchCarEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.carsource.CarSource;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;

public interface HttpDataSource {

    Observable<Object> login();

    Observable<DemoEntity> loadMore();

    Observable<BaseResponse<DemoEntity>> demoGet();

    Observable<BaseEntity<UserEntity>> login2(String openid);

    /**
     * Overload of login2 that also sends the nickName, address and headIcon, as given, with no
     * checks on this side.
     */
    Observable<BaseEntity<UserEntity>> login2(String openid, String nickName, String address, String headIcon);

    Observable<BaseResponse<DemoEntity>> demoPost(String keyValue);

    /**
     * page and pageSize are plain ints with no range declared. In HttpDataSourceImpl a null or
     * empty keywords selects a request without a keyword.
     */
    Observable<BaseEntity<PageEntity<SearchCarEntity>>> searchCar(int page, int pageSize, String keywords);

    Observable<BaseEntity<PageEntity<SearchCarEntity>>> getStoreFindCarList(int page, int pageSize, String keywords);

    Observable<BaseEntity<PageEntity<CarSource>>> carList(int page, int pageSize, String keywords);

    Observable<BaseEntity<PageEntity<CarSource>>> getStoreCarList(int page, int pageSize);

    Observable<BaseEntity<CarSource>> getCarDetailInfo(int infoId);

    Observable<BaseEntity<UserEntity>> getStoreDetail(int storeId);

    /**
     * The map holds string keys and values that the shown implementation passes on unchanged.
     */
    Observable<BaseEntity<UserEntity>> updateStoreInfo(int storeId, Map<String, String> map);

    Observable<BaseEntity> feedBack(String content);

    Observable<BaseEntity> upload(List<MultipartBody.Part> parts);

    Observable<BaseEntity> deleteFindCarInfo(int infoId);

    Observable<BaseEntity> deleteCarInfo(int infoId);

    /**
     * type is passed through as an int whose meaning is set by the remote side.
     */
    Observable<BaseEntity> stick(int infoId,int type);

    Observable<BaseEntity> addFindCarInfo(Map<String, String> map);

    Observable<BaseEntity> addCarInfo(Map<String, String> map);


    Observable<BaseEntity> getToken();
}
