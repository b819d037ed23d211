/*
 * Assembles the app's single data repository from a Retrofit-built API service, an HTTP data
 * source that wraps it, and a local data source.
 */
package com.zaltavan.searchcar.app;

import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.data.source.HttpDataSource;
import com.zaltavan.searchcar.data.source.LocalDataSource;
import com.zaltavan.searchcar.data.source.http.HttpDataSourceImpl;
import com.zaltavan.searchcar.data.source.http.service.DemoApiService;
import com.zaltavan.searchcar.data.source.local.LocalDataSourceImpl;
import com.zaltavan.searchcar.utils.RetrofitClient;

/**
 * 注入全局的数据仓库
 */
public class Injection {

    /**
     * Called by AppViewModelFactory when its singleton is first created. The API service must
     * exist before the HTTP source that takes it, and both sources are passed to
     * DemoRepository.getInstance together.
     */
    public static DemoRepository provideDemoRepository() {
        //网络API服务
        DemoApiService apiService = RetrofitClient.getInstance().create(DemoApiService.class);
        //网络数据源
        HttpDataSource httpDataSource = HttpDataSourceImpl.getInstance(apiService);
        //本地数据源
        LocalDataSource localDataSource = LocalDataSourceImpl.getInstance();
        //两条分支组成一个数据仓库
        return DemoRepository.getInstance(httpDataSource, localDataSource);
    }
}
