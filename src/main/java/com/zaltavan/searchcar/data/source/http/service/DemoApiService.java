package com.zaltavan.searchcar.data.source.http.service;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * --------------------------
 * 通过Retrofit请求网络的时候，请务必将每一个api请求写入到此文件，保持统一
 * --------------------------
 */
public interface DemoApiService {

    /**
     * 这是一个Get请求例子
     */
    @GET("action/apiv2/banner?catalog=1")
    Observable<BaseResponse<DemoEntity>> demoGet();


    /**
     * 这是一个Post请求例子
     *
     * @param cid
     */
    @FormUrlEncoded
    @POST("action/apiv2/banner")
    Observable<BaseResponse<DemoEntity>> demoPost(@Field("catalog") String cid);


    //-------------后台接口---------------

    /**
     * 用户登录
     */
    @GET("api.ashx?action=login")
    Observable<BaseEntity<UserEntity>> login(@Query("openid") String openid);

    /**
     * 用户登录
     */
    @GET("api.ashx?action=login")
    Observable<BaseEntity<UserEntity>> login(@Query("openid") String openid, @Query("nickName") String nickName, @Query("address") String address, @Query("headIcon") String headIcon);

    /**
     * 意见反馈
     */
    @GET("api.ashx?action=feedBack")
    Observable<BaseEntity> feedBack(@Query("content") String content);


    /**
     * 获取token
     */
    @GET("api.ashx?action=getToken")
    Observable<BaseEntity> getToken();

    /**
     * 上传图片文件
     */
    @Multipart
    @POST("api.ashx?action=upload")
    Observable<BaseEntity> upload(
            @Part List<MultipartBody.Part> partList);

    /**
     * 获取车源列表(首页)
     */
    @GET("api.ashx?action=carList")
    Observable<BaseEntity<PageEntity<CarSource>>> carList(@Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    /**
     * 获取车源列表(首页)
     */
    @GET("api.ashx?action=carList")
    Observable<BaseEntity<PageEntity<CarSource>>> carList(@Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("qValue") String qValue
    );

    /**
     * 获取店铺车源列表
     */
    @GET("api.ashx?action=getStoreCarList")
    Observable<BaseEntity<PageEntity<CarSource>>> getStoreCarList(@Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 获取找车列表(找车)
     */
    @GET("api.ashx?action=findCarList")
    Observable<BaseEntity<PageEntity<SearchCarEntity>>> findCarList(@Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 获取找车列表(找车)
     */
    @GET("api.ashx?action=findCarList")
    Observable<BaseEntity<PageEntity<SearchCarEntity>>> findCarList(@Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("qValue") String qValue);

    /**
     * 获取店铺找车列表
     */
    @GET("api.ashx?action=getStoreFindCarList")
    Observable<BaseEntity<PageEntity<SearchCarEntity>>> getStoreFindCarList(@Query("pageIndex") int pageIndex,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 车详情
     */
    @GET("api.ashx?action=getCarDetailInfo")
    Observable<BaseEntity<CarSource>> getCarDetailInfo(@Query("id") int id);

    /**
     * 店铺详情
     */
    @GET("api.ashx?action=getStoreDetail")
    Observable<BaseEntity<UserEntity>> getStoreDetail(@Query("id") int id);

    /**
     * 删除车源
     */
    @GET("api.ashx?action=deleteCarInfo")
    Observable<BaseEntity> deleteCarInfo(@Query("id") int id);

    /**
     * 删除找车源
     */
    @GET("api.ashx?action=deleteFindCarInfo")
    Observable<BaseEntity> deleteFindCarInfo(@Query("id") int id);

    /**
     * 更新店铺信息
     */
    @GET("api.ashx?action=updateStoreInfo")
    Observable<BaseEntity<UserEntity>> updateStoreInfo(@Query("id") int id, @QueryMap Map<String, String> map);

    /**
     * 顶贴
     */
    @GET("api.ashx?action=stick")
    Observable<BaseEntity> stick(@Query("id") int id, @Query("type") int type);

    /**
     * 新增车源
     */
    @GET("api.ashx?action=addCarInfo")
    Observable<BaseEntity> addCarInfo(@QueryMap Map<String, String> map);

    /**
     * 新增找车
     */
    @GET("api.ashx?action=addFindCarInfo")
    Observable<BaseEntity> addFindCarInfo(@QueryMap Map<String, String> map);


}
