/*
 * Implements the remote operations, mostly by forwarding each call to the injected DemoApiService
 * and returning its Observable as-is. login and loadMore make no service call and instead emit
 * canned values after a three-second delay. searchCar and carList choose between two service
 * overloads depending on whether keywords is empty. A single shared instance comes from
 * getInstance, which uses the same double-checked locking as the repository.
 */
package com.zaltavan.searchcar.data.source.http;

import android.text.TextUtils;

import com.zaltavan.searchcar.data.source.HttpDataSource;
import com.zaltavan.searchcar.data.source.http.service.DemoApiService;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.DemoEntity;
import com.zaltavan.searchcar.entity.PageEntity;
import com.zaltavan.searchcar.entity.SearchCarEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.carsource.CarSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;

public class HttpDataSourceImpl implements HttpDataSource {


    /**
     * volatile lets the unlocked null check in getInstance safely see a fully constructed object.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;

    /**
     * Set only in the private constructor, so every forwarded call uses the service given on the
     * first getInstance call.
     */
    private DemoApiService apiService;

    /**
     * apiService is used only when INSTANCE is null; later calls return the existing object and
     * ignore their argument.
     */
    public static HttpDataSourceImpl getInstance(DemoApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Lets the next getInstance build a fresh instance with a new service, while existing
     * references keep the old one.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }



    private HttpDataSourceImpl(DemoApiService apiService){
        this.apiService = apiService;
    }


    @Override
    public Observable<Object> login() {
        // Emits one new Object after three seconds without touching apiService. delay(long,
        // TimeUnit) runs on RxJava's computation scheduler, so the item arrives on that thread
        // unless the subscriber observes elsewhere.
        return Observable.just(new Object()).delay(3, TimeUnit.SECONDS);
    }

    @Override
    public Observable<DemoEntity> loadMore() {
        // The create body runs once per subscription, so each subscriber gets its own freshly
        // built entity.
        return Observable.create(new ObservableOnSubscribe<DemoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<DemoEntity> emitter) throws Exception {
                DemoEntity demoEntity = new DemoEntity();
                List<DemoEntity.ItemsEntity> items = new ArrayList<>();
                // Builds exactly ten items, each with id -1 and the same fixed name.
                for (int i=0;i<10;i++){
                    DemoEntity.ItemsEntity itemsEntity = new DemoEntity.ItemsEntity();
                    itemsEntity.setId(-1);
                    itemsEntity.setName("模拟条目");
                    items.add(itemsEntity);
                }
                demoEntity.setItems(items);
                // A single onNext; the delay below shifts its delivery by three seconds.
                emitter.onNext(demoEntity);
            }
        }).delay(3, TimeUnit.SECONDS);
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoGet() {
        return apiService.demoGet();
    }

    @Override
    public Observable<BaseEntity<UserEntity>> login2(String openid) {
        // login2 maps onto the service's login overloads with the arguments in the same order.
        return apiService.login(openid);
    }

    @Override
    public Observable<BaseEntity<UserEntity>> login2(String openid, String nickName, String address, String headIcon) {
        return apiService.login(openid,nickName,address,headIcon);
    }


    @Override
    public Observable<BaseEntity<PageEntity<SearchCarEntity>>> searchCar(int page, int pageSize, String keywords) {
        // TextUtils.isEmpty is true for null and for "", so searchCar(1, 10, "") calls
        // findCarList(1, 10). searchCar(1, 10, " ") uses the keyword overload, since a space is
        // not empty.
        if (TextUtils.isEmpty(keywords)){
            return apiService.findCarList(page,pageSize);
        }
        return apiService.findCarList(page,pageSize,keywords);
    }

    @Override
    public Observable<BaseEntity<PageEntity<SearchCarEntity>>> getStoreFindCarList(int page, int pageSize, String keywords) {
        return apiService.getStoreFindCarList(page,pageSize);
    }

    @Override
    public Observable<BaseEntity<PageEntity<CarSource>>> carList(int page, int pageSize, String keywords) {
        // Same selection as searchCar: null or "" keywords call the two-argument carList, and any
        // other string is sent as the keyword.
        if (TextUtils.isEmpty(keywords)){
            return apiService.carList(page,pageSize);
        }
        return apiService.carList(page,pageSize,keywords);
    }

    @Override
    public Observable<BaseEntity<PageEntity<CarSource>>> getStoreCarList(int page, int pageSize) {
        return apiService.getStoreCarList(page,pageSize);
    }

    @Override
    public Observable<BaseEntity<CarSource>> getCarDetailInfo(int infoId) {
        return apiService.getCarDetailInfo(infoId);
    }

    @Override
    public Observable<BaseEntity<UserEntity>> getStoreDetail(int storeId) {
        return apiService.getStoreDetail(storeId);
    }

    @Override
    public Observable<BaseEntity<UserEntity>> updateStoreInfo(int storeId, Map<String, String> map) {
        // storeId and the map go to the service unchanged, with no validation here.
        return apiService.updateStoreInfo(storeId,map);
    }

    @Override
    public Observable<BaseEntity> feedBack(String content) {
        return apiService.feedBack(content);
    }

    @Override
    public Observable<BaseEntity> upload(List<MultipartBody.Part> parts) {
        // The part list is forwarded as the same list object.
        return apiService.upload(parts);
    }

    @Override
    public Observable<BaseEntity> deleteFindCarInfo(int infoId) {
        return apiService.deleteFindCarInfo(infoId);
    }

    @Override
    public Observable<BaseEntity> deleteCarInfo(int infoId) {
        return apiService.deleteCarInfo(infoId);
    }

    @Override
    public Observable<BaseEntity> stick(int infoId, int type) {
        // infoId and type are passed to the service as-is.
        return apiService.stick(infoId,type);
    }

    @Override
    public Observable<BaseEntity> addFindCarInfo(Map<String, String> map) {
        return apiService.addFindCarInfo(map);
    }

    @Override
    public Observable<BaseEntity> addCarInfo(Map<String, String> map) {
        return apiService.addCarInfo(map);
    }

    @Override
    public Observable<BaseEntity> getToken() {
        return apiService.getToken();
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoPost(String keyValue) {
        // Forwards keyValue unchanged and returns the service's Observable directly.
        return apiService.demoPost(keyValue);
    }


}
