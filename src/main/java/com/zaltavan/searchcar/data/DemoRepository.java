/*
 * Serves as the single data entry point, joining a remote source and a local source behind both
 * interfaces. Every network method forwards its arguments to the HttpDataSource and returns that
 * source's Observable unchanged. Every storage method calls the LocalDataSource synchronously. The
 * two sources are fixed when the process-wide instance is first built through getInstance, and
 * stay in place until destroyInstance clears it.
 */
package com.zaltavan.searchcar.data;

import com.zaltavan.searchcar.data.source.HttpDataSource;
import com.zaltavan.searchcar.data.source.LocalDataSource;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.DemoEntity;
import com.zaltavan.searchcar.entity.PageEntity;
import com.zaltavan.searchcar.entity.SearchCarEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.carsource.CarSource;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;

public class DemoRepository extends BaseModel implements  HttpDataSource ,LocalDataSource{


    /**
     * Both delegates are final and set only in the constructor, so the sources given to the first
     * getInstance call serve every later request on this instance.
     */
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    /**
     * volatile makes sure a thread reading a non-null INSTANCE outside the lock sees a fully built
     * repository, which the double-checked locking below relies on.
     */
    private static volatile DemoRepository INSTANCE = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private DemoRepository(HttpDataSource httpDataSource,LocalDataSource localDataSource){
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * The arguments matter only while INSTANCE is null: getInstance(a, b) followed by
     * getInstance(c, d) returns the repository backed by a and b, and c and d are ignored.
     */
    public static DemoRepository getInstance(HttpDataSource httpDataSource,LocalDataSource localDataSource) {
        // The unlocked check lets calls after the first one skip synchronization.
        if (INSTANCE == null) {
            synchronized (DemoRepository.class) {
                // Re-checked under the lock so two threads that both saw null cannot each build an
                // instance.
                if (INSTANCE == null) {
                    INSTANCE = new DemoRepository(httpDataSource,localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The next getInstance call builds a new repository from its own arguments. Callers already
     * holding the old reference keep using the old sources. This method takes no lock, so it is
     * not ordered against a concurrent getInstance.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }


    /**
     * Adds no scheduling, mapping or error handling; subscribers get exactly what the remote
     * source emits.
     */
    @Override
    public Observable<Object> login() {
        return mHttpDataSource.login();
    }

    @Override
    public Observable<DemoEntity> loadMore() {
        return mHttpDataSource.loadMore();
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoGet() {
        return mHttpDataSource.demoGet();
    }

    @Override
    public Observable<BaseEntity<UserEntity>> login2(String openid) {
        return mHttpDataSource.login2(openid);
    }

    @Override
    public Observable<BaseEntity<UserEntity>> login2(String openid, String nickName, String address, String headIcon) {
        return mHttpDataSource.login2(openid,nickName,address,headIcon);
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoPost(String keyValue) {
        return mHttpDataSource.demoPost(keyValue);
    }

    /**
     * page and pageSize pass through with no range check here, so any limits are whatever the
     * remote side applies.
     */
    @Override
    public Observable<BaseEntity<PageEntity<SearchCarEntity>>> searchCar(int page, int pageSize, String keywords) {
        return mHttpDataSource.searchCar(page,pageSize,keywords);
    }

    @Override
    public Observable<BaseEntity<PageEntity<SearchCarEntity>>> getStoreFindCarList(int page, int pageSize, String keywords) {
        return mHttpDataSource.getStoreFindCarList(page,pageSize,null);
    }

    @Override
    public Observable<BaseEntity<PageEntity<CarSource>>> carList(int page, int pageSize, String keywords) {
        return mHttpDataSource.carList(page,pageSize,keywords);
    }

    @Override
    public Observable<BaseEntity<PageEntity<CarSource>>> getStoreCarList(int page, int pageSize) {
        return mHttpDataSource.getStoreCarList(page,pageSize);
    }

    @Override
    public Observable<BaseEntity<CarSource>> getCarDetailInfo(int infoId) {
        return mHttpDataSource.getCarDetailInfo(infoId);
    }

    @Override
    public Observable<BaseEntity<UserEntity>> getStoreDetail(int storeId) {
        return mHttpDataSource.getStoreDetail(storeId);
    }

    /**
     * The map is handed over as the same object, so changing it before the request is sent may
     * affect what is sent.
     */
    @Override
    public Observable<BaseEntity<UserEntity>> updateStoreInfo(int storeId, Map<String, String> map) {
        return mHttpDataSource.updateStoreInfo(storeId,map);
    }

    @Override
    public Observable<BaseEntity> feedBack(String content) {
        return mHttpDataSource.feedBack(content);
    }

    /**
     * The multipart parts are forwarded in their given order with no checks here.
     */
    @Override
    public Observable<BaseEntity> upload(List<MultipartBody.Part> parts) {
        return mHttpDataSource.upload(parts);
    }

    @Override
    public Observable<BaseEntity> deleteFindCarInfo(int infoId) {
        return mHttpDataSource.deleteFindCarInfo(infoId);
    }

    @Override
    public Observable<BaseEntity> deleteCarInfo(int infoId) {
        return mHttpDataSource.deleteCarInfo(infoId);
    }

    @Override
    public Observable<BaseEntity> stick(int infoId, int type) {
        return mHttpDataSource.stick(infoId,type);
    }

    @Override
    public Observable<BaseEntity> addFindCarInfo(Map<String, String> map) {
        return mHttpDataSource.addFindCarInfo(map);
    }

    @Override
    public Observable<BaseEntity> addCarInfo(Map<String, String> map) {
        return mHttpDataSource.addCarInfo(map);
    }

    @Override
    public Observable<BaseEntity> getToken() {
        return mHttpDataSource.getToken();
    }

    /**
     * Storage calls run on the caller's thread and return directly, unlike the Observable-based
     * network calls above.
     */
    @Override
    public void saveUserName(String name) {
        mLocalDataSource.saveUserName(name);
    }

    @Override
    public void savePassword(String password) {
        mLocalDataSource.savePassword(password);
    }

    @Override
    public String getUserName() {
        return mLocalDataSource.getUserName();
    }

    @Override
    public String getPassword() {
        return mLocalDataSource.getPassword();
    }

    @Override
    public void addSearchCarHistory(String history) {
        mLocalDataSource.addSearchCarHistory(history);
    }

    @Override
    public void clearSearchCarHistory() {
        mLocalDataSource.clearSearchCarHistory();
    }

    @Override
    public List<String> getSearchCarHistory() {
        // Returns whatever list the local source returns, including null or empty, with no copy or
        // filtering here.
        return mLocalDataSource.getSearchCarHistory();
    }

    @Override
    public void addCarHistory(String history) {
        mLocalDataSource.addCarHistory(history);
    }

    @Override
    public void clearCarHistory() {
        mLocalDataSource.clearCarHistory();
    }

    @Override
    public List<String> getCarHistory() {
        return mLocalDataSource.getCarHistory();
    }

}
